/*
 * Loads a unified native ad and shows it inside a given FrameLayout. loadNativeAd builds an
 * AdLoader for AdConfig's native unit. When an ad arrives, it inflates the google_native layout,
 * fills it through populateNativeAdView and swaps it into the frame. A failed load does nothing,
 * so the frame keeps its current content. populateNativeAdView picks the media view or the image
 * view depending on whether the ad has video. It then registers and fills the headline, body, call
 * to action, icon, price and store views, and binds the ad to the view last.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

public final class NativeAdActivity extends Activity {
    public static void loadNativeAd(final Activity activity, final FrameLayout frameLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, AdConfig.nativeAdUnitId);
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        // Inflating with a null parent means the layout's root params are not
                        // applied until addView gives it default ones.
                        UnifiedNativeAdView unifiedNativeAdView =
                                (UnifiedNativeAdView)
                                        activity.getLayoutInflater().inflate(R.layout.google_native, null);
                        populateNativeAdView(nativeAd, unifiedNativeAdView);
                        // Clearing the frame first means a later load replaces the previous ad
                        // instead of stacking beside it.
                        frameLayout.removeAllViews();
                        frameLayout.addView(unifiedNativeAdView);
                    }
                });
        AdLoader adLoader =
                builder.withAdListener(
                                new AdListener() {
                                    // A failed load is ignored, and the frame is left unchanged.
                                    @Override
                                    public final void onAdFailedToLoad(int errorCode) {}
                                })
                        .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        // The callback only calls super, so video end has no extra effect.
        vc.setVideoLifecycleCallbacks(
                new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public final void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Video ads use the media view and hide the image view with GONE. All other ads use the
        // image view and hide the media view.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAd.getImages();
            try {
                // Only the first image is shown. An empty or null list throws here; the exception
                // is ignored and the image view stays empty.
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception e) {
            }
        }
        // Each asset view is registered with adView before its content is set, so the later casts
        // and setText calls use the registered views.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // A missing icon uses GONE, so it takes no space. A missing price or store uses INVISIBLE,
        // which keeps its space in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // Binding comes last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
