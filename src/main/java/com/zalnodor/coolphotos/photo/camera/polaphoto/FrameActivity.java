/*
 * Lets the user place a photo under a chosen overlay frame and saves the combined result as a
 * bitmap. The photo comes from AppState.pendingBitmap and is loaded into an ImageView. A touch
 * listener turns one-finger drags and two-finger pinches and twists into a Matrix set on that
 * view. A horizontal list built from frameResIds changes the overlay when an item is tapped. Save
 * snapshots the container into the static capturedBitmap, asks ExitState to show an ad, and polls
 * the ExitState flags on a Timer until the ad has been shown and closed, then opens EditActivity.
 */
package com.zalnodor.coolphotos.photo.camera.polaphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnodor.coolphotos.photo.camera.polaphoto.edit.EditActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdBannerHelper;
import unnamed.AppState;
import unnamed.ExitState;
import unnamed.FrameAdapter;
import unnamed.GlideApp;
import unnamed.RecyclerTouchListener;
import unnamed.ScreenInfo;
import unnamed.ValueHolder;

public class FrameActivity extends Activity {

    Context con;

    RelativeLayout photoContainer;
    ImageView frameView;
    RecyclerView frameList;
    ImageView btnSave;
    ImageView imgBack;
    /** The poll started by the last save; a new save or destroy cancels it. */
    Timer saveTimer;

    private ArrayList<ValueHolder> frameItems;
    /**
     * Public and static, so other classes can read it after this screen starts EditActivity. It is
     * replaced on each Save tap.
     */
    public static Bitmap capturedBitmap;

    private ImageView imageView;
    public static int screenWidth;
    /**
     * Holds pointer 0 and pointer 1 as x0, x1, y0, y1, set on each second-finger touch. MOVE only
     * applies rotation once this is non-null, so there is no rotation before the first
     * POINTER_DOWN.
     */
    float[] lastEvent = null;
    /**
     * Angle in degrees of the line from pointer 1 to pointer 0 when the second finger went down.
     * MOVE rotates by the difference from this angle.
     */
    float startRotation = 0f;
    float currentRotation = 0f;
    /**
     * The transform currently on the image; it persists across gestures, so each new gesture
     * starts from where the last one left the photo.
     */
    Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken at DOWN or zoom start. Every MOVE rebuilds matrix from it, so
     * offsets, scale and angle are totals since the gesture began rather than per-event steps.
     */
    Matrix savedMatrix = new Matrix();
    private float lastX = 0;
    private float lastY = 0;
    String tag = getClass().getSimpleName();

    // Touch mode: 0 = none, 1 = drag, 2 = zoom
    int touchMode = 0;

    // Remember some things for zooming
    PointF start = new PointF();
    PointF mid = new PointF();
    /**
     * Finger spacing at zoom start; MOVE scales by newDist / oldDist, so fingers 100 px apart that
     * spread to 150 px give a scale of 1.5 about mid.
     */
    float oldDist = 1f;


    /**
     * Order matters: list position i shows and applies frameResIds[i], so createFrameItems and the
     * item click handler must both index this same array.
     */
    public final int frameResIds[] = new int[]{
            R.drawable.f1,
            R.drawable.f2,
            R.drawable.f3,
            R.drawable.f4,
            R.drawable.f5,
            R.drawable.f6,
            R.drawable.f7,
            R.drawable.f8,
            R.drawable.f9,
            R.drawable.f10,
            R.drawable.f11,
            R.drawable.f12,
            R.drawable.f13,
            R.drawable.f14,
            R.drawable.f15,
            R.drawable.f16,
            R.drawable.f17,
            R.drawable.f18,
            R.drawable.f19,
            R.drawable.f20,
            R.drawable.f21,
            R.drawable.f22,
            R.drawable.f23,
            R.drawable.f24,
            R.drawable.f25
    };

    FrameLayout adContainer;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_frame);

        con = this;


        adContainer = findViewById(R.id.adContainer);
        btnSave = findViewById(R.id.btnSave);

        photoContainer = findViewById(R.id.photoContainer);
        frameList = findViewById(R.id.frameList);
        frameView = findViewById(R.id.frameView);
        imageView = findViewById(R.id.image);
        imgBack = findViewById(R.id.imgBack);

        // This local hides the static screenWidth field, which onCreate leaves unchanged.
        int screenWidth = ScreenInfo.size.width;
        ViewGroup.LayoutParams layoutParams = photoContainer.getLayoutParams();
        // Width is just under 0.8 of the screen width, truncated to int, and height is width times
        // a fixed factor, so the container keeps one aspect ratio on every screen; for example, a
        // width of 800 gives a height of 1011.
        layoutParams.width = (int) (screenWidth * 0.7999999999999999);
        layoutParams.height = (int) (layoutParams.width * 1.2642857142857142);
        photoContainer.setLayoutParams(layoutParams);

        // Any exception from the load is swallowed, so a failed load leaves the view blank with no
        // message.
        try {
            if (imageView != null) {

                GlideApp.with(this)
                        .load(AppState.pendingBitmap)
                        .into(imageView);
                Log.e("imageee", "--" + AppState.pendingBitmap);
            } else {
                Toast.makeText(FrameActivity.this, "Select Image First", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
        imageView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent rawEvent) {
                ImageView view = (ImageView) v;
                // setImageMatrix only takes effect under the MATRIX scale type. Until the first
                // touch, the scale type from the layout decides how the photo is drawn.
                view.setScaleType(ImageView.ScaleType.MATRIX);
                // Action names indexed by action code, used only for the debug log; codes 7 to 9
                // print as a number followed by a question mark.
                String[] event = new String[]{"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};

                // Builds one debug line per event listing each pointer's index, id and integer
                // position, such as event ACTION_MOVE[#0(pid 0)=120,340;#1(pid 1)=400,610].
                StringBuilder sb = new StringBuilder();
                int action = rawEvent.getAction();
                int actionCode = action & MotionEvent.ACTION_MASK;
                sb.append("event ACTION_").append(event[actionCode]);
                // For POINTER_DOWN and POINTER_UP, the shifted action yields the pointer index bits.
                if (actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_POINTER_UP) {
                    sb.append("(pid ").append(action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                    sb.append(")");
                }

                sb.append("[");
                int i = 0;
                while (i < rawEvent.getPointerCount()) {
                    sb.append("#").append(i);
                    sb.append("(pid ").append(rawEvent.getPointerId(i));
                    sb.append(")=").append((int) rawEvent.getX(i));
                    sb.append(",").append((int) rawEvent.getY(i));
                    i++;
                    // The separator goes only between pointers, never after the last one.
                    if (i < rawEvent.getPointerCount()) {
                        sb.append(";");
                    }
                }

                sb.append("]");
                Log.d(tag, sb.toString());

                switch (rawEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN :
                        // Snapshots the transform and the touch point; each later MOVE translates
                        // this snapshot by the whole finger offset since DOWN.
                        savedMatrix.set(matrix);
                        start.set(rawEvent.getX(), rawEvent.getY());
                        Log.d(tag, "mode=DRAG" );
                        touchMode = 1;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Zoom mode only starts when the fingers are more than 10 px apart, which
                        // keeps the scale ratio from dividing by a near-zero spacing. The pinch
                        // centre mid is fixed here for the rest of the gesture.
                        oldDist = spacing(rawEvent);
                        if (oldDist > 10f) {
                            savedMatrix.set(matrix);
                            mid.set((rawEvent.getX(0) + rawEvent.getX(1)) / 2.0F, (rawEvent.getY(0) + rawEvent.getY(1)) / 2.0F);
                            touchMode = 2;
                        }
                        // Rotation state is recorded even when the spacing check fails, but MOVE
                        // only rotates while in zoom mode.
                        lastEvent = new float[4];
                        lastEvent[0] = rawEvent.getX(0);
                        lastEvent[1] = rawEvent.getX(1);
                        lastEvent[2] = rawEvent.getY(0);
                        lastEvent[3] = rawEvent.getY(1);
                        startRotation = rotation(rawEvent);
                        break;
                    // Falls through to ACTION_UP, so lifting any finger ends the gesture. A finger
                    // still down then moves nothing until a fresh DOWN starts a new gesture.
                    case MotionEvent.ACTION_POINTER_UP:

                    case MotionEvent.ACTION_UP:
                        touchMode = 0;
                        Log.d(tag, "mode=NONE" );
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (touchMode == 1) {
                            // Resetting to the snapshot first makes the translation the total
                            // offset from the start point, not an amount added on each event.
                            matrix.set(savedMatrix);
                            matrix.postTranslate(rawEvent.getX() - start.x, rawEvent.getY() - start.y); // create the transformation in the matrix of points
                        } else if (touchMode == 2) {
                            // Needs exactly two pointers; with three or more, the matrix keeps
                            // whatever was last applied.
                            if (rawEvent.getPointerCount() == 2) {
                                float newDist = spacing(rawEvent);
                                matrix.set(savedMatrix);
                                // When the fingers come within 10 px, scaling is skipped and only
                                // rotation is applied to the snapshot.
                                if (newDist > 10f) {
                                    float scale = (newDist / oldDist);
                                    matrix.postScale(scale, scale, mid.x, mid.y);// scale
                                }
                                if (lastEvent != null) {
                                    currentRotation = rotation(rawEvent);
                                    // Rotation is applied after scaling, about the view centre
                                    // rather than the pinch midpoint. A start angle of 30 and a
                                    // current angle of 75 rotate the photo by 45 degrees.
                                    float degree = currentRotation - startRotation;
                                    matrix.postRotate(degree, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                                }
                            }
                        }
                        break;
                }
                view.setImageMatrix(matrix);
                // Returning true keeps this view receiving the rest of the gesture's events.
                return true; // indicate event was handled
            }

            // Euclidean distance between pointer 0 and pointer 1; points (0,0) and (30,40) give
            // 50. Callers must make sure a second pointer exists.
            private float spacing(MotionEvent event) {
                float x = event.getX(0) - event.getX(1);
                float y = event.getY(0) - event.getY(1);
                return (float) Math.sqrt(x * x + y * y);
            }

            // atan2 of the vector from pointer 1 to pointer 0, in degrees from -180 to 180; a
            // delta of (10,10) gives 45.
            private float rotation(MotionEvent event) {
                double delta_x = (event.getX(0) - event.getX(1));
                double delta_y = (event.getY(0) - event.getY(1));
                double radians = Math.atan2(delta_y, delta_x);
                return (float) Math.toDegrees(radians);
            }
        });

        frameItems = createFrameItems();

        // Initialize & set adapter to RecyclerView
        final FrameAdapter frameAdapter = new FrameAdapter(this,frameItems);
        frameList.setAdapter(frameAdapter);
        frameList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        frameList.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), new RecyclerTouchListener.OnItemClickListener() {
            public final void onItemClick(int i) {
                // i is the adapter position, used directly as the array index.
                frameView.setBackgroundResource(frameResIds[i]);
            }
        }));

        btnSave.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // With the drawing cache enabled, getDrawingCache returns the container as it is
                // currently drawn, including the photo's transform.
                photoContainer.setDrawingCacheEnabled(true);
                capturedBitmap = photoContainer.getDrawingCache();

                ExitState.showAd(FrameActivity.this);
                // Cancelling the earlier poll keeps two timers from both opening EditActivity.
                if (saveTimer != null) {
                    saveTimer.cancel();
                }
                // The task cancels its own Timer through this one-element array.
                final Timer[] timer = {new Timer()};
                saveTimer = timer[0];
                // Polls every 3 ms on the Timer's own thread, not the UI thread. It keeps running
                // until the ad has been both shown and closed, another save replaces it, or the
                // screen is destroyed.
                timer[0].scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Both flags must be set before leaving; the poll keeps waiting while the
                        // ad has only been shown, or while neither flag is set.
                        if (ExitState.adShown) {
                            if (ExitState.adClosed) {
                                Log.d("Mira Holt", "" + ExitState.adClosed);
                                // Resetting the shared ExitState flags means the next ad round,
                                // here or on the share screen, starts from false.
                                ExitState.adClosed = false;
                                ExitState.adShown = false;
                                timer[0].cancel();
                                Intent intent = new Intent(FrameActivity.this, EditActivity.class);
                                startActivity(intent);
                            } else {
                                Log.d("Mira Holt", "" + ExitState.adClosed);
                            }
                        }
                    }
                }, 0, 3);
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        AdBannerHelper.attach(this, findViewById(R.id.Adview));

    }

    @Override
    protected void onDestroy() {
        // Stops a pending poll so it cannot open EditActivity after this screen is gone.
        if (saveTimer != null) {
            saveTimer.cancel();
        }
        super.onDestroy();
    }

    // Wraps each frame resource in a ValueHolder for the adapter
    private ArrayList<ValueHolder> createFrameItems(){
        // One ValueHolder per frame resource, in array order, so adapter position i holds
        // frameResIds[i].
        ArrayList<ValueHolder> list=new ArrayList<>();

        for(int i=0;i<frameResIds.length;i++){
            ValueHolder frameItem=new ValueHolder();
            frameItem.value = frameResIds[i];
            list.add(frameItem);
        }
        return list;
    }


    public void onBackPressed() {
        super.onBackPressed();
    }
}
