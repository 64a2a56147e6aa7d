/*
 * Turns an array of color strings into swatch views, reusing each row through a ViewHolder kept in
 * the view tag. getItem and getView both run the string through Color.parseColor, so each entry
 * must be a form it accepts, such as "#FF0000"; anything else throws IllegalArgumentException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class ColorAdapter extends BaseAdapter {

    private final String[] colors;
    private Context context;

    public ColorAdapter(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    public int getCount() {
        return colors.length;
    }

    public Object getItem(int position) {
        // Returns the parsed ARGB int boxed as an Integer, not the original string.
        return Color.parseColor(colors[position]);
    }

    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing the parent with attachToRoot false applies the parent's layout params
            // without adding the row to it here.
            convertView = inflater.inflate(R.layout.color_adapter_row, parent, false);
            holder = new ViewHolder();
            holder.swatch = convertView.findViewById(R.id.iv_swatch);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.swatch.setBackgroundColor(Color.parseColor(colors[position]));
        return convertView;
    }

    public final class ViewHolder {
        ImageView swatch;
    }
}
