/*
 * Downloads an APK over HTTP with OkHttp into a given file, asynchronously. Each stage is reported
 * as an ApkDownloadingEvent on the EventBus: START, repeated ONGOING with a percentage, then
 * SUCCESS or FAILURE. The downloading flag blocks a second download while one is in flight;
 * download sets it, and the callback clears it on every terminal path. The current Call is kept so
 * cancel can abort it.
 */
package app.music.utils.apk;

import com.elterio.cyvotec.utils.apk.ApkDownloadingEvent;

import app.util2.EventBus;
import app.util2.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * APK下载管理器
 */
public class ApkDownloader {

    private OkHttpClient httpClient;
    private Call currentCall;
    private boolean downloading;
    /**
     * Applied alike to the connect, read and write timeouts.
     */
    private final int timeoutMinutes = 10;

    public ApkDownloader() {
        buildClient();
    }

    private void buildClient() {
        httpClient = new OkHttpClient.Builder()
            .connectTimeout(timeoutMinutes, TimeUnit.MINUTES)
            .readTimeout(timeoutMinutes, TimeUnit.MINUTES)
            .writeTimeout(timeoutMinutes, TimeUnit.MINUTES)
            .build();
    }

    public void cancel() {
        if (null != currentCall && !currentCall.isCanceled()) {
            currentCall.cancel();
        }
    }

    /**
     * Synchronized together with the flag check, so two concurrent calls cannot both enqueue.
     */
    public synchronized void download(String apkUrl, File targetFile) {
        if (downloading) {
            return;
        }
        // A null target file, or a URL that Request.Builder rejects, leaves downloading false and
        // falls through to the failure event below.
        if (null != targetFile) {
            try {
                Request request = new Request.Builder().url(apkUrl).build();

                downloading = true;

                currentCall = httpClient.newCall(request);
                currentCall.enqueue(new DownloadCallback(targetFile));
            } catch (Exception e) {
                downloading = false;
                Logger.logError(ApkDownloader.class, e);
            }
        }
        // Posts FAILURE synchronously when no call was enqueued. After a successful enqueue the
        // flag is true, and the callback reports instead.
        if (!downloading) {
            EventBus.getDefault().post(new ApkDownloadingEvent(ApkDownloadingEvent.DownloadState.DOWNLOAD_STATE_FAILURE));
        }
    }

    public class DownloadCallback implements Callback {

        private File targetFile;

        public DownloadCallback(File targetFile) {
            this.targetFile = targetFile;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            Logger.logWarn(getClass(), "下载失败 " + e.toString());
            downloading = false;
            EventBus.getDefault().post(new ApkDownloadingEvent(ApkDownloadingEvent.DownloadState.DOWNLOAD_STATE_FAILURE));
        }

        @Override
        public void onResponse(Call call, Response resp) throws IOException {
            boolean successful = false;
            // Any status other than 200 skips the copy and goes straight to the failure branch
            // below.
            if (resp.code() == 200) {
                byte[] buff = new byte[2048];
                FileOutputStream fileOutputStream = null;
                try {
                    InputStream is = resp.body().byteStream();
                    long totalLength = resp.body().contentLength();

                    EventBus.getDefault().post(new ApkDownloadingEvent(ApkDownloadingEvent.DownloadState.DOWNLOAD_STATE_START));
                    fileOutputStream = new FileOutputStream(targetFile);
                    int readLength;
                    long currentProgress = 0;
                    long totalProgress = 0;
                    long lastProgress = 0;
                    while (true) {
                        readLength = is.read(buff);
                        if (readLength == -1) {
                            break;
                        }
                        fileOutputStream.write(buff, 0, readLength);
                        currentProgress += readLength;
                        // Percent is computed in integer math as 100 × bytes ÷ contentLength and
                        // only moves forward in whole steps. For example, with 5000 total bytes,
                        // one 2048-byte chunk gives 204800 / 5000 = 40, so progress becomes 40.
                        // When the length is unknown (-1) the quotient is negative and progress
                        // stays 0.
                        totalProgress = 100 * currentProgress;
                        if (totalProgress / totalLength - lastProgress >= 1) {
                            lastProgress = totalProgress / totalLength;
                        }

                        // An ONGOING event is posted for every chunk read, even when the
                        // percentage did not change.
                        ApkDownloadingEvent event = new ApkDownloadingEvent(ApkDownloadingEvent.DownloadState.DOWNLOAD_STATE_ONGOING);
                        event.progress = lastProgress;
                        EventBus.getDefault().post(event);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    EventBus.getDefault().post(new ApkDownloadingEvent(ApkDownloadingEvent.DownloadState.DOWNLOAD_STATE_SUCCESS));
                    // Marks success so the block after the try does not also post FAILURE.
                    successful = true;
                    downloading = false;
                } catch (Exception e) {
                    Logger.logError(ApkDownloader.class, e);
                } finally {
                    resp.close();
                    if (null != fileOutputStream) {
                        fileOutputStream.close();
                    }
                }
            }
            // Reached for non-200 responses and for any exception during copying, and posts one
            // FAILURE event for them.
            if (!successful) {
                resp.close();
                downloading = false;
                EventBus.getDefault().post(new ApkDownloadingEvent(ApkDownloadingEvent.DownloadState.DOWNLOAD_STATE_FAILURE));
            }
        }
    }
}
