// Stand-in for ExoPlayer's default data source factory: keeps the context and the user agent requests would carry.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {
    public final Context context;
    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.userAgent = userAgent;
    }
}
