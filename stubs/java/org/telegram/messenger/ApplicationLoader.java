package org.telegram.messenger;

import android.app.Application;
import android.content.Context;

/** Stands in for the host app's class of this name: the Application that keeps the app context and loads the shared settings. */
public class ApplicationLoader extends Application {

    public static volatile Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        SharedConfig.loadConfig();
    }
}
