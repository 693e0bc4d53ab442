// Stand-in: the shrunk name of AppCompat's AlertDialog.Builder.
package d.b.c.h;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class a_2 extends AlertDialog.Builder {
    public a_2(Context context) {
        super(context);
    }
}
