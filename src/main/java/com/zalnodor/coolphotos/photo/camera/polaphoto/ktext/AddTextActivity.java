/*
 * Gives the user a screen to type text and style it: typeface, text color and opacity, an unoffset
 * shadow's color and radius, and a tiled pattern or flat color behind it. Finishing renders the
 * styled layout into a bitmap. onCreate finds the views, wires the listeners and posts
 * InitRunnable, which restores an earlier style from the launching intent's extras and ends by
 * opening the font tab with the keyboard. Swatch lists and picker dialogs feed text and shadow
 * colors through applyColor, and write the background choice into bgColor and bgDrawable, which
 * form the shared style state. A global layout listener infers whether the soft keyboard is up and
 * switches between typing and the selected tool panel. Done hands the capture to the caller
 * through AppState.previewBitmap, and cancel clears it.
 */
package com.zalnodor.coolphotos.photo.camera.polaphoto.ktext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.zalnodor.coolphotos.photo.camera.polaphoto.R;

import unnamed.AppState;
import unnamed.ColorAdapter;
import unnamed.ColorPickerDialog;
import unnamed.FontAdapter;
import unnamed.ImageResourceAdapter;

/**
 * One instance handles clicks for the tabs, toggle, close, done and remove buttons, and progress
 * changes for all three seek bars, dispatching on the view id in each callback.
 */
public class AddTextActivity extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Hex digits without the leading '#', which is prepended wherever they are parsed.
     */
    private static final String DEFAULT_TEXT_COLOR_HEX = "4149b6";
    private static final String DEFAULT_TEXT_SHADOW_COLOR_HEX = "7641b6";
    /**
     * Extra keys read only by InitRunnable; the launching code must use the same strings for a
     * style to be restored.
     */
    private static final String OPTION_BG_COLOR = "bgColor";
    private static final String OPTION_BG_DRAWABLE = "bgDrawable";
    private static final String OPTION_FONT_NAME = "fontName";
    private static final String OPTION_PROGRESS_SHADOW = "shadowProg";
    private static final String OPTION_SHADOW_COLOR = "shadowColor";
    private static final String OPTION_TEXT = "text";
    private static final String OPTION_TEXT_ALPHA = "tAlpha";
    private static final String OPTION_TEXT_BG_ALPHA = "bgAlpha";
    private static final String OPTION_TEXT_COLOR = "tColor";
    private RelativeLayout alignPanel;
    private RelativeLayout alignTab;
    private SeekBar alphaSeekBar;
    ImageView backgroundImage;
    private RelativeLayout backgroundTab;
    private RelativeLayout bgPanel;
    private SeekBar bgAlphaSeekBar;
    /**
     * Zero means no flat background color; restore skips zero, so a fully transparent black choice
     * counts as none.
     */
    int bgColor = 0;
    /**
     * "0" means no pattern; otherwise it holds a drawable name such as "textbg3", which is
     * resolved by name when restoring.
     */
    String bgDrawable = "0";
    CustomEditText editText;
    private RelativeLayout fontPanel;
    int lastProgress = 0;
    int previousProgress = 0;
    private RelativeLayout shadowTab;
    private int textColor = Color.parseColor("#" + DEFAULT_TEXT_COLOR_HEX);
    private int textAlpha = 100;
    private RelativeLayout captureLayout;
    private RelativeLayout toolbar;
    private RelativeLayout fontTab;
    private RelativeLayout colorTab;
    private RelativeLayout colorPanel;
    private GridView fontGrid;
    private ImageView toggleButton;
    private InputMethodManager inputMethodManager;
    private ImageView closeButton;
    private ImageView doneButton;
    private SeekBar shadowSeekBar;
    private int shadowColor = Color.parseColor("#" + DEFAULT_TEXT_SHADOW_COLOR_HEX);
    private int shadowProgress = 5;
    private Bundle extras;
    /**
     * Last tool tab opened, reopened by LayoutChangeListener when the keyboard closes; it starts
     * as colorTab so the first close has a tab to restore.
     */
    View selectedTab;
    /**
     * Set false when the keyboard is detected as shown, and set true again only by the font tab or
     * toggle click.
     */
    boolean keyboardHidden = true;
    private boolean editingText = true;
    private int bgAlpha = 255;
    private String text = "";
    int alphaProgress = 100;

    /**
     * Shared by the three ColorAdapters for background, shadow and text swatches.
     */
    String[] colorHexes = {"#1B998B", "#2D3047", "#FFFD82", "#FF9B71", "#E84855", "#FF4E00", "#8EA604", "#540D6E", "#EE4266",
            "#FFD23F", "#3BCEAC", "#0EAD69", "#941B0C", "#BC3908", "#F6AA1C", "#9F2042", "#8338EC", "#FF006E",
            "#E1CE7A", "#EC7357", "#754F44", "#320A28"};

    /**
     * Type 1 sets the text color and type 2 sets the shadow color; any other type changes nothing.
     * The color round-trips through a hex string, e.g. 0xFF1B998B becomes "ff1b998b" and parses
     * back as "#ff1b998b". The stored shadowColorHex is also what the shadow bar uses later.
     */
    final void applyColor(final int color, final int type) {
        if (type == 1) {
            this.textColor = color;
            this.textColorHex = Integer.toHexString(color);
            editText.setTextColor(Color.parseColor("#" + this.textColorHex));
        } else if (type == 2) {
            this.shadowColor = color;
            // The radius is read from the bar so that a color change keeps the blur size the user
            // set.
            int shadowSize = shadowSeekBar.getProgress();
            this.shadowColorHex = Integer.toHexString(color);
            editText.setShadowLayer(shadowSize, 0.0f, 0.0f, Color.parseColor("#" + this.shadowColorHex));
        }
    }

    // Highlights the icon of the selected tab and resets the others
    public final void showTab(int tabId) {
        // Each branch sets all five icons, so exactly one shows as selected; an id that matches no
        // tab, such as the toggle button's, leaves the icons as they are.
        if (tabId == R.id.tab_font) {
            fontTab.getChildAt(0).setBackgroundResource(R.drawable.ic_font_selected);
            colorTab.getChildAt(0).setBackgroundResource(R.drawable.ic_color);
            shadowTab.getChildAt(0).setBackgroundResource(R.drawable.ic_shadow);
            alignTab.getChildAt(0).setBackgroundResource(R.drawable.ic_align);
            backgroundTab.getChildAt(0).setBackgroundResource(R.drawable.ic_bg);
        }
        if (tabId == R.id.tab_color) {
            fontTab.getChildAt(0).setBackgroundResource(R.drawable.ic_font);
            colorTab.getChildAt(0).setBackgroundResource(R.drawable.ic_color_selected);
            shadowTab.getChildAt(0).setBackgroundResource(R.drawable.ic_shadow);
            alignTab.getChildAt(0).setBackgroundResource(R.drawable.ic_align);
            backgroundTab.getChildAt(0).setBackgroundResource(R.drawable.ic_bg);
        }
        if (tabId == R.id.tab_shadow) {
            fontTab.getChildAt(0).setBackgroundResource(R.drawable.ic_font);
            colorTab.getChildAt(0).setBackgroundResource(R.drawable.ic_color);
            shadowTab.getChildAt(0).setBackgroundResource(R.drawable.ic_shadow_selected);
            alignTab.getChildAt(0).setBackgroundResource(R.drawable.ic_align);
            backgroundTab.getChildAt(0).setBackgroundResource(R.drawable.ic_bg);
        }
        if (tabId == R.id.tab_align) {
            fontTab.getChildAt(0).setBackgroundResource(R.drawable.ic_font);
            colorTab.getChildAt(0).setBackgroundResource(R.drawable.ic_color);
            shadowTab.getChildAt(0).setBackgroundResource(R.drawable.ic_shadow);
            alignTab.getChildAt(0).setBackgroundResource(R.drawable.ic_align_selected);
            backgroundTab.getChildAt(0).setBackgroundResource(R.drawable.ic_bg);
        }
        if (tabId == R.id.tab_background) {
            fontTab.getChildAt(0).setBackgroundResource(R.drawable.ic_font);
            colorTab.getChildAt(0).setBackgroundResource(R.drawable.ic_color);
            shadowTab.getChildAt(0).setBackgroundResource(R.drawable.ic_shadow);
            alignTab.getChildAt(0).setBackgroundResource(R.drawable.ic_align);
            backgroundTab.getChildAt(0).setBackgroundResource(R.drawable.ic_bg_selected);
        }
    }

    /**
     * Repeats the decoded drawable in both directions across a widthTile by heightTile bitmap,
     * e.g. a 64x64 tile over 300x120 gives about 4.7 tiles across and 1.9 down, clipped at the
     * edges. Bitmap.createBitmap rejects zero or negative sizes, so callers need the edit field to
     * have a laid-out size.
     */
    private Bitmap createTiledBitmap(Context context, int drawableResId, int widthTile, int heightTile) {
        Rect rect = new Rect(0, 0, widthTile, heightTile);
        Paint paint = new Paint();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableResId, opts);
        BitmapShader fillBMPshader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(fillBMPshader);
        Bitmap im = Bitmap.createBitmap(widthTile, heightTile, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(im);
        c.drawRect(rect, paint);
        return im;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The order must stay textbg0 to textbg24, because BgItemClickListener rebuilds the name from
     * the clicked position instead of reading this array.
     */
    int textBgIds[] = new int[]{R.drawable.textbg0, R.drawable.textbg1, R.drawable.textbg2, R.drawable.textbg3, R.drawable.textbg4,
            R.drawable.textbg5, R.drawable.textbg6, R.drawable.textbg7, R.drawable.textbg8, R.drawable.textbg9,
            R.drawable.textbg10, R.drawable.textbg11, R.drawable.textbg12, R.drawable.textbg13, R.drawable.textbg14,
            R.drawable.textbg15, R.drawable.textbg16, R.drawable.textbg17, R.drawable.textbg18, R.drawable.textbg19,
            R.drawable.textbg20, R.drawable.textbg21, R.drawable.textbg22, R.drawable.textbg23, R.drawable.textbg24};

    /**
     * Asset path of the chosen typeface, passed to Typeface.createFromAsset.
     */
    String fontName = "";
    String textColorHex = "";
    /**
     * Stays empty until a shadow color is applied, and while empty the shadow bar uses a fixed
     * fallback color.
     */
    String shadowColorHex = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtext);

        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        fontGrid = findViewById(R.id.fontsGrid);
        editText = findViewById(R.id.et_add_any_text);
        backgroundImage = findViewById(R.id.background_image);
        closeButton = findViewById(R.id.ivCancel);
        doneButton = findViewById(R.id.ivDone);
        captureLayout = findViewById(R.id.mainLayout);
        toolbar = findViewById(R.id.textEditorToolbar);
        fontTab = findViewById(R.id.tab_font);
        colorTab = findViewById(R.id.tab_color);
        shadowTab = findViewById(R.id.tab_shadow);
        alignTab = findViewById(R.id.tab_align);
        backgroundTab = findViewById(R.id.tab_background);
        fontPanel = findViewById(R.id.fontPanel);
        colorPanel = findViewById(R.id.colorPanel);
        alignPanel = findViewById(R.id.alignPanel);
        bgPanel = findViewById(R.id.bgPanel);
        toggleButton = findViewById(R.id.toggleButton);
        selectedTab = colorTab;
        toggleButton.setOnClickListener(this);
        alphaSeekBar = findViewById(R.id.alphaSeekBar);
        shadowSeekBar = findViewById(R.id.shadowSeekBar);
        bgAlphaSeekBar = findViewById(R.id.bgAlphaSeekBar);
        // The progress is set before any seek bar listener is attached, so no callback runs for
        // it.
        alphaSeekBar.setProgress(alphaProgress);

        findViewById(R.id.bgRemove).setOnClickListener(this);

        CustomHorizontalListView listViewTextBg = findViewById(R.id.listview_bgs);
        ImageResourceAdapter adapter = new ImageResourceAdapter(this, textBgIds);
        listViewTextBg.setAdapter(adapter);
        listViewTextBg.setOnItemClickListener(new BgItemClickListener());

        findViewById(R.id.choose_bg_color).setOnClickListener(new BgColorClickListener());
        findViewById(R.id.choose_shadow_color).setOnClickListener(new ShadowColorClickListener());
        findViewById(R.id.choose_text_color).setOnClickListener(new TextColorClickListener());

        CustomHorizontalListView bgColorListView = findViewById(R.id.bgColorListView);
        final ColorAdapter colorAdapter = new ColorAdapter(this, colorHexes);
        bgColorListView.setAdapter(colorAdapter);
        bgColorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(final AdapterView<?> adapterview, final View view, final int position, final long id) {
                // A swatch replaces any pattern: the name resets to "0" and the image bitmap is
                // cleared, so only the view's background color shows.
                bgDrawable = "0";
                bgColor = (Integer) colorAdapter.getItem(position);
                backgroundImage.setImageBitmap(null);
                backgroundImage.setVisibility(View.VISIBLE);
                backgroundImage.setBackgroundColor(bgColor);
            }
        });

        CustomHorizontalListView shadowColorListView = findViewById(R.id.shadowColorListView);
        final ColorAdapter shadowColorAdapter = new ColorAdapter(this, colorHexes);
        shadowColorListView.setAdapter(shadowColorAdapter);
        shadowColorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(final AdapterView<?> adapterview, final View view, final int position, final long id) {
                applyColor((Integer) shadowColorAdapter.getItem(position), 2);
            }
        });

        CustomHorizontalListView textColorListView = findViewById(R.id.textColorListView);
        final ColorAdapter textColorAdapter = new ColorAdapter(this, colorHexes);
        textColorListView.setAdapter(textColorAdapter);
        textColorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(final AdapterView<?> adapterview, final View view, final int position, final long id) {
                applyColor((Integer) textColorAdapter.getItem(position), 1);
            }
        });

        closeButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        fontTab.setOnClickListener(this);
        colorTab.setOnClickListener(this);
        shadowTab.setOnClickListener(this);
        alignTab.setOnClickListener(this);
        backgroundTab.setOnClickListener(this);
        alphaSeekBar.setOnSeekBarChangeListener(this);
        shadowSeekBar.setOnSeekBarChangeListener(this);
        bgAlphaSeekBar.setOnSeekBarChangeListener(this);

        // This runs after the listener is attached, so onProgressChanged applies a radius-5 shadow
        // in the fallback color, because shadowColorHex is still empty.
        shadowSeekBar.setProgress(5);
        inputMethodManager.showSoftInput(editText, 0);

        String[] fontNames = getResources().getStringArray(R.array.fonts);
        final FontAdapter fontAdapter = new FontAdapter(this, fontNames);
        fontGrid.setAdapter(fontAdapter);
        fontGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                // The current Editable is read first and set back after the typeface change.
                fontName = (String) fontAdapter.getItem(position);
                Editable text = editText.getText();
                editText.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
                editText.setText(text);
                editText.invalidate();
            }
        });

        // Posting puts the restore on the main thread's queue, so it runs after onCreate returns
        // rather than during it.
        backgroundImage.post(new InitRunnable());
        // Global layout callbacks fire on each layout pass of the tree, which is how keyboard show
        // and hide are noticed.
        editText.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener());

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivCancel) {
            // No setResult call precedes this finish, so the caller receives RESULT_CANCELED.
            AppState.previewBitmap = null;
            finish();
        } else if (id == R.id.ivDone) {
            // This is set whether or not the capture below takes place.
            AppState.previewState = 111;
            // The keyboard is requested hidden before the layout is captured.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            editText.clearFocus();
            Log.e("before", "sleep");
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Log.e("after", "sleep");
            // Whitespace-only input trims to length 0, so "   " shows the toast and the activity
            // stays open.
            if (editText.getText().toString().trim().length() > 0) {
                captureLayout.setDrawingCacheEnabled(true);
                // Both specs are UNSPECIFIED, so the layout is measured at its own content size and
                // laid out at the origin before its drawing cache is read.
                captureLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                captureLayout.layout(0, 0, captureLayout.getMeasuredWidth(), captureLayout.getMeasuredHeight());
                captureLayout.buildDrawingCache(true);
                AppState.previewBitmap = Bitmap.createBitmap(captureLayout.getDrawingCache());
                // The image itself is passed back through AppState.previewBitmap, not the result
                // intent.
                setResult(RESULT_OK);
                finish();
            } else {
                Toast.makeText(this, getResources().getString(R.string.add_any_text), Toast.LENGTH_SHORT).show();
            }
        } else if (id != R.id.tab_font && id != R.id.toggleButton) {
            // Each tab branch highlights its icon, records the view as selectedTab, makes one
            // panel visible and the other three gone, reveals the toolbar and hides the keyboard.
            if (id == R.id.tab_color) {
                showTab(v.getId());
                selectedTab = v;
                fontPanel.setVisibility(View.VISIBLE);
                colorPanel.setVisibility(View.GONE);
                alignPanel.setVisibility(View.GONE);
                bgPanel.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            } else if (id == R.id.tab_shadow) {
                showTab(v.getId());
                selectedTab = v;
                fontPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.VISIBLE);
                alignPanel.setVisibility(View.GONE);
                bgPanel.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            } else if (id == R.id.tab_align) {
                showTab(v.getId());
                selectedTab = v;
                fontPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                alignPanel.setVisibility(View.VISIBLE);
                bgPanel.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            } else if (id == R.id.tab_background) {
                showTab(v.getId());
                selectedTab = v;
                fontPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                alignPanel.setVisibility(View.GONE);
                bgPanel.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            } else if (id == R.id.bgRemove) {
                // Both fields go back to their "none" values, so a later restore or capture treats
                // the background as absent; the background alpha bar keeps its value.
                backgroundImage.setVisibility(View.GONE);
                bgDrawable = "0";
                bgColor = 0;
            }
        } else {
            // Resetting keyboardHidden stops LayoutChangeListener from reopening a tool panel
            // until the keyboard has been seen shown again.
            editingText = true;
            keyboardHidden = true;
            showTab(v.getId());
            inputMethodManager.showSoftInput(editText, 0);
        }
    }

    /**
     * The three bars share this method; alphaProgress and lastProgress take the value from
     * whichever bar moved last.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        alphaProgress = progress;
        lastProgress = progress;
        int id = seekBar.getId();
        if (id == R.id.alphaSeekBar) {
            // Opacity is progress over max, e.g. 50 on a bar with a max of 100 gives 0.5.
            editText.setAlpha((float) seekBar.getProgress() / seekBar.getMax());
        } else if (id == R.id.shadowSeekBar) {
            if (shadowColorHex.equals("")) {
                editText.setShadowLayer(progress, 0.0f, 0.0f, Color.parseColor("#fdab52"));
            } else {
                editText.setShadowLayer(progress, 0.0f, 0.0f, Color.parseColor("#" + shadowColorHex));
            }
        } else if (id == R.id.bgAlphaSeekBar) {
            // The divisor of 255 maps progress to 0 to 1, e.g. 128 gives about 0.502.
            backgroundImage.setAlpha(progress / 255.0f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Opens a picker seeded with the current shadow color; the picked color goes through
     * applyColor type 2.
     */
    final class ShadowColorClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            new ColorPickerDialog(AddTextActivity.this, shadowColor, new ShadowColorPickedListener()).dialog.show();
        }

        final class ShadowColorPickedListener implements ColorPickerDialog.OnColorSelectedListener {
            @Override
            public final void onColorSelected(int color) {
                applyColor(color, 2);
            }
        }
    }

    /**
     * Opens a picker seeded with the current text color; the picked color goes through applyColor
     * type 1.
     */
    final class TextColorClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            new ColorPickerDialog(AddTextActivity.this, textColor, new TextColorPickedListener()).dialog.show();
        }

        final class TextColorPickedListener implements ColorPickerDialog.OnColorSelectedListener {
            @Override
            public final void onColorSelected(int color) {
                applyColor(color, 1);
            }
        }
    }

    /**
     * Opens a picker seeded with bgColor; a picked color replaces any pattern, just as the swatch
     * list does.
     */
    final class BgColorClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            new ColorPickerDialog(AddTextActivity.this, bgColor, new BgColorPickedListener()).dialog.show();
        }

        final class BgColorPickedListener implements ColorPickerDialog.OnColorSelectedListener {
            @Override
            public final void onColorSelected(int color) {
                bgDrawable = "0";
                bgColor = color;
                backgroundImage.setImageBitmap(null);
                backgroundImage.setBackgroundColor(bgColor);
                backgroundImage.setVisibility(View.VISIBLE);
            }
        }
    }

    final class BgItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
            backgroundImage.setVisibility(View.VISIBLE);
            // The name comes from the position, e.g. position 3 gives "textbg3", which
            // getIdentifier resolves to a resource id; the name is kept in bgDrawable for
            // restoring.
            String drawableName = "textbg" + String.valueOf(position);
            int drawableResId = getResources().getIdentifier(drawableName, "drawable", getPackageName());
            bgDrawable = drawableName;
            bgColor = 0;
            // The tile is sized to the edit field's size at the moment of the click and shown by
            // backgroundImage, which remove and the background alpha bar act on.
            backgroundImage.setImageBitmap(createTiledBitmap(AddTextActivity.this, drawableResId, editText.getWidth(), editText.getHeight()));
        }
    }

    final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public final void onGlobalLayout() {
            Rect r = new Rect();
            View contentView = editText.getRootView();
            contentView.getWindowVisibleDisplayFrame(r);
            // The keyboard counts as shown when the root view's bottom sits more than 128dp below
            // the visible frame's bottom. At density 2.75 the threshold is 352px: a bottom of 2340
            // with a visible bottom of 1400 gives 940, which counts as shown, while a difference
            // of 0 does not.
            int heightDiff = contentView.getBottom() - r.bottom;
            float dp = 128.0f * contentView.getResources().getDisplayMetrics().density;
            boolean isKeyboardShown = heightDiff > dp;
            // While the keyboard is up the toolbar is hidden, the font icon is highlighted and
            // keyboardHidden is cleared.
            if (isKeyboardShown) {
                toolbar.setVisibility(View.INVISIBLE);
                showTab(R.id.tab_font);
                keyboardHidden = false;
            } else if (!keyboardHidden) {
                showTab(selectedTab.getId());
                selectedTab.performClick();
            }
        }
    }

    final class InitRunnable implements Runnable {
        @Override
        public final void run() {
            // Without extras nothing is restored, but the font tab is still opened at the end.
            extras = getIntent().getExtras();
            if (extras != null) {
                // Each default equals the field's initial value, so a missing key leaves that part
                // of the style unchanged.
                text = extras.getString(OPTION_TEXT, "");
                fontName = extras.getString(OPTION_FONT_NAME, "");
                textColor = extras.getInt(OPTION_TEXT_COLOR, Color.parseColor("#" + DEFAULT_TEXT_COLOR_HEX));
                textAlpha = extras.getInt(OPTION_TEXT_ALPHA, 100);
                shadowColor = extras.getInt(OPTION_SHADOW_COLOR, Color.parseColor("#" + DEFAULT_TEXT_SHADOW_COLOR_HEX));
                shadowProgress = extras.getInt(OPTION_PROGRESS_SHADOW, 5);
                bgDrawable = extras.getString(OPTION_BG_DRAWABLE, "0");
                bgColor = extras.getInt(OPTION_BG_COLOR, 0);
                bgAlpha = extras.getInt(OPTION_TEXT_BG_ALPHA, 255);
                editText.setText(text);
                // Both listeners are attached by now, so these calls apply opacity and a shadow
                // through onProgressChanged. The shadow may take the fallback color if no shadow
                // color was set before; applyColor type 2 on the next lines then applies the
                // restored color.
                alphaSeekBar.setProgress(textAlpha);
                shadowSeekBar.setProgress(shadowProgress);
                applyColor(textColor, 1);
                applyColor(shadowColor, 2);
                // A pattern is restored by resolving the stored name back to a drawable id, tiled
                // to the edit field's current size.
                if (!bgDrawable.equals("0")) {
                    backgroundImage.setImageBitmap(createTiledBitmap(AddTextActivity.this, getResources().getIdentifier(bgDrawable, "drawable", getPackageName()), editText.getWidth(), editText.getHeight()));
                    backgroundImage.setVisibility(View.VISIBLE);
                    backgroundImage.postInvalidate();
                    backgroundImage.requestLayout();
                }
                if (bgColor != 0) {
                    backgroundImage.setBackgroundColor(bgColor);
                    backgroundImage.setVisibility(View.VISIBLE);
                }
                // This also fires onProgressChanged, which applies bgAlpha divided by 255 to the
                // background image.
                bgAlphaSeekBar.setProgress(bgAlpha);
                // A failure here, such as for an empty or unknown font name, is swallowed and the
                // current typeface stays.
                try {
                    editText.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
                } catch (Exception exc) {
                }
            }
            // The font tab click takes onClick's final branch, which highlights the font icon and
            // requests the keyboard.
            fontTab.performClick();
        }
    }
}
