/*
 * Lists image files by path with a thumbnail, file name and delete button, and deleting removes
 * the file from disk as well as from the list. paths is the same list handed to ArrayAdapter, so
 * removals also change the caller's list. A delete tap opens a confirmation dialog whose positive
 * button deletes the file at the row's bound position, removes that entry and refreshes; the
 * overridden remove does the same with no dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.List;

public class ImageFileAdapter extends ArrayAdapter {

    Context context;
    LayoutInflater inflater;
    List<String> paths;
    /**
     * Path of the row bound last; each getView call overwrites it.
     */
    private String currentPath;

    public ImageFileAdapter(Context context, List<String> paths) {
        super(context, R.layout.imagefile_adapter_row, paths);
        this.context = context;
        this.paths = paths;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void remove(Object object) {
        // Removes by equality, then deletes the file, ignoring whether the delete succeeded.
        paths.remove(object);
        File fileDelete = new File((String) object);
        fileDelete.delete();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        ViewHolder holder;
        if (itemView == null) {
            holder = new ViewHolder();
            itemView = inflater.inflate(R.layout.imagefile_adapter_row, null);
            holder.thumbnail = itemView.findViewById(R.id.thumbnail);
            holder.deleteButton = itemView.findViewById(R.id.deleteButton);
            holder.nameLabel = itemView.findViewById(R.id.name_label);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        currentPath = paths.get(position);
        // Keeps the text after the last slash, e.g. "/sdcard/Pics/a.jpg" gives "a.jpg"; with no
        // slash, lastIndexOf returns -1, the start becomes 0 and the whole string is shown.
        String fileName = currentPath.substring(currentPath.lastIndexOf("/") + 1);
        holder.nameLabel.setText(fileName);
        // A new listener each bind carries this row's position, since a recycled view would
        // otherwise keep the old one.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(position));
        // decodeFile returns null for a file it cannot decode, which leaves the ImageView empty.
        holder.thumbnail.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        return itemView;
    }

    final class ViewHolder {
        ImageView thumbnail;
        public TextView nameLabel;
        public ImageView deleteButton;

    }

    final class DeleteClickListener implements View.OnClickListener {
        /**
         * Fixed at bind time, so it can point at a different entry or past the end if the list
         * changed since.
         */
        private final int position;

        DeleteClickListener(int position) {
            this.position = position;
        }

        @Override public void onClick(View v) {
            new AlertDialog.Builder(context)
                .setTitle("Delete Photo")
                .setMessage("Are you sure you want to delete this Image?")
                .setPositiveButton(android.R.string.yes, new ConfirmDeleteClickListener(position))
                .setNegativeButton(android.R.string.no, new CancelClickListener())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
        }

        final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
            private final int position;

            ConfirmDeleteClickListener(int position) {
                this.position = position;
            }

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                try {
                    // If the position is past the end, both the lookup here and the removal below
                    // throw and are skipped, and only the refresh runs; the toast appears only
                    // when the file was actually deleted.
                    File file = new File(paths.get(position));
                    if (file.delete()) {
                        Toast.makeText(context, "Image deleted", Toast.LENGTH_LONG).show();
                    }
                } catch (IndexOutOfBoundsException e) {
                }
                try {
                    // paths is a List<String>, so this int argument calls remove by index, not by
                    // object.
                    paths.remove(position);
                } catch (IndexOutOfBoundsException e) {
                }

                notifyDataSetChanged();
            }
        }

        final class CancelClickListener implements DialogInterface.OnClickListener {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }
    }
}
