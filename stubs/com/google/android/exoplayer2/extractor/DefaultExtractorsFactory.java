// Stand-in for ExoPlayer's default extractors factory: passed to the progressive source; nothing is extracted.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
