package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public final class ImageLoader {
   public static void loadImage(Context context, ImageView imageView, String url) {

      // A null or one-character string returns at once and leaves the view untouched.
      if (url == null || url.length() <= 1) return;
      if (url.startsWith("http://") || url.startsWith("https://")) {
         GlideApp.with(context).load(url).into(imageView);
         return;
      }
      if (url.startsWith("drawable://")) {
         try {
            int id = Integer.parseInt(url.substring(11));
            GlideApp.with(context).load(id).into(imageView);
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      }
      if (url.startsWith("assets://")) {
         String name = url.substring(9);
         GlideApp.with(context).load(Uri.parse("file:///android_asset/" + name)).into(imageView);
         return;
      }
      GlideApp.with(context).load(new File(url)).into(imageView);
   }
}
