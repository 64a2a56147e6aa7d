// Stand-in for the phone's MediaStore images provider (authority "media"), for Robolectric runs only.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Serves the image files (jpg, jpeg, png, webp) found under external storage as MediaStore image
 * rows. A file's _id is its 1-based index in the sorted list of their absolute paths.
 */
public class MediaStoreProvider extends ContentProvider {
    static final String[] ALL_COLUMNS = {
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN };

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Answers a null or empty selection (all rows) and "_data LIKE ?"; the sort order is ignored. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        String[] columns = projection != null ? projection : ALL_COLUMNS;
        Pattern dataPattern = null;
        // Only an empty selection or exactly "_data LIKE ?" is accepted, and any other selection
        // throws, whereas MediaStore takes general SQL selections. The uri and sortOrder are
        // ignored, so rows always come in path order.
        if (selection != null && !selection.isEmpty()) {
            if (!selection.trim().equalsIgnoreCase("_data LIKE ?")) {
                throw new IllegalArgumentException("Unsupported selection: " + selection);
            }
            dataPattern = likePattern(selectionArgs[0]);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        List<File> files = imageFiles();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            if (dataPattern != null && !dataPattern.matcher(file.getAbsolutePath()).matches()) continue;
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                row[c] = value(columns[c], i + 1, file);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** Opens the file of content://media/external/images/media/&lt;id&gt; in the given mode. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long id = ContentUris.parseId(uri);
        List<File> files = imageFiles();
        if (id < 1 || id > files.size()) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(files.get((int) id - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Every uri is reported as image/jpeg, even for png or webp files, whereas MediaStore
        // reports each image's own type.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserting always throws here, whereas MediaStore adds a new image row.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is deleted and 0 is always returned, unlike MediaStore.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Nothing is updated and 0 is always returned, unlike MediaStore.
        return 0;
    }

    private static Object value(String column, long id, File file) {
        File parent = file.getParentFile();
        switch (column) {
            case MediaStore.Images.Media._ID:
                return id;
            case MediaStore.Images.Media.DATA:
                return file.getAbsolutePath();
            case MediaStore.Images.Media.BUCKET_ID:
                return (long) parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode();
            case MediaStore.Images.Media.BUCKET_DISPLAY_NAME:
                return parent.getName();
            case MediaStore.Images.Media.DATE_TAKEN:
                return file.lastModified();
            default:
                throw new IllegalArgumentException("Unknown column: " + column);
        }
    }

    /** The image files under external storage, sorted by absolute path. */
    static List<File> imageFiles() {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), files);
        Collections.sort(files);
        return files;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else if (child.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpg|jpeg|png|webp)")) {
                out.add(child.getAbsoluteFile());
            }
        }
    }

    /** SQL LIKE as a regex: % is any run, _ any one character, case-insensitive as in SQLite. */
    private static Pattern likePattern(String like) {
        StringBuilder regex = new StringBuilder();
        for (char ch : like.toCharArray()) {
            if (ch == '%') regex.append(".*");
            else if (ch == '_') regex.append('.');
            else regex.append(Pattern.quote(String.valueOf(ch)));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }
}
