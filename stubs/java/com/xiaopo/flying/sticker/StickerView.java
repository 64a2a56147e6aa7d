// Stand-in for the sticker library's StickerView (com.xiaopo.flying.sticker), which no registry serves:
// draws the stickers, selects and drags them, and shows delete/flip icons on the current one.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CircleDrawableSticker;
import unnamed.DeleteAction;
import unnamed.HorizontalFlipAction;
import unnamed.Sticker;
import unnamed.StickerTouchListener;

/**
 * Holds stickers over its content. While unlocked the current sticker has a border, a delete icon
 * at its first corner and a flip icon at its second.
 */
public class StickerView extends FrameLayout {
    /** The stickers, drawn in order. */
    public List<Sticker> stickers = new ArrayList<>();
    /** The current sticker, or null. */
    public Sticker currentSticker;
    /** Scratch point. */
    public PointF midPoint = new PointF();

    private final List<CircleDrawableSticker> icons = new ArrayList<>();
    private final List<Sticker> unplaced = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] bounds = new float[8];
    private final float[] corners = new float[8];
    private boolean locked;
    private CircleDrawableSticker touchedIcon;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
        iconPaint.setColor(Color.WHITE);
        icons.add(icon(0, Color.RED, new DeleteAction()));
        // The real library's default icons are delete at the top-left, zoom at the bottom-right
        // and flip at the top-right, drawn from icon images. This stub has only delete and flip,
        // drawn as plain red and blue circles, so there is no zoom handle.
        icons.add(icon(1, Color.BLUE, new HorizontalFlipAction()));
    }

    private static CircleDrawableSticker icon(int index, int color, StickerTouchListener action) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        drawable.setIntrinsicWidth(60);
        drawable.setIntrinsicHeight(60);
        CircleDrawableSticker icon = new CircleDrawableSticker(drawable, index);
        icon.radius = 30f;
        icon.actionListener = action;
        return icon;
    }

    /** Adds the sticker centred in the view and makes it current. */
    public void addSticker(Sticker sticker) {
        // The real addSticker also scales the sticker to fit half the view before centring it.
        // This stub only centres it, so a sticker keeps its own size.
        stickers.add(sticker);
        currentSticker = sticker;
        if (getWidth() > 0 && getHeight() > 0) {
            center(sticker);
        } else {
            unplaced.add(sticker);
        }
        invalidate();
    }

    /** Locked hides the border and icons and ignores touches. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    private void center(Sticker sticker) {
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f,
                (getHeight() - sticker.getHeight()) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (Sticker sticker : unplaced) {
                center(sticker);
            }
            unplaced.clear();
        }
    }

    /** Maps the current sticker's corners into corners and moves each icon to the corner of its index. */
    private void placeIcons() {
        currentSticker.getBoundPoints(bounds);
        currentSticker.mapPoints(corners, bounds);
        for (CircleDrawableSticker icon : icons) {
            icon.centerX = corners[icon.index * 2];
            icon.centerY = corners[icon.index * 2 + 1];
            icon.matrix.setTranslate(icon.centerX - icon.getWidth() / 2f, icon.centerY - icon.getHeight() / 2f);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || currentSticker == null) {
            return;
        }
        placeIcons();
        // corners holds top-left, top-right, bottom-left, bottom-right
        canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
        canvas.drawLine(corners[0], corners[1], corners[4], corners[5], borderPaint);
        canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
        canvas.drawLine(corners[4], corners[5], corners[6], corners[7], borderPaint);
        for (CircleDrawableSticker icon : icons) {
            icon.drawWithHandle(canvas, iconPaint);
        }
    }

    private CircleDrawableSticker iconAt(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        placeIcons();
        for (CircleDrawableSticker icon : icons) {
            if (Math.hypot(x - icon.centerX, y - icon.centerY) <= icon.radius) {
                return icon;
            }
        }
        return null;
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(new float[] {x, y})) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // Only single-finger gestures are handled here: a tap picks an icon or a sticker, and a
        // move drags the sticker. The real view also zooms and rotates the current sticker with a
        // second finger, which this stub ignores.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedIcon = iconAt(x, y);
                if (touchedIcon != null) {
                    touchedIcon.onTouchDown(this, event);
                    return true;
                }
                currentSticker = stickerAt(x, y);
                invalidate();
                lastX = x;
                lastY = y;
                return currentSticker != null;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon == null && currentSticker != null) {
                    currentSticker.matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null && touchedIcon == iconAt(x, y)) {
                    touchedIcon.onAction(this, event);
                }
                touchedIcon = null;
                return true;
            default:
                return true;
        }
    }
}
