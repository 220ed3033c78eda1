/*
 * Static string helpers for XML character validity, masking of phone numbers and the middle third
 * of a string, mm:ss formatting, email and blank checks, comma splitting, and single digits in
 * Chinese. All of them are stateless. Most take no null checks except where the blank helpers are
 * used.
 */
package app.util2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtils {

	public static boolean hasInvalidChar(String str) {
		int len = str.length();
		for (int i = 0; i < len; i++) {
			char c = str.charAt(i);
			// One character outside the XML character ranges is enough to return true; the scan
			// stops there.
			if (!isValidXmlChar(c)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 将中间三分之一的字符替换为*
	 */
	public static String maskMiddle(String param) {
		// Masks indices from length/3 up to 2*length/3, e.g. "abcdefghi" (9) masks 3..5 to give
		// "abc***ghi".
		int subStart = param.length() / 3;
		int subEnd = param.length() * 2 / 3;
		String str = param.substring(subStart, subEnd);
		StringBuffer sb = new StringBuffer();
		for (int a = 0; a < str.length(); a++) {
			sb.append("*");
		}
		String value = sb.toString();
		return param.substring(0, subStart) + value + param.substring(subEnd, param.length());
	}

	public static String maskPhone(String param) {
		if (isBlank(param)) {
			return param;
		}
		if (param.length() == 11) {
			// Eleven characters keep 3 and 4, e.g. "13812345678" gives "138****5678"; ten keep 3
			// and 3, eight keep 2 and 2, and any other length keeps 2 and 2 around three stars.
			return param.substring(0, 3) + "****" + param.substring(param.length() - 4);
		} else if (param.length() == 10) {
			return param.substring(0, 3) + "****" + param.substring(param.length() - 3);
		} else if (param.length() == 8) {
			return param.substring(0, 2) + "****" + param.substring(param.length() - 2);
		} else {
			return param.substring(0, 2) + "***" + param.substring(param.length() - 2);
		}

	}

	public static String formatSeconds(int seconds) {
		String timeStr = null;
		// Minutes are not capped at 59, e.g. 125 gives "02:05" and 3725 gives "62:05".
		int minute = seconds / 60;
		int second = seconds % 60;
		if (minute < 10) {
			timeStr = "0" + minute + ":";
		} else {
			timeStr = "" + minute + ":";
		}
		if (second < 10) {
			timeStr += "0" + second;
		} else {
			timeStr += second;
		}
		return timeStr;
	}

	private static boolean isValidXmlChar(char c) {
		// Tests single UTF-16 units, so surrogate halves (0xD800–0xDFFF) and control characters
		// other than tab, LF and CR all count as invalid.
		return c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD);
	}

	public static String removeSpaces(String content) {
		content = content.replace(" ", "");
		return content;
	}

	public static boolean isEmail(String email) {
		if (TextUtils.isEmpty(email)) { // 为空
			return false;
		}
		if (email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9]+\\.+[a-z]+")) { // 邮箱格式
			return true;
		}
		return false;
	}

	public static boolean isBlank(String sValue) {
		// Whitespace-only input counts as blank, e.g. "  " is blank.
		return sValue == null || "".equals(sValue.trim());
	}

	public static boolean equalsSafe(String value, String withValue) {
		// A null value gives false even when withValue is also null.
		return (value != null) && (value.equals(withValue));
	}

	public static boolean isNotBlank(String sValue) {
		return !isBlank(sValue);
	}

	/**
	 * 字符串非空，并且长度在一定范围内
	 */
	public static boolean isLengthBetween(String name, int low, int high) {
		// The bounds are inclusive, and an empty or null name fails even when low is 0.
		if (!TextUtils.isEmpty(name) && name.length() >= low && name.length() <= high) {
			return true;
		}
		return false;
	}

	/**
	 * 把字符串 1,2,3 转换成List
	 */
	public static List<String> splitToList(String workWeek) {
		// String.split drops trailing empty pieces, e.g. "1,2," gives [1, 2]; the result is a new
		// mutable ArrayList.
		String[] arr = workWeek.split(",");
		return new ArrayList<>(Arrays.asList(arr));
	}

	public static String numberToChinese(int number) {
		// Only 0–9 have a character; every other value falls to the default branch.
		switch (number) {
		case 0:
			return "零";
		case 1:
			return "一";
		case 2:
			return "二";
		case 3:
			return "三";
		case 4:
			return "四";
		case 5:
			return "五";
		case 6:
			return "六";
		case 7:
			return "七";
		case 8:
			return "八";
		case 9:
			return "九";
		default:
			return "";
		}
	}

	/**
	 * Formal digit characters in order, so index n holds the character for digit n.
	 */
	public static String[] CHINESE_DIGITS = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };
	private static String[][] CHINESE_UNITS = { { "", "万", "亿" }, { "", "拾", "佰", "仟" } };
}
