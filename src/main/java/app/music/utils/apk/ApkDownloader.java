package app.music.utils.apk;

import com.elterio.cyvotec.utils.apk.ApkDownloadingEvent;

import app.util2.EventBus;
import app.util2.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import o.b0;
import o.c0;
import o.e0;

/**
 * APK下载管理器
 */
public class ApkDownloader {

    private b0 httpClient;
    private o.e_2 currentCall;
    private boolean downloading;
    private final int timeoutMinutes = 10;

    public ApkDownloader() {
        buildClient();
    }

    private void buildClient() {
        httpClient = new b0.a()
            .k(timeoutMinutes, TimeUnit.MINUTES)
            .j0(timeoutMinutes, TimeUnit.MINUTES)
            .R0(timeoutMinutes, TimeUnit.MINUTES)
            .f();
    }

    public void cancel() {
        if (null != currentCall && !currentCall.w()) {
            currentCall.cancel();
        }
    }

    public synchronized void download(String apkUrl, File targetFile) {
        if (downloading) {
            return;
        }
        if (null != targetFile) {
            try {
                c0 request = new c0.a().B(apkUrl).b();

                currentCall = httpClient.a(request);
                com.elterio.cyvotec.R(new DownloadCallback(targetFile));

                downloading = true;
            } catch (Exception e) {
                Logger.logError(ApkDownloader.class, e);
            }
        }
        if (!downloading) {
            EventBus.getDefault().post(new ApkDownloadingEvent(ApkDownloadingEvent.DownloadState.DOWNLOAD_STATE_FAILURE));
        }
    }

    public class DownloadCallback implements o.f_2 {

        private File targetFile;

        public DownloadCallback(File targetFile) {
            this.targetFile = targetFile;
        }

        @Override
        public void b(o.e_2 call, IOException e) {
            Logger.logWarn(getClass(), "下载失败 " + e.toString());
            downloading = false;
            EventBus.getDefault().post(new ApkDownloadingEvent(ApkDownloadingEvent.DownloadState.DOWNLOAD_STATE_FAILURE));
        }

        @Override
        public void a(o.e_2 call, e0 resp) throws IOException {
            boolean successful = false;
            if (resp.O() == 200) {
                byte[] buff = new byte[2048];
                FileOutputStream fileOutputStream = null;
                try {
                    InputStream is = resp.w().byteStream();
                    long totalLength = resp.w().contentLength();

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
                        totalProgress = 100 * currentProgress;
                        if (totalProgress / totalLength - lastProgress >= 1) {
                            lastProgress = totalProgress / totalLength;
                        }

                        ApkDownloadingEvent event = new ApkDownloadingEvent(ApkDownloadingEvent.DownloadState.DOWNLOAD_STATE_ONGOING);
                        event.progress = lastProgress;
                        EventBus.getDefault().post(event);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    EventBus.getDefault().post(new ApkDownloadingEvent(ApkDownloadingEvent.DownloadState.DOWNLOAD_STATE_SUCCESS));
                    successful = true;
                    downloading = false;
                } catch (Exception e) {
                    Logger.logError(ApkDownloader.class, e);
                } finally {
                    if (null != fileOutputStream) {
                        fileOutputStream.close();
                    }
                }
            }
            if (!successful) {
                downloading = false;
                EventBus.getDefault().post(new ApkDownloadingEvent(ApkDownloadingEvent.DownloadState.DOWNLOAD_STATE_FAILURE));
            }
        }
    }
}
