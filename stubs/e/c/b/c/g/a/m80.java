// Stand-in for Google Mobile Ads' unified native ad (shrunk name): reads its assets from the ad the service sent.
package e.c.b.c.g.a;

import e.c.b.c.a.d0.b;

public class m80 extends b {
    /** The ad as the service sent it; i() releases it. */
    public final k80 a;
    /** The icon, or null. */
    public final n80 c;

    public m80(k80 ad) {
        this.a = ad;
        this.c = ad.icon;
    }

    @Override
    public String a() {
        return a.advertiser;
    }

    @Override
    public String b() {
        return a.body;
    }

    @Override
    public String c() {
        return a.callToAction;
    }

    @Override
    public String d() {
        return a.headline;
    }

    @Override
    public nt e() {
        return a.media;
    }

    @Override
    public String f() {
        return a.price;
    }

    @Override
    public Double g() {
        return a.starRating;
    }

    @Override
    public String h() {
        return a.store;
    }
}
