// Stand-in for ExoPlayer's Util: the locale-independent lower-casing the app uses.
package com.google.android.exoplayer2.util;

import java.util.Locale;

public final class Util {
    private Util() {
    }

    public static String toLowerInvariant(String text) {
        return text == null ? null : text.toLowerCase(Locale.US);
    }
}
