/*
 * Runs a service that watches the clipboard and, when copied text contains a given site address,
 * starts a video download on a new thread. onCreate registers clipListener, and onStartCommand
 * builds an ongoing notification and then, depending on the intent action, either enters the
 * foreground or unregisters the listener and stops. The listener acts only while the "isService"
 * preference is 1, and lastUrl keeps the same copied text from starting a second download.
 * startDownload wraps the text as "url=<text>" for a VideoDownloadTask. The static
 * AdUtils.isInterstitialLoaded flag is set on each start command and cleared on destroy.
 */
package com.dorririx.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.dorririx.R;
import com.dorririx.activity.SplashActivity;
import com.dorririx.application.MyApplication;

import androidx.core.app.NotificationCompat;

import app.ads.AdUtils;
import app.download.VideoDownloadTask;

public class AutoDownloadService1 extends Service {
    public String logTag = "AutoDownloadService";
    public ClipboardManager clipboardManager;

    /**
     * Text of the last clip that started a download. When it is empty, the first matching clip is
     * downloaded without any comparison.
     */
    public String lastUrl = "";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(logTag, "oncreate");
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Registered at creation, so clipboard changes are seen even before a start command
        // arrives. It is removed on the stop action and again in onDestroy.
        clipboardManager.addPrimaryClipChangedListener(clipListener);
    }

    /**
     * A field initializer runs before onCreate, so clipListener is already non-null when onCreate
     * registers it.
     */
    public ClipboardManager.OnPrimaryClipChangedListener clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            try {
                Log.e(logTag, AdUtils.isInterstitialLoaded + "");


                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
                // A missing preference reads as 0, which keeps the listener inactive.
                int is_service = prefs.getInt("isService", 0);


                if (is_service == 1) {
                    ClipboardManager clipBoard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData abc = clipBoard.getPrimaryClip();
                    // A cleared or unreadable clipboard has no clip to look at.
                    if (abc == null || abc.getItemCount() == 0) return;

                    // Appending "" turns a null text into the string "null" instead of throwing,
                    // so a non-text clip simply fails the contains check and shows the toast.
                    if ((abc.getItemAt(0).getText() + "").contains("www.dorririx.com")) {
                        Log.e(logTag, "onPrimaryClipChanged" + abc.getItemAt(0).getText() + "");
                        // For example, copying the same link twice downloads once: the first copy
                        // sets lastUrl and downloads, and the second equals lastUrl and is
                        // skipped. A different matching link replaces lastUrl and downloads.
                        if (lastUrl.isEmpty()) {
                            lastUrl = abc.getItemAt(0).getText() + "";
                            startDownload(AutoDownloadService1.this, abc.getItemAt(0).getText() + "");
                        } else {
                            if (!lastUrl.equals("" + abc.getItemAt(0).getText())) {
                                lastUrl = abc.getItemAt(0).getText() + "";
                                startDownload(AutoDownloadService1.this, abc.getItemAt(0).getText() + "");
                            }
                        }
                    } else {
                        // Any other copied text shows the not-found toast, as long as the
                        // preference is enabled.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.url_notfound), Toast.LENGTH_SHORT).show();
                    }


                }

            } catch (Resources.NotFoundException e) {
               // Only resource lookup failures are caught here, such as the getString call for the
               // toast.
               e.printStackTrace();
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(logTag, "onstartcommond");
        // Set on every start command, including the stop action, and cleared only in onDestroy.
        AdUtils.isInterstitialLoaded=true;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Stays empty below API 26, where notification channels do not exist.
        String NOTIFICATION_CHANNEL_ID = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NOTIFICATION_CHANNEL_ID = "my_service_channelid";
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Foreground Service", NotificationManager.IMPORTANCE_HIGH);
            // The importance is changed before the channel is registered, so the system creates it
            // with importance none rather than the value passed to the constructor.
            channel.setImportance(NotificationManager.IMPORTANCE_NONE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        int color = getResources().getColor(R.color.colorAccent);

        notificationBuilder.setOngoing(true);
        notificationBuilder.setSmallIcon(R.drawable.ic_nofi_small);
        notificationBuilder.setColor(color);


        Bitmap largeIcon = BitmapFactory.decodeResource(getBaseContext().getResources(), R.drawable.logo);
        // The large icon is shrunk here only before API 27, to the compat maximum dimensions.
        if (largeIcon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            Resources res = notificationBuilder.mContext.getResources();
            int largeIconWidth = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int largeIconHeight = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (largeIcon.getWidth() > largeIconWidth || largeIcon.getHeight() > largeIconHeight) {
                // Uses the smaller of the two ratios, which keeps the aspect ratio. For example, a
                // 256x128 bitmap with a 64x64 limit gives min(0.25, 0.5) = 0.25, so it becomes
                // 64x32. Math.max(1, ...) prevents division by zero, and ceil rounds fractional
                // sizes up.
                double shrinkFactor = Math.min((double) largeIconWidth / (double) Math.max(1, largeIcon.getWidth()), (double) largeIconHeight / (double) Math.max(1, largeIcon.getHeight()));
                int scaledWidth = (int) Math.ceil(largeIcon.getWidth() * shrinkFactor);
                int scaledHeight = (int) Math.ceil(largeIcon.getHeight() * shrinkFactor);
                largeIcon = Bitmap.createScaledBitmap(largeIcon, scaledWidth, scaledHeight, true);

            }
        }


        notificationBuilder.setLargeIcon(largeIcon);
        notificationBuilder.setContentText("Copy Share URL to Instant Download");
        notificationBuilder.setContentTitle("Dorririx Video Downloader - ON");
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOnlyAlertOnce(true);
        // Tapping the notification opens SplashActivity, and CLEAR_TOP removes any activities
        // above an existing instance of it.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(this, 10, new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 0));
        notificationBuilder.setCategory("service");

        Notification notification = notificationBuilder.build();

        if (intent != null) {
            String action = intent.getAction();

            // Any other action only builds the notification and leaves the service running.
            switch (action) {
                case "ACTION_START_FOREGROUND_SERVICE":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Below API 26 startForeground is not called, so the service keeps running
                        // as an ordinary started service.
                        startForeground(101, notification);
                    }
                    break;
                case "ACTION_STOP_FOREGROUND_SERVICE":
                    Log.d(logTag, "Stop foreground service.");
                    // Unregistered before stopping, so clipboard changes after the stop action no
                    // longer start downloads.
                    if (clipboardManager != null) {
                        clipboardManager.removePrimaryClipChangedListener(clipListener);
                    }
                    stopForeground(true);
                    stopSelf();
                    break;
            }
        }

        // Asks the system to recreate the service after it is killed. The intent delivered on
        // restart may be null, which the check above handles.
        return START_STICKY;
    }

    public static void startDownload(AutoDownloadService1 service, String url) {
        String proxyHost = "";
        // If reading the properties or parsing the port throws, proxyHost becomes empty, so that
        // failure is treated as having no proxy.
        try {
            proxyHost = System.getProperty("http.proxyHost");
            String proxyPort = System.getProperty("http.proxyPort");
            int port = Integer.parseInt(proxyPort != null ? proxyPort : "-1");
        } catch (Throwable ignore) {
            proxyHost = "";
        }
        // Only download when no HTTP proxy is configured.
        if (proxyHost == null || proxyHost.isEmpty()) {
            Log.d(service.logTag, "Start");
            String params = "url=" + url;

            // Each call starts its own thread, and that thread is not tracked or joined
            // afterwards.
            final Thread threadObj = new Thread(new VideoDownloadTask(service, params));
            threadObj.start();
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(logTag, "onbind");
        // Returning null means the service cannot be bound and runs only as a started service.
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A non-empty value here sends the next matching clip to the comparison branch instead of
        // the first-clip branch.
        lastUrl = "0";
        AdUtils.isInterstitialLoaded=false;
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(clipListener);
        }
        Log.d(logTag, "ondestory");
    }



    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the app's task, for example from the recent apps list, stops the service.
        stopSelf();
    }
}
