// Stand-in for the file-download SDK the app drives under app.download (no registry serves it):
// downloads over OkHttp into "<path>.temp", resumes with a Range request, renames on completion,
// and reports to the task's listener on the main thread. Statuses are the SDK's bytes the app
// compares against (-3 completed, -2 paused, -1 error, 0 unknown). Written from the app's use.
package app.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Keeps tasks in a map keyed by the hash of url and path, which every lookup by id reads, and runs
 * each task on a pool of three threads. start() skips a task whose id already has a positive
 * status (pending, started, connected or in progress). run() appends to the temp file only when
 * the server answers 206 and otherwise rewrites it from byte zero. pause() sets the paused status
 * before it cancels the call, so the IOException that follows is reported as paused rather than as
 * an error.
 */
public final class DownloadManager {
    public static final byte STATUS_INVALID = 0;
    public static final byte STATUS_PENDING = 1;
    public static final byte STATUS_CONNECTED = 2;
    public static final byte STATUS_PROGRESS = 3;
    public static final byte STATUS_STARTED = 6;
    public static final byte STATUS_COMPLETED = -3;
    public static final byte STATUS_PAUSED = -2;
    public static final byte STATUS_ERROR = -1;

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile OkHttpClient client = new OkHttpClient();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public static Setup setup(Context context) {
        return new Setup();
    }

    public static final class Setup {
        private DownloadConfig.Creator creator;

        public Setup connectionCreator(DownloadConfig.Creator creator) {
            this.creator = creator;
            return this;
        }

        public void commit() {
            if (creator == null) return;
            INSTANCE.client = new OkHttpClient.Builder()
                    .connectTimeout(creator.configuration.connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(creator.configuration.readTimeout, TimeUnit.MILLISECONDS)
                    .build();
        }
    }

    static int idOf(String url, String path) {
        return (url + "|" + path).hashCode();
    }

    public DownloadTask create(String url) {
        return new DownloadTask(url);
    }

    /** A task this process knows by id, else a finished file at path counts as completed. */
    public byte getStatus(int id, String path) {
        DownloadTask task = tasks.get(id);
        if (task != null) return task.status;
        return path != null && new File(path).exists() ? STATUS_COMPLETED : STATUS_INVALID;
    }

    public long getSoFar(int id) {
        DownloadTask task = tasks.get(id);
        return task == null ? 0 : task.soFar;
    }

    public long getTotal(int id) {
        DownloadTask task = tasks.get(id);
        return task == null ? 0 : task.total;
    }

    public void pause(int id) {
        DownloadTask task = tasks.get(id);
        if (task == null) return;
        task.status = STATUS_PAUSED;
        Call call = task.call;
        if (call != null) call.cancel();
    }

    /** Stops the task, forgets it and deletes its partial file. */
    public boolean clear(int id, String path) {
        pause(id);
        tasks.remove(id);
        return path != null && new File(path + ".temp").delete();
    }

    int start(DownloadTask task) {
        int id = task.getId();
        DownloadTask running = tasks.get(id);
        if (running != null && running.status > 0) return id;
        tasks.put(id, task);
        task.status = STATUS_PENDING;
        post(task, () -> task.listener.pending(task, task.soFar, task.total));
        executor.execute(() -> run(task));
        return id;
    }

    private void run(DownloadTask task) {
        File target = new File(task.getPath());
        File temp = new File(task.getPath() + ".temp");
        long have = temp.exists() ? temp.length() : 0;
        task.status = STATUS_STARTED;
        post(task, () -> task.listener.started(task));
        Request.Builder request = new Request.Builder().url(task.url);
        if (have > 0) request.header("Range", "bytes=" + have + "-");
        task.call = client.newCall(request.build());
        try (Response response = task.call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
            boolean resumed = response.code() == 206;
            if (!resumed) have = 0;
            long length = body.contentLength();
            task.soFar = have;
            task.total = length < 0 ? -1 : have + length;
            task.status = STATUS_CONNECTED;
            final boolean isContinue = resumed;
            post(task, () -> task.listener.connected(task, response.header("ETag"), isContinue, task.soFar, task.total));
            File dir = temp.getParentFile();
            if (dir != null) dir.mkdirs();
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp, resumed)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    task.soFar += n;
                    task.status = STATUS_PROGRESS;
                    post(task, () -> task.listener.progress(task, task.soFar, task.total));
                }
            }
            if (task.total < 0) task.total = task.soFar;
            if (!temp.renameTo(target)) throw new IOException("cannot move " + temp + " to " + target);
            task.status = STATUS_COMPLETED;
            post(task, () -> task.listener.completed(task));
        } catch (IOException e) {
            if (task.status == STATUS_PAUSED) {
                post(task, () -> task.listener.paused(task, task.soFar, task.total));
            } else {
                task.status = STATUS_ERROR;
                post(task, () -> task.listener.error(task, e));
            }
        } finally {
            task.call = null;
        }
    }

    private void post(DownloadTask task, Runnable callback) {
        if (task.listener != null) main.post(callback);
    }
}
