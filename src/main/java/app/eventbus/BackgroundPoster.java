package app.eventbus;

import java.util.logging.Level;

public final class BackgroundPoster implements Runnable, Poster {

    public final PendingPostQueue queue;
    public final EventBus eventBus;

    public volatile boolean executorRunning;

    public BackgroundPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        // Adding the post and testing executorRunning share this lock with the recheck in run. That
        // keeps at most one run scheduled while posts are pending.
        synchronized (this) {
            queue.enqueue(pendingPost);
            if (!executorRunning) {
                executorRunning = true;
                eventBus.getExecutorService().execute(this);
            }
        }
    }

    @Override
    public void run() {
        boolean released = false;
        try {
            try {
                while (true) {
                    PendingPost pendingPost = queue.poll(1000);
                    if (pendingPost == null) {
                        synchronized (this) {
                            // Check again, this time in synchronized
                            pendingPost = queue.poll();
                            // Because enqueue holds the same lock, a post added concurrently is
                            // either found by poll() here or sees executorRunning false and schedules a
                            // new run.
                            if (pendingPost == null) {
                                executorRunning = false;
                                released = true;
                                return;
                            }
                        }
                    }
                    eventBus.invokeSubscriber(pendingPost);
                }
            } catch (InterruptedException e) {
                eventBus.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
            }
        } finally {
            // Cleared even after an interrupt, so a later enqueue can schedule a fresh run.
            if (!released) {
                executorRunning = false;
            }
        }
    }

}
