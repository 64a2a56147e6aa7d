/*
 * Binds an array of drawable resource ids into a RecyclerView, one image per cell in array order.
 * The inflater is created once from the activity in the constructor and reused for every holder.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.R;

public final class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

    private final int[] imageIds;
    private final Activity activity;
    LayoutInflater inflater;

    @Override public final ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is named with its full class path because this file imports a different R
        // class, which supplies the view id in the holder.
        View v = inflater.inflate(unnamed.R.layout.grid_item, parent, false);
        return new ImageViewHolder(v);
    }

    @Override public final void onBindViewHolder(ImageViewHolder holder, int position) {
        // position indexes imageIds directly; getItemCount uses the same array's length, so the
        // two stay in step.
        holder.imageView.setImageResource(imageIds[position]);
    }

    public ImageGridAdapter(Activity activity, int[] imageIds) {
        this.imageIds = imageIds;
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);
    }

    @Override public final int getItemCount() {
        return imageIds.length;
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
