/*
 * Inflates grid_item for each holder and caches its image view in FrameViewHolder. On bind it sets
 * the drawable resource stored in ValueHolder.value. The frame list is held by reference, so
 * callers must call a notify method after changing it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows one frame drawable per cell. Taps are handled by the RecyclerView's touch listener.
 */
public final class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

    private final Context context;
    private final ArrayList<ValueHolder> frames;

    public FrameAdapter(Context context, ArrayList<ValueHolder> frames) {
        this.context = context;
        this.frames = frames;
    }

    @Override public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        return new FrameViewHolder(v);
    }

    @Override public void onBindViewHolder(FrameViewHolder holder, int position) {
        // value is used as a drawable resource id, so it must name a drawable.
        holder.imageView.setImageResource(frames.get(position).value);
    }

    @Override public int getItemCount() {
        return frames.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    public static final class FrameViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        public FrameViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
