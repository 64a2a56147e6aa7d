/*
 * Lets the user edit the photo that FrameActivity captured. The edits are a filter chosen from
 * generated thumbnails, color-matrix adjustments on the preview, movable bitmap overlays and
 * stickers, and a text screen. Filter thumbnails are built on a background thread into a list that
 * the adapter shares, and the adapter is told to refresh on the UI thread. Saving renders
 * captureLayout to a JPEG in external storage, registers it with the media scanner, then polls the
 * static ExitState flags on a Timer until both allow the share screen to open. AppState and
 * ExitState are static state shared with other screens, and onResume and the save handler talk to
 * each other through AppState.previewState.
 */
package com.zalnodor.coolphotos.photo.camera.polaphoto.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnodor.coolphotos.photo.camera.polaphoto.FrameActivity;
import com.zalnodor.coolphotos.photo.camera.polaphoto.R;
import com.zalnodor.coolphotos.photo.camera.polaphoto.Share_Activity;
import com.zalnodor.coolphotos.photo.camera.polaphoto.ktext.AddTextActivity;
import com.xiaopo.flying.sticker.StickerView;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdBannerHelper;
import unnamed.AppState;
import unnamed.BitmapStickerView;
import unnamed.DrawableSticker;
import unnamed.EdgeSpacingDecoration;
import unnamed.ExitState;
import unnamed.FilterThumbnailAdapter;
import unnamed.ImageGridAdapter;
import unnamed.RecyclerTouchListener;

/**
 * Implements the adapter's selection callback, so a tap on a filter thumbnail ends up in
 * onFilterSelected with that item's Filter.
 */
public class EditActivity extends Activity implements FilterThumbnailAdapter.OnFilterSelectedListener {

    TextView filterLabel;
    TextView frameLabel;
    TextView effectLabel;
    TextView adjustLabel;
    TextView opacityLabel;
    SeekBar contrastSeekBar;
    SeekBar brightnessSeekBar;
    SeekBar saturationSeekBar;
    SeekBar hueSeekBar;
    SeekBar alphaSeekBar;
    RecyclerView filterRecycler;
    private RecyclerView overlayRecycler;
    ImageView filterTabButton;
    ImageView colorTabButton;
    ImageView effectTabButton;
    ImageView overlayTabButton;
    ImageView adjustTabButton;
    ImageView resetTabButton;
    ImageView frameTabButton;
    ImageView saveButton;
    ImageView addTextButton;
    StickerView stickerView;
    LinearLayout mainPanel;
    LinearLayout filterPanel;
    LinearLayout colorPanel;
    LinearLayout effectPanel;
    LinearLayout overlayPanel;
    LinearLayout alphaPanel;
    LinearLayout textPanel;
    RelativeLayout canvasLayout;
    RelativeLayout captureLayout;
    /**
     * Drawing cache of captureLayout taken at the last save, which is the exact pixels written to
     * the JPEG.
     */
    Bitmap capturedBitmap;
    private ImageView photoView;
    /**
     * The unedited photo handed over by FrameActivity. Each filter is applied to a fresh copy of
     * it, so filters replace one another instead of stacking.
     */
    Bitmap loadedBitmap;
    /**
     * Overlays added from overlayRecycler, kept in stacking order with the frontmost last. Only
     * onItemClick adds to it, and only onRemove and onBringToFront change it.
     */
    ArrayList<View> stickerViews;
    /**
     * The overlay now in edit mode. Adding or selecting an overlay moves edit mode here, and
     * saving turns it off so the handles are not captured.
     */
    BitmapStickerView activeOverlay;
    private Bitmap filterBaseBitmap;
    /**
     * Mutable ARGB_8888 copy of loadedBitmap that the last chosen filter was run on. It is public
     * static, so it outlives this instance and other classes can read it.
     */
    public static Bitmap workingBitmap;
    /**
     * Set from loadedBitmap by the thumbnail thread. Being static, it stays after the activity is
     * gone.
     */
    public static Bitmap originalBitmap;
    Bitmap thumbnailBitmap;
    /**
     * The same list instance is passed to filterAdapter, so filling it and calling
     * notifyDataSetChanged is all the adapter needs to show new thumbnails.
     */
    List<ThumbnailItem> thumbnailItems;
    FilterThumbnailAdapter filterAdapter;
    private BitmapDrawable overlayDrawable;
    /** The poll started by the last save; a new save or destroy cancels it. */
    Timer shareTimer;
    static {
        // Runs once, when the class is first initialized, so the native image library is loaded
        // before any thumbnail processing or processFilter call needs it.
        System.loadLibrary("NativeImageProcessor");
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or each of them returns
        // null.
        setContentView(R.layout.activity_edit);

        stickerViews = new ArrayList<>();
        filterLabel = findViewById(R.id.filterLabel);
        frameLabel = findViewById(R.id.frameLabel);
        effectLabel = findViewById(R.id.effectLabel);
        adjustLabel = findViewById(R.id.adjustLabel);
        opacityLabel = findViewById(R.id.opacityLabel);
        photoView = findViewById(R.id.preview_image);
        alphaSeekBar = findViewById(R.id.alphaSeekbar);
        canvasLayout = findViewById(R.id.relativeLayout);
        resetTabButton = findViewById(R.id.resetTabButton);
        filterTabButton = findViewById(R.id.filterTabButton);
        colorTabButton = findViewById(R.id.colorTabButton);
        effectTabButton = findViewById(R.id.effectTabButton);
        overlayTabButton = findViewById(R.id.overlayTabButton);
        adjustTabButton = findViewById(R.id.adjustTabButton);
        frameTabButton = findViewById(R.id.frameTabButton);
        stickerView = findViewById(R.id.sticker_view);
        saveButton = findViewById(R.id.saveButton);
        captureLayout = findViewById(R.id.captureLayout);
        mainPanel = findViewById(R.id.mainPanel);
        brightnessSeekBar = findViewById(R.id.brightnessSeekbar);
        saturationSeekBar = findViewById(R.id.saturationSeekbar);
        contrastSeekBar = findViewById(R.id.contrastSeekbar);
        hueSeekBar = findViewById(R.id.hueSeekbar);
        filterPanel = findViewById(R.id.filterPanel);
        colorPanel = findViewById(R.id.colorPanel);
        effectPanel = findViewById(R.id.effectPanel);
        overlayPanel = findViewById(R.id.overlayPanel);
        alphaPanel = findViewById(R.id.alphaPanel);
        addTextButton = findViewById(R.id.addTextButton);
        overlayRecycler = findViewById(R.id.overlayRecycler);
        textPanel = findViewById(R.id.textPanel);
        filterRecycler = findViewById(R.id.filtersRecycler);

        // FrameActivity passes the photo through a static field. If it is null, the preview stays
        // empty and the thumbnail thread builds nothing.
        if (FrameActivity.capturedBitmap != null) {
            loadedBitmap = FrameActivity.capturedBitmap;
            photoView.setImageBitmap(loadedBitmap);
        } else {
            Log.e("imagepath nulll", "--");
        }

        thumbnailItems = new ArrayList<>();
        // The adapter starts with an empty list. Items arrive later from the background thread.
        filterAdapter = new FilterThumbnailAdapter(this, thumbnailItems, this);

        LinearLayoutManager decorationLayoutManager = new LinearLayoutManager(EditActivity.this, LinearLayoutManager.HORIZONTAL, false);
        filterRecycler.setLayoutManager(decorationLayoutManager);
        filterRecycler.setItemAnimator(new DefaultItemAnimator());

        // Converts 8 dp to pixels for the current screen, e.g. 16 px at a density of 2.0, so the
        // gap between thumbnails looks the same on any display.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources()
                .getDisplayMetrics());

        filterRecycler.addItemDecoration(new EdgeSpacingDecoration(spacing));
        filterRecycler.setAdapter(filterAdapter);
        // Building filtered thumbnails runs every filter over the bitmap, so it is kept off the UI
        // thread. This thread only fills thumbnailItems, and the adapter is notified afterwards on
        // the UI thread.
        Thread thumbnailLoadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap thumbnail = null;
                if (thumbnail == null) {
                    if (loadedBitmap != null) {
                        originalBitmap = loadedBitmap;
                        thumbnailBitmap = originalBitmap;
                    }
                } else {
                    thumbnailBitmap = Bitmap.createScaledBitmap(thumbnail, 100, 100, false);
                }
                // With no photo to preview there is nothing to filter, so the thread ends and the
                // filter strip stays empty.
                if (thumbnailBitmap == null) {
                    return;
                }
                // ThumbnailsManager keeps a static queue, so thumbnails left from an earlier run
                // are cleared before new ones are queued.
                ThumbnailsManager.clearThumbs();
                thumbnailItems.clear();
                // The first entry has no Filter set and is labelled as the normal, unfiltered
                // image.
                ThumbnailItem thumbItem = new ThumbnailItem();
                thumbItem.image = thumbnailBitmap;
                thumbItem.filterName = getString(R.string.filter_normal);
                ThumbnailsManager.addThumb(thumbItem);
                // Each filter in the pack gets its own entry that uses the same source bitmap. The
                // filter itself is applied later by processThumbs.
                List<Filter> filters = FilterPack.getFilterPack(EditActivity.this);
                for (Filter filter : filters) {
                    ThumbnailItem thumbItem2 = new ThumbnailItem();
                    thumbItem2.image = thumbnailBitmap;
                    thumbItem2.filter = filter;
                    thumbItem2.filterName = filter.getName();
                    ThumbnailsManager.addThumb(thumbItem2);
                }

                // processThumbs returns the queued items with their filters applied. It is called
                // on this background thread, and the shared list is filled before the adapter is
                // notified.
                thumbnailItems.addAll(ThumbnailsManager.processThumbs(EditActivity.this));
                // RecyclerView may only be touched from the UI thread, so the refresh is posted
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        filterAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        thumbnailLoadThread.start();

        // The overlay strip shows the drawables listed in AppState.filterIconIds. The clicked
        // position indexes the same array when an overlay is created.
        ImageGridAdapter imageAdapter = new ImageGridAdapter(EditActivity.this, AppState.filterIconIds);
        overlayRecycler.setAdapter(imageAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(EditActivity.this, LinearLayoutManager.HORIZONTAL, false);
        overlayRecycler.setLayoutManager(layoutManager);

        overlayRecycler.addOnItemTouchListener(new RecyclerTouchListener(EditActivity.this, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Decodes the full resource at the tapped position into a new bitmap, so each tap
                // creates an overlay of its own, even for the same image.
                Bitmap stickerBitmap = BitmapFactory.decodeResource(getResources(), AppState.filterIconIds [position]);
                final BitmapStickerView sticker = new BitmapStickerView( EditActivity.this);
                sticker.setBitmap(stickerBitmap);

                sticker.setOperationListener(new BitmapStickerView.OperationListener() {
                    @Override
                    public void onRemove() {
                        // The overlay is taken out of both the ordering list and the layout, so
                        // neither one keeps a removed view.
                        stickerViews.remove(sticker);
                        canvasLayout.removeView(sticker);
                    }

                    @Override
                    public void onSelect(BitmapStickerView view) {
                        // activeOverlay is set as soon as the first overlay is added, which
                        // happens before any overlay can report a selection. Edit mode moves from
                        // the old overlay to the one that was touched.
                        activeOverlay.setInEdit(false);
                        activeOverlay = view;
                        activeOverlay.setInEdit(true);
                    }

                    @Override
                    public void onBringToFront(BitmapStickerView view) {
                        // The last entry in stickerViews counts as frontmost, and an overlay
                        // already last is left alone. Bringing A to the front turns [A,B,C] into
                        // [B,C,A], and the view moves to the top of canvasLayout's drawing order.
                        int currentIndex = stickerViews.indexOf(view);
                        if (currentIndex == stickerViews.size() - 1) {
                            return;
                        }
                        View findSticker = stickerViews.remove(currentIndex);
                        stickerViews.add(stickerViews.size(), findSticker);
                        view.bringToFront();

                    }
                });

                // Each overlay fills canvasLayout, so it can be dragged anywhere over the photo.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                canvasLayout.addView(sticker, layoutParams);
                stickerViews.add(sticker);
                // Only one overlay is in edit mode at a time. The previous one is switched off
                // before the new one becomes active.
                if (activeOverlay != null) {
                    activeOverlay.setInEdit(false);
                }
                activeOverlay = sticker;
                activeOverlay.setInEdit(true);

            }
        }));

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activeOverlay is still null if no overlay was ever added. The exception is
                // ignored, so saving works with or without overlays.
                try {
                    activeOverlay.setInEdit(false);
                } catch (NullPointerException e) {
                }
                // Any value other than 111 keeps onResume from adding AppState.previewBitmap as a
                // sticker again when the user comes back to this screen.
                AppState.previewState = 999;
                // Locks the sticker layer during the capture, and onResume unlocks it again.
                stickerView.setLocked(true);
                // Creating Temp Bitmap

                captureLayout.setDrawingCacheEnabled(true);
                // Renders captureLayout as it looks now, with the photo, color filter, overlays
                // and stickers, into the bitmap that gets compressed below.
                capturedBitmap = captureLayout.getDrawingCache();
                String root = Environment.getExternalStorageDirectory().toString();
                File myDir = new File(root + "/Pola Photo Camera");

                if (!myDir.exists()) {
                    myDir.mkdirs();
                }

                // The current time in milliseconds is part of the name, so repeated saves write
                // separate files.
                String fileName = "Photo_lab" + System.currentTimeMillis() + ".jpg";
                File file = new File(myDir, fileName);
                // Stores the path before the write is attempted, so other code can find the file
                // that this save produces.
                AppState.pendingPath = file.getAbsolutePath();
                Log.e("sssssssssss", file.getAbsolutePath());
                // If a file with the same name exists, it is deleted so the new image starts from
                // an empty file.
                if (file.exists()) {
                    file.delete();
                }

                try {
                    file.createNewFile();
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        // JPEG at quality 100. The finally block closes the stream even if
                        // compress or flush throws.
                        capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                    captureLayout.setDrawingCacheEnabled(false);
                } catch (Exception e) {
                    Log.e("hhhh5", String.valueOf(e.getMessage()));
                    e.printStackTrace();
                    // Nothing was saved, so there is nothing to scan or share.
                    Toast.makeText(EditActivity.this, "Photo not saved", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Registers the new file with the media scanner as image/jpeg, so gallery apps can
                // list it. No completion callback is passed.
                MediaScannerConnection.scanFile(EditActivity.this,
                        new String[]{
                                file.toString()},
                        new String[]{
                                "image/jpeg"}, null);
                // Sets up ExitState for this save. The timer below waits for that state to say the
                // share screen may open.
                ExitState.prepare(EditActivity.this);

                // Poll ExitState until the share screen may be opened
                if (shareTimer != null) {
                    shareTimer.cancel();
                }
                // Only one poll runs at a time. The previous one is cancelled and the new one is
                // kept in shareTimer, so onDestroy can stop it.
                final Timer timer = new Timer();
                shareTimer = timer;
                // Starts right away and then checks about every 3 ms on the Timer's own thread,
                // not the UI thread.
                timer.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        if (ExitState.readyToShare) {
                            // The share screen opens only when both flags are true. Both are reset
                            // and the timer is cancelled first, so one save opens Share_Activity
                            // once.
                            if (ExitState.shareRequested) {
                                Log.d("Dana Rivers", ExitState.shareRequested + "");
                                ExitState.shareRequested = false;
                                ExitState.readyToShare = false;
                                timer.cancel();
                                Intent intent = new Intent(EditActivity.this, Share_Activity.class);
                                startActivity(intent);
                            } else {
                                Log.d("Dana Rivers", ExitState.shareRequested + "");
                            }
                        }
                    }
                }, 0, 3);
            }
        });

        // Hides every panel and then shows alphaPanel. A View keeps a single click listener, so
        // the second registration on resetTabButton further down takes this one's place.
        resetTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textPanel.setVisibility(View.GONE);
                mainPanel.setVisibility(View.GONE);
                filterPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                overlayPanel.setVisibility(View.GONE);
                alphaPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
                alphaPanel.setVisibility(View.VISIBLE);
            }
        });

        // Shows textPanel and hides all the other panels.
        frameTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainPanel.setVisibility(View.GONE);
                filterPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                overlayPanel.setVisibility(View.GONE);
                alphaPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
                alphaPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.VISIBLE);
            }
        });

        // Each tab button makes its own panel VISIBLE and sets the other six to GONE, so exactly
        // one panel shows after any tap.
        filterTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainPanel.setVisibility(View.GONE);
                filterPanel.setVisibility(View.VISIBLE);
                colorPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                overlayPanel.setVisibility(View.GONE);
                alphaPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
            }
        });

        colorTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainPanel.setVisibility(View.GONE);
                filterPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.VISIBLE);
                effectPanel.setVisibility(View.GONE);
                overlayPanel.setVisibility(View.GONE);
                alphaPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
            }
        });
        effectTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainPanel.setVisibility(View.GONE);
                filterPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.VISIBLE);
                overlayPanel.setVisibility(View.GONE);
                alphaPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
            }
        });

        overlayTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainPanel.setVisibility(View.GONE);
                filterPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                overlayPanel.setVisibility(View.VISIBLE);
                alphaPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
            }
        });

        // This registration stays on resetTabButton. It shows alphaPanel and hides the rest.
        resetTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainPanel.setVisibility(View.GONE);
                filterPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                overlayPanel.setVisibility(View.GONE);
                alphaPanel.setVisibility(View.VISIBLE);
                textPanel.setVisibility(View.GONE);
            }
        });
        adjustTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainPanel.setVisibility(View.VISIBLE);
                filterPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                overlayPanel.setVisibility(View.GONE);
                alphaPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
            }
        });
        // SeekBar's default maximum is 100, so contrast runs from progress 0, which leaves the
        // image unchanged, up to 100.
        contrastSeekBar.setProgress(0);
        contrastSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0–100 becomes level 0–1, so contrast goes from unchanged to doubled.
                photoView.setColorFilter(contrastFilter(progress / 100f));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Starts at zero with the default maximum of 100. setColorFilter replaces the view's
        // previous filter, so the bar moved last decides the color effect.
        hueSeekBar.setProgress(0);
        hueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used as degrees, so 0–100 turns the hue by up to 100 degrees, e.g.
                // 90 turns it a quarter circle.
                photoView.setColorFilter(hueFilter(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Progress 0–100 covers only the stronger half of saturationFilter's ±100 range, so this
        // bar can raise saturation but not lower it.
        saturationSeekBar.setProgress(0);
        saturationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 50 gives saturationFilter a factor of 2.5.
                photoView.setColorFilter(saturationFilter(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Range 0–200, neutral in the middle, so the progress is offset by 100 into brightnessFilter's ±100.
        brightnessSeekBar.setMax(200);
        brightnessSeekBar.setProgress(100);
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 150 becomes level 50, which adds 50 to each color channel. Progress 100
                // is level 0, which returns an identity filter.
                photoView.setColorFilter(brightnessFilter(progress - 100));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        alphaSeekBar.setProgress(125);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Sets the preview's view alpha from the bar, which starts at 125.
                photoView.setAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Opens the text screen as a separate activity. Results come back through AppState, which
        // onResume reads.
        addTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AddTextActivity.class);
                startActivity(intent);
            }
        });

        if (photoView == null) {
            Toast.makeText(this, "select Image First", Toast.LENGTH_SHORT).show();
        }

        // Places the banner inside the flFrgmntSlider container of this layout.
        AdBannerHelper.attach(this, findViewById(R.id.flFrgmntSlider));
    }

    /**
     * The filter always runs on a fresh mutable ARGB_8888 copy of loadedBitmap. Picking a new
     * filter therefore replaces the last one instead of adding to it, and loadedBitmap itself is
     * never changed.
     */
    @Override
    public void onFilterSelected(Filter filter) {
        if (loadedBitmap != null) {
            workingBitmap = loadedBitmap.copy(Bitmap.Config.ARGB_8888, true);
            photoView.setImageBitmap(filter.processFilter(workingBitmap));
            // Copies workingBitmap after processFilter has run on it.
            filterBaseBitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    /**
     * Limits value to the range from -max to max, e.g. clamp(250, 180) gives 180 and clamp(-250,
     * 180) gives -180. max is expected to be zero or more.
     */
    private static float clamp(float value, float max) {
        return Math.min(max, Math.max(-max, value));
    }

    /**
     * Builds a rotation of the RGB values around the gray axis. level is in degrees, and 0 gives
     * an identity filter.
     */
    public static ColorFilter hueFilter(float level) {
        ColorMatrix hueMatrix = new ColorMatrix();


        // Degrees become radians after clamping to ±180, e.g. level 90 gives π/2, so cos is 0 and
        // sin is 1 in the matrix below.
        float translateHueValue = clamp(level, 180) / 180 * (float) Math.PI;

        // At zero the matrix stays the identity, so an unrotated image comes out unchanged.
        if (translateHueValue != 0) {
            float cosVal = (float) Math.cos(translateHueValue);
            float sinVal = (float) Math.sin(translateHueValue);
            // Luminance weights that add up to 1. They keep the brightness of each color roughly
            // constant while the hue turns.
            float lumR = 0.213f;
            float lumG = 0.715f;
            float lumB = 0.072f;


            // In each row the sin terms and the cos terms each add up to 0, so every row sums to 1
            // and neutral grays such as (128,128,128) pass through unchanged at any angle. The
            // fifth row is not used, because a ColorMatrix holds 4×5 values.
            float[] matrix = {
                    lumR + cosVal * (1 - lumR) + sinVal * (-lumR),
                    lumG + cosVal * (-lumG) + sinVal * (-lumG),
                    lumB + cosVal * (-lumB) + sinVal * (1 - lumB),
                    0, 0,
                    lumR + cosVal * (-lumR) + sinVal * (0.143f),
                    lumG + cosVal * (1 - lumG) + sinVal * (0.140f),
                    lumB + cosVal * (-lumB) + sinVal * (-0.283f),
                    0, 0,
                    lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)),
                    lumG + cosVal * (-lumG) + sinVal * (lumG),
                    lumB + cosVal * (1 - lumB) + sinVal * (lumB),
                    0, 0,
                    0f, 0f, 0f, 1f, 0f,
                    0f, 0f, 0f, 0f, 1f
            };
            // Concatenating onto an identity matrix leaves exactly this rotation.
            hueMatrix.postConcat(new ColorMatrix(matrix));
        }

        return new ColorMatrixColorFilter(hueMatrix);

    }

    /**
     * level is clamped to ±100. Negative values fade toward gray and positive ones strengthen
     * colors three times as fast.
     */
    public static ColorFilter saturationFilter(int level) {
        ColorMatrix saturationMatrix = new ColorMatrix();
        float saturationValue = Math.min(100, Math.max(-100, level));
        if (saturationValue != 0) {
            float trans;

            // Positive levels are tripled, so the factor trans runs from 0 at -100 to 4 at +100,
            // with 1 meaning no change.
            if (saturationValue > 0) {
                trans = saturationValue * 3f;
            } else {
                trans = saturationValue;
            }
            // For example, level 50 gives 150/100 + 1 = 2.5, and level -100 gives 0, where each
            // output channel is the weighted gray and the image turns monochrome.
            trans = trans / 100 + 1;

            // These weights also add up to 1. That is why trans = 1 leaves the pixels exactly as
            // they are.
            float lumR = 0.3086f;
            float lumG = 0.6094f;
            float lumB = 0.0820f;

            // Each diagonal entry is lum·(1−trans)+trans and the others are lum·(1−trans). So
            // every row sums to 1, and gray pixels stay gray while colors move away from their own
            // gray value or toward it.
            float[] matrix = {
                    lumR * (1 - trans) + trans, lumG * (1 - trans), lumB * (1 - trans), 0, 0,
                    lumR * (1 - trans), lumG * (1 - trans) + trans, lumB * (1 - trans), 0, 0,
                    lumR * (1 - trans), lumG * (1 - trans), lumB * (1 - trans) + trans, 0, 0,
                    0f, 0f, 0f, 1f, 0f,
                    0f, 0f, 0f, 0f, 1f
            };

            saturationMatrix.postConcat(new ColorMatrix(matrix));
        }
        return new ColorMatrixColorFilter(saturationMatrix);
    }

    /**
     * Scales each channel by level+1 around mid-gray, and alpha passes through. level 0 leaves the
     * image unchanged, and 1 doubles the contrast.
     */
    public static ColorFilter contrastFilter(float level) {
        ColorMatrix contrastMatrix = new ColorMatrix();

        float numValue = level + 1;
        // The offset keeps mid-gray in place. For example, level 0.5 gives a scale of 1.5 and an
        // offset of −0.25·255 = −63.75, and 128 maps to 1.5·128 − 63.75 = 128.25.
        float offsets = 0.5f * (numValue * -1) + 0.5f;

        offsets = offsets * 255.0f;

        float[] matrix = {
                numValue, 0, 0, 0, offsets,
                0, numValue, 0, 0, offsets,
                0, 0, numValue, 0, offsets,
                0, 0, 0, 1.0f, 0
        };

        // The array has exactly 20 values, the 4×5 layout that set expects, so there is no fifth
        // row here.
        contrastMatrix.set(matrix);
        return new ColorMatrixColorFilter(contrastMatrix);
    }

    /**
     * Adds a fixed amount to R, G and B, in the 0–255 scale that a ColorMatrix's last column uses.
     * Alpha is left alone.
     */
    public static ColorFilter brightnessFilter(int level) {
        ColorMatrix brightnessMatrix = new ColorMatrix();

        // Clamped to ±100, so at most 100 of the 255 levels is added or removed. 0 returns an
        // identity filter.
        float value = Math.min(100, Math.max(-100, level));
        if (value != 0) {
            // The fifth column is the value added to each channel after multiplying, e.g. value 50
            // turns (100,150,200) into (150,200,250), which the filter then clamps to the 0–255
            // range.
            float[] matrix = {
                    1f, 0f, 0f, 0f, value,
                    0f, 1f, 0f, 0f, value,
                    0f, 0f, 1f, 0f, value,
                    0f, 0f, 0f, 1f, 0f,
                    0f, 0f, 0f, 0f, 1f
            };
            brightnessMatrix.postConcat(new ColorMatrix(matrix));
        }

        return new ColorMatrixColorFilter(brightnessMatrix);
    }

    @Override
    protected void onDestroy() {
        // Stops any pending share poll, so Share_Activity cannot be started from a screen that is
        // already destroyed.
        if (shareTimer != null) {
            shareTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The sticker view draws with software rendering instead of a hardware layer.
        stickerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Undoes the lock set during the save, so stickers can be edited again after returning
        // from another screen.
        stickerView.setLocked(false);
        // A previewState of 111 together with a preview bitmap from AppState adds that bitmap as a
        // new sticker. After a save, previewState is 999, so nothing is added.
        if (AppState.previewState == 111) {
            if (AppState.previewBitmap != null) {

                overlayDrawable = new BitmapDrawable(getResources(), AppState.previewBitmap);
                stickerView.addSticker(new DrawableSticker(overlayDrawable));
            }
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Only the default back handling runs, which finishes the activity, and onDestroy then
        // cancels any share poll.
        super.onBackPressed();
    }

}
