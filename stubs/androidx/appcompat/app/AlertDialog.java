// Stand-in for AppCompat's AlertDialog: the platform AlertDialog, built from the Builder's params.
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;

public class AlertDialog extends android.app.AlertDialog {
    public final AlertController c = new AlertController();

    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c.s = getButton(BUTTON_NEGATIVE);
    }

    public static class Builder {
        public final AlertController.b a;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            a = new AlertController.b(context, themeResId);
        }

        /** Builds the dialog from the params. */
        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(a.a, a.theme);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            if (a.g != null) dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            if (a.i != null) dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            if (a.k != null) dialog.setButton(BUTTON_NEUTRAL, a.k, a.l);
            dialog.setCancelable(a.m);
            return dialog;
        }

        public AlertDialog create() {
            return a();
        }
    }
}
