// Stand-in for Google Mobile Ads' unified native ad (shrunk name): reads its assets from the ad the service sent.
package e.c.b.c.g.a;

import com.google.android.gms.ads.nativead.NativeAd;

public class m80 extends NativeAd {
    /** The ad as the service sent it; i() releases it. */
    public final k80 a;
    /** The icon, or null. */
    public final n80 c;

    public m80(k80 ad) {
        this.a = ad;
        this.c = ad.icon;
    }

    @Override
    public String getAdvertiser() {
        return a.advertiser;
    }

    @Override
    public String getBody() {
        return a.body;
    }

    @Override
    public String getCallToAction() {
        return a.callToAction;
    }

    @Override
    public String getHeadline() {
        return a.headline;
    }

    @Override
    public nt getMediaContent() {
        return a.media;
    }

    @Override
    public String getPrice() {
        return a.price;
    }

    @Override
    public Double getStarRating() {
        return a.starRating;
    }

    @Override
    public String getStore() {
        return a.store;
    }
}
