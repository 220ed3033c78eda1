/*
 * Static helpers for a music app. They build cache subdirectory paths, creating each directory on
 * demand, and save bitmaps and video frames as JPEG, through MediaStore on API 30+ and a public
 * external folder below it. They also crop and scale bitmaps, trim WAV files by rewriting their
 * 44-byte header, match text by pinyin initials, highlight keywords, and query device state.
 * clearCacheDirs deletes three cache folders and relies on the path getters to recreate them on
 * next use. Shared static state covers the metronome SoundPool with its throttle timestamps, the
 * cached audio latency and two shared date formatters. saveVideoFrame chains createTempPhotoPath
 * into saveJpegFile, and trimWavFile uses reverseBytes to turn big-endian ints into little-endian
 * header fields.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.LocationManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;

import com.elterio.enyacore.EnyaCoreApp;
import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.config.BizCommonConstants;

import pinyin.core.PinyinMapper;

import app.util2.FileUtils;
import app.util2.Logger;
import app.util2.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaUtils {
    /**
     * Folder name used both under DCIM for MediaStore saves and as the public external directory
     * on older systems.
     */
    public static final String appFolderName = "DemoStudio";
    /**
     * Names of subdirectories under the app cache directory; each matching getter creates its
     * folder on demand.
     */
    public static final String musicAudioDir = "music_audio";
    public static final String musicAudioTrackDir = "music_audio_track";
    public static final String loopDir = "loop";
    public static final String drumDir = "drum";
    public static final String mp4zipDir = "mp4zip";
    public static final String photoDir = "photo";
    public static final String deviceDir = "device";
    private static final String createDir = "create";
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private static final SimpleDateFormat shortTimeFormat = new SimpleDateFormat("mm:ss");
    /**
     * Cached result of getAudioLatency; -1 means not measured yet, and the field is public so
     * other code can read or reset it.
     */
    public static int audioLatencyMs = -1;
    private static final String musicXmlDir = "musicXml";
    /**
     * Lazily built by playMetronomeTick and kept for the life of the process; soundId stays -1
     * until a sound is loaded.
     */
    private static SoundPool soundPool;
    private static int soundId = -1;
    /**
     * Timestamps for the two independent throttles in playMetronomeTick; being static, they are
     * shared by every view that calls it.
     */
    private static long lastClickTime = 0;
    private static long lastPlayTime = 0;

    /**
     * Returns true when before lies later than seven days before now. For example, with now on day
     * 10 the cutoff is day 3, so before on day 5 gives true and before on day 2 gives false.
     */
    public static boolean isOlderThanWeek(Date before, Date now) {
        try {
            Calendar c2 = Calendar.getInstance();
            c2.setTime(now);
            c2.add(Calendar.DATE, -7);
            return c2.getTime().getTime() < before.getTime();
        } catch (Exception e) {
            Logger.logError(e);
        }
        return false;
    }

    /**
     * Uses the application held by BizCommonConstants rather than a caller's Context, so that must
     * be set before this runs.
     */
    private static String getCreateDir() {
        String dirPath = BizCommonConstants.INSTANCE.getApplication().getCacheDir().getPath() + File.separator + createDir;
        File file = new File(dirPath);
        // Creation is attempted on every call and the mkdirs result is ignored, so the returned
        // path may still not exist if creation failed.
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return dirPath;
    }

    public static String getMp4zipDir(Context context) {
        String dirPath = context.getCacheDir().getPath() + File.separator + mp4zipDir;
        File file = new File(dirPath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return dirPath;
    }

    public static String getDeviceDir(Context context) {
        String dirPath = context.getCacheDir().getPath() + File.separator + deviceDir;
        File file = new File(dirPath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return dirPath;
    }

    /**
     * Both times fall back to 0 on failure, so if the package lookup fails this reports true.
     */
    public static boolean isNeverUpdated(Context context) {
        return getFirstInstallTime(context) == getLastUpdateTime(context);
    }

    public static String getMusicAudioDir(Context context) {
        String dirPath = context.getCacheDir().getPath() + File.separator + musicAudioDir;
        File file = new File(dirPath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return dirPath;
    }

    public static String getMusicAudioTrackDir(Context context) {
        String dirPath = context.getCacheDir().getPath() + File.separator + musicAudioTrackDir;
        File file = new File(dirPath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return dirPath;
    }

    public static String getMusicXmlDir(Context context) {
        String dirPath = context.getCacheDir().getPath() + File.separator + musicXmlDir;
        File file = new File(dirPath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return dirPath;
    }

    /**
     * The file name is appended with no separator, so callers must pass it with a leading
     * separator; "a.xml" would become ".../musicXmla.xml".
     */
    public static String getMusicXmlPath(Context context, String fileName) {
        return getMusicXmlDir(context) + fileName;
    }

    /**
     * Like getMusicXmlPath, this joins the directory and the name directly, so the name needs its
     * own leading separator.
     */
    public static String getCreatePath(String file) {
        return getCreateDir() + file;
    }

    /**
     * Names come from the current millisecond, so two calls within the same millisecond return the
     * same path.
     */
    public static String newVideoPath(Context context) {
        return getMp4zipDir(context) + File.separator + System.currentTimeMillis() + ".mp4";
    }

    public static String createPhotoPath(Context context) {
        return getMp4zipDir(context) + File.separator + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Builds the same kind of path as createPhotoPath, a timestamped .jpg in the mp4zip cache
     * folder.
     */
    public static String createTempPhotoPath(Context context) {
        return getMp4zipDir(context) + File.separator + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Counts only the music_audio and loop folders, not mp4zip or the other cache folders that
     * clearCacheDirs and the getters touch.
     */
    public static String getCacheSizeText(Context context) {
        try {
            long cacheSize = FileUtils.getDirSize(new File(
                    context.getCacheDir().getPath() + File.separator + musicAudioDir)) +
                    FileUtils.getDirSize(new File(
                            context.getCacheDir().getPath() + File.separator + loopDir));
            return Formatter.formatFileSize(context, cacheSize);
        } catch (Exception e) {
            Logger.logError(e);
        }
        // An empty string means the size could not be computed.
        return "";
    }

    /**
     * Removes music_audio, loop and mp4zip but leaves the drum, device, create and musicXml
     * folders; true means no exception was thrown.
     */
    public static boolean clearCacheDirs(Context context) {
        try {
            FileUtils.deleteDirectory(context.getCacheDir().getPath() + File.separator + musicAudioDir);
            FileUtils.deleteDirectory(context.getCacheDir().getPath() + File.separator + loopDir);
            FileUtils.deleteDirectory(context.getCacheDir().getPath() + File.separator + mp4zipDir);
            return true;
        } catch (Exception e) {
            Logger.logError(e);
        }
        return false;
    }

    public static String getDrumDir(Context context) {
        String dirPath = context.getCacheDir().getPath() + File.separator + drumDir;
        File file = new File(dirPath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return dirPath;
    }

    public static String getDrumPath(Context context, String name) {
        return getDrumDir(context) + File.separator + name;
    }

    /**
     * timeUs is in microseconds as MediaMetadataRetriever expects. The frame is saved at JPEG
     * quality 80 through saveJpegFile, and null is returned on any failure.
     */
    public static File saveVideoFrame(String videoPath, Context context, int timeUs) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                String photoPath = createTempPhotoPath(context);
                return saveJpegFile(retriever.getFrameAtTime(timeUs), photoPath);
            } finally {
                // Released in finally so the native retriever is freed even when decoding or
                // saving throws.
                retriever.release();
            }
        } catch (Exception e) {
            Logger.logError(e);
            return null;
        }
    }

    /**
     * Failures are only printed, so callers cannot tell a failed copy from a good one, and a
     * partly written destination may remain.
     */
    public static void copyFile(File sourceFile, File destinationFile) {
        try (
            // 新建文件输入流
            InputStream inStream = new FileInputStream(sourceFile);

            // 新建文件输出流
            OutputStream outStream = new FileOutputStream(destinationFile)) {

            // 缓冲数组
            byte[] b = new byte[1024];
            int len;
            while ((len = inStream.read(b)) != -1) {
                outStream.write(b, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Streams the file in 8 KB chunks. Each chunk passes through the core app's getDecodeInfo with
     * cacheKey and the byte count, and then that same buffer is written out, so whatever the call
     * leaves in the first i bytes is what reaches the output.
     */
    public static void copyFileDecoded(String inputFileName, String outFileName, int cacheKey) {
        long startTime = System.currentTimeMillis();
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(inputFileName);
            fos = new FileOutputStream(outFileName);
            byte[] bytes = new byte[8192];
            int i;
            while ((i = fis.read(bytes)) != -1) {
                EnyaCoreApp.Companion.getDecodeInfo(bytes, cacheKey, i);
                fos.write(bytes, 0, i);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failing close on one still lets the other
            // close.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The elapsed time is logged even when the copy failed, since IOExceptions are swallowed
        // above.
        long endTime = System.currentTimeMillis();
        Logger.logInfo("sam 拷贝成功  " + (endTime - startTime));
    }

    /**
     * Both formatters are shared static instances; any formatting error is logged and yields an
     * empty string.
     */
    public static String formatTimeHms(long timeMs) {
        try {
            return timeFormat.format(new Date(timeMs));
        } catch (Exception e) {
            Logger.logError(e);
        }
        return "";
    }

    public static String formatTimeMs(long timeMs) {
        try {
            return shortTimeFormat.format(new Date(timeMs));
        } catch (Exception e) {
            Logger.logError(e);
        }
        return "";
    }

    /**
     * Counts from 10000 up are shown in units of ten thousand with one decimal, for example 12345
     * becomes "1.2万". String.format uses the default locale, so the decimal mark can differ.
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return count + "";
        }
        float count2 = 1.0f * count / 10000;
        return String.format("%.1f", count2) + "万";
    }

    /**
     * Produces a font tag meant for Html.fromHtml, as used by highlightKeyword together with
     * setHtmlText.
     */
    public static String wrapHighlight(String white) {
        return "<font color=\"#33CCCC\">" + white + "</font>";
    }

    /**
     * Opens the store page for this app's own package. NEW_TASK lets a non-Activity context start
     * it, and the resolveActivity check avoids an ActivityNotFoundException when no handler
     * exists.
     */
    public static void openAppMarket(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                ToastUtils.INSTANCE.showToast("暂未安装应用商店");
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * RELATIVE_PATH is only honoured on API 29+, and this is called only from the API 30+ branch
     * of saveBitmapFile. It returns false when the insert yields no Uri or writing throws.
     */
    private static boolean saveBitmapToGallery(Context context, Bitmap bitmap, String fileName) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();

        // 设置图片的文件名
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

        // 设置图片的保存路径
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + appFolderName);

        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        if (imageUri != null) {
            try {
                OutputStream outputStream = resolver.openOutputStream(imageUri);
                // Quality 100 here, unlike the 80 used by saveJpegFile.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.close();
                return true;
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
        return false;
    }

    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public static void saveBitmap(Context context, Bitmap bmp, String name) {
        saveBitmapFile(context, bmp, name, true);
    }

    /**
     * A null bitmap returns silently, with no toast even when showTips is true. The name is used
     * as given for both the display name and the file name, so it should carry its own extension.
     */
    public static void saveBitmapFile(Context context, Bitmap bmp, String name, boolean showTips) {
        if (bmp == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            if (saveBitmapToGallery(context, bmp, name)) {
                if (showTips) {
                    ToastUtils.INSTANCE.showToast("保存成功");
                }
            } else {
                if (showTips) {
                    ToastUtils.INSTANCE.showToast("保存失败");
                }
            }
        } else {
            // Before API 30 the image goes to a public external folder named after the app, in its
            // photo subfolder.
            File appDir = Environment.getExternalStoragePublicDirectory(appFolderName);
            String appPhotoDir = appDir.getAbsolutePath();
            FileUtils.makeDirs(appPhotoDir);
            appPhotoDir = appPhotoDir + File.separator + photoDir;
            FileUtils.makeDirs(appPhotoDir);
            boolean isSuccess = false;
            File saveFile = new File(appPhotoDir, name);
            try {
                FileOutputStream fos = new FileOutputStream(saveFile);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                isSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The scan broadcast is sent even if writing failed, so the gallery rescans the path
            // either way.
            Uri localUri = Uri.fromFile(saveFile);
            Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
            context.sendBroadcast(localIntent);
            if (showTips) {
                if (isSuccess) {
                    ToastUtils.INSTANCE.showToast("保存成功");
                } else {
                    ToastUtils.INSTANCE.showToast("保存失败");
                }
            }
        }
    }

    /**
     * Unlike the other helpers, this lets exceptions reach the caller. The file is written at JPEG
     * quality 80.
     */
    public static File saveJpegFile(Bitmap bmp, String path) throws Exception {
        File saveFile = new File(path);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(saveFile));
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return saveFile;
    }

    /**
     * Reduces the input to the first pinyin letter of each character, dropping characters for
     * which no pinyin is returned, and lowercases it. It then returns the first candidate whose
     * own initials start with that string and whose characters match every Chinese input character
     * at the same position. Returns null if nothing matches or anything throws.
     */
    public static String findByInitials(String initials, ArrayList<String> strings) {
        try {
            long start = System.currentTimeMillis();
            StringBuilder stringBuilder = new StringBuilder();
            boolean isMatch;
            for (int i = 0; i < initials.length(); i++) {
                String pinyin = PinyinMapper.toPinyin(initials.charAt(i));
                if (pinyin != null && pinyin.length() > 0) {
                    stringBuilder.append(pinyin.charAt(0));
                }
            }
            // With empty input this is empty, and any string starts with "", so the first
            // candidate is returned unless the candidate list is empty.
            String initials2 = stringBuilder.toString().toLowerCase();
            // The builder is reused for every candidate, so it must be emptied before the loop and
            // after each candidate.
            stringBuilder.delete(0, stringBuilder.length());
            for (int j = 0; j < strings.size(); j++) {
                String origin = strings.get(j);
                isMatch = true;
                for (int k = 0; k < origin.length(); k++) {
                    String pinyin = PinyinMapper.toPinyin(origin.charAt(k));
                    if (pinyin != null && pinyin.length() > 0) {
                        stringBuilder.append(pinyin.charAt(0));
                    }
                }
                String pinInitials = stringBuilder.toString().toLowerCase();
                // Example: input initials "ab" accept candidate initials "abc" but reject "ba".
                if (pinInitials.startsWith(initials2)) {
                    // 输入中的汉字必须与原文同位置的字相同
                    for (int m = 0; m < initials.length(); m++) {
                        char c = initials.charAt(m);
                        // An exception here or anywhere in the loop ends the whole search with
                        // null rather than skipping the candidate.
                        char o = origin.charAt(m);
                        if (PinyinMapper.isChinese(c) && c != o) {
                            isMatch = false;
                            break;
                        }
                    }
                } else {
                    isMatch = false;
                }
                if (isMatch) {
                    return origin;
                }
                // Reached only for non-matching candidates, and it clears exactly what this
                // candidate appended.
                stringBuilder.delete(0, pinInitials.length());
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }

    /**
     * The keyword is quoted so regex characters match literally, and matching ignores case. Each
     * hit keeps its original casing, so "Hello hello" with "HELLO" wraps both words as written. A
     * null or empty keyword returns the text unchanged.
     */
    public static String highlightKeyword(String model, String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return model;
        }
        Pattern p = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(model);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // quoteReplacement stops "$" or "\" in the wrapped text from being read as group
            // references.
            m.appendReplacement(sb, Matcher.quoteReplacement(wrapHighlight(m.group())));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Reverses in place and returns the same array. trimWavFile uses it to turn ByteBuffer's
     * big-endian ints into the little-endian order WAV headers use; in an odd-length array the
     * middle byte stays put.
     */
    public static byte[] reverseBytes(byte[] bytes) {
        int len = bytes.length;
        for (int i = 0; i < len / 2; i++) {
            byte t = bytes[i];
            bytes[i] = bytes[len - 1 - i];
            bytes[len - 1 - i] = t;
        }
        return bytes;
    }

    /**
     * Returns 0 if the package lookup fails.
     */
    public static long getFirstInstallTime(Context context) {
        long time = 0;
        try {
            PackageManager localPackageManager = context.getPackageManager();
            PackageInfo localPackageInfo = localPackageManager.getPackageInfo(context.getPackageName(), 0);
            time = localPackageInfo.firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Returns 0 if the package lookup fails, mirroring getFirstInstallTime.
     */
    public static long getLastUpdateTime(Context context) {
        long time = 0;
        try {
            PackageManager localPackageManager = context.getPackageManager();
            PackageInfo localPackageInfo = localPackageManager.getPackageInfo(context.getPackageName(), 0);
            time = localPackageInfo.lastUpdateTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Cuts at the first "?" only when it is not the first character, so "a/b?x=1" becomes "a/b"
     * while "?x=1" and strings without "?" come back unchanged.
     */
    public static String stripUrlQuery(String url) {
        int index = url.indexOf("?");
        return index > 0 ? url.substring(0, index) : url;
    }

    public static void setHtmlText(TextView tv, String html) {
        try {
            tv.setText(Html.fromHtml(html));
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * If the LOCATION_MODE setting is missing this returns false at once without checking
     * providers. Otherwise location counts as on when the mode is not off or when either the
     * network or the GPS provider is enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        boolean isEnabled;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            isEnabled = locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        isEnabled = isEnabled || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isEnabled;
    }

    /**
     * Falls back to true when the power service call fails, treating the screen as on.
     */
    public static boolean isScreenOn(Context context) {
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return powerManager.isScreenOn();
        } catch (Exception e) {
            Logger.logError(e);
        }
        return true;
    }

    /**
     * Requests transient focus with no listener, so focus changes are never reported back and the
     * grant result is ignored.
     */
    public static void requestAudioFocus(Context context) {
        try {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Gives click feedback with haptics at most once per 20 ms and sound at most once per 190 ms,
     * each throttled on its own.
     */
    public static void playMetronomeTick(View v) {
        try {
            // The pool is built on first use. SoundPool loads asynchronously, so the very first
            // play may be silent until loading finishes.
            if (soundId < 0 || soundPool == null) {
                soundPool = new SoundPool.Builder().setMaxStreams(30).build();
                soundId = soundPool.load(v.getContext().getApplicationContext(), R.raw.metro_slide_sound, 1);
            }
            if (System.currentTimeMillis() - lastClickTime > 20) {
                lastClickTime = System.currentTimeMillis();
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }
            if (System.currentTimeMillis() - lastPlayTime > 190) {
                lastPlayTime = System.currentTimeMillis();
                soundPool.play(soundId, 1f, 1f, 1, 0, 1);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Crops the centre to the target aspect ratio without scaling to the target size. For example,
     * 1000x500 with a 1:1 target keeps 500x500 from x=250, and 500x1000 keeps 500x500 from y=250.
     * An equal ratio returns the same instance.
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float widthRatio = (float) targetWidth / targetHeight;
        float bitmapRatio = (float) width / height;

        int newWidth, newHeight;
        int x = 0, y = 0;

        if (bitmapRatio == widthRatio) {
            return bitmap;
        } else if (bitmapRatio > widthRatio) {
            newHeight = height;
            newWidth = (int) (height * widthRatio);
            x = (width - newWidth) / 2;
        } else {
            newWidth = width;
            newHeight = (int) (width / widthRatio);
            y = (height - newHeight) / 2;
        }

        return Bitmap.createBitmap(bitmap, x, y, newWidth, newHeight);
    }


    /**
     * Returns a centred square whose side is the shorter edge. For 800x600, newSize is 600 and the
     * scaled size works out to 800x600 again, so startX=100, startY=0 and a 600x600 crop is taken.
     * Returns null on null input or any bitmap error, and never recycles the source.
     */
    public static Bitmap cropToSquare(Bitmap srcBitmap) {
        if (srcBitmap == null) {
            return null;
        }
        Bitmap dstBitmap = srcBitmap;
        Bitmap scaledBitmap;
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        int newSize = Math.min(width, height);
        if (width >= newSize && height >= newSize) {
            try {
                int scaledWidth = newSize * Math.max(width, height) / Math.min(width, height);
                int scaledHeight = newSize * Math.max(width, height) / Math.min(width, height);
                if (width > height) {
                    scaledBitmap = Bitmap.createScaledBitmap(srcBitmap, scaledWidth, newSize, true);
                } else {
                    scaledBitmap = Bitmap.createScaledBitmap(srcBitmap, newSize, scaledHeight, true);
                }
            } catch (Exception e) {
                return null;
            }

            int startX = (scaledBitmap.getWidth() - newSize) / 2;
            int startY = (scaledBitmap.getHeight() - newSize) / 2;
            try {
                dstBitmap = Bitmap.createBitmap(scaledBitmap, startX, startY, newSize, newSize);
                // The intermediate is recycled only when it is neither the source, which
                // createScaledBitmap may return when the size is unchanged, nor the result.
                if (scaledBitmap != srcBitmap && scaledBitmap != dstBitmap) {
                    scaledBitmap.recycle();
                }
            } catch (Exception e) {
                return null;
            }
            return dstBitmap;
        } else {
            return dstBitmap;
        }
    }

    /**
     * Copies a 44-byte header and a slice of PCM data into targetFile. startPosition, endPosition
     * and length share the same unit, with length the full span of the file. Returns false if the
     * source is missing or anything throws.
     */
    public static boolean trimWavFile(String originFile, String targetFile, int startPosition, int endPosition, int length) {
        FileInputStream fis = null;
        try {
            File originalFile = new File(originFile);
            if (originalFile.exists()) {
                fis = new FileInputStream(originalFile);
                byte[] header = new byte[44];
                int read = fis.read(header, 0, 44);
                // Cut points fall on whole sample frames: the header's block align, bytes 32-33.
                int frameSize = Math.max(1, (header[32] & 0xff) | (header[33] & 0xff) << 8);
                // Assumes a plain 44-byte header with the data chunk right after it.
                double totalAudioLength = originalFile.length() - 44;
                double duration = totalAudioLength * 1.0 / length;
                // Despite its name, sampleRate ends up as the byte count of the kept data, not a
                // rate. With 10 bytes per unit and 2-byte frames, start 20 and end 50 keep 300
                // bytes and skip the first 200; with 4-byte frames start 1 skips 8, not 10.
                long longSampleRate = (long) (int) ((endPosition - startPosition) * duration) / frameSize * frameSize;
                long longStartAudioDataLength = (long) (int) (startPosition * duration) / frameSize * frameSize;
                int sampleRate = Integer.parseInt(String.valueOf(longSampleRate));
                int startAudioDataLength = Integer.parseInt(String.valueOf(longStartAudioDataLength));
                // The RIFF size at offset 4 is the file size minus 8, which is the data size plus
                // 44 minus 8, hence +36.
                int chunkSize = sampleRate + 36;
                ByteBuffer buffer = ByteBuffer.allocate(4);
                buffer.putInt(chunkSize);
                byte[] littleBytes = buffer.array();
                buffer = ByteBuffer.allocate(4);
                buffer.putInt(sampleRate);
                byte[] audioDataLength = buffer.array();
                littleBytes = reverseBytes(littleBytes);
                audioDataLength = reverseBytes(audioDataLength);

                // 以小端写入 RIFF 块大小（偏移 4）和数据长度（偏移 40）
                int start = 4;
                for (int i = 0; i < 4; i++, start++) {
                    header[start] = littleBytes[i];
                }
                start = 40;
                for (int i = 0; i < 4; i++, start++) {
                    header[start] = audioDataLength[i];
                }

                int bufferSize = sampleRate + 44;
                byte[] buffer2 = new byte[bufferSize];
                for (int i = 0; i < 44; i++) {
                    buffer2[i] = header[i];
                }

                // Reading into this discarded buffer skips the bytes before the start position.
                byte[] bufferStart = new byte[startAudioDataLength];
                read = fis.read(bufferStart, 0, startAudioDataLength);
                // If the file ends early, the rest of buffer2 keeps its zero fill, so the output
                // still has the length stated in the header.
                read = fis.read(buffer2, 44, bufferSize - 44);

                fis.close();
                File newAudioFiles = new File(targetFile);
                // Any existing target is removed before writing.
                if (newAudioFiles.exists()) {
                    newAudioFiles.delete();
                }
                FileOutputStream fos = new FileOutputStream(newAudioFiles);
                fos.write(buffer2);
                fos.flush();
                fos.close();
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Scales both sides by maxWidth over the width, so 2000x1000 with maxWidth 500 becomes
     * 500x250; smaller images are scaled up the same way. The source is recycled unless
     * createBitmap returned it, so callers must use only the returned bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float maxWidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleRatio = maxWidth / width;
        matrix.postScale(scaleRatio, scaleRatio);
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.equals(bitmap1) && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bitmap1;
    }

    /**
     * The first successful measurement is cached in audioLatencyMs, and later calls return it
     * whatever SampleRate they pass. A failure returns 0 without caching, so the next call tries
     * again.
     */
    public static int getAudioLatency(int SampleRate) {
        try {
            if (audioLatencyMs != -1) {
                return audioLatencyMs;
            }
            Method method;
            int latency;
            // getLatency is looked up by reflection because it is not part of the public
            // AudioTrack API.
            method = AudioTrack.class.getMethod("getLatency", (Class<?>[]) null);
            int minBufSize = AudioTrack.getMinBufferSize(SampleRate, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
            AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SampleRate, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, minBufSize, AudioTrack.MODE_STREAM);
            try {
                latency = ((Integer) method.invoke(audioTrack, (Object[]) null)).intValue() * 100;
            } finally {
                // The temporary track exists only to query latency and is released in finally,
                // even if the reflective call throws.
                audioTrack.release();
            }
            latency = latency / 100;
            Logger.logInfo("sam  AudioTrack audioLatencyMs  " + latency);
            audioLatencyMs = latency;
            return latency;
        } catch (Exception e) {
            Logger.logError(e);
        }
        return 0;
    }
}
