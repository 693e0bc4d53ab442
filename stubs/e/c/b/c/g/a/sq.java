// Stand-in for Google Mobile Ads' client registry (shrunk name): holds the client API in c.
package e.c.b.c.g.a;

public class sq {
    public static final sq a = new sq();

    public final qq c = new qq();
}
