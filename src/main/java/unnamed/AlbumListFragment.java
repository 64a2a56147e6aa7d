/*
 * Lists the device's image albums in a grid and opens AlbumImagesFragment for the chosen one.
 * onCreateView starts a background task that calls loadAlbums, which queries MediaStore and groups
 * image paths by bucket id; onPostExecute then builds the AlbumAdapter on the main thread.
 * gridState is saved in onPause and reapplied after the adapter is set, so the scroll position can
 * come back when the fragment's view is rebuilt from the back stack. Choosing an album replaces
 * the container_body content and adds the transaction to the back stack, so Back returns to this
 * list.
 */
package unnamed;

import android.app.FragmentTransaction;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class AlbumListFragment extends BaseFragment {

   GridView gridView;
   View emptyView;
   ArrayList<AlbumItem> albums;
   AlbumAdapter adapter;
   /**
    * Grid scroll state captured in onPause; it stays null until the first pause and is reused by
    * each later onCreateView.
    */
   Parcelable gridState;

   @Override public final void onPause() {
      if (gridView != null) gridState = gridView.onSaveInstanceState();
      super.onPause();
   }

   @Override public final void onDestroyView() {
      super.onDestroyView();
   }

   @Nullable @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                                      Bundle savedInstanceState) {
      View v = inflater.inflate(R.layout.albumlist_grid, container, false);
      gridView = v.findViewById(R.id.gridView);
      emptyView = v.findViewById(R.id.album_empty);

      // THREAD_POOL_EXECUTOR lets the query run alongside other AsyncTasks instead of waiting
      // behind them on the default serial executor.
      new AsyncTask() {
         @Override protected Object doInBackground(Object[] objects) {
            return loadAlbums();
         }

         @Override protected void onPreExecute() {
            super.onPreExecute();
            // The empty view is visible while loading and hidden once results arrive, even when
            // the loaded list is empty.
            emptyView.setVisibility(View.VISIBLE);
         }

         @Override protected void onPostExecute(Object o) {
            ArrayList<AlbumItem> albs = (ArrayList<AlbumItem>) o;
            super.onPostExecute(albs);
            // When isReady() returns false the loaded albums are dropped and the grid keeps no
            // adapter.
            if (isReady()) {
               emptyView.setVisibility(View.GONE);
               albums = albs;
               adapter = new AlbumAdapter(getActivity(), albums, new AlbumAdapter.AlbumSelectListener() {
                  @Override public final void onAlbumSelected(AlbumItem album) {
                     BaseActivity baseActivity = (BaseActivity) getActivity();
                     Bundle bundle = new Bundle();
                     // These keys must match the ones AlbumImagesFragment reads.
                     bundle.putStringArrayList("albumImage", album.imagePaths);
                     bundle.putString("albumName", album.name);
                     AlbumImagesFragment frag = new AlbumImagesFragment();
                     frag.setArguments(bundle);
                     FragmentTransaction fragmentTransaction =
                        baseActivity.getFragmentManager().beginTransaction();
                     fragmentTransaction.replace(R.id.container_body, frag);
                     fragmentTransaction.addToBackStack(null);
                     fragmentTransaction.commit();
                  }
               });
               gridView.setAdapter(adapter);
               // Restoring after setAdapter means the saved position has items to refer to;
               // restoring first would have nothing to scroll to.
               if (gridState != null) gridView.onRestoreInstanceState(gridState);
            }
         }
      }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      updateTitle();
      return v;
   }

   /**
    * Runs on the background thread; a failed query, including a null activity, is caught, so the
    * method returns an empty list rather than throwing.
    */
   public final ArrayList<AlbumItem> loadAlbums() {
      Map<Long, AlbumItem> albumsByBucket = new HashMap<>();
      Cursor cursor = null;
      String[] projection =
         { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN };
      Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
      try {
         // Empty selection and sort strings apply no filter and leave row order to the provider.
         cursor = getActivity().getContentResolver().query(images, projection, "", null, "");
         if (cursor != null && cursor.moveToFirst()) {
            int dirColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int dateColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
            int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            do {
               String dirName = cursor.getString(dirColumn);
               long date = cursor.getLong(dateColumn);
               String data = cursor.getString(dataColumn);
               long bucketId = cursor.getLong(bucketIdColumn);
               // Rows are grouped by bucket id, e.g. three rows with bucket ids 5, 5 and 9 give
               // two albums, the first holding two paths.
               AlbumItem album = albumsByBucket.get(bucketId);
               if (album == null) {
                  // An album's name and date come from the first row seen for its bucket; later
                  // rows only add their paths.
                  album = new AlbumItem(bucketId, dirName);
                  Date resultdate = new Date(date);
                  // DATE_TAKEN is read as milliseconds since the epoch and formatted in the
                  // device's default time zone and locale.
                  SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                  album.date = sfd.format(resultdate);
                  album.imagePaths.add(data);
                  albumsByBucket.put(bucketId, album);
               } else {
                  album.imagePaths.add(data);
               }
            } while (cursor.moveToNext());
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         // The finally block closes the cursor on both the success and the exception paths.
         if (cursor != null) cursor.close();
      }
      // HashMap value order is unspecified, so the returned albums are not sorted by name or date.
      Collection<AlbumItem> values = albumsByBucket.values();
      ArrayList<AlbumItem> albums = new ArrayList<>();
      albums.addAll(values);
      return albums;
   }
}
