/*
 * View click listener that dismisses the Dialog given to its constructor, whichever view it is
 * attached to.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

public class ViewDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ViewDismissListener(Dialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
