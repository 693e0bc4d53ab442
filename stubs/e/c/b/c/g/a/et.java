// Stand-in for Google Mobile Ads' AdRequest (shrunk name): a request built from a dt builder.
package e.c.b.c.g.a;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class et {
    /** Test device ids, as the builder had them. */
    public final Set<String> a;

    public et(dt builder) {
        this.a = Collections.unmodifiableSet(new HashSet<>(builder.d));
    }
}
