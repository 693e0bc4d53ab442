/*
 * Dialog button handler that closes whatever dialog the fragment currently stores in its dialog
 * field.
 */
package app.download.ui;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final DownloadListFragment fragment;

    public CancelClickListener(DownloadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the stored field, not the dialog passed in.
        fragment.dialog.dismiss();

    }
}
