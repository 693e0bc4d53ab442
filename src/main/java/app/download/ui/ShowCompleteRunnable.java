package app.download.ui;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Runs on the UI thread after a download. It marks the dialog complete or failed, clears the URL
 * box, and closes the dialog about two seconds later.
 */
public class ShowCompleteRunnable implements Runnable {

    public final DownloadFragment.DownloadTask task;

    public ShowCompleteRunnable(DownloadFragment.DownloadTask downloadTask) {
        task = downloadTask;
    }

    @Override
    public void run() {

        // An empty savedPath means no file was written.
        task.fragment.txt_progress_header.setText(task.savedPath.isEmpty() ? "Download Failed" : "Download Complete");

        // new Handler() binds to the calling thread's looper, so run() must be called on a looper
        // thread such as the UI thread.
        final Handler handler = new Handler();

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                task.fragment.loadingDialog.dismiss();
            }
        };

        handler.postAtTime(runnable, SystemClock.uptimeMillis() + 2 * 1000);
        handler.postDelayed(runnable, 2000);

        task.fragment.edt_url.setText("");
    }
}
