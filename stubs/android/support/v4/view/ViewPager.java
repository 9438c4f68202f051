// Stand-in for the support-v4 ViewPager.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Shows one page of its adapter at a time, keeps the pages within offscreenPageLimit of the current
 * one, and turns pages on a horizontal swipe.
 */
public class ViewPager extends ViewGroup {

    /** Page change listener with empty defaults. */
    public static class SimpleOnPageChangeListener {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }
    }

    private PagerAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;
    private final Map<Integer, Object> items = new TreeMap<>();
    private SimpleOnPageChangeListener pageChangeListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Replaces the adapter; the old adapter's pages are taken out and the first page is shown. */
    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            for (Map.Entry<Integer, Object> item : items.entrySet()) {
                adapter.destroyItem(this, item.getKey(), item.getValue());
            }
            adapter.finishUpdate(this);
            items.clear();
        }
        adapter = newAdapter;
        currentItem = 0;
        populate();
        scrollTo(0, 0);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * The page is shown at once either way, and the listener
     * hears of it only when the page changes or comes back to rest (of the scroll only once the
     * pager has been laid out, as its pages have no views before that).
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        boolean moved = changed || getScrollX() != item * getWidth();
        currentItem = item;
        populate();
        scrollTo(item * getWidth(), 0);
        if (moved && isLaidOut()) {
            dispatchScrolled(item, 0f, 0);
        }
        if (changed && pageChangeListener != null) {
            pageChangeListener.onPageSelected(item);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public void setOnPageChangeListener(SimpleOnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    private void dispatchScrolled(int position, float offset, int offsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, offset, offsetPixels);
        }
    }

    /** Makes the pages within the limit of the current one and drops the others. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        int first = Math.max(0, currentItem - offscreenPageLimit);
        int last = Math.min(adapter.getCount() - 1, currentItem + offscreenPageLimit);
        for (Iterator<Map.Entry<Integer, Object>> it = items.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Object> item = it.next();
            if (item.getKey() < first || item.getKey() > last) {
                adapter.destroyItem(this, item.getKey(), item.getValue());
                it.remove();
            }
        }
        for (int i = first; i <= last; i++) {
            if (!items.containsKey(i)) {
                items.put(i, adapter.instantiateItem(this, i));
            }
        }
        adapter.finishUpdate(this);
        requestLayout();
    }

    /** The position of the page whose view this is, or -1. */
    private int positionOf(View child) {
        for (Map.Entry<Integer, Object> item : items.entrySet()) {
            if (item.getValue() != null && adapter.isViewFromObject(child, item.getValue())) {
                return item.getKey();
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    /** Page i lies at i page widths; the scroll position picks the one in view. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = Math.max(0, positionOf(child)) * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (!dragging) {
            scrollTo(currentItem * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    startDrag();
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    private void startDrag() {
        dragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /** A drag moves the pages with the finger; letting go past a quarter page turns the page. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() <= 0) {
            return false;
        }
        int width = Math.max(1, getWidth());
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dx) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    int x = Math.max(0, Math.min((int) (currentItem * width - dx), (adapter.getCount() - 1) * width));
                    scrollTo(x, 0);
                    dispatchScrolled(x / width, (x % width) / (float) width, x % width);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean turn = dragging && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dx) > Math.max(touchSlop, width / 4);
                dragging = false;
                setCurrentItem(turn ? currentItem - (int) Math.signum(dx) : currentItem, true);
                return true;
            default:
                return true;
        }
    }
}
