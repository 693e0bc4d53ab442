// Stand-in for ExoPlayer's track group array (shrunk name): only named in listener signatures; the stand-in player has no tracks.
package e.c.b.b.c1;

public final class h0 {
}
