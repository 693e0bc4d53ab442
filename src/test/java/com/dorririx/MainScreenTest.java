/*
 * Exercises MainActivity's bottom bar, its three pages and the actions on them. The mainScreen
 * helper builds the activity, drains the main looper so posted work runs, and clears the
 * activities started during setup. After that, each nextStarted call sees only what the test's own
 * click launched. Tabs are chosen by clicking children of the CurvedBottomNavigation bar: 0 is the
 * paste page, 1 the download list and 2 the settings page. The looper is drained after each click,
 * before any views are checked.
 */
package com.dorririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorririx.activity.CustomBackgroundIntro;
import com.dorririx.activity.MainActivity;
import com.dorririx.activity.PrivacyPolicy;
import com.scaleup.admin.library.curvedbottomnavigation.CurvedBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ads.AdUtils;
import app.download.ui.DownloadListFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs every task already due on the main looper without moving the clock, so work posted with
     * a delay stays queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity mainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Drops whatever setup started, so assertions only ever see intents from the test's own
        // clicks.
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /**
     * item is a child index inside the bar; the click goes straight to that child view, not
     * through touch coordinates.
     */
    private static void tapTab(MainActivity main, int item) {
        ((CurvedBottomNavigation) main.findViewById(R.id.bar)).getChildAt(item).performClick();
        idle();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void bottomBarSwitchesPagesAndSwipesDoNot() {
        MainActivity main = mainScreen();
        assertTrue(main.findViewById(R.id.cv_paste).isShown());
        // The download-list fragment is already added while the first page is shown, so all pages
        // exist from the start.
        assertTrue(DownloadListFragment.instance.isAdded());

        tapTab(main, 1);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(main.findViewById(R.id.rv_video).isShown());
        tapTab(main, 2);
        assertTrue(main.findViewById(R.id.ll_privacy).isShown());
        tapTab(main, 0);
        assertTrue(main.findViewById(R.id.cv_paste).isShown());

        // A quick leftward drag from x 900 to x 100 over 40 ms would turn a plain ViewPager to the
        // next page. The current item staying at 0 shows this pager ignores swipes, so only the
        // bar changes pages.
        long now = SystemClock.uptimeMillis();
        main.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 900, 500, 0));
        main.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 500, 500, 0));
        main.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 100, 500, 0));
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    @Test
    public void barAnimatorPutsAddButtonInTheCradleAboveTheLabels() {
        // visible() attaches the window so the views get a real layout, which the position checks
        // need. One second of looper time lets the bar's animations run out before anything is
        // measured.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(app).clearNextStartedActivities();
        CurvedBottomNavigation bar = main.findViewById(R.id.bar);
        assertNull(bar.currentAnimator);
        View fab = main.findViewById(R.id.btnAdd);
        // The add button's centre, including its translation, must sit within 1 pixel of the bar's
        // horizontal centre.
        assertEquals(bar.getLeft() + bar.getWidth() / 2f, fab.getLeft() + fab.getTranslationX() + fab.getWidth() / 2f, 1f);

        // A tap on the upper half of the Download label's text selects the Download page.
        TextView download = (TextView) bar.getChildAt(1);
        int[] at = new int[2];
        download.getLocationInWindow(at);
        int textHeight = download.getLayout().getHeight();
        float x = at[0] + download.getWidth() / 2f;
        // The label's text block is centred vertically, so its top lies (height - textHeight) / 2
        // into the label; adding a quarter of textHeight lands in the upper half of the text.
        // Example: a label 100 high with text 40 high gives 30 + 10 = 40 below the label's top.
        float y = at[1] + (download.getHeight() - textHeight) / 2f + textHeight / 4f;
        long now = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertEquals(1, main.viewPager.getCurrentItem());
        // The tap on the label must not also launch anything, such as the add button's target,
        // even though the button sits over the bar.
        assertNull(nextStarted());
    }

    @Test
    public void addButtonOpensOtherAppOrItsStorePage() {
        MainActivity main = mainScreen();
        // With nothing answering a launch request for the other package, the click falls back to a
        // VIEW intent for its store page.
        main.findViewById(R.id.btnAdd).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.dorririx.android", store.getDataString());

        ComponentName other = new ComponentName("com.dorririx.android", "com.dorririx.android.Main");
        // Registers an activity with a MAIN/LAUNCHER filter for that package, so the package
        // manager can now produce a launch intent and the same click opens that component instead.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, launcher);
        main.findViewById(R.id.btnAdd).performClick();
        assertEquals(other, nextStarted().getComponent());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = mainScreen();
        String exitHint = app.getString(R.string.msg_click_to_exit);
        // The first press only shows the exit hint and keeps the activity open.
        main.onBackPressed();
        assertEquals(exitHint, ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 2100 ms is past the two-second window, so the next press counts as a first press again
        // and only shows the hint. Resetting the toasts makes sure the assertion sees a new toast,
        // not the old one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(exitHint, ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 500 ms later is inside the window, so this third press finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        MainActivity main = mainScreen();
        tapTab(main, 2);

        main.findViewById(R.id.ll_use).performClick();
        assertEquals(CustomBackgroundIntro.class.getName(), nextStarted().getComponent().getClassName());
        // Opening the intro from the settings row leaves AdUtils.isBannerLoaded set to true.
        assertTrue(AdUtils.isBannerLoaded);

        main.findViewById(R.id.ll_privacy).performClick();
        Intent privacy = nextStarted();
        assertEquals(PrivacyPolicy.class.getName(), privacy.getComponent().getClassName());
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, privacy).setup().get();
        ViewGroup content = policy.findViewById(android.R.id.content);
        // The policy text is taken from the first child of the first child of the content frame,
        // so this check depends on that layout shape.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(app.getString(R.string.privacy_policy_text), text.getText().toString());

        main.findViewById(R.id.ll_play_store).performClick();
        // With no "moreappacc" key in the default shared preferences, the row starts nothing. Once
        // the key holds an address, the same row opens exactly that address.
        assertNull(nextStarted());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("moreappacc", "https://example.org/apps").commit();
        main.findViewById(R.id.ll_play_store).performClick();
        assertEquals("https://example.org/apps", nextStarted().getDataString());

        main.findViewById(R.id.ll_share).performClick();
        // Share goes through a chooser that wraps a plain-text ACTION_SEND intent, and its text
        // carries the app's store link.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.dorririx"));
    }
}
