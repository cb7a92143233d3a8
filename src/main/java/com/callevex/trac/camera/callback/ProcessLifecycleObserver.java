package com.callevex.trac.camera.callback;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Listener for process lifecycle events that forwards them to one optional listener.
 */
public class ProcessLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * May be null at any time; every callback checks it first and does nothing when it is unset.
     */
    public Listener listener;

    // Tells the listener that the process came to the foreground.
    @Override
    public void d(LifecycleOwner owner) {
        // The field is read once, so clearing it between the check and the call cannot lead to a
        // call on null.
        Listener current = listener;
        if (current != null) {
            current.onForeground();
        }
    }

    // Drops the listener.
    @Override
    public void e(LifecycleOwner owner) {
        listener = null;
    }

    // Tells the listener that the process went to the background.
    @Override
    public void f(LifecycleOwner owner) {
        Listener current = listener;
        if (current != null) {
            current.onBackground();
        }
    }


    public interface Listener {
        void onForeground();

        void onBackground();
    }
}
