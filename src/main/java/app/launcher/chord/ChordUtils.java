/*
 * Static helpers for music and display work: building chord note sets and comparing them, picking
 * key notes from per-note weights, and transposing note names around a twelve-name circle, plus
 * dp/sp/px conversion, screen size, mean, variance, hex color parsing and string splitting.
 * getChordNotes supplies the four-slot arrays that sharesAllNotes compares. transpose first
 * rewrites flat names as sharps through normalizeFlatName and then looks them up in NOTE_NAMES.
 * Every member is static, and NOTE_NAMES is the only shared state.
 */
package app.launcher.chord;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.elterio.enyamusic.chord.enums.ChordTypeEnum;
import com.elterio.enyamusic.chord.enums.NotesEnum;

import java.util.ArrayList;
import java.util.Arrays;

public class ChordUtils {

    /**
     * Holds indexes 0 to 11 with sharp spellings only, so transpose converts a flat name to its
     * sharp equivalent before calling indexOf.
     */
    public static ArrayList<String> NOTE_NAMES =
            new ArrayList<>(Arrays.asList(new String[]{"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"}));

    /**
     * Returns true when every one of the base chord's four slots, NO_NOTE padding included,
     * appears among the candidate's four slots. A three-note base therefore matches only a
     * candidate that also has an empty slot, because the base's NO_NOTE must find a NO_NOTE among
     * the candidate's slots.
     */
    public static boolean sharesAllNotes(NotesEnum baseNote, ChordTypeEnum chordType, NotesEnum candidateNote, ChordTypeEnum candidateChordType) {
        NotesEnum[] bnotes = getChordNotes(baseNote, chordType);
        NotesEnum[] cnotes = getChordNotes(candidateNote, candidateChordType);
        for (int i = 0; i < 4; i++) {
            NotesEnum bnote = bnotes[i];//基准和弦的这个音符
            boolean contains = false;//候侯选和弦的音符中是否有当前基准和弦的当前音符
            for (int j = 0; j < 4; j++) {
                NotesEnum cnote = cnotes[j];//候选和弦的这个音符
                if (bnote == cnote) {
                    contains = true;
                    break;
                }
            }
            if (!contains)
                return false;//存在当前音符在候选和弦种没有
        }
        return true;//循环结束后都没有返回false，则当前候侯选和弦是包含基准和弦的各个音符的
    }

    /**
     * Scales by densityDpi over DENSITY_DEFAULT (160), so on a 480 dpi screen the factor is 3 and
     * 10 dp becomes 30 px.
     */
    public static float dpToPx(float dp, Context context) {
        return (dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Inverse of dpToPx with the same densityDpi / 160 factor, so 30 px at 480 dpi gives 10 dp.
     */
    public static float pxToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Uses scaledDensity rather than densityDpi, so the result also reflects the user's font scale
     * setting.
     */
    public static float pxToSp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float spToPx(float sp, Context context) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Fills a fresh DisplayMetrics from the activity's default display and returns its height in
     * pixels.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Sums only the first n entries. With n of 0 the result is 0/0, which gives NaN.
     */
    public static double meanOfDoubles(double[] data, int n) {
        double sum = 0;
        for (int i = 0; i < n; i++) {
            sum += data[i];
        }
        return sum / n;
    }

    /**
     * Float version of meanOfDoubles, with the same first-n rule and the same NaN result for n of
     * 0.
     */
    public static float meanOfFloats(float[] data, int n) {
        float sum = 0;
        for (int i = 0; i < n; i++) {
            sum += data[i];
        }
        return sum / n;
    }

    //获得和弦的4个音符（未用到的位置为NO_NOTE）
    public static NotesEnum[] getChordNotes(NotesEnum baseNote, ChordTypeEnum chordType) {
        // Slot 0 is always the root. Each case adds fixed offsets to the root index, wrapped
        // modulo NotesEnum.N, and slots that no case fills stay NO_NOTE. A chord type with no case
        // here yields just the root, and Power5th fills only slot 1.
        NotesEnum[] result = new NotesEnum[4];
        result[0] = baseNote;
        result[1] = NotesEnum.NO_NOTE;
        result[2] = NotesEnum.NO_NOTE;
        result[3] = NotesEnum.NO_NOTE;
        switch (chordType) {
            case Major: {
                result[1] = NotesEnum.get((baseNote.getIndex() + 4) % NotesEnum.N);
                result[2] = NotesEnum.get((baseNote.getIndex() + 7) % NotesEnum.N);
                break;
            }
            case Minor: {
                result[1] = NotesEnum.get((baseNote.getIndex() + 3) % NotesEnum.N);
                result[2] = NotesEnum.get((baseNote.getIndex() + 7) % NotesEnum.N);
                break;
            }
            case Dominant7th: {
                result[1] = NotesEnum.get((baseNote.getIndex() + 4) % NotesEnum.N);
                result[2] = NotesEnum.get((baseNote.getIndex() + 7) % NotesEnum.N);
                result[3] = NotesEnum.get((baseNote.getIndex() + 10) % NotesEnum.N);
                break;
            }
            case Sus2: {
                result[1] = NotesEnum.get((baseNote.getIndex() + 2) % NotesEnum.N);
                result[2] = NotesEnum.get((baseNote.getIndex() + 7) % NotesEnum.N);
                break;
            }
            case Sus4: {
                result[1] = NotesEnum.get((baseNote.getIndex() + 5) % NotesEnum.N);
                result[2] = NotesEnum.get((baseNote.getIndex() + 7) % NotesEnum.N);
                break;
            }
            case Major7th: {
                result[1] = NotesEnum.get((baseNote.getIndex() + 4) % NotesEnum.N);
                result[2] = NotesEnum.get((baseNote.getIndex() + 7) % NotesEnum.N);
                result[3] = NotesEnum.get((baseNote.getIndex() + 11) % NotesEnum.N);
                break;
            }
            case Minor7th: {
                result[1] = NotesEnum.get((baseNote.getIndex() + 3) % NotesEnum.N);
                result[2] = NotesEnum.get((baseNote.getIndex() + 7) % NotesEnum.N);
                result[3] = NotesEnum.get((baseNote.getIndex() + 10) % NotesEnum.N);
                break;
            }
            case Diminished5th: {
                result[1] = NotesEnum.get((baseNote.getIndex() + 3) % NotesEnum.N);
                result[2] = NotesEnum.get((baseNote.getIndex() + 6) % NotesEnum.N);
                break;
            }
            case Augmented5th: {
                result[1] = NotesEnum.get((baseNote.getIndex() + 4) % NotesEnum.N);
                result[2] = NotesEnum.get((baseNote.getIndex() + 8) % NotesEnum.N);
                break;
            }
            case Power5th: {
                result[1] = NotesEnum.get((baseNote.getIndex() + 7) % NotesEnum.N);
                break;
            }
        }
        return result;
    }

    /**
     * 按各音符的占比和数值阈值筛选出当前调性的音符
     */
    public static void extractKeyNotes(double[] mScale, ArrayList<String> mKeysForRecord) {
        // Clears the output list first, so it holds only this call's picks. mScale needs at least
        // NotesEnum.N entries.
        mKeysForRecord.clear();
        double max_count = 0;
        double total_count = 0;
        for (int i = 0; i < NotesEnum.N; i++) {
            if (mScale[i] > max_count)
                max_count = mScale[i];
            total_count += mScale[i];
        }
        // A note is kept when its share of the total, in percent, exceeds per_thre and its raw
        // value exceeds val_thre. For example, G at 1.0 out of a total of 10 is 10 percent, above
        // 6, and 1.0 is above 0.1, so G is added. If every value is 0, the share is NaN, the
        // comparison fails and nothing is added.
        for (int i = 0; i < NotesEnum.N; i++) {
            String n = (String) NotesEnum.get(i).toString();
            // These are the default thresholds. The if blocks below override them by note name,
            // and each name matches at most one block.
            double per_thre = 9;
            double val_thre = 0.2;
            if ("G#".equals(n) || "G".equals(n)) {
                per_thre = 6;
                val_thre = 0.1;
            }
            if ("F".equals(n) || "F#".equals(n)) {
                per_thre = 7;
                val_thre = 0.13;
            }
            if ("C".equals(n) || "C#".equals(n)) {
                per_thre = 9;
                val_thre = 0.18;
            }
            if ("B".equals(n)) {
                per_thre = 16.5;
                val_thre = 0.55;
            }
            if ("A".equals(n) || "A#".equals(n)) {
                per_thre = 21;
                val_thre = 0.30;
            }
            double value = mScale[i];
            if ((value / total_count * 100) > per_thre && value > val_thre) {
                mKeysForRecord.add(n);
            }
        }
    }

    /**
     * Example: "Bb" is normalized to "A#" at index 10; with a count of 5 that gives 15, which
     * wraps to 3, "D#". A count of 0 returns the normalized name without looking it up.
     */
    public static String transpose(String keyName, int count) {
        keyName = normalizeFlatName(keyName);
        if (count == 0)
            return keyName;//不动调
        int oldIndex = NOTE_NAMES.indexOf(keyName);
        int newIndex = oldIndex + count;
        // The loops bring any shift, even one of several octaves or a negative one, back into the
        // range 0 to 11.
        while (newIndex > 11) {
            newIndex -= 12;
        }
        while (newIndex < 0) {
            newIndex += 12;
        }
        return NOTE_NAMES.get(newIndex);
    }

    /**
     * 计算方差
     */
    public static float variance(float[] x, int n)
    {
        //计算均值
        final float y = meanOfFloats(x, n);
        // Sums squared deviations from the mean and divides by n - 1, which gives the sample
        // variance. With n of 1, u is 0 and 0f/0 gives NaN.
        float u = 0;
        for (int index = 0; index < n; ++index)
        {
            u += Math.pow(x[index] - y, 2);
        }
        return u / (n - 1);
    }

    /**
     * 转16进制颜色为RGB信息
     */
    public static int[] parseHexColor(String hex) {
        // Expects six hex digits once "#" is removed, or eight with two leading alpha digits,
        // which are dropped. For example, "#FF8000" gives {255, 128, 0}.
        hex = hex.replace("#", "");
        if (hex.length() == 8)//如果是个带透明度的16进制颜色
            hex = hex.substring(2, 8);//去掉透明度信息
        int[] rgb = new int[3];
        for (int i = 0; i < 3; i++) {
            rgb[i] = Integer.parseInt(hex.substring(2 * i, 2 * (i + 1)), 16);
        }
        return rgb;
    }

    /**
     * 字符串按第一个空格分成2半，并且空格保在后面一半
     */
    public static String[] splitFirstWord(String str) {
        // str must contain a space, because a pos of -1 makes substring throw. "C major" splits
        // into "C" and " major".
        int pos = str.indexOf(" ");
        return new String[]{str.substring(0,pos),str.substring(pos,str.length())};
    }

    /**
     * Only the five flat names listed are rewritten. Any other string, including a sharp name,
     * passes through unchanged.
     */
    private static String normalizeFlatName(String keyName) {
        if ("Db".equals(keyName)) {
            keyName = "C#";
        } else if ("Eb".equals(keyName)) {
            keyName = "D#";
        } else if ("Gb".equals(keyName)) {
            keyName = "F#";
        } else if ("Ab".equals(keyName)) {
            keyName = "G#";
        } else if ("Bb".equals(keyName)) {
            keyName = "A#";
        }
        return keyName;
    }
}
