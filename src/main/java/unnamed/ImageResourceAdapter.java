/*
 * Shows drawable resources from an int array in an adapter view, reusing the color_adapter_row
 * layout and its swatch ImageView for each. Rows are recycled through a ViewHolder kept in the
 * view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageResourceAdapter extends BaseAdapter {

    private final int[] imageIds;
    private Context context;

    public ImageResourceAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    public int getCount() {
        return imageIds.length;
    }

    public Object getItem(int position) {
        // Returns null and getItemId returns 0 for every position, so callers must map a position
        // to imageIds themselves.
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.color_adapter_row, parent, false);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.iv_swatch);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Sets the ImageView's image, whereas ColorAdapter sets the background of the same view.
        holder.image.setImageResource(imageIds[position]);
        return convertView;
    }

    public final class ViewHolder {
        ImageView image;
    }
}
