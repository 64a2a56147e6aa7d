/*
 * Shows the files in the "Pola Photo Camera" folder on external storage as a grid and opens a
 * tapped file in Share_Activity. A tap calls ExitState.start, then a timer polls the static
 * ExitState flags every 3 ms. Once the exit is confirmed, the timer resets the flags, puts the
 * file path in AppState.pendingPath and starts Share_Activity. The system back key closes the
 * screen, shows an interstitial and polls the static FB_Google_Intertitial flags. Because these
 * flags are shared static state, each poll clears them after it has acted on them.
 */
package com.zalnodor.coolphotos.photo.camera.polaphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ru.admaster.FB_Google_Intertitial;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdBannerHelper;
import unnamed.AppState;
import unnamed.ExitState;
import unnamed.ImageFileAdapter;

public class Creation extends Activity {

	ArrayList<String> photoPaths;
	ImageFileAdapter adapter;
	GridView gridView;
	TextView emptyView;
	Bitmap selectedBitmap;
	ImageView backButton;
	File tempFile;
	/** The poll started by the last tap; a new tap or destroy cancels it. */
	Timer exitTimer;

	@Override
	protected void onCreate(Bundle sb) {
		super.onCreate(sb);
		setContentView(R.layout.creation);
		AdBannerHelper.attach(this, findViewById(R.id.bottom_banner_container));

		emptyView = findViewById(R.id.no_photos);

		photoPaths = new ArrayList<String>();

		gridView = findViewById(R.id.photos_container);
		adapter = new ImageFileAdapter(this, photoPaths);
		adapter.notifyDataSetChanged();

		gridView.setAdapter(adapter);

		// When external storage is mounted, temp_photo.jpg goes in its root; otherwise it goes in
		// the app's private files directory.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
	        tempFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
	    } else {
	        tempFile = new File(this.getFilesDir(), "temp_photo.jpg");
	    }
		
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public final void onItemClick(AdapterView<?> parent, View itemView, final int position, long id) {
				ExitState.start(Creation.this);
				// Cancelling the previous poll leaves one timer reading and clearing the shared
				// ExitState flags, so two quick taps cannot both start Share_Activity.
				if (exitTimer != null) {
					exitTimer.cancel();
				}
				Timer timer = new Timer();
				exitTimer = timer;
				
				// poll until the exit screen reports back, then open the selected photo
				timer.scheduleAtFixedRate(new TimerTask() {
					@Override
					public final void run() {
						if (ExitState.exitPending) {
							if (ExitState.exitConfirmed) {
								Log.d("Jamie Rowe", ExitState.exitConfirmed + "");
								// Both flags are cleared before the next screen starts, so later
								// polls here, or in other screens that read ExitState, don't act
								// on the same confirmation again.
								ExitState.exitConfirmed = false;
								ExitState.exitPending = false;
								timer.cancel();
								Intent intent = new Intent(Creation.this.getApplicationContext(), Share_Activity.class);

						// position is captured at tap time, so photoPaths must keep its
						// order while polling.
						selectedBitmap = BitmapFactory.decodeFile(photoPaths.get(position));

						// Share_Activity receives the chosen file only through the static
						// AppState.pendingPath; the intent carries no extra.
						AppState.pendingPath = photoPaths.get(position);
						
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
							} else {
								Log.d("Jamie Rowe", ExitState.exitConfirmed + "");
							}
						}
					}
				}, 0, 3);
				
			}
		});

		try {
			String root = Environment.getExternalStorageDirectory().toString();
			File myDir = new File(root + "/Pola Photo Camera");
			myDir.mkdirs();

			String targetPath1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pola Photo Camera";
			File targetDirector1 = new File(targetPath1);

			// If the folder can't be listed, listFiles returns null and the loop throws. The empty
			// catch then leaves the grid empty, so the no-photos view is shown. Subdirectories are
			// skipped.
			File[] files = targetDirector1.listFiles();
			for (File file : files) {
				if (!file.isDirectory()) {
					adapter.add(file.getAbsolutePath());
				}
			}

		} catch (Exception e) {
		}

		if (!photoPaths.isEmpty()) {
			emptyView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
		
		backButton = findViewById(R.id.backbtn);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public final void onClick(View v) {
				// Calling the superclass method directly bypasses this class's onBackPressed
				// override, so the on-screen back button closes the screen without the
				// interstitial.
				Creation.super.onBackPressed();
			}
		});

	}

	@Override
	protected void onResume() {
	    
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Only the timer from the most recent tap is tracked here; cancelling it stops a pending
		// poll from starting Share_Activity after this screen is gone.
		if (exitTimer != null) {
			exitTimer.cancel();
		}
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		
		FB_Google_Intertitial.showAd(Creation.this);
		
		Timer timer = new Timer();
		
		// keep polling while the ad is finished but not yet shown
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public final void run() {
				if (FB_Google_Intertitial.adFinished) {
					if (FB_Google_Intertitial.adShown) {
						Log.d("Jamie Rowe", FB_Google_Intertitial.adShown+"");
						FB_Google_Intertitial.adShown = false;
						FB_Google_Intertitial.adFinished = false;
						timer.cancel();
					} else {
						Log.d("Jamie Rowe", FB_Google_Intertitial.adShown+"");
					}
				} else {
					// If the ad hasn't finished at the first check, which runs with no delay, the
					// flags are cleared and polling stops at once.
					FB_Google_Intertitial.adShown = false;
					FB_Google_Intertitial.adFinished = false;
					timer.cancel();
				}
			}
		}, 0, 5);
		
	}
}
