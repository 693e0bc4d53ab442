package app.videolist;

import android.util.Log;
import android.view.View;

import app.ads.AdUtils;
import app.download.ui.DownloadListFragment;

import java.io.File;

public class DeleteVideoListener implements View.OnClickListener {
    public final  VideoListAdapter adapter;
     public final String filePath;
     public final int position;

    public DeleteVideoListener(VideoListAdapter adapter,String filePath,int position) {
        this.adapter = adapter;
        this.filePath = filePath;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The list entry is removed whether or not the file exists, then the grid is reloaded from
        // the folder, so the ad rows stay in place. An empty folder leaves the emptied list.
        try {

            String path = AdUtils.getFolderPath(VideoListAdapter.context)+ File.separator+filePath;

            File file = new File(path);
            if (file.exists()){

                file.delete();

                Log.e("path....////",""+path );

            }
            adapter.videos.remove(position);
            adapter.notifyItemRangeRemoved(position, 1);
            adapter.notifyItemRangeChanged(position, adapter.videos.size());
            DownloadListFragment.instance.loadFiles();
        }catch (Exception e){
            // Any exception, including an out-of-range position from remove, is printed, and the
            // list stays as it was at that point.
            e.printStackTrace();
        }

    }
}
