// Stand-in for Google Mobile Ads' native AdLoader handle (shrunk name): passes requests to the loading it wraps.
package e.c.b.c.g.a;

public class rt {
    private final st loading;

    public rt(st loading) {
        this.loading = loading;
    }

    public void a(et request) {
        loading.a(request);
    }
}
