/*
 * Negative-button handler for the delete dialog; it closes whatever dialog the fragment currently
 * stores.
 */
package app.download.ui;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public final DownloadListFragment fragment;

    public DismissClickListener(DownloadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing is deleted on this path.
        fragment.dialog.dismiss();

    }
}
