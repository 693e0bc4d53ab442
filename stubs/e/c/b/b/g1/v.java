// Stand-in for ExoPlayer's default load error policy (shrunk name): passed to the progressive source; nothing is loaded.
package e.c.b.b.g1;

public class v {
}
