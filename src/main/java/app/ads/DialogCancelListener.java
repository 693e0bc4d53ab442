/*
 * Dialog button listener that does nothing; an AlertDialog closes itself anyway.
 */
package app.ads;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
