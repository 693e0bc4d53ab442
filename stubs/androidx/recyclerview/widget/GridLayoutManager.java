// Stand-in for AndroidX's GridLayoutManager: the column count and the span size of each position.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {
    public final int spanCount;
    public SpanSizeLookup spanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    };

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
