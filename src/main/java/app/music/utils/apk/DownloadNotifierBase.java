/*
 * Subtype of DownloadListener that adds no methods; DownloadNotifier implements it.
 */
package app.music.utils.apk;

public interface DownloadNotifierBase extends DownloadListener {

}
