/*
 * Checks, under Robolectric, the calls other code makes: loading images into views, the scale
 * factors and rounding of the downsample strategies, building an ad web view with its failure
 * wrapped, and the two round implementations. The image test waits on a condition because loading
 * finishes later. The round test fills two states by reflection and compares them bit by bit.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;

import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.near;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The calls offered to other code: ImageLoader, DownsampleStrategy, AdWebViewFactory, the rounds. */
@RunWith(RobolectricTestRunner.class)
public class OtherCodeTest {

    /**
     * Attaches the view to root at a fixed 80x80, so every target has a size before loading
     * starts.
     */
    private static ImageView shown(Activity activity, FrameLayout root) {
        ImageView view = new ImageView(activity);
        root.addView(view, new FrameLayout.LayoutParams(80, 80));
        return view;
    }

    @Test
    public void imageLoaderShowsFilesAndDrawablesAndIgnoresOneCharacter() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ImageView fromFile = shown(activity, root);
        ImageView fromDrawable = shown(activity, root);
        ImageView ignoring = shown(activity, root);
        // Setting a known drawable first lets the test prove by identity that the one-character
        // and null paths leave the view untouched.
        Drawable before = new BitmapDrawable(activity.getResources(), TestSupport.twoColour(4, 4, Color.GRAY, Color.GRAY));
        ignoring.setImageDrawable(before);
        // A 40x40 all-red photo, so its centre pixel (20,20) must come out red.
        File file = TestSupport.photo("DCIM/a.png", 40, 40, Color.RED, Color.RED);

        ImageLoader.loadImage(activity, fromFile, file.getPath());
        ImageLoader.loadImage(activity, fromDrawable, "drawable://" + R.drawable.filter_lomo);
        ImageLoader.loadImage(activity, ignoring, "x");
        ImageLoader.loadImage(activity, ignoring, null);

        // Loading ends later, so the test polls until both views have a drawable.
        waitUntil("both images", () -> fromFile.getDrawable() != null && fromDrawable.getDrawable() != null);
        assertTrue(near(Color.RED, ((BitmapDrawable) fromFile.getDrawable()).getBitmap().getPixel(20, 20)));
        assertSame(before, ignoring.getDrawable());
    }

    @Test
    public void downsampleStrategiesScaleAndRoundByTheirRules() {
        // Expected values: FIT_CENTER takes the smaller ratio, min(400/800, 400/600) = 0.5, and
        // may enlarge, min(4, 3) = 3; CENTER_OUTSIDE takes the larger, 0.667 and 4; the 0.001
        // tolerance lets 0.667 stand for 2/3.
        assertEquals(0.5f, DownsampleStrategy.FIT_CENTER.getScaleFactor(800, 600, 400, 400), 0.001f);
        assertEquals(3f, DownsampleStrategy.FIT_CENTER.getScaleFactor(100, 100, 400, 300), 0.001f);
        assertEquals(0.667f, DownsampleStrategy.CENTER_OUTSIDE.getScaleFactor(800, 600, 400, 400), 0.001f);
        assertEquals(4f, DownsampleStrategy.CENTER_OUTSIDE.getScaleFactor(100, 100, 400, 300), 0.001f);
        assertSame(DownsampleStrategy.CENTER_OUTSIDE, DownsampleStrategy.DEFAULT);
        // CLAMPED_FIT caps the fit factor at 1: 3 becomes 1, while 0.5 stays.
        assertEquals(1f, DownsampleStrategy.CLAMPED_FIT.getScaleFactor(100, 100, 400, 300), 0.001f);
        assertEquals(0.5f, DownsampleStrategy.CLAMPED_FIT.getScaleFactor(800, 600, 400, 300), 0.001f);
        // POWER_OF_TWO: 1200/200 = 6 rounds down to 4, giving 0.25. POWER_OF_TWO_CEIL: 1000/300 ≈
        // 3.3 rounds up to 4 (0.25), and 500/100 = 5 rounds up to 8 (0.125).
        assertEquals(0.25f, DownsampleStrategy.POWER_OF_TWO.getScaleFactor(1200, 1200, 200, 200), 0.001f);
        assertEquals(1f, DownsampleStrategy.POWER_OF_TWO.getScaleFactor(100, 100, 200, 200), 0.001f);
        assertEquals(0.25f, DownsampleStrategy.POWER_OF_TWO_CEIL.getScaleFactor(1000, 500, 300, 300), 0.001f);
        assertEquals(0.125f, DownsampleStrategy.POWER_OF_TWO_CEIL.getScaleFactor(500, 500, 100, 100), 0.001f);
        assertEquals(1f, DownsampleStrategy.NONE.getScaleFactor(1000, 1000, 10, 10), 0.001f);
        assertEquals(DownsampleStrategy.SampleRounding.MEMORY, DownsampleStrategy.POWER_OF_TWO_CEIL.getSampleSizeRounding());
        assertEquals(DownsampleStrategy.SampleRounding.QUALITY, DownsampleStrategy.POWER_OF_TWO.getSampleSizeRounding());
        assertSame(DownsampleStrategy.DEFAULT, DownsampleStrategy.STRATEGY_OPTION.getDefaultValue());
    }

    private static AdWebView newAdWebView(android.content.Context context) throws AdWebViewException {
        return AdWebViewFactory.newAdWebView(context, new AdWebViewParams(), "ad", false, false, null,
                new AdSettings(), new AdListenerHolder(), new AdEventHandler(), new AdConfig(),
                new AdSignalProvider(), false);
    }

    @Test
    public void newAdWebViewBuildsAWebViewAndWrapsAFailure() throws Exception {
        assertNotNull(newAdWebView(RuntimeEnvironment.getApplication()));
        // A null context must come out as AdWebViewException carrying the underlying failure as
        // its cause.
        AdWebViewException failure = assertThrows(AdWebViewException.class, () -> newAdWebView(null));
        assertNotNull(failure.getCause());
    }

    /** Runs the round on one state holding random bits at bit 0 and another at bit 40. */
    private static void assertBitsStayApart(Function<KeccakState, RoundFunction> round) throws Exception {
        KeccakState low = new KeccakState();
        KeccakState high = new KeccakState();
        Random random = new Random(7);
        // Seed 7 gives each field a random bit, at bit 0 in low and bit 40 in high. setAccessible
        // is never called, so the fields must be longs reachable from this package.
        for (Field field : KeccakState.class.getDeclaredFields()) {
            long bit = random.nextInt(2);
            field.setLong(low, bit);
            field.setLong(high, bit << 40);
        }
        // The round is built around the state and must change it in place, since only the fields
        // are read afterwards.
        round.apply(low).transform(null, null);
        round.apply(high).transform(null, null);
        // Reseeding with 7 replays the same bits, so nextInt(2) gives each field's starting bit,
        // provided getDeclaredFields lists the fields in the same order both times.
        random = new Random(7);
        int changed = 0;
        for (Field field : KeccakState.class.getDeclaredFields()) {
            // Bit 40 of high must end up equal to bit 0 of low.
            assertEquals(field.getName(), field.getLong(low) & 1, field.getLong(high) >>> 40 & 1);
            if ((field.getLong(low) & 1) != random.nextInt(2)) changed++;
        }
        // At least one bit must change, so a round that does nothing fails.
        assertNotEquals(0, changed);
    }

    @Test
    public void roundsAreBuiltInTheirPackageAndKeepEachBitPositionApart() throws Exception {
        assertBitsStayApart(BitslicedRound::new);
        assertBitsStayApart(KeccakPermutation::new);
    }
}
