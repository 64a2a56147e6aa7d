/*
 * Creates a child for every adapter item and keeps all of them; it never recycles views, and
 * scrolling only shifts them by scrollOffset. setAdapter and the data observer mark the data as
 * changed and request layout. onMeasure then rebuilds the children and sums their widths, and
 * onLayout clamps the offset and places the children side by side. onTouchEvent moves the offset
 * while dragging, or hit-tests the children when the finger lifts.
 */
package com.zalnodor.coolphotos.photo.camera.polaphoto.ktext;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A row of all the adapter's items, left to right, scrolled by dragging. A tap on an item (finger
 * not moved past the touch slop) reports it through the item click listener.
 */
public class CustomHorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Set by setAdapter and by the observer, and cleared by onMeasure once the children have been
     * rebuilt.
     */
    private boolean dataChanged;
    /**
     * Pixels that the row is shifted left. onLayout keeps it between 0 and contentWidth minus the
     * inner width.
     */
    private int scrollOffset;
    /**
     * The sum of the children's measured widths from the last onMeasure; onLayout reads it to
     * bound the scroll.
     */
    private int contentWidth;
    /**
     * Where the finger went down, used for the touch-slop test. lastX holds the previous drag
     * position, which gives the scroll delta.
     */
    private float downX;
    private float lastX;
    private boolean dragging;
    private final int touchSlop;
    /**
     * Both an invalidation and a change lead to the same full rebuild on the next measure.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override public void onInvalidated() {
            onChanged();
        }
    };

    public CustomHorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Unregistering from the old adapter first stops its changes from triggering layouts here. A
     * new adapter always starts scrolled to the left edge.
     */
    @Override public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        scrollOffset = 0;
        dataChanged = true;
        requestLayout();
    }

    /**
     * Selection is not supported: getSelectedView always returns null, and setSelection does
     * nothing.
     */
    @Override public View getSelectedView() {
        return null;
    }

    @Override public void setSelection(int position) {
    }

    /** Builds one child per item when the data changed, then measures them at their own width. */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every item view is created with a null convertView, so the whole data set is inflated at
        // once on each change.
        if (dataChanged && adapter != null) {
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                // addViewInLayout with preventRequestLayout true adds the child without starting
                // another layout pass from inside measure.
                addViewInLayout(child, -1, lp != null ? lp : generateDefaultLayoutParams(), true);
            }
            dataChanged = false;
        }
        // An unspecified width lets each child take its own width, while the height follows the
        // parent's spec minus the vertical padding.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int tallest = 0;
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(unspecified, 0, lp.width),
                getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
            tallest = Math.max(tallest, child.getMeasuredHeight());
            contentWidth += child.getMeasuredWidth();
        }
        // Example: three children 100px wide with 8px padding on each side want 316px. An EXACTLY
        // 200 spec gives 200, and an AT_MOST 400 spec gives 316.
        setMeasuredDimension(
            resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
            resolveSize(tallest + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: contentWidth 300, width 216 and padding 8+8 give an inner width of 200, so
        // maxOffset is 100 and an offset of 150 becomes 100. Content narrower than the view gives
        // maxOffset 0, so it cannot scroll.
        int maxOffset = Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset));
        // The first child starts at the left padding moved back by the offset, and each later
        // child begins where the previous one ends.
        int x = getPaddingLeft() - scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(),
                getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                lastX = x;
                dragging = false;
                // Taking the DOWN makes the rest of the gesture come to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // lastX still holds the down position when dragging starts. The first scroll step
                // therefore includes the slop distance, and no movement is lost.
                if (!dragging && Math.abs(x - downX) > touchSlop) dragging = true;
                if (dragging) {
                    // onLayout clamps the offset to the content.
                    scrollOffset += (int) (lastX - x);
                    lastX = x;
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap needs only an x hit test, because the children share one row. Child index
                // i equals the adapter position, since children are added in item order.
                if (!dragging) {
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (x >= child.getLeft() && x < child.getRight()) {
                            performItemClick(child, i, adapter.getItemId(i));
                            break;
                        }
                    }
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        // Other actions, such as a second pointer, go to the default handling.
        return super.onTouchEvent(event);
    }
}
