// Stand-in for Glide's entry point: with(context) gives a RequestManager that loads image files into views.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
