// Stand-in for ExoPlayer's playback parameters (shrunk name): only named in listener signatures.
package e.c.b.b;

public final class i0 {
}
