/*
 * Scan-completion callback that only logs the scanned path; it does not keep the fragment passed
 * to its constructor.
 */
package app.download.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(DownloadFragment fragment) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri){
        Log.e("TAG", "Finished scanning " + path);
    }

}
