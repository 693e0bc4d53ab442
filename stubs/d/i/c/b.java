// Stand-in for AndroidX's FileProvider path strategy (shrunk names): a(context, authority) gives the strategy
// whose b(file) is the file's content URI.
package d.i.c;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class b {
    public final Context context;
    public final String authority;

    public b(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    public static b a(Context context, String authority) {
        return new b(context, authority);
    }

    public Uri b(File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
