// Stand-in for ExoPlayer's default extractors factory (shrunk name): passed to the progressive source; nothing is extracted.
package e.c.b.b.y0;

public class e_2 {
}
