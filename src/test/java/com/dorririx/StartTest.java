/*
 * Covers the start-up path through SplashActivity: reading remote settings, storing them, choosing
 * the next screen and showing an update dialog. useConfig writes a properties file with a single
 * data line of JSON and points the "remote.config" system property at it. The @After hook clears
 * that property, so one test's settings do not carry into the next. config builds the JSON for a
 * given appVersion, and runSplash advances the main looper by whole seconds so the splash timers
 * fire. Results are read from "AppPref", AdSettings, logs, toasts, dialogs and the application's
 * queue of started activities.
 */
package com.dorririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.dorririx.activity.CustomBackgroundIntro;
import com.dorririx.activity.MainActivity;
import com.dorririx.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import app.ads.AdSettings;
import app.download.ui.DownloadFragment;
import app.download.ui.DownloadListFragment;
import app.download.ui.SettingsFragment;
import app.videolist.TabPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearConfig() {
        System.clearProperty("remote.config");
    }

    private void useConfig(String data) throws Exception {
        // The temporary file is deleted when the JVM exits, so repeated runs do not pile up files.
        File file = File.createTempFile("remote_config", ".properties");
        file.deleteOnExit();
        try (FileWriter out = new FileWriter(file)) {
            out.write("data=" + data + "\n");
        }
        System.setProperty("remote.config", file.getPath());
    }

    /**
     * Fixed ids and counters let each stored value be checked. Per the tests below, appVersion 1
     * lets the splash screen move on, while 2 stops it on the update dialog.
     */
    private static String config(int appVersion) {
        return "{\"adShow\":false,\"bannerId\":\"b1\",\"nativeId\":\"n1\",\"interId\":\"i1\",\"appOpenId\":\"o1\","
                + "\"appVersion\":" + appVersion + ",\"adPosition\":6,\"adShowCounter\":2}";
    }

    private ActivityController<SplashActivity> runSplash(long seconds) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return splash;
    }

    private String nextActivity() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Pops the next started intent, so a following call sees a later one; returns null when
        // nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    private SharedPreferences appPref() {
        return app.getSharedPreferences("AppPref", Context.MODE_PRIVATE);
    }

    @Test
    public void startStoresSettingsAndEndsOnMainScreenWithThreePages() throws Exception {
        useConfig(config(1));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // At 3.5 s the splash screen has counted at least one second in startTime and started
        // nothing yet. Four more seconds, 7.5 in all, let it store the settings and move on, after
        // which startTime is back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(splash.get().startTime >= 1);
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals(1, appPref().getInt("LiveVersion", 0));
        assertFalse(AdSettings.adShow());
        assertEquals(2, AdSettings.adShowCounter());
        assertEquals(6, AdSettings.adPosition());
        assertEquals("b1", AdSettings.bannerId());
        assertEquals("n1", AdSettings.nativeId());
        assertEquals("i1", AdSettings.interstitialId());
        assertEquals("o1", AdSettings.appOpenId());
        assertEquals(0, splash.get().startTime);
        // No app-open ad can be filled in the test, and the manager logs "No fill"; start-up
        // continues anyway.
        assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").stream()
                .anyMatch(log -> log.msg.contains("No fill")));
        assertTrue(splash.get().isFinishing());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The main screen has three titled pages of fixed fragment types, and only the first page
        // is visible.
        TabPagerAdapter pages = (TabPagerAdapter) main.viewPager.adapter;
        assertEquals(3, pages.getCount());
        assertEquals("Home", pages.getPageTitle(0));
        assertEquals("Download", pages.getPageTitle(1));
        assertEquals("Setting", pages.getPageTitle(2));
        assertTrue(pages.getItem(0) instanceof DownloadFragment && pages.getItem(0).isVisible());
        assertTrue(pages.getItem(1) instanceof DownloadListFragment);
        assertTrue(pages.getItem(2) instanceof SettingsFragment);
    }

    @Test
    public void remoteDataSwitchesIntroOnAndGivesMoreAppsAddress() throws Exception {
        // Replacing the closing brace appends two keys to the JSON: the intro switch and the
        // more-apps address. No seen flag is stored, so the intro becomes the next screen.
        useConfig(config(1).replace("}", ",\"introScreenEnable1\":\"1\",\"moreappacc\":\"https://example.org/dev\"}"));
        runSplash(7);
        assertEquals(CustomBackgroundIntro.class.getName(), nextActivity());
        assertEquals(6, AdSettings.adPosition());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bar)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.ll_play_store).performClick();
        assertEquals("https://example.org/dev", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void splashMovesOnWithoutSettings() throws Exception {
        // Three failure cases run in turn: a config path that does not exist, data that is not
        // valid JSON, and valid data on a device with no network. Each one ends on MainActivity
        // with "AppPref" still empty.
        System.setProperty("remote.config", new File("no-such-config.properties").getAbsolutePath());
        runSplash(7);
        assertTrue(appPref().getAll().isEmpty());
        assertEquals(MainActivity.class.getName(), nextActivity());

        useConfig("{not json");
        runSplash(7);
        assertTrue(appPref().getAll().isEmpty());
        assertEquals(MainActivity.class.getName(), nextActivity());

        useConfig(config(1));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and both the Wi-Fi and mobile entries makes every
        // connectivity query report no network, which also produces the connection-error toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        runSplash(7);
        assertEquals("Internet Connection Error!", ShadowToast.getTextOfLatestToast());
        assertTrue(appPref().getAll().isEmpty());
        assertEquals(MainActivity.class.getName(), nextActivity());
    }

    @Test
    public void newerLiveVersionShowsUpdateDialogWhoseCardOpensStorePage() throws Exception {
        useConfig(config(2));
        // With appVersion 2 the splash screen stops on a dialog that cannot be cancelled and opens
        // no screen; the dialog's card opens the store page.
        runSplash(7);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(shadowOf(app).getNextStartedActivity());

        dialog.findViewById(R.id.cv_update).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.dorririx", store.getDataString());
    }

    @Test
    public void introOpensOnlyWhenEnabledAndNotYetSeen() {
        // Only create runs, so the splash timers never start and openNextScreen can be called
        // directly three times.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        appPref().edit().putString("introScreenEnable1", "1").commit();
        SplashActivity.openNextScreen(splash);
        assertEquals(CustomBackgroundIntro.class.getName(), nextActivity());

        appPref().edit().putString("introScreenSplash1", "true").commit();
        SplashActivity.openNextScreen(splash);
        assertEquals(MainActivity.class.getName(), nextActivity());

        // clear removes the seen flag as well, so only the "0" enable value keeps the intro away.
        appPref().edit().clear().putString("introScreenEnable1", "0").commit();
        SplashActivity.openNextScreen(splash);
        assertEquals(MainActivity.class.getName(), nextActivity());
    }

    @Test
    public void eachReturnToForegroundAsksForAnAppOpenAd() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and stopping, then starting and resuming, models leaving the app and coming
        // back. Two "not ready yet" logs mean one ad request at the first start and one on return.
        main.pause().stop();
        main.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowLog.getLogsForTag("AppOpenAdManager").stream()
                .filter(log -> log.msg.contains("not ready yet")).count());
    }
}
