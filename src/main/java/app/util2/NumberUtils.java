/*
 * Parses strings into numbers, falling back to 0 or a caller-supplied default and logging the
 * exception instead of throwing. The Double arithmetic helpers route each operand through its
 * decimal string into BigDecimal, so 0.1 + 0.2 is summed as exact decimals 0.1 and 0.2 and returns
 * 0.3 rather than 0.30000000000000004.
 */
package app.util2;

import android.text.TextUtils;

import java.math.BigDecimal;

public class NumberUtils {


	public static Double add2(Double a, Double b) {
		// Both operands must be non-null; Double.toString gives the shortest decimal that
		// round-trips, which is what BigDecimal then adds exactly.
		BigDecimal A = new BigDecimal(a.toString());
		BigDecimal B = new BigDecimal(b.toString());
		return A.add(B).doubleValue();
	}

	public static boolean isZero(String param) {
		try {
			// parseDouble already turns null, empty or unparseable input into 0, so all of these
			// also make isZero return true.
			double value = parseDouble(param);
			if (value == 0) {
				return true;
			}
		} catch (Exception e) {
			Logger.logError(NumberUtils.class, "isEqualZero error", e);
		}
		return false;
	}

	public static Double multiply2(Double a, Double b) {
		BigDecimal A = new BigDecimal(a.toString());
		BigDecimal B = new BigDecimal(b.toString());
		return A.multiply(B).doubleValue();
	}

	public static double parseDouble(String param) {
		double value = 0;
		try {
			if (param != null && !param.isEmpty()) {
				value = Double.parseDouble(param.trim());
			}
		} catch (Exception e) {
			Logger.logError(NumberUtils.class, "stringToDouble error", e);
		}
		return value;
	}

	/**
	 * Returns defalt for null, empty or unparseable input; a parsed 0 is returned as 0, not
	 * replaced by the default.
	 */
	public static double parseDoubleOrDefault(String param, double defalt) {
		double value = defalt;
		try {
			if (!TextUtils.isEmpty(param)) {
				value = Double.parseDouble(param.trim());
			}
		} catch (Exception e) {
			Logger.logError(NumberUtils.class, "stringToDouble error", e);
		}
		return value;
	}

	public static double parseBigDecimal(String param) {
		double value = 0;
		try {
			if (param != null && !param.isEmpty()) {
				// Thousands separators are removed first, e.g. "1,234.50" parses to 1234.5; the
				// input is not trimmed, so surrounding spaces make BigDecimal throw and 0 is
				// returned.
				String params = param.replace(",", "");
				BigDecimal b = new BigDecimal(params);
				value = b.doubleValue();
			}
		} catch (Exception e) {
			Logger.logError(NumberUtils.class, "stringToDouble error", e);
		}
		return value;
	}

	public static float parseFloat(String param) {
		float value = 0;
		try {
			if (param != null && !param.isEmpty()) {
				value = Float.parseFloat(param.trim());
			}
		} catch (Exception e) {
			Logger.logError(NumberUtils.class, "stringToFloat error", e);
		}
		return value;
	}

	public static int parseInt(String param) {
		int value = 0;
		try {
			if (param != null && !param.isEmpty()) {
				// Decimals such as "12.5" and values beyond int range such as "3000000000" throw
				// and return 0.
				value = Integer.parseInt(param.trim());
			}
		} catch (Exception e) {
			Logger.logError(NumberUtils.class, "stringToInteger error", e);
		}
		return value;
	}

	public static int parseIntOrDefault(String param, int defalt) {
		int value = defalt;
		try {
			if (!TextUtils.isEmpty(param)) {
				value = Integer.parseInt(param.trim());
			}
		} catch (Exception e) {
			Logger.logError(NumberUtils.class, "stringToInteger error", e);
		}
		return value;
	}

	public static long parseLong(String param) {
		long value = 0;
		try {
			if (param != null && !param.isEmpty()) {
				value = Long.parseLong(param.trim());
			}
		} catch (Exception e) {
			Logger.logError(NumberUtils.class, "stringToLong error", e);
		}
		return value;
	}

	public static Double subtract2(Double a, Double b) {
		BigDecimal A = new BigDecimal(a.toString());
		BigDecimal B = new BigDecimal(b.toString());
		return A.subtract(B).doubleValue();
	}

	public static Double subtractAll(Double a, Double b, Double c) {
		BigDecimal A = new BigDecimal(a.toString());
		BigDecimal B = new BigDecimal(b.toString());
		BigDecimal C = new BigDecimal(c.toString());
		// Computes a - b - c, e.g. 10.0, 0.1, 0.2 gives 9.7.
		return A.subtract(B).subtract(C).doubleValue();
	}
	
}
