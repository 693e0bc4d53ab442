// Stand-in for Google Mobile Ads' AdLoader: sends native ad requests through the loader it was built with.
package com.google.android.gms.ads;

import android.content.Context;

import e.c.b.c.g.a.et;
import e.c.b.c.g.a.pp;
import e.c.b.c.g.a.rt;

public class AdLoader {
    private final Context context;
    private final rt loader;
    private final pp converter;

    public AdLoader(Context context, rt loader, pp converter) {
        this.context = context;
        this.loader = loader;
        this.converter = converter;
    }

    /** Requests a native ad; the answer reaches the listeners given to the builder. */
    public void a(et request) {
        loader.a(converter.a(context, request));
    }
}
