/*
 * Dialog button listener that dismisses the dialog whose button was pressed.
 */
package app.ads;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
