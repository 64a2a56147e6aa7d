/*
 * Inflates grid_item cells for a path list held by reference. Each getView call loads the path at
 * that position into the cell's image view through ImageLoader.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One grid cell per image path. Cells take no clicks, so the grid's item click listener gets them.
 */
public final class ImageThumbnailAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<String> paths;

    public ImageThumbnailAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    public int getCount() {
        return paths.size();
    }

    public Object getItem(int position) {
        return paths.get(position);
    }

    public long getItemId(int position) {
        // The id is the position, so ids are not stable when paths are inserted or removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.grid_item, parent, false);
        }
        // Looked up on every bind, because no holder is kept in the view.
        ImageView image = convertView.findViewById(R.id.image);
        // A recycled cell is given a new path; ImageLoader receives the same ImageView again.
        ImageLoader.loadImage(activity, image, paths.get(position));
        return convertView;
    }
}
