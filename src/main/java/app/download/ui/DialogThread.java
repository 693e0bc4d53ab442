package app.download.ui;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

/**
 * Builds and shows the dialog on a thread with its own Looper. loop() keeps the thread alive until
 * that looper quits, which nothing here does.
 */
public class DialogThread extends Thread {
    public final AlertDialog.Builder builder;
    public final DownloadListFragment fragment;

    public DialogThread(DownloadListFragment fragment, AlertDialog.Builder builder) {
        this.fragment = fragment;
        this.builder = builder;
    }

    @Override
    public void run() {
        Looper.prepare();
        fragment.dialog = builder.a();
        fragment.dialog.show();
        // requireNonNull throws if c is null, after the dialog is already showing.
        Objects.requireNonNull(fragment.dialog.c).s.setVisibility(View.GONE);
        Looper.loop();

    }
}
