// Stand-in for ExoPlayer's default data source factory (shrunk name): keeps the context and the user agent requests would carry.
package e.c.b.b.g1;

import android.content.Context;

public class s implements l.a_2 {
    public final Context context;
    public final String userAgent;

    public s(Context context, String userAgent) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.userAgent = userAgent;
    }
}
