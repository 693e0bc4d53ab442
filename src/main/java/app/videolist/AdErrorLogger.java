package app.videolist;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Only logs the error's message; nothing else reacts to a failed load here.
 */
public class AdErrorLogger extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("loadAdError...", "" + error.getMessage());
    }

    public AdErrorLogger(VideoListAdapter adapter) {}
}
