// Stand-in for the file-download SDK the app drives under app.download (no registry serves it):
// the callbacks a download task reports to, on the main thread. Written from the app's use.
package app.download;

public abstract class DownloadListener {
    protected void pending(DownloadTask task, long soFarBytes, long totalBytes) {
    }

    protected void started(DownloadTask task) {
    }

    protected void connected(DownloadTask task, String etag, boolean isContinue, long soFarBytes, long totalBytes) {
    }

    protected void progress(DownloadTask task, long soFarBytes, long totalBytes) {
    }

    protected void completed(DownloadTask task) {
    }

    protected void paused(DownloadTask task, long soFarBytes, long totalBytes) {
    }

    protected void error(DownloadTask task, Throwable e) {
    }

    protected void warn(DownloadTask task) {
    }
}
