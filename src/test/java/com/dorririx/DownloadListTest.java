/*
 * Drives the download page of MainActivity under Robolectric: openDownloadPage fills the app's
 * download folder with empty files whose modification times fix their order, opens the page, and
 * keeps the fragment and its RecyclerView for the tests. Touches are real MotionEvents sent to the
 * list, with the main looper clock advanced between down and up, so the list's own touch handling
 * decides between tap and long press. The grid helper reads rows back as file names or ad, letting
 * assertions compare whole layouts: at adPosition 4 an ad row comes first and again after each
 * four files.
 */
package com.dorririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.activity.MainActivity;
import com.dorririx.activity.VideoViewSlider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdUtils;
import app.ads.InterstitialAdManager;
import app.download.ui.DownloadListFragment;
import app.videolist.VideoListAdapter;

@RunWith(RobolectricTestRunner.class)
public class DownloadListTest {
    // Newest first; neither alphabetical nor its reverse.
    static final String[] NEWEST_FIRST = {"c.mp4", "a.mp4", "e.mp4", "b.mp4", "d.mp4"};

    MainActivity activity;
    File folder;
    DownloadListFragment fragment;
    RecyclerView rv;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before launch; without it MainActivity asks for the permission as it starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // adPosition 4 and adShow true fix the ad layout the assertions expect, whatever an
        // earlier test stored.
        app.getSharedPreferences("AppPref", 0).edit().putInt("adPosition", 4).putBoolean("adShow", true).commit();
        // These fields are static and outlive a test, so they are cleared before each new
        // activity.
        InterstitialAdManager.instance = null;
        InterstitialAdManager.interstitialAd = null;
        DownloadListFragment.instance = null;
        folder = new File(AdUtils.getFolderPath(app));
    }

    void openDownloadPage(String... newestFirst) throws Exception {
        // Each file is one minute older than the one before, so the argument order is the
        // newest-first order; createNewFile must succeed, so each name may appear once and must
        // not exist yet.
        for (int i = 0; i < newestFirst.length; i++) {
            File file = new File(folder, newestFirst[i]);
            assertTrue(file.createNewFile());
            file.setLastModified(1_700_000_000_000L - i * 60_000L);
        }
        // Cleared so the ad-error log check sees only this launch.
        ShadowLog.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.bar)).getChildAt(1).performClick();
        // idle(0) runs everything already due on the main looper without moving its clock.
        idle(0);
        fragment = DownloadListFragment.instance;
        rv = fragment.recyclerView;
    }

    @Test
    public void downloadPageListsFolderNewestFirstWithAdRows() throws Exception {
        openDownloadPage(NEWEST_FIRST);

        assertEquals(1, activity.viewPager.getCurrentItem());
        // Five files at adPosition 4 give 7 rows: ad, four files, ad, the fifth file.
        assertEquals(7, rv.holders.size());
        // Each ad row must be the only child of its parent and span the list's full width.
        for (int pos : new int[]{0, 5}) {
            View ad = rv.holders.get(pos).itemView;
            assertTrue(rv.holders.get(pos) instanceof VideoListAdapter.AdViewHolder);
            assertEquals(1, ((ViewGroup) ad.getParent()).getChildCount());
            assertEquals(rv.getWidth(), ad.getWidth());
        }
        // File cells sit two to a parent, each half the list's width.
        assertEquals(rv.holders.get(1).itemView.getParent(), rv.holders.get(2).itemView.getParent());
        assertEquals(rv.getWidth() / 2, rv.holders.get(1).itemView.getWidth());
        assertEquals(List.of("ad", "c.mp4", "a.mp4", "e.mp4", "b.mp4", "ad", "d.mp4"), grid());
        // The ad load is expected to fail with No fill. and the failure to be logged under this
        // tag.
        assertTrue(ShadowLog.getLogsForTag("loadAdError...").stream().anyMatch(l -> l.msg.equals("No fill.")));
    }

    @Test
    public void emptyFolderShowsNoRows() throws Exception {
        openDownloadPage();

        // An empty folder shows not even an ad row, unlike a folder emptied by deletion in the
        // row-delete test.
        assertEquals(0, rv.holders.size());
        assertEquals(0, DownloadListFragment.items.size());
    }

    @Test
    public void tapOpensSliderAtFileOnceUntilSliderReturns() throws Exception {
        openDownloadPage(NEWEST_FIRST);

        // Row 6 holds d.mp4; pos is its index among the files as a string: 6 minus the two ad rows
        // before it gives 4.
        tap(6);
        Intent slider = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewSlider.class.getName(), slider.getComponent().getClassName());
        assertEquals("4", slider.getStringExtra("pos"));

        tap(2);
        // While the slider is open, a second tap starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Starting the slider from the recorded intent and backing out of it makes taps open
        // again; row 2 then gives pos 1, as one ad row precedes it.
        Robolectric.buildActivity(VideoViewSlider.class, slider).setup().get().onBackPressed();
        tap(2);
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("pos"));
    }

    @Test
    public void longPressStartsSelectionAndTapsToggleUntilEmpty() throws Exception {
        openDownloadPage(NEWEST_FIRST);

        longPress(2);
        // A long press starts action mode with share and delete, hides the toolbar, counts one
        // selection with a leading space in the title, and opens no slider.
        assertTrue(fragment.actionMode != null);
        assertTrue(fragment.actionMode.getMenu().findItem(R.id.action_share) != null);
        assertTrue(fragment.actionMode.getMenu().findItem(R.id.action_delete) != null);
        assertEquals(View.GONE, fragment.toolbar.getVisibility());
        assertEquals(" 1 Selected", fragment.actionMode.getTitle());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // In selection mode taps toggle rows instead of opening them.
        tap(6);
        assertEquals(" 2 Selected", fragment.actionMode.getTitle());
        assertTrue(checked(2) && checked(6) && !checked(1));
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(2);
        assertEquals(" 1 Selected", fragment.actionMode.getTitle());
        assertFalse(checked(2));
        // Removing the last selection ends action mode, brings the toolbar back and clears the
        // checkbox.
        tap(6);
        assertNull(fragment.actionMode);
        assertEquals(View.VISIBLE, fragment.toolbar.getVisibility());
        assertFalse(checked(6));
    }

    @Test
    public void shareSendsOneContentUriPerSelectedFile() throws Exception {
        openDownloadPage(NEWEST_FIRST);
        // Selects a.mp4 at row 2 and d.mp4 at row 6.
        longPress(2);
        tap(6);

        fragment.actionMode.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // One content URI per file through the provider authority, with the file's absolute path
        // as its path; a.mp4 comes first, which is both the selection order and the list order.
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals("content", uris.get(0).getScheme());
        assertEquals(activity.getPackageName() + ".my.package.name.provider", uris.get(0).getAuthority());
        assertEquals(new File(folder, "a.mp4").getAbsolutePath(), uris.get(0).getPath());
        assertEquals(new File(folder, "d.mp4").getAbsolutePath(), uris.get(1).getPath());
    }

    @Test
    public void deleteAsksThenCancelKeepsOrDeleteRemovesSelected() throws Exception {
        openDownloadPage(NEWEST_FIRST);
        longPress(2);
        tap(6);

        AlertDialog dialog = openDeleteDialog();
        assertEquals("Delete files", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you want to delete the selected files?", shadowOf(dialog).getMessage().toString());
        assertEquals("Delete", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Cancel closes the dialog and keeps all 5 files and both selections.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertEquals(5, folder.list().length);
        assertEquals(" 2 Selected", fragment.actionMode.getTitle());

        dialog = openDeleteDialog();
        // Delete removes both files; 3 remain, so the grid becomes one ad row and 3 files,
        // allFiles shrinks to 3 and action mode ends.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(new File(folder, "a.mp4").exists());
        assertFalse(new File(folder, "d.mp4").exists());
        assertEquals(3, folder.list().length);
        assertEquals(List.of("ad", "c.mp4", "e.mp4", "b.mp4"), grid());
        assertEquals(3, DownloadListFragment.allFiles.size());
        assertNull(fragment.actionMode);
        assertEquals(View.VISIBLE, fragment.toolbar.getVisibility());
    }

    @Test
    public void rowDeleteIconRemovesFileAndReloadsGridUpToTheLastFile() throws Exception {
        // Six files give ad, c, a, e, b, ad, d, f, so row 2 is a.mp4.
        openDownloadPage("c.mp4", "a.mp4", "e.mp4", "b.mp4", "d.mp4", "f.mp4");

        ((VideoListAdapter.VideoViewHolder) rv.holders.get(2)).deleteButton.performClick();
        idle(0);
        assertFalse(new File(folder, "a.mp4").exists());
        assertEquals(5, folder.list().length);
        // The reload reflows the five files left, so d.mp4 moves ahead of the second ad row.
        assertEquals(List.of("ad", "c.mp4", "e.mp4", "b.mp4", "d.mp4", "ad", "f.mp4"), grid());
        List<String> all = new ArrayList<>();
        // allFiles holds pairs whose first is the file name, in newest-first order.
        DownloadListFragment.allFiles.forEach(file -> all.add(file.first));
        assertEquals(List.of("c.mp4", "e.mp4", "b.mp4", "d.mp4", "f.mp4"), all);

        // Row 1 is always the newest file left; deleting it 5 times empties the folder and leaves
        // a single ad row.
        for (int i = 0; i < 5; i++) {
            ((VideoListAdapter.VideoViewHolder) rv.holders.get(1)).deleteButton.performClick();
            idle(0);
        }
        assertEquals(0, folder.list().length);
        assertEquals(List.of("ad"), grid());
    }

    AlertDialog openDeleteDialog() {
        // Idling after the menu action lets the dialog show before it is fetched.
        fragment.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        idle(0);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The grid's rows in order: a file's shown name, or "ad" for an ad row. */
    List<String> grid() {
        List<String> names = new ArrayList<>();
        for (RecyclerView.ViewHolder holder : rv.holders) {
            names.add(holder instanceof VideoListAdapter.VideoViewHolder
                    ? ((VideoListAdapter.VideoViewHolder) holder).fileName.getText().toString() : "ad");
        }
        return names;
    }

    boolean checked(int pos) {
        // Only valid for file rows; an ad row fails the cast.
        return ((VideoListAdapter.VideoViewHolder) rv.holders.get(pos)).checkBox.isChecked();
    }

    static void idle(long ms) {
        // Advances the main looper clock by ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void touch(int pos, long holdMs) {
        View item = rv.holders.get(pos).itemView;
        // The centre of the item in the list's coordinates; scrollY is subtracted to turn that
        // content position into a touch position.
        Rect r = new Rect(0, 0, item.getWidth(), item.getHeight());
        rv.offsetDescendantRectToMyCoords(item, r);
        float x = r.exactCenterX(), y = r.exactCenterY() - rv.getScrollY();
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding advances the clock by holdMs, so the delayed long-press check fires only if
        // holdMs passes the timeout.
        idle(holdMs);
        // The same down time on the up event keeps both events in one gesture.
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // 500 ms more lets click work posted after the up run before the caller checks.
        idle(500);
    }

    void tap(int pos) {
        // 50 ms stays below the long-press timeout.
        touch(pos, 50);
    }

    void longPress(int pos) {
        // 100 ms past the timeout, so the long press fires before the up arrives.
        touch(pos, ViewConfiguration.getLongPressTimeout() + 100);
    }
}
