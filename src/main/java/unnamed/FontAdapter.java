/*
 * Shows one row per font asset path, each label drawn in the typeface loaded from that path. Rows
 * are reused through a ViewHolder kept in the view tag, but the typeface is created from assets
 * again on each getView call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class FontAdapter extends BaseAdapter {

    private final String[] fontPaths;
    private Context context;

    public FontAdapter(Context context, String[] fontPaths) {
        this.context = context;
        this.fontPaths = fontPaths;
    }

    public int getCount() {
        return fontPaths.length;
    }

    public Object getItem(int position) {
        // Returns the asset path string itself.
        return fontPaths[position];
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout_ attributes on the row's root are
            // ignored.
            convertView = inflater.inflate(R.layout.font_adapter_row, null);
            holder = new ViewHolder();
            holder.label = convertView.findViewById(R.id.tv_label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // No text is set here; each row shows the layout's own text in the chosen font.
        // createFromAsset throws if the path does not name a readable font asset.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPaths[position]);
        holder.label.setTypeface(tf);
        return convertView;
    }

    public final class ViewHolder {
        TextView label;
    }
}
