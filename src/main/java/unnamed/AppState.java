/*
 * Static fields shared across screens to pass images and selections without intents, plus the
 * drawable ids for the filter previews. They live as long as the process and any class can read or
 * overwrite them, so a reader cannot tell which screen set a value last.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

public final class AppState {

   public static int   pendingIndex;
   public static Uri   pendingUri;
   public static Bitmap pendingBitmap;
   public static String pendingPath;

   /**
    * 111 makes EditActivity add previewBitmap as a sticker when it resumes. Defaults to 999 unless
    * reassigned.
    */
   public static int previewState = 999;
   /**
    * Written by AlbumImagesFragment when an image is tapped, alongside the intent extra it sends.
    */
   public static String selectedImagePath ;
   public static Bitmap previewBitmap;

   /**
    * 44 drawable ids read by position, so reordering entries changes which preview a given
    * position shows.
    */
   public static int[] filterIconIds =
      { R.drawable.filter_original, R.drawable.filter_lomo, R.drawable.filter_autofix,
         R.drawable.filter_seaside, R.drawable.filter_blueriver, R.drawable.filter_twilight,
         R.drawable.filter_greenmist, R.drawable.filter_reddish, R.drawable.filter_goldenhour,
         R.drawable.filter_analog, R.drawable.filter_aqua, R.drawable.filter_austin,
         R.drawable.filter_blackwhite, R.drawable.filter_brannan, R.drawable.filter_brooklyn,
         R.drawable.filter_clarendon, R.drawable.filter_earlybird, R.drawable.filter_emerald,
         R.drawable.filter_evergreen, R.drawable.filter_fairytale, R.drawable.filter_freshasphalt,
         R.drawable.filter_freshgreen, R.drawable.filter_freshwood, R.drawable.filter_golden,
         R.drawable.filter_grecian, R.drawable.filter_greenstory, R.drawable.filter_hudson,
         R.drawable.filter_inkwell, R.drawable.filter_kelvin, R.drawable.filter_lime,
         R.drawable.filter_mars, R.drawable.filter_northern, R.drawable.filter_ocean,
         R.drawable.filter_orilla, R.drawable.filter_paired, R.drawable.filter_pastelpink,
         R.drawable.filter_raintune, R.drawable.filter_redman, R.drawable.filter_rise,
         R.drawable.filter_rosetone, R.drawable.filter_sahara, R.drawable.filter_sepiatone,
         R.drawable.filter_skyline, R.drawable.filter_sunrise, };
}
