// Stand-in for ExoPlayer's timeline (shrunk name): only named in listener signatures.
package e.c.b.b;

public class s0 {
}
