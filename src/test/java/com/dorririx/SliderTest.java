/*
 * Tests VideoViewSlider, the pager that shows downloaded media one file per page. setUp builds
 * MainActivity to get the download folder, writes two .mp4 files and one PNG, and switches to tab
 * 1. It then waits until DownloadListFragment.allFiles holds all three files. The slider's pages
 * follow that list, as shown by pos "1" giving b.mp4, so every test depends on setUp running
 * first. open passes the start index as the string extra "pos", and page and address reach into
 * the adapter's fragments and the player's media source. The tests cover which page gets a player,
 * how playback survives page removal, pause, resume and recreation, sharing, and bad start
 * indexes.
 */
package com.dorririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.dorririx.activity.MainActivity;
import com.dorririx.activity.VideoViewSlider;
import com.dorririx.Utility.CustomViewPager;

import app.ads.AdUtils;
import app.download.ui.DownloadListFragment;
import app.download.ui.MediaSliderFragment;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SliderTest {
    /**
     * Modification times fall from a to c, and the tests expect the files at pager indexes 0, 1
     * and 2 in that order.
     */
    File a, b, c;

    @Before
    public void setUp() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        File dir = new File(AdUtils.getFolderPath(main));
        a = write(dir, "a.mp4", 3_000_000L, null);
        b = write(dir, "b.mp4", 2_000_000L, null);
        c = write(dir, "c.png", 1_000_000L, Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888));
        main.selectedTab = 1;
        // Selecting tab 1 brings up the download list that fills DownloadListFragment.allFiles.
        // The idle lets its posted work finish before the count is checked.
        main.selectTab();
        idle(0);
        assertEquals(3, DownloadListFragment.allFiles.size());
    }

    /**
     * With a bitmap the file holds a PNG, where Android ignores the quality value of 100.
     * Otherwise it holds a fixed 8-byte payload. The time is set after the stream closes, because
     * writing would update the modification time again.
     */
    static File write(File dir, String name, long time, Bitmap bitmap) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap != null) bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            else out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        file.setLastModified(time);
        return file;
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task that falls due; idle(0)
     * runs only tasks already due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static ActivityController<VideoViewSlider> open(String pos) {
        Intent intent = new Intent();
        // A null pos leaves the extra out entirely, which the last test relies on for the missing
        // case.
        if (pos != null) intent.putExtra("pos", pos);
        return Robolectric.buildActivity(VideoViewSlider.class, intent).setup();
    }

    static MediaSliderFragment page(VideoViewSlider slider, int i) {
        return (MediaSliderFragment) slider.adapter.getItem(i);
    }

    /**
     * The URI of the prepared media, which the tests compare with the file's absolute path.
     */
    static String address(SimpleExoPlayer player) {
        return player.getMediaSource().getUri().toString();
    }

    @Test
    public void opensAtPosWithPlayerOnShownPageAndImagePage() {
        VideoViewSlider slider = open("1").get();
        CustomViewPager pager = slider.findViewById(R.id.viewPager);
        // All three pages are attached at once, with child order following page index. Only the
        // current page's view is VISIBLE, and page 0's is GONE.
        assertEquals(3, pager.getChildCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, pager.getChildAt(1).getVisibility());
        assertEquals(View.GONE, pager.getChildAt(0).getVisibility());
        assertEquals("b.mp4", slider.fileName);
        assertTrue((slider.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        MediaSliderFragment shown = page(slider, 1);
        assertEquals(View.VISIBLE, shown.videoLayout.getVisibility());
        assertEquals(b.getAbsolutePath(), address(shown.playerView.getPlayer()));
        // Preparing the player is asynchronous. After draining the looper it reaches state 3,
        // ExoPlayer's STATE_READY, and the spinner hides. Page 0 keeps its spinner and has no
        // player, because only the shown page owns one.
        idle(0);
        assertEquals(3, shown.playerView.getPlayer().getPlaybackState());
        assertEquals(View.INVISIBLE, shown.progressBar.getVisibility());
        MediaSliderFragment first = page(slider, 0);
        assertEquals(View.VISIBLE, first.videoLayout.getVisibility());
        assertEquals(View.VISIBLE, first.progressBar.getVisibility());
        assertNull(first.playerView.getPlayer());

        // Two clicks followed by a second of looper time leave the toolbar hidden and the page
        // marked as paused by the user. A third click brings the toolbar back.
        shown.playerView.performClick();
        shown.playerView.performClick();
        idle(1000);
        assertEquals(View.GONE, VideoViewSlider.toolbar.getVisibility());
        assertTrue(shown.userPaused);
        shown.playerView.performClick();
        assertEquals(View.VISIBLE, VideoViewSlider.toolbar.getVisibility());

        MediaSliderFragment image = page(slider, 2);
        assertEquals(View.GONE, image.videoLayout.getVisibility());
        assertEquals(View.VISIBLE, image.imageLayout.getVisibility());
        // The image page shows the 6 by 4 PNG from setUp at its full size.
        Bitmap shownImage = ((BitmapDrawable) image.imageView.getDrawable()).getBitmap();
        assertEquals(6, shownImage.getWidth());
        assertEquals(4, shownImage.getHeight());
    }

    @Test
    public void shownPageKeepsPlayerAcrossPageRemovalResumeAndRecreation() {
        ActivityController<VideoViewSlider> controller = open("1");
        VideoViewSlider slider = controller.get();
        idle(0);
        MediaSliderFragment shown = page(slider, 1);
        SimpleExoPlayer first = shown.playerView.getPlayer();
        // Removing a neighbouring page's fragment must leave the shown page's player in the ready
        // state.
        slider.getFragmentManager().beginTransaction().remove(page(slider, 0)).commitNow();
        assertEquals(3, first.getPlaybackState());

        // A pause followed by a resume gives the page a new player instance on the same file.
        controller.pause().resume();
        assertNotSame(first, shown.playerView.getPlayer());
        assertEquals(b.getAbsolutePath(), address(shown.playerView.getPlayer()));

        // After recreation the new activity opens on index 1 with b.mp4 again, so the position
        // survives recreation.
        controller.recreate();
        assertEquals(1, ((CustomViewPager) controller.get().findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("b.mp4", controller.get().fileName);
    }

    @Test
    public void pageChangeShareResumeAndUp() {
        ActivityController<VideoViewSlider> controller = open("0");
        VideoViewSlider slider = controller.get();
        CustomViewPager pager = slider.findViewById(R.id.viewPager);
        idle(0);
        SimpleExoPlayer old = page(slider, 0).playerView.getPlayer();
        pager.setCurrentItem(1);
        // Leaving page 0 puts its player in state 1, ExoPlayer's STATE_IDLE, with every listener
        // removed. The new page gets its own player, set to play when ready.
        assertEquals(1, old.getPlaybackState());
        assertTrue(old.listeners.isEmpty());
        MediaSliderFragment second = page(slider, 1);
        SimpleExoPlayer player = second.playerView.getPlayer();
        assertEquals(b.getAbsolutePath(), address(player));
        assertTrue(player.getPlayWhenReady());
        idle(0);
        assertEquals(3, player.getPlaybackState());
        assertEquals(View.INVISIBLE, second.progressBar.getVisibility());
        assertEquals("b.mp4", slider.fileName);

        while (shadowOf(slider).getNextStartedActivity() != null) ;
        shadowOf(slider).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(slider).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared as a content URI through the app's provider, and the URI path still
        // equals the file's absolute path.
        assertEquals("content", uri.getScheme());
        assertEquals("com.dorririx.my.package.name.provider", uri.getAuthority());
        assertEquals(b.getAbsolutePath(), uri.getPath());

        // Two seconds of playback before the pause make the saved position at least 2000 ms.
        idle(2000);
        VideoViewSlider.VideoPagerAdapter oldAdapter = slider.adapter;
        controller.pause();
        assertTrue(slider.savedPosition >= 2000);
        // Pausing clears the shared static player holder, stops play-when-ready and removes the
        // player's listeners.
        assertNull(MediaSliderFragment.player.player);
        assertFalse(player.getPlayWhenReady());
        assertTrue(player.listeners.isEmpty());
        controller.resume();
        SimpleExoPlayer again = second.playerView.getPlayer();
        assertNotSame(player, again);
        assertEquals(b.getAbsolutePath(), address(again));
        // Resume builds a fresh, paused player at the saved position and a new adapter. The pager
        // still has three children on index 1 and exactly one page-change listener, so resuming
        // does not stack listeners.
        assertEquals(slider.savedPosition, again.getCurrentPosition());
        assertFalse(again.getPlayWhenReady());
        assertTrue(again.listeners.isEmpty());
        assertNotSame(oldAdapter, slider.adapter);
        assertEquals(3, pager.getChildCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, pager.listeners.size());

        // canSelect is cleared first so the test can see the up button set it back to true while
        // finishing.
        DownloadListFragment.instance.canSelect = false;
        shadowOf(slider).clickMenuItem(android.R.id.home);
        assertTrue(slider.isFinishing());
        assertTrue(DownloadListFragment.instance.canSelect);
    }

    @Test
    public void missingOrOutOfRangePosLeavesNoPages() {
        // "3" is one past the last index for three files. Like a missing extra, it leaves no
        // adapter, no pages and no support action bar, while the activity stays open.
        for (String pos : new String[]{null, "3"}) {
            VideoViewSlider slider = open(pos).get();
            idle(0);
            assertFalse(slider.isFinishing());
            assertNull(slider.adapter);
            assertEquals(0, ((CustomViewPager) slider.findViewById(R.id.viewPager)).getChildCount());
            assertNull(slider.getSupportActionBar());
        }
    }
}
