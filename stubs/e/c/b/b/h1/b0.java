// Stand-in for ExoPlayer's Util (shrunk name): the locale-independent lower-casing the app uses.
package e.c.b.b.h1;

import java.util.Locale;

public final class b0 {
    private b0() {
    }

    public static String I(String text) {
        return text == null ? null : text.toLowerCase(Locale.US);
    }
}
