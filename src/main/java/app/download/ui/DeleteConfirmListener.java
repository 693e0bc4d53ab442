/*
 * Runs when the delete dialog's positive button is pressed: it deletes each selected file from the
 * download folder, rescans the folder and closes the selection mode.
 */
package app.download.ui;

import android.content.DialogInterface;
import android.util.Log;

import app.ads.AdUtils;

import java.io.File;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DownloadListFragment fragment;

    public DeleteConfirmListener(DownloadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(fragment.selectedItems.size()>0) {
            // Every file is handled before loadFiles runs, because loadFiles replaces
            // fragment.selectedItems with an empty list.
            for (int i = 0; i < fragment.selectedItems.size(); i++) {
                try{
                    String filename = fragment.selectedItems.get(i).first;
                    Log.e("filename.",""+fragment.selectedItems.get(i).first);
                    String folderPath = AdUtils.getFolderPath(fragment.getActivity());
                    // The path is rebuilt from the folder and the item's name; the stored absolute
                    // path is not used.
                    folderPath = folderPath + File.separator + filename;
                    File to = new File(folderPath);
                    if (to.exists()) {
                        to.delete();
                        Log.e("path....",""+folderPath);
                    }
                }
                catch (Exception e){
                    // A failure on one file is logged, and the loop goes on to the next file.
                    e.printStackTrace();
                }
                DownloadListFragment.items.remove(fragment.selectedItems.get(i));

            }
            fragment.loadFiles();
            if (fragment.actionMode != null) {
                // Finishing runs onDestroyActionMode, which clears the selection and shows the
                // toolbar again.
                fragment.actionMode.finish();
            }
        }

        fragment.dialog.dismiss();
    }
}
