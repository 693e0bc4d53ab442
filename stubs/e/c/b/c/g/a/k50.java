// Stand-in for Google Mobile Ads' mediation adapter creator (shrunk name): there are no mediation adapters here.
package e.c.b.c.g.a;

public class k50 {
}
