/*
 * Horizontal scroll view that moves in whole pages. A fling of more than 5 pixels at over 200 px/s
 * moves one page left or right, kept within 0 to pageCount-1, and releasing a drag snaps to the
 * nearest page. Paging runs through onTouch, so the view must be set as a View's OnTouchListener,
 * and the gesture detector it uses is created only by the paging constructor. currentPage is
 * shared by the snap and fling paths, so a fling continues from the page last snapped to.
 */
package com.ellelor.hsa_library;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

public class SnapScrollView extends HorizontalScrollView implements View.OnTouchListener {
    /**
     * Thresholds are in pixels and in pixels per second, as MotionEvent coordinates and onFling
     * velocities report them.
     */
    private static final int MIN_FLING_DISTANCE = 5;
    private static final int MIN_FLING_VELOCITY = 200;

    private int pageCount = 0;
    private int currentPage = 0;
    private int pageWidth = 0;
    private GestureDetector gestureDetector;

    public SnapScrollView(Context context) {
        super(context);
        this.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        ));
    }

    public SnapScrollView(Context context, int pageCount, int pageWidth) {
        this(context);
        this.pageCount = pageCount;
        this.pageWidth = pageWidth;
        this.gestureDetector = new GestureDetector(context, new SwipeListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Flings are checked first; when the detector consumes the event, no snap runs for it.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            int scrollX = getScrollX();
            int pageWidth = v.getMeasuredWidth();

            // Rounds to the nearest page using the touched view's width, e.g. with width 1000,
            // scrollX 1499 gives (1499+500)/1000 = 1 and 1500 gives 2.
            this.currentPage = (scrollX + (pageWidth / 2)) / pageWidth;
            int newX = currentPage * pageWidth;
            smoothScrollTo(newX, 0); // Scroll to our new position
            return true;
        } else {
            return false;
        }
    }


    class SwipeListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false leaves DOWN events unconsumed, so onTouch returns false for them,
            // while the detector still tracks the gesture for onFling.
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // The finger moving left (start X greater than end X) advances to the next page;
                // moving right goes back one.
                if (e1.getX() - e2.getX() > MIN_FLING_DISTANCE
                        && Math.abs(velocityX) > MIN_FLING_VELOCITY) {
                    int scrollX = getMeasuredWidth();
                    // On the last page it stays at pageCount-1 but still scrolls back to that
                    // page's start.
                    currentPage = currentPage < pageCount - 1 ? currentPage + 1 : pageCount - 1;
                    smoothScrollTo(currentPage * scrollX, 0);
                    return true;
                } else if (e2.getX() - e1.getX() > MIN_FLING_DISTANCE
                        && Math.abs(velocityX) > MIN_FLING_VELOCITY) {
                    int scrollX = getMeasuredWidth();
                    currentPage = currentPage > 0 ? currentPage - 1 : 0;
                    smoothScrollTo(currentPage * scrollX, 0);
                    return true;
                }
            } catch (Exception e) {
            }
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The view never intercepts, so child views still receive their touches.
        return false;
    }

    /**
     * Overridden without calling super, so the scroll view's own touch scrolling never runs; the
     * position changes only through smoothScrollTo in the paging code.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
