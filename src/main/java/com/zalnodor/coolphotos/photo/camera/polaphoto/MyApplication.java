/*
 * Stores the Application object in a static field at process start, for getAppContext, and runs
 * InternetCheckActivity.checkConnection once with the package name.
 */
package com.zalnodor.coolphotos.photo.camera.polaphoto;

import android.app.Application;
import android.content.Context;

import unnamed.InternetCheckActivity;

public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        InternetCheckActivity.checkConnection(getApplicationContext(), getPackageName());

    }

    public static Context getAppContext() {
        return context;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
