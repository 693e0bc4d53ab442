/*
 * Initializes the mobile ads SDK when the process starts, keeps track of the most recently started
 * activity, and asks an app-open ad manager to show an ad whenever the whole process comes back to
 * the foreground. onCreate stores the running instance in a static field, registers itself for
 * activity callbacks and as a process lifecycle observer, and then creates the ad manager.
 * onActivityStarted keeps currentActivity current, and the ON_START handler passes that activity
 * to the manager.
 */
package com.dorririx.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import app.ads.AppOpenAdManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {


    /**
     * The last started activity. It is left unchanged while the ad manager reports that an ad is
     * showing.
     */
    public Activity currentActivity;
    public static MyApplication instance;
    public AppOpenAdManager downloadManager;

    /**
     * Returns the instance that onCreate stored, so callers running after application start get
     * the live application object.
     */
    public static Context getInstance() {
        if (instance == null)
            instance = new MyApplication();
        return instance;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // Assigned before any listener is registered, so code reached from the callbacks below
        // already sees the instance set.
        instance = this;

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
         downloadManager=new AppOpenAdManager();
    }

    /**
     * Fires when the process as a whole reaches the started state, not on each activity start. It
     * is dispatched through the generated lifecycle adapter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {

        downloadManager.showAd(currentActivity);
        // if you don't want to show the ad when coming back to your app, comment the line above.
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Activities started while isShowingAd is true are ignored, so the ad's own screen never
        // becomes the target for the next ad.
        if (!downloadManager.isShowingAd)
            currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }


    public interface Callback {
        void run();
    }


}
