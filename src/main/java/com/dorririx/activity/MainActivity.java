/*
 * Hosts the main screen: a non-swipeable pager with three fragment pages, an add button, banner
 * and interstitial ads, and a curved bottom navigation bar. onCreate builds the pager adapter,
 * hands button clicks to ErrorRetryListener and navigation events to ActivityAwareCallback, and
 * starts both ad loads. selectTab turns selectedTab into a pager page, or for 3 calls
 * AdUtils.openDorririxApp instead. Back needs two presses within two seconds to close every
 * activity in the task.
 */
package com.dorririx.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorririx.R;
import com.dorririx.Utility.NonSwipeableViewPager;
import com.scaleup.admin.library.curvedbottomnavigation.CurvedBottomNavigation;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdUtils;
import app.ads.InterstitialAdManager;
import app.startup.ActivityAwareCallback;
import app.startup.ErrorRetryListener;
import app.videolist.TabPagerAdapter;
import app.download.ui.DownloadFragment;
import app.download.ui.DownloadListFragment;
import app.download.ui.SettingsFragment;

public class MainActivity extends AppCompatActivity {
    /**
     * Static so other classes can reach the navigation bar and the add button; each onCreate
     * overwrites them with the views of the newest activity.
     */
    public static CurvedBottomNavigation bottomNav;
    public static FloatingActionButton addButton;

    public AdManagerAdView adView;

    public NonSwipeableViewPager viewPager;
    /**
     * Read by selectTab: 0 Home, 1 Download list, 2 Settings, 3 opens the other app; any other
     * value does nothing.
     */
    public int selectedTab =0;

    public boolean backPressedOnce = false;
    public void selectTab() {
        if(selectedTab==0){
            viewPager.setCurrentItem(0);
        }else if(selectedTab == 1){
            // Refreshes the download list through its static instance before the page is shown;
            // that instance must already be set, or this call throws.
            DownloadListFragment.instance.initViews();
            viewPager.setCurrentItem(1);
        }
        else if(selectedTab == 2){
            viewPager.setCurrentItem(2);
        }
        else if(selectedTab == 3) {
            AdUtils.openDorririxApp(this);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportFragmentManager();

        CoordinatorLayout mainLayout = findViewById(R.id.bottom);
        viewPager = findViewById(R.id.viewpager);
        // An exception while building the adapter is only printed, and the pager is then left
        // without pages.
        try {
            // The order of adds fixes the page indices: Home 0, Download 1, Setting 2.
            // fragments and titles must grow in step.
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
            DownloadFragment homeFragment = new DownloadFragment();
            adapter.fragments.add(homeFragment);
            adapter.titles.add("Home");

            DownloadListFragment documentListFragment = new DownloadListFragment();
            adapter.fragments.add(documentListFragment);
            adapter.titles.add("Download");
            SettingsFragment settingsFragment = new SettingsFragment();
            adapter.fragments.add(settingsFragment);
            adapter.titles.add("Setting");
            viewPager.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        addButton = findViewById(R.id.btnAdd);
        addButton.setOnClickListener(new ErrorRetryListener(this));

        adView = findViewById(R.id.adManagerAdView);
        // Both ad loads start on every creation: the banner into adView, and the interstitial
        // through the shared InterstitialAdManager instance.
        InterstitialAdManager.loadBannerAd(this, adView);
        InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance();
        interstitialAdManager.loadInterstitialAd(MainActivity.this);

        bottomNav = findViewById(R.id.bar);

        ActivityAwareCallback activityAwareCallback = new ActivityAwareCallback(this);
        bottomNav.setOnNavigationItemSelectedListener(activityAwareCallback);
    }

    @Override
    public void onBackPressed() {
        // Example: a press at t=0 sets the flag and shows the toast; a second press before t=2000
        // ms calls finishAffinity; after that the posted Runnable has reset the flag and the cycle
        // starts over.
        if (backPressedOnce) {
            finishAffinity();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, getResources().getString(R.string.msg_click_to_exit), Toast.LENGTH_SHORT).show();
        // The Handler uses the looper of the calling main thread, so the reset runs on the UI
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }
}
