/*
 * Lets the user crop an image whose path arrives in the "image_Uri" extra, then passes the result
 * on to FrameActivity. onCreate turns the path into a MediaStore content uri through getMediaUri,
 * which also replaces sourceUri, and loads that uri into the CropImageView. The buttons change the
 * crop mode, rotate the image or choose the save format; button_freecrop runs the actual crop. The
 * crop callback stores the bitmap in AppState.pendingBitmap, starts FrameActivity and saves the
 * crop back over sourceUri in the chosen format. Back finishes the screen and polls the shared
 * ExitState flags until the exit is confirmed.
 */
package com.zalnodor.coolphotos.photo.camera.polaphoto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.CropTask;
import com.isseiaoki.simplecropview.LoadTask;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdBannerHelper;
import unnamed.AppState;
import unnamed.CropListener;
import unnamed.CropRequest;
import unnamed.ErrorListener;
import unnamed.ExitState;
import unnamed.LoadRequest;
import unnamed.SaveListener;
import unnamed.SaveRequest;

public class  CropActivity extends Activity {

	private CropImageView cropView;
	ImageView backButton;

	private final View.OnClickListener buttonListener = new ButtonClickListener();

	/**
	 * Starts as JPEG. Save_Png sets PNG and button_circle sets JPEG again, so whichever of the two
	 * was tapped last decides the format of the saved crop.
	 */
	private Bitmap.CompressFormat saveFormat = Bitmap.CompressFormat.JPEG;
	Uri savedUri;
	private final CropListener cropCallback = new CropBitmapCallback();
	/**
	 * Nothing assigns this field, so every load starts without an initial frame rect and falls
	 * back to the view's initial frame scale.
	 */
	private RectF cropRect = null;
	private final ErrorListener errorCallback = new NoOpErrorCallback();
	private final SaveListener saveCallback = new SaveCallback();
	private Uri sourceUri = null;
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_crop);

		backButton = findViewById(R.id.backbtn);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public final void onClick(View v) {
				CropActivity.this.onBackPressed();
			}
		});
		
		cropView = findViewById(R.id.CropImageView);
		findViewById(R.id.button_freecrop).setOnClickListener(buttonListener);
		findViewById(R.id.button_fitImage).setOnClickListener(buttonListener);
		findViewById(R.id.button_1_1).setOnClickListener(buttonListener);
        findViewById(R.id.button_3_4).setOnClickListener(buttonListener);
        findViewById(R.id.button_4_3).setOnClickListener(buttonListener);
        findViewById(R.id.button_9_16).setOnClickListener(buttonListener);
        findViewById(R.id.button_16_9).setOnClickListener(buttonListener);
		findViewById(R.id.button_free).setOnClickListener(buttonListener);
		findViewById(R.id.button_circle).setOnClickListener(buttonListener);    
		findViewById(R.id.button_custom).setOnClickListener(buttonListener);
		findViewById(R.id.Rotate_Left).setOnClickListener(buttonListener);
		findViewById(R.id.Rotate_Right).setOnClickListener(buttonListener);
		findViewById(R.id.Save_Png).setOnClickListener(buttonListener);

		// The activity needs the image_Uri extra; without any extras getExtras() returns null and
		// onCreate cannot continue.
		sourceUri = Uri.parse(getIntent().getExtras().getString("image_Uri"));
		 
		Log.e("Cropacivty", "----nulllll---"+sourceUri );
		
		// The parsed uri is turned back into a string and matched against the _data column, so the
		// extra is expected to hold a file path.
		Uri mediaUri = getMediaUri(sourceUri + "");
		if (mediaUri != null) {
			LoadRequest request = new LoadRequest(cropView, mediaUri);
			request.initialFrameRect = cropRect;
			if (request.initialFrameRect == null) {
				request.view.setInitialFrameScale(request.initialFrameScale);
			}
			// Loading is submitted to the view's executor. Load errors go to NoOpErrorCallback,
			// which drops them.
			request.view.executor.submit(new LoadTask(request.view, request.uri, request.initialFrameRect,
					request.useThumbnail, errorCallback));
		} else {
			Toast.makeText(CropActivity.this, "Select Image First", Toast.LENGTH_SHORT).show();
		}
		
		
		AdBannerHelper.attach(this, findViewById(R.id.bottom_banner_container));
		// Square mode is set after the load has been submitted, so each visit to this screen
		// starts with a square frame.
		cropView.setCropMode(CropImageView.CropMode.SQUARE);
	}

	// looks up the media store id of the given file path and builds its content uri
	private Uri getMediaUri(String path) {
		Uri contentUri = MediaStore.Images.Media.getContentUri("external");
		String[] column = { MediaStore.Images.Media._ID };
		long id = 0;
		// With LIKE, any % or _ in the path acts as a wildcard. When no row matches, moveToFirst
		// leaves the cursor off the data and getLong throws, which lands in the catch.
		try (Cursor cursor = getContentResolver().query(contentUri, column, "_data LIKE ?", new String[] { path }, null)) {
			cursor.moveToFirst();
			id = cursor.getLong(cursor.getColumnIndex(column[0]));
		} catch (Exception e) {
			// No row for the path, or no answer: there is no item to load, crop or save over.
			return null;
		}
		// On success this also overwrites the sourceUri field, not just the return value.
		sourceUri = Uri.parse(contentUri.toString() + "/" + id);
		// The id is appended to the external images content uri; for id 42 the result ends in /42,
		// and that is the item a later save writes over.
		return sourceUri;
	}
	
	
	final class ButtonClickListener implements View.OnClickListener {
		
		public final void onClick(View v) {
			switch (v.getId()) {
				case R.id.button_freecrop:{
					CropRequest request = new CropRequest(cropView, sourceUri);
					// Output width and height are applied only when they are positive, while the
					// maximum sizes are copied as they are, even when zero.
					if (request.outputWidth > 0) {
						request.view.setOutputWidth(request.outputWidth);
					}
					if (request.outputHeight > 0) {
						request.view.setOutputHeight(request.outputHeight);
					}
					request.view.outputMaxWidth = request.outputMaxWidth;
					request.view.outputMaxHeight = request.outputMaxHeight;
					// The crop runs on the view's executor and returns through cropCallback: a
					// result goes to onBitmapReady, and an error goes to onCropError, which does
					// nothing.
					request.view.executor.submit(new CropTask(request.view, request.uri, cropCallback));
					
				} break;
					
				case R.id.button_fitImage:{
					cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);}
					break;
				case R.id.button_1_1:{
					cropView.setCropMode(CropImageView.CropMode.SQUARE);}
					break;
				case R.id.button_3_4:{
					cropView.setCropMode(CropImageView.CropMode.RATIO_3_4);}
					break;
					
				case R.id.button_4_3:{
					cropView.setCropMode(CropImageView.CropMode.RATIO_4_3);}
					break;
					
				case R.id.button_9_16:{
					cropView.setCropMode(CropImageView.CropMode.RATIO_9_16);}
					break;
					
				case R.id.button_16_9:{
					cropView.setCropMode(CropImageView.CropMode.RATIO_16_9);}
					break;
					
				case R.id.button_free:{
					cropView.setCropMode(CropImageView.CropMode.FREE);}
					break;
					
				case R.id.button_circle:{
					saveFormat = Bitmap.CompressFormat.JPEG;
					cropView.setCropMode(CropImageView.CropMode.CIRCLE);}
					break;
					
				case R.id.button_custom:{					
					// Fixes the frame at 7 wide to 5 high.
					cropView.setCustomRatio(7, 5);}
					break;
					
				case R.id.Rotate_Left:{
					cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);}
					break;
					
				case R.id.Rotate_Right:{
					cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);}
					break;
					
				case R.id.Save_Png:{
					// The PNG button also switches to the circle frame, so a crop saved as PNG is
					// always a circular one.
					saveFormat = Bitmap.CompressFormat.PNG;
					cropView.setCropMode(CropImageView.CropMode.CIRCLE);}
					break;
					
				default:
					break;
			}
		}
		

	}

	final class CropBitmapCallback implements CropListener {
		public final void onBitmapReady(Bitmap b) {
								
				// The bitmap reaches FrameActivity only through the static AppState.pendingBitmap,
				// because the intent carries no extras.
				AppState.pendingBitmap = b;
				Intent intent = new Intent(CropActivity.this, FrameActivity.class);
				startActivity(intent);
				
				// one retry before asking for another image
				try {
					// The crop is written over the media item at sourceUri, the content uri set by
					// getMediaUri, and the result is reported to SaveCallback.
					SaveRequest request = cropView.save(b);
					request.compressFormat = saveFormat;
					request.save(sourceUri, saveCallback);
				} catch (Exception e) {
					try {
						SaveRequest request = cropView.save(b);
						request.compressFormat = saveFormat;
						request.save(sourceUri, saveCallback);
					} catch (Exception e1) {
						Toast.makeText(CropActivity.this, "Please Select Another Image", Toast.LENGTH_SHORT).show();						
					}
				}						
		}

		public final void onCropError(Throwable e) {
		}
	}
	
	final class NoOpErrorCallback implements ErrorListener {
		public final void onIgnoredError(Throwable error) {
		}
	}
	
	final class SaveCallback implements SaveListener {
		public final void onSaveError(Throwable error) {
			Log.e("CropActivty", "Throwable----"+error);
		}

		public final void onSaved(Uri uri) {
			// Records the uri the crop was written to.
			savedUri = uri;
		}
	}

	@Override
	 public void onBackPressed() {
	  finish();
	  
	  // finish is called first, so the screen closes while ExitState.start runs and the poll goes
	  // on in the timer's thread.
	  ExitState.start(CropActivity.this);
	  Timer timer = new Timer();
		
		// The check runs every 3 ms starting at once. The timer stops only when both ExitState
		// flags are set, and on confirmation it does nothing beyond clearing them.
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public final void run() {
				if (ExitState.exitPending) {
					if (ExitState.exitConfirmed) {
						Log.d("Jamie Rowe", ExitState.exitConfirmed + "");
						ExitState.exitConfirmed = false;
						ExitState.exitPending = false;
						timer.cancel();
						
					} else {
						Log.d("Jamie Rowe", ExitState.exitConfirmed + "");
					}
				}
			}
		}, 0, 3);
		
	 }
}
