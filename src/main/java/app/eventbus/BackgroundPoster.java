package app.eventbus;

import java.util.logging.Level;

public final class BackgroundPoster implements Runnable, Poster {

    public final PendingPostQueue queue;
    public final EventBus eventBus;

    public volatile boolean handlerActive;

    public BackgroundPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.a(subscription, event);
        // Adding the post and testing handlerActive share this lock with the recheck in run. That
        // keeps at most one run scheduled while posts are pending.
        synchronized (this) {
            queue.a(pendingPost);
            if (!handlerActive) {
                handlerActive = true;
                eventBus.d().execute(this);
            }
        }
    }

    @Override
    public void run() {
        boolean released = false;
        try {
            try {
                while (true) {
                    PendingPost pendingPost = queue.c(1000);
                    if (pendingPost == null) {
                        synchronized (this) {
                            // Check again, this time in synchronized
                            pendingPost = queue.b();
                            // Because enqueue holds the same lock, a post added concurrently is
                            // either found by b() here or sees handlerActive false and schedules a
                            // new run.
                            if (pendingPost == null) {
                                handlerActive = false;
                                released = true;
                                return;
                            }
                        }
                    }
                    eventBus.g(pendingPost);
                }
            } catch (InterruptedException e) {
                eventBus.e().b(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
            }
        } finally {
            // Cleared even after an interrupt, so a later enqueue can schedule a fresh run.
            if (!released) {
                handlerActive = false;
            }
        }
    }

}
