// Stand-in for ExoPlayer's adaptive track selection factory (shrunk name): b is the default factory; nothing is selected.
package e.c.b.b.e1;

public class a_2 {
    public static final a_2 b = new a_2();
}
