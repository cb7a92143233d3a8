/*
 * A RecyclerView whose rows can be slid sideways to reveal a second child, such as an action menu
 * behind the row. onInterceptTouchEvent records the down point, finds the row with
 * findChildPosition, snaps any other open row shut and sets maxScroll from the width of the row's
 * second child; a fast or long enough horizontal move makes it take over the gesture. onTouchEvent
 * then scrolls that row with the finger and, on release, starts the Scroller to settle it open or
 * closed, and computeScroll plays that animation. The fields carry gesture state between these
 * calls, and the casts need a LinearLayoutManager.
 */
package com.callevex.trac.camera.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView  extends RecyclerView {

    /**
     * Obtained lazily by addVelocityMovement and released by recycleVelocityTracker, so it is null
     * between gestures.
     */
    public VelocityTracker velocityTracker;
    /**
     * Drives the settle animation; computeScroll applies its position to slideView.
     */
    public Scroller scroller;

    /**
     * Whether a horizontal slide gesture is in progress
     */
    public boolean isSliding;
    public int touchSlop;
    public Rect hitRect;
    /**
     * Adapter position of the row under the last down event, or -1 when none was hit.
     */
    public int touchedPosition;
    public float downX;
    public float downY;
    public float lastX;

    /**
     * Kept across gestures so that touching a different row can close this one.
     */
    public ViewGroup slideView;
    /**
     * Width of the hidden second child of the touched item, -1 when the item cannot slide
     */
    public int maxScroll;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        // While the settle animation runs, this moves the row and invalidates to request the next
        // frame.
        if (scroller.computeScrollOffset()) {
            slideView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    public final void addVelocityMovement(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    public int findChildPosition(int x, int y) {
        int position = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        final int count = getChildCount();
        // One Rect is reused to avoid an allocation on every touch.
        if (hitRect == null) {
            hitRect = new Rect();
        }
        Rect rect;
        rect = hitRect;
        // Walks children from last to first so the topmost overlapping child wins. Returns the
        // first visible item position plus the child index, or -1 when no visible child contains
        // the point.
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(rect);

                if (rect.contains(x, y)) {
                    return position + i;
                }
            }
        }

        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        addVelocityMovement(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running settle so that computeScroll no longer moves the previous row
                // during the new gesture.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = downX = x;
                downY = y;

                touchedPosition = findChildPosition(x, y);
                if (touchedPosition == -1) {
                    break;
                }
                ViewGroup tempView = slideView;
                // findChildPosition added the first visible position, so subtracting it again
                // gives the child index.
                slideView = (ViewGroup) getChildAt(touchedPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                // A different row left open is snapped shut at once, without animation.
                if (tempView != null && slideView != tempView && tempView.getScrollX() != 0)
                    tempView.scrollTo(0, 0);

                // only items with exactly two children have a menu to slide open
                if (slideView.getChildCount() == 2) {
                    // For example, a 200 px wide second child lets the row scroll from 0 to 200.
                    maxScroll = slideView.getChildAt(1).getWidth();
                }else{
                    maxScroll = -1;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // The units of 1000 give the velocity in pixels per second, compared against 600.
                velocityTracker.computeCurrentVelocity(1000);
                float vX = velocityTracker.getXVelocity();
                float vY = velocityTracker.getYVelocity();
                // Intercepts on a horizontal fling faster than 600 px/s or on horizontal travel of
                // at least touchSlop that beats vertical travel; with a slop of 24, moving 30
                // right and 10 down qualifies. Returning true sends the rest of the gesture to
                // onTouchEvent.
                if (Math.abs(vX) > 600 && Math.abs(vX) > Math.abs(vY)) {
                    isSliding = true;
                    return true;
                } else if (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    isSliding = true;
                    return true;
                }

                break;
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Without a slide, any open row is closed and the event gets the normal list handling.
        if (!isSliding || touchedPosition == -1) {
            resetSlide();
            recycleVelocityTracker();
            return super.onTouchEvent(event);
        }

        float currentX = event.getX();
        addVelocityMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (maxScroll != -1) {
                    // A leftward finger move gives a positive delta, which raises scrollX and
                    // reveals the menu. A move that would leave the range (0, maxScroll] is
                    // skipped rather than clamped: from 190 with a 200 limit, a delta of 15 is
                    // dropped.
                    float deltaX = lastX - currentX;
                    if (slideView.getScrollX() + deltaX <= maxScroll && slideView.getScrollX() + deltaX > 0)
                        slideView.scrollBy((int) deltaX, 0);

                    lastX = currentX;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                if (maxScroll != -1) {
                    int scrollX = slideView.getScrollX();
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = velocityTracker.getXVelocity();
                    // A left fling opens fully and a right fling closes; otherwise the nearer end
                    // wins. With maxScroll 200 and scrollX 120, 120 ≥ 100 opens by 80 px, and the
                    // duration of 80 ms is one millisecond per pixel.
                    if (velocityX < (-600)) {
                        scroller.startScroll(scrollX, 0, maxScroll - scrollX, 0, Math.abs(maxScroll - scrollX));
                    } else if (velocityX >= 600) {
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    } else {
                        if (scrollX >= maxScroll / 2) {
                            scroller.startScroll(scrollX, 0, maxScroll - scrollX, 0, Math.abs(maxScroll - scrollX));
                        } else {
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        }
                    }

                    invalidate();
                }
                // Clears the gesture state so the next down starts fresh.
                maxScroll = -1;
                isSliding = false;
                touchedPosition = -1;
                recycleVelocityTracker();
                break;
        }

        // Consumes every event while sliding so the list itself does not scroll.
        return true;
    }


    public void resetSlide() {
        if (slideView != null && slideView.getScrollX() != 0)
            slideView.scrollTo(0, 0);
    }

    /**
     * Returns the tracker to its pool and nulls it so addVelocityMovement obtains a new one.
     */
    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

}
