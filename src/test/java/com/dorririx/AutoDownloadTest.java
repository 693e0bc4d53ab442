/*
 * Runs the clipboard auto-download path end to end under Robolectric: a local DownloaderServer,
 * whose address goes into the downloader.host system property, answers the link lookups and serves
 * the files, and each test copies text to the clipboard and inspects what the shadow
 * DownloadManager received. The service is started and stopped either through the main screen's
 * switch, which writes the isService flag and sends start or stop intents, or directly through
 * startService. Requests arrive asynchronously, so queued and settle poll the request count with
 * real sleeps instead of only idling the looper.
 */
package com.dorririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Switch;

import com.dorririx.activity.SplashActivity;
import com.dorririx.services.AutoDownloadService1;
import com.sun.net.httpserver.HttpServer;

import app.ads.AdUtils;
import downloader.DownloaderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AutoDownloadTest {
    @Rule public TemporaryFolder videos = new TemporaryFolder();

    private final List<HttpServer> servers = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        videos.newFile("abc.mp4");
        videos.newFile("def.mp4");
        // Port 0 lets the system pick a free port; the real port is read back from the server
        // address for downloader.host.
        HttpServer server = DownloaderServer.start(videos.getRoot(), 0);
        // Every server goes into servers so tearDown stops it, including servers a test adds
        // later.
        servers.add(server);
        System.setProperty("downloader.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        // Cleared so a host set here or by a test does not carry over into the next test.
        System.clearProperty("downloader.host");
        for (HttpServer server : servers) server.stop(0);
    }

    @Test
    public void switchStartsServiceThatQueuesCopiedLinkAndSwitchOffStopsIt() throws Exception {
        // Sets the intro flag in AppPref before the splash reads it; the test then expects the
        // started screen to hold the switch.
        app.getSharedPreferences("AppPref", 0).edit().putString("introScreenSplash1", "true").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper clock by 7 s so the splash's delayed work runs and starts the
        // next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(app).getNextStartedActivity();
        // The next screen is built from the class the splash's intent names, with that intent, so
        // the test follows the splash's own navigation.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Switch toggle = main.findViewById(R.id.switchCompact);

        // The first click turns the service on: isService in the default preferences becomes 1 and
        // a start intent is sent.
        toggle.performClick();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("isService", -1));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AutoDownloadService1.class.getName(), start.getComponent().getClassName());
        assertEquals("ACTION_START_FOREGROUND_SERVICE", start.getAction());
        // The recorded intent is replayed into a real service instance with start id 1; the same
        // controller later receives the stop intent.
        ServiceController<AutoDownloadService1> controller =
                Robolectric.buildService(AutoDownloadService1.class, start).create().startCommand(0, 1);
        AutoDownloadService1 service = controller.get();

        // The service must be in the foreground with its ON notification, whose tap opens
        // SplashActivity.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Dorririx Video Downloader - ON", shadowOf(notification).getContentTitle());
        assertEquals("Copy Share URL to Instant Download", shadowOf(notification).getContentText());
        assertEquals(R.drawable.ic_nofi_small, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // A link on the expected host with path /v/abc must come out as exactly one request for
        // the server's /files/abc.mp4.
        copy("https://www.dorririx.com/v/abc");
        DownloadManager.Request request = queued(1).get(0);
        assertVideoRequest(request, serverUrl(0) + "/files/abc.mp4");

        // The second click turns it off: the flag becomes 0 and a stop intent follows.
        toggle.performClick();
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("isService", -1));
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_STOP_FOREGROUND_SERVICE", stop.getAction());
        // Delivered with start id 2 to the same instance, which must stop itself and leave the
        // foreground.
        controller.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
        // The flag is forced back to 1 so that the missing toast below cannot be put down to the
        // flag; the stopped service must stay silent.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("isService", 1).commit();
        ShadowToast.reset();
        copy("no link here");
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void onlyNewLinksWithTheHostAreQueuedWhileOn() throws Exception {
        // Starts the service directly and sets the flag, without going through the main screen.
        startService();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("isService", 1).commit();

        copy("https://www.dorririx.com/v/abc");
        queued(1);
        // Copying the same link again must not add a request; settle(1) checks the count stays at
        // 1 for a full second.
        copy("https://www.dorririx.com/v/abc");
        settle(1);
        copy("https://www.dorririx.com/v/def");
        assertVideoRequest(queued(2).get(1), serverUrl(0) + "/files/def.mp4");

        // A link on another host gives the url_notfound toast instead of a request.
        copy("https://example.com/v/abc");
        assertEquals(app.getString(R.string.url_notfound), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
        // With the clip cleared and the flag at 0, neither an unknown-host link nor a valid new
        // link may toast or queue; settle(2) keeps the count at 2.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("isService", 0).commit();
        copy("https://example.com/v/def");
        copy("https://www.dorririx.com/v/abc");
        assertEquals(0, ShadowToast.shownToastCount());
        settle(2);
    }

    @Test
    public void linksWithoutMp4AreResolvedThroughLocationAndSecondPageIsTried() throws Exception {
        // A second server serves the two lookup pages, a redirect and plain replies; it sits at
        // index 1 in servers, after the setUp server.
        HttpServer pages = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        servers.add(pages);
        String base = "http://127.0.0.1:" + pages.getAddress().getPort();
        pages.createContext("/instagram-reels-downloader.php", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The reels page answers from the end of the POSTed body: /one gets a link to a
            // redirect, /three a plain link without .mp4, anything else an empty div, which the
            // test expects to lead on to the second page.
            String link = body.endsWith("/one") ? "<a href=\"" + base + "/go/one\">Download</a>"
                    : body.endsWith("/three") ? "<a href=\"" + base + "/plain/three\">Download</a>" : "";
            reply(exchange, 200, "<div class=\"col-md-4 col-md-offset-4\">" + link + "</div>");
        });
        pages.createContext("/twitter-video-downloader.php", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The second page links /four to a plain address and everything else to
            // /video/two.mp4.
            reply(exchange, 200, "<div class=\"col-md-4 col-md-offset-4\"><a href=\""
                    + base + (body.endsWith("/four") ? "/plain/four" : "/video/two.mp4") + "\">Download</a></div>");
        });
        pages.createContext("/go/", exchange -> {
            // A 302 whose Location carries the final address, query string included.
            exchange.getResponseHeaders().set("Location", base + "/video/one.mp4?token=1");
            reply(exchange, 302, "");
        });
        // A 200 with no Location and no body.
        pages.createContext("/plain/", exchange -> reply(exchange, 200, ""));
        pages.start();
        // Overrides the setUp host so the lookups reach this server instead.
        System.setProperty("downloader.host", base);
        startService();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("isService", 1).commit();

        copy("https://www.dorririx.com/v/one");
        // one: the page link has no .mp4, so the queued address is the redirect's Location, token
        // and all.
        assertVideoRequest(queued(1).get(0), base + "/video/one.mp4?token=1");
        copy("https://www.dorririx.com/v/two");
        // two: the first page is empty, and the second page's .mp4 link is queued as given.
        assertVideoRequest(queued(2).get(1), base + "/video/two.mp4");
        copy("https://www.dorririx.com/v/three");
        // three and four: links without .mp4 that answer 200 without a Location are queued
        // unchanged.
        assertVideoRequest(queued(3).get(2), base + "/plain/three");
        copy("https://www.dorririx.com/v/four");
        assertVideoRequest(queued(4).get(3), base + "/plain/four");
    }

    /**
     * Runs the start command on a fresh service instance, skipping the switch and its flag, which
     * callers set themselves.
     */
    private void startService() {
        Intent start = new Intent(app, AutoDownloadService1.class).setAction("ACTION_START_FOREGROUND_SERVICE");
        Robolectric.buildService(AutoDownloadService1.class, start).create().startCommand(0, 1);
    }

    private void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", text));
        // Idling runs the clipboard callbacks posted to the main looper before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String serverUrl(int index) {
        return "http://127.0.0.1:" + servers.get(index).getAddress().getPort();
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private List<DownloadManager.Request> queued(int count) throws InterruptedException {
        // Polls up to 200 × 50 ms = 10 s for the asynchronous requests; the exact count is then
        // asserted, so one request too many also fails.
        for (int i = 0; i < 200 && downloads().getRequestCount() < count; i++) Thread.sleep(50);
        assertEquals(count, downloads().getRequestCount());
        List<DownloadManager.Request> requests = new ArrayList<>();
        // Expects the shadow to number requests from 0 in enqueue order, so index i holds the
        // (i+1)th request.
        for (long id = 0; id < count; id++) requests.add(downloads().getRequest(id));
        return requests;
    }

    private void settle(int count) throws InterruptedException {
        // Checks the count 20 times over 20 × 50 ms = 1 s, so a late extra request fails the test.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            assertEquals(count, downloads().getRequestCount());
        }
    }

    private void assertVideoRequest(DownloadManager.Request request, String address) {
        assertEquals(address, shadowOf(request).getUri().toString());
        File destination = new File(shadowOf(request).getDestination().getPath());
        // Every download must go straight into the folder AdUtils.getFolderPath names.
        assertEquals(new File(AdUtils.getFolderPath(app)), destination.getParentFile());
        // The file name must be Vid_, then 14 digits, then .mp4.
        assertTrue(destination.getName(), destination.getName().matches("Vid_\\d{14}\\.mp4"));
        assertEquals("Dorririx Video Downloader", shadowOf(request).getTitle().toString());
        // The description keeps its leading space.
        assertEquals(" Downloading Progress....", shadowOf(request).getDescription().toString());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED,
                shadowOf(request).getNotificationVisibility());
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int status, String body)
            throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // In the JDK HTTP server a length of -1 means no body, while 0 would mean a chunked body
        // of unknown length, so an empty reply needs -1.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
