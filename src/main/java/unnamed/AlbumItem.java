/*
 * Only bucketId is fixed when the object is built. The name, date and path list are mutable and
 * are filled in by whoever collects the album's images.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One image album (a MediaStore bucket) with the paths of its images.
 */
public final class AlbumItem {
    public final long bucketId;
    public String name;
    public String date;
    public ArrayList<String> imagePaths = new ArrayList<>();

    public AlbumItem(long bucketId, String name) {
        this.bucketId = bucketId;
        this.name = name;
    }
}
