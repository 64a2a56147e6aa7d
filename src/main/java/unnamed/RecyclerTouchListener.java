/*
 * Turns taps on RecyclerView rows into OnItemClickListener callbacks carrying the adapter
 * position. Each intercepted touch event is fed to a GestureDetector; when it reports a single tap
 * over a child row, onInterceptTouchEvent calls the listener and consumes the event.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    GestureDetector gestureDetector;
    private RecyclerView recyclerView;
    private OnItemClickListener listener;

    public RecyclerTouchListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Returning true makes the detector report the up event of a single tap as handled,
            // which is what triggers a click; the down event is not reported.
            @Override public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override public void onLongPress(MotionEvent e) {
                try {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    // The position is looked up but a long press is not forwarded to the listener.
                    if (child != null && RecyclerTouchListener.this.listener != null)
                        recyclerView.getChildAdapterPosition(child);
                } catch (Exception e1) {

                }
            }
        });
    }

    @Override public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Finds the row under the touch point; touches on empty space produce no click.
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (child != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
            // getChildAdapterPosition returns NO_POSITION (-1) for a row being removed, and that
            // value reaches the listener unchanged.
            listener.onItemClick(recyclerView.getChildAdapterPosition(child));
            // Returning true intercepts the gesture, so the rest of it goes to this listener's
            // empty onTouchEvent instead of to the row.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override public void onRequestDisallowInterceptTouchEvent(boolean disallow) {

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
