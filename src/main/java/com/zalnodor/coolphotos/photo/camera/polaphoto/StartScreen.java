/*
 * Hosts the home screen: onCreate inflates activity_start, puts an AlbumListFragment in
 * container_body on a fresh start only, and makes the creation button open Creation. It then asks
 * InternetCheckActivity to show its dialog, passing this package name. The class implements
 * AlbumImagesFragment.ImagesHost with no extra members, so that fragment can treat this activity
 * as its host.
 */
package com.zalnodor.coolphotos.photo.camera.polaphoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import unnamed.AlbumImagesFragment;
import unnamed.AlbumListFragment;
import unnamed.BaseActivity;
import unnamed.InternetCheckActivity;

/**
 * The home screen: the album grid (and then an album's images) in container_body, a button to the
 * saved photos, and the no-internet dialog when offline. Back pops an open album off the
 * fragment back stack, which Activity.onBackPressed does by itself.
 */
public class StartScreen extends BaseActivity implements AlbumImagesFragment.ImagesHost {

    /**
     * Looked up in onCreate after setContentView; it is null before then.
     */
    Button btnCreation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // After a recreation the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            // replace, rather than add, leaves container_body holding just this one fragment.
            getFragmentManager().beginTransaction()
                    .replace(R.id.container_body, new AlbumListFragment())
                    .commit();
        }

        btnCreation = findViewById(R.id.btnCreation);
        btnCreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartScreen.this, Creation.class));
            }
        });

        // Runs at the end of every onCreate, including after a rotation or other recreation.
        InternetCheckActivity.showNoInternetDialog(this, getPackageName());
    }
}
