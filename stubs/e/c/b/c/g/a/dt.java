// Stand-in for Google Mobile Ads' AdRequest builder (shrunk name): collects the test device ids.
package e.c.b.c.g.a;

import java.util.HashSet;

public class dt {
    /** Test device ids. */
    public final HashSet<String> d = new HashSet<>();
}
