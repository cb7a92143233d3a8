/*
 * Delivers each posted event on the bus's executor. enqueue adds one pending post and schedules
 * one run, and each run polls exactly one post and hands it to invokeSubscriber.
 */
package app.eventbus;

public class AsyncPoster implements Runnable, Poster {

    public final PendingPostQueue queue;
    public final EventBus eventBus;

    public AsyncPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        queue.enqueue(pendingPost);
        eventBus.getExecutorService().execute(this);
    }

    @Override
    public void run() {
        PendingPost pendingPost = queue.poll();
        // Every run pairs with one enqueue, so finding the queue empty here is treated as an
        // error.
        if (pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        eventBus.invokeSubscriber(pendingPost);
    }

}
