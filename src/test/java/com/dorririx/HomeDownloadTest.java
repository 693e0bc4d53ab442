/*
 * Tests the home screen's manual download flow under Robolectric: a link typed into the box is
 * sent through the download card, and the test checks dialogs, toasts, the saved file and the
 * pages the app asked for. A local server, named in the downloader.host system property by
 * pointAt, answers the lookups and serves the video; stopServer clears that property and
 * http.proxyHost and stops the server after each test. Results arrive asynchronously, so await
 * sleeps and idles the main looper in turns until a condition holds. Permission, connectivity,
 * clipboard and installed-package state are set through Robolectric shadows before the action
 * under test.
 */
package com.dorririx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorririx.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import app.ads.AdUtils;
import app.ads.InterstitialAdManager;
import downloader.DownloaderServer;

@RunWith(RobolectricTestRunner.class)
public class HomeDownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @After
    public void stopServer() {
        System.clearProperty("downloader.host");
        System.clearProperty("http.proxyHost");
        // server stays null in tests that never call pointAt.
        if (server != null) server.stop(0);
    }

    private MainActivity start(boolean grant) {
        // The ad statics are cleared before each launch so a previous activity's ad state is not
        // reused.
        InterstitialAdManager.instance = null;
        InterstitialAdManager.interstitialAd = null;
        // Granting before launch decides whether MainActivity finds the permission or asks for it.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void pointAt(HttpServer s) {
        server = s;
        System.setProperty("downloader.host", "http://127.0.0.1:" + s.getAddress().getPort());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 s; idling each round delivers results posted back
        // to the main thread, and the final assert fails if the condition never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void download(Activity activity, String link) {
        ((EditText) activity.findViewById(R.id.edt_url)).setText(link);
        // Only fills the box and clicks; the caller waits for results itself.
        activity.findViewById(R.id.cv_download).performClick();
    }

    @Test
    public void downloadsLinkedVideoIntoAppFolder() throws Exception {
        // 5000 bytes from a fixed seed give repeatable content that the saved copy must match byte
        // for byte.
        File videos = Files.createTempDirectory("videos").toFile();
        byte[] bytes = new byte[5000];
        new Random(4).nextBytes(bytes);
        Files.write(new File(videos, "abc123.mp4").toPath(), bytes);
        pointAt(DownloaderServer.start(videos, 0));
        MainActivity activity = start(true);
        EditText box = activity.findViewById(R.id.edt_url);
        // Both stamps are fixed-width yyyyMMddHHmmss strings, so string order is time order and
        // the file's stamp must fall between them.
        SimpleDateFormat stamp = new SimpleDateFormat("yyyyMMddHHmmss");
        String before = stamp.format(new Date());

        download(activity, "https://www.dorririx.com/v/abc123");
        // The first dialog is the please_wait ProgressDialog.
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals(app.getString(R.string.please_wait), shadowOf(wait).getMessage());

        // The box is emptied when the download ends, which is the signal to check the results.
        await(() -> box.getText().length() == 0);
        String after = stamp.format(new Date());
        // The waiting dialog is replaced by the progress dialog, which must show Download
        // Complete, 100/100 and a full bar.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(wait.isShowing());
        assertTrue(progress.isShowing());
        assertEquals("Download Complete", ((TextView) progress.findViewById(R.id.txt_progress_header)).getText().toString());
        assertEquals("100/100", ((TextView) progress.findViewById(R.id.tView)).getText().toString());
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.pBar)).getProgress());

        File[] saved = new File(AdUtils.getFolderPath(activity)).listFiles();
        assertEquals(1, saved.length);
        String name = saved[0].getName();
        assertTrue(name, name.matches("Vid_\\d{14}\\.mp4"));
        // Vid_ is 4 characters, so characters 4 to 18 are the 14-digit stamp.
        String time = name.substring(4, 18);
        assertTrue(time.compareTo(before) >= 0 && time.compareTo(after) <= 0);
        assertArrayEquals(bytes, Files.readAllBytes(saved[0].toPath()));
        // The media scanner must have been given the saved path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));

        // After 2 s of looper time the progress dialog must have closed by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(progress.isShowing());
    }

    @Test
    public void badLinksShowTheirMessages() throws Exception {
        // Synchronized because the server's handler thread adds to it while the test reads it.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        HttpServer pages = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pages.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Each request is recorded as path, space, body; a body ending in /gone gets a link
            // back to this server's /gone.mp4, any other non-empty body an empty div, and an empty
            // body, such as the GET for /gone.mp4, a 404.
            asked.add(exchange.getRequestURI().getPath() + " " + body);
            String link = body.endsWith("/gone") ? "<a href=\"" + System.getProperty("downloader.host") + "/gone.mp4\">x</a>" : "";
            byte[] html = ("<div class=\"col-md-4 col-md-offset-4\">" + link + "</div>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body.isEmpty() ? 404 : 200, html.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(html);
            }
        });
        pages.start();
        // pointAt runs before any request, so downloader.host already names this server when the
        // handler reads it.
        pointAt(pages);
        MainActivity activity = start(true);
        String noData = app.getString(R.string.no_data_found_for_given_link);

        download(activity, "https://www.dorririx.com/v/none");
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        // An empty div on both pages must end in exactly one no_data toast and a closed waiting
        // dialog.
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(noData, ShadowToast.getTextOfLatestToast());
        assertFalse(wait.isShowing());
        String body = " url=https://www.dorririx.com/v/none";
        // Both pages were asked, the reels page first, each with the form body url= followed by
        // the link.
        assertEquals(List.of("/instagram-reels-downloader.php" + body, "/twitter-video-downloader.php" + body), asked);

        // A link on another host fails at once: the toast count is checked without waiting.
        download(activity, "https://example.com/v/abc123");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(noData, ShadowToast.getTextOfLatestToast());
        // A blank box asks the user to copy a link.
        download(activity, "   ");
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.please_copy), ShadowToast.getTextOfLatestToast());
        // With http.proxyHost set, no dialog may stay up and, 200 ms later, no new page request
        // may have arrived; the property is cleared right after so later steps are unaffected.
        System.setProperty("http.proxyHost", "proxy.example");
        download(activity, "https://www.dorririx.com/v/none");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        System.clearProperty("http.proxyHost");
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, asked.size());

        EditText box = activity.findViewById(R.id.edt_url);
        // /gone leads to /gone.mp4, which answers 404: the dialog must say Download Failed and no
        // file may remain in the folder.
        download(activity, "https://www.dorririx.com/v/gone");
        await(() -> box.getText().length() == 0);
        assertEquals("Download Failed", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_progress_header)).getText().toString());
        assertEquals(0, new File(AdUtils.getFolderPath(activity)).list().length);
    }

    @Test
    public void offlineShowsNoInternetDialog() {
        MainActivity activity = start(true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing Wi-Fi, mobile and active network info makes the device appear offline.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setActiveNetworkInfo(null);

        // Downloading then shows the no-internet alert instead of a request; its dismiss button
        // closes it.
        download(activity, "https://www.dorririx.com/v/abc123");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.internet_connetion), shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.no_internet_msg), shadowOf(dialog).getMessage().toString());
        assertEquals(app.getString(R.string.dismiss), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refusedPermissionLeadsToSettings() {
        // Launching without the grant makes the activity ask for write storage at once, without
        // showing its own alert yet.
        MainActivity activity = start(false);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Downloading then shows Permissions required!, whose positive button opens this app's
        // details page in the system settings.
        download(activity, "https://www.dorririx.com/v/abc123");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Permissions required!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:com.dorririx"), settings.getData());
    }

    @Test
    public void pasteFillsLinkBoxOrAsksToCopy() {
        MainActivity activity = start(true);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        EditText box = activity.findViewById(R.id.edt_url);

        // A plain-text clip is pasted into the box with no toast.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.dorririx.com/v/abc123"));
        activity.findViewById(R.id.cv_paste).performClick();
        assertEquals("https://www.dorririx.com/v/abc123", box.getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());

        // A missing clip, a URI-only clip and an empty text clip each give one please_copy toast
        // and leave the box as it was.
        clipboard.clearPrimaryClip();
        activity.findViewById(R.id.cv_paste).performClick();
        clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://www.dorririx.com/v/x")));
        activity.findViewById(R.id.cv_paste).performClick();
        clipboard.setPrimaryClip(ClipData.newPlainText("link", ""));
        activity.findViewById(R.id.cv_paste).performClick();
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.please_copy), ShadowToast.getTextOfLatestToast());
        assertEquals("https://www.dorririx.com/v/abc123", box.getText().toString());
    }

    @Test
    public void dorririxRowOpensAppOrStorePage() {
        MainActivity activity = start(true);
        // With no launcher for the target package, the row opens a view intent whose id parameter
        // is that package.
        activity.findViewById(R.id.rl_dorririx).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.dorririx.android", store.getData().getQueryParameter("id"));

        // Registering a launcher activity for that package makes the same click start it instead.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.dorririx.android";
        launcher.activityInfo.name = "com.dorririx.android.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.dorririx.android"), launcher);
        activity.findViewById(R.id.rl_dorririx).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dorririx.android.Main", open.getComponent().getClassName());
    }
}
