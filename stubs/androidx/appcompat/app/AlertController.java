// Stand-in for AppCompat's AlertController (shrunk names): s is the negative button, b the Builder's params.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

public class AlertController {
    public Button s;

    public static class b {
        public final Context a;
        public final int theme;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public boolean m = true;

        public b(Context context, int theme) {
            this.a = context;
            this.theme = theme;
        }
    }
}
