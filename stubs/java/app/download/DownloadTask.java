// Stand-in for the file-download SDK the app drives under app.download (no registry serves it):
// one URL downloaded to one path, its id derived from both. Written from the app's use.
package app.download;

public final class DownloadTask {
    final String url;
    private String path;
    private Object tag;
    DownloadListener listener;
    volatile byte status = DownloadManager.STATUS_INVALID;
    volatile long soFar;
    volatile long total;
    volatile okhttp3.Call call;

    DownloadTask(String url) {
        this.url = url;
    }

    public DownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public String getPath() {
        return path;
    }

    public DownloadTask setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public DownloadTask setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public int getId() {
        return DownloadManager.idOf(url, path);
    }

    /** Starts (or resumes) the download and returns the task id. */
    public int start() {
        return DownloadManager.getInstance().start(this);
    }
}
