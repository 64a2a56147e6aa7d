/*
 * Shows a grid of thumbnails for one album and opens the crop screen for a tapped image.
 * onCreateView reads the image paths and album name from the fragment arguments, binds the paths
 * to an ImageThumbnailAdapter and installs a click handler. A click stores the chosen path in the
 * static AppState.selectedImagePath and also passes it as an intent extra, so the crop screen can
 * read it either way. Clicks do anything only when the host activity implements ImagesHost, which
 * onCreate checks once.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zalnodor.coolphotos.photo.camera.polaphoto.CropActivity;

import java.util.ArrayList;

public final class AlbumImagesFragment extends BaseFragment {

   private GridView imageGrid;
   private ArrayList<String> imagePaths;
   /**
    * Set only when the hosting activity implements ImagesHost; while it is null, taps on the grid
    * are ignored.
    */
   private ImagesHost listener;
   private Activity hostActivity;

   public AlbumImagesFragment() {
   }

   @Override public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (getActivity() instanceof ImagesHost) listener = (ImagesHost) getActivity();
   }

   @Nullable @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                                      Bundle savedInstanceState) {
      View v = inflater.inflate(R.layout.albumimages_grid, container, false);
      imageGrid = v.findViewById(R.id.gridViewAlbum);
      String title = getString(R.string.gallery);
      hostActivity = getActivity();
      // Without arguments the grid gets no adapter and the title stays the gallery string; with
      // arguments but no albumName entry, title becomes null.
      if (getArguments() != null) {
         imagePaths = getArguments().getStringArrayList("albumImage");
         title = getArguments().getString("albumName");
         if (imagePaths != null) {
            ImageThumbnailAdapter adapter =
               new ImageThumbnailAdapter(getActivity(), imagePaths);
            imageGrid.setAdapter(adapter);
            imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @RequiresApi(api = Build.VERSION_CODES.M)
               @Override public final void onItemClick(AdapterView<?> parent, View view,
                                                       int position, long id) {
                  if (listener != null) {
                     // Hand the selected image path to the crop screen.
                     String path = imagePaths.get(position);
                     Uri imageUri = Uri.parse(path);
                     AppState.selectedImagePath = path;
                     Log.e("utilll", "---" + imageUri);
                     Intent intent = new Intent(getActivity(), CropActivity.class);
                     // The extra holds the path after a round trip through Uri.parse and toString,
                     // not the raw string kept in AppState.
                     intent.putExtra("image_Uri", imageUri.toString());
                     startActivity(intent);
                  }
               }
            });
         }
      }
      updateTitle(title);
      return v;
   }

   /**
    * Marker interface with no methods; an activity implementing it is what enables item clicks in
    * this fragment.
    */
   public interface ImagesHost {
   }
}
