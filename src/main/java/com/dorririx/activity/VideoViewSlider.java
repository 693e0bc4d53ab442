/*
 * Full-screen pager over the downloaded files in DownloadListFragment.allFiles, with one
 * MediaSliderFragment per entry, a toolbar share action and a banner. The "pos" intent extra holds
 * a string index into that list; setupViewPager parses it, builds a new VideoPagerAdapter, shows
 * that page and installs a listener that releases the old page's player, replays the new one and
 * writes the new index back into the extra. onPause saves the playback position and releases the
 * shared player in MediaSliderFragment.player; each onResume after the first replays from that
 * position and runs the setup again. Static fields let fragments and helpers reach the toolbar,
 * pager and menu.
 */
package com.dorririx.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.dorririx.R;
import com.dorririx.Utility.CustomViewPager;

import app.ads.AdUtils;
import app.ads.InterstitialAdManager;
import app.download.ui.DownloadListFragment;
import app.download.ui.MediaControl;
import app.download.ui.MediaSliderFragment;
import app.download.ui.VideoPlayerHelper;
import app.model.StringTriple;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoViewSlider extends AppCompatActivity {
    public static Toolbar toolbar;
    /**
     * Static views are overwritten by each setup; hideToolbar and showToolbar act on whichever
     * views were set last.
     */
    public static CustomViewPager viewPager;
    public AdManagerAdView adView;
    public VideoPagerAdapter adapter;
    public String downloadUrl = "";
    public String fileName = "";

    public static Menu optionsMenu;

    public MenuItem selectedItem;
    public List<StringTriple> videoList;
    public int currentPosition = 0;
    public static Context appContext;
    /**
     * True from onCreate until onDestroy, and set again on each later onResume.
     */
    public static boolean isActive = false;
    /**
     * Lets onResume skip its first call, which follows onCreate's own setup.
     */
    public boolean firstResume = true;
    /**
     * Playback position captured in onPause and passed to play in the next onResume.
     */
    public long savedPosition = 0L;

    /**
     * Slides the toolbar 112 px up over 200 ms, then hides it. Local copies let the end action use
     * the views of this call, and nothing happens while viewPager is null.
     */
    public static void hideToolbar() {
        final Toolbar localToolbar = toolbar;
        final CustomViewPager localViewPager = viewPager;
        if (localViewPager != null) {
            localToolbar.animate().translationY(-112).setDuration(200)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            localToolbar.setVisibility(View.GONE);
                        }
                    }).start();
        }
    }

    /**
     * Makes the toolbar visible before animating it back to 0, undoing hideToolbar; toolbar must
     * already have been set by a setup.
     */
    public static void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
        toolbar.animate().translationY(0).setDuration(200).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_slider);
        isActive = true;
        setupViewPager();

    }

    /**
     * Runs from onCreate, onRestoreInstanceState and every onResume after the first. Each run
     * builds a new adapter, shows the "pos" page and reloads the banner.
     */
    public void setupViewPager() {
        try {
            appContext = this;
            String position = getIntent().getStringExtra("pos");

            // A missing or non-numeric extra throws here, and the catch below then skips the whole
            // setup.
            int pos = Integer.parseInt(position);
            Log.e("position", pos + "");

            toolbar = (Toolbar) findViewById(R.id.toolbar);
            viewPager = (CustomViewPager) findViewById(R.id.viewPager);

            adView = findViewById(R.id.adManagerAdView);
            InterstitialAdManager.loadBannerAd(this, adView);
            toolbar.setVisibility(View.VISIBLE);

            // This is the same list object DownloadListFragment holds, so pos and the adapter
            // indices refer to its current contents.
            videoList = DownloadListFragment.allFiles;
            Log.e("newvideoList", videoList + "");

            // An index outside the list throws and stops the rest of the setup.
            StringTriple cur = videoList.get(pos);
            downloadUrl = cur.second;
            fileName = cur.first;
            adapter = new VideoPagerAdapter(getSupportFragmentManager());

            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(pos);
            currentPosition = pos;


            // Keeps every other page alive: with 5 files the limit is 4, so all five fragments
            // stay created. With one file the value is 0, which ViewPager raises to its minimum of
            // 1.
            viewPager.setOffscreenPageLimit(videoList.size() - 1);
            // A later setup replaces the listener of the earlier one.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int pos) {
                    // The file name and URL change only when an action bar is set; a bad index is
                    // logged, and playback still switches.
                    if (getSupportActionBar() != null) {
                        try {
                            StringTriple cur1 = videoList.get(pos);
                            downloadUrl = cur1.second;
                            fileName = cur1.first;
                            Log.e("fn", fileName + "");
                        } catch (Exception e) {
                            Log.e("disputeViewSlider Error", e.getMessage() + "");
                            e.printStackTrace();
                        }
                    }
                    // currentPosition still holds the previous page here, so its player is
                    // released before the new page replays. It must be updated last, and the "pos"
                    // extra with it, so a later setup returns to this page.
                    MediaControl mediaControl = (MediaControl) adapter.getItem(currentPosition);
                    mediaControl.release();

                    mediaControl = (MediaControl) adapter.fragments.get(pos);
                    mediaControl.replay();
                    showToolbar();
                    currentPosition = pos;
                    getIntent().putExtra("pos", String.valueOf(pos));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


            setSupportActionBar(toolbar);
            getSupportActionBar().m(true);
        } catch (Exception e) {
            Log.e("exception", e.getMessage() + "");
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Lets the download list accept selections again; its static instance must be set.
        DownloadListFragment.instance.canSelect = true;
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        selectedItem = item;
        switch (item.getItemId()) {
            case R.id.share:
                try {
                    // Replaces the VM policy with an empty one before sharing.
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // fileName follows the page last selected, so the share sends that page's
                    // file.
                    String fullFileName = AdUtils.getSavedFilePath(appContext, File.separator + fileName);
                    File file = new File(fullFileName);
                    // The URI is built before the existence check; when the file is missing
                    // nothing is shared, but the item still counts as handled.
                    Uri uri = FileProvider.getUriForFile(appContext, appContext.getApplicationContext().getPackageName() + ".my.package.name.provider", file);
                    if (file.exists()) {
                        share.setType("*/*");
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(share, "Share Via"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        optionsMenu = menu;
        // Kept in a static field so other classes can reach the menu.
        getMenuInflater().inflate(R.menu.document, menu);
        menu.findItem(R.id.share).setVisible(true);
        return true;
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            // Keeps the playback position for onResume and releases the player so it is created
            // again.
            savedPosition = MediaSliderFragment.player.player.getCurrentPosition();
            VideoPlayerHelper helper = MediaSliderFragment.player;
            if (helper.player != null) {
                helper.startPosition = helper.player.getContentPosition();
                helper.player.stop(false);
                helper.player.release();
                helper.player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // currentPosition is restored before setupViewPager, which sets it again from the "pos"
        // extra of the intent, the page last shown.
        currentPosition = savedInstanceState.getInt("currentpos");
        fileName = savedInstanceState.getString("fileName");
        downloadUrl = savedInstanceState.getString("downloadUrl");
        setupViewPager();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        try {
            // Releases the current page's player, then stores the index, file name and URL under
            // the keys that onRestoreInstanceState reads.
            MediaControl mediaControl = (MediaControl) adapter.getItem(currentPosition);
            mediaControl.release();
            bundle.putInt("currentpos", currentPosition);
            bundle.putString("fileName", fileName);
            bundle.putString("downloadUrl", downloadUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // After the first resume, the current page plays from savedPosition, then the pager is
            // rebuilt and shows the page in the "pos" extra.
            if (!firstResume) {
                Log.e("onResume", "...................1");
                MediaControl mediaControl = (MediaControl) adapter.getItem(currentPosition);
                mediaControl.play(false, savedPosition);
                isActive = true;
                setupViewPager();
            } else
                firstResume = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    /**
     * Creates every fragment up front from videoList, passing each entry's second field and its
     * index, so videoList must be set before construction. getItem returns these same instances,
     * which lets the page listener cast them to MediaControl.
     */
    public class VideoPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public VideoPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.fragments = new ArrayList<Fragment>();
            for (int i = 0; i < videoList.size(); i++) {
                StringTriple cur = videoList.get(i);
                fragments.add(new MediaSliderFragment(cur.second, i));
            }
        }

        @Override
        public int getCount() {
            // The count is fixed when the adapter is built; later changes to videoList are not
            // reflected until a new adapter is set.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }


    }

}
