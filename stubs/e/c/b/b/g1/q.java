// Stand-in for ExoPlayer's default bandwidth meter (shrunk name): keeps its settings; no transfers are measured.
package e.c.b.b.g1;

import android.content.Context;
import android.util.SparseArray;

import e.c.b.b.h1.f_2;

public class q {
    public final Context context;
    public final SparseArray<Long> initialBitrateEstimates;
    public final int slidingWindowMaxWeight;
    public final f_2 clock;
    public final boolean resetOnNetworkTypeChange;

    public q(Context context, SparseArray<Long> initialBitrateEstimates, int slidingWindowMaxWeight,
             f_2 clock, boolean resetOnNetworkTypeChange) {
        this.context = context;
        this.initialBitrateEstimates = initialBitrateEstimates;
        this.slidingWindowMaxWeight = slidingWindowMaxWeight;
        this.clock = clock;
        this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
    }
}
