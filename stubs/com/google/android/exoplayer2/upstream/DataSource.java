// Stand-in for ExoPlayer's data source: only its factory type is named by the app.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    /** Makes the readers a media source would fetch its bytes with. */
    interface Factory {
    }
}
