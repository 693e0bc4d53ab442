package app.download.ui;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

/**
 * Builds and shows the dialog on a thread with its own Looper. loop() keeps the thread alive until
 * that looper quits, when the dialog is dismissed.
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
        fragment.dialog = builder.create();
        final Looper looper = Looper.myLooper();
        fragment.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                looper.quit();
            }
        });
        fragment.dialog.show();
        // requireNonNull throws if the button is null, after the dialog is already showing.
        Objects.requireNonNull(fragment.dialog.getButton(DialogInterface.BUTTON_NEGATIVE)).setVisibility(View.GONE);
        Looper.loop();

    }
}
