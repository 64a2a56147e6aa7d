/*
 * Binds each AlbumItem to a cell inflated from album_item. A ViewHolder is stored in the view's
 * tag, so a recycled cell skips the three findViewById lookups. Each bind loads the album's first
 * path through ImageLoader, sets the name and path count, and installs a click listener that
 * passes the album to AlbumSelectListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One cell per album: its first image, its name and its image count. A tap on a cell reports the
 * album to the listener.
 */
public final class AlbumAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's list is kept by reference, so its changes appear here once the AdapterView is
     * told the data changed.
     */
    private final ArrayList<AlbumItem> albums;
    private final AlbumSelectListener listener;

    public AlbumAdapter(Context context, ArrayList<AlbumItem> albums, AlbumSelectListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    public int getCount() {
        return albums.size();
    }

    public Object getItem(int position) {
        return albums.get(position);
    }

    public long getItemId(int position) {
        // The id is the position, so ids change when albums are inserted or removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the AdapterView adds the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.album_item, parent, false);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.album_image);
            holder.name = convertView.findViewById(R.id.album_name);
            holder.count = convertView.findViewById(R.id.album_count);
            convertView.setTag(holder);
        } else {
            // A recycled view always carries the ViewHolder set when it was inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        final AlbumItem album = albums.get(position);
        // Albums are built from their first row, so every album has at least one image.
        ImageLoader.loadImage(context, holder.image, album.imagePaths.get(0));
        holder.name.setText(album.name);
        // The count shown is the number of paths stored in the album, e.g. "12".
        holder.count.setText(String.valueOf(album.imagePaths.size()));
        // A new listener on every bind keeps recycled cells tied to their current album.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onAlbumSelected(album);
            }
        });
        return convertView;
    }

    final class ViewHolder {
        ImageView image;
        TextView name;
        TextView count;
    }

    /**
     * Called on the main thread from the cell's click handler, with the album bound to that cell
     * at the time of the tap.
     */
    public interface AlbumSelectListener {
        void onAlbumSelected(AlbumItem album);
    }
}
