// Stand-in for ExoPlayer's track selection array (shrunk name): only named in listener signatures; no tracks are selected.
package e.c.b.b.e1;

public final class j {
}
