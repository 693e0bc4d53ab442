/*
 * Lists the video files in the download folder, newest first, in a two-column grid; a tap plays a
 * file in the embedded player, and a long press starts a multi-select mode whose menu shares or
 * deletes the chosen files. Each call to loadFiles rebuilds the shared state: the static items and
 * allFiles lists, the selectedItems list, a new adapter and a new touch listener. The touch
 * callbacks and toggleSelection index into items, which after loading holds a placeholder entry
 * before every spanCount files, so positions count those entries. refreshAdapter has to run after
 * any selection change, because selectedItems is replaced rather than cleared on reload and when
 * the mode ends. initViews needs rootView inflated first, and it sets spanCount before the first
 * load.
 */
package app.download.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdSettings;
import app.ads.AdUtils;
import app.ads.RecyclerTouchListener;
import app.model.StringTriple;
import app.videolist.VideoListAdapter;

import com.dorririx.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class DownloadListFragment extends Fragment {
    /**
     * Set to the latest instance in onCreateView.
     */
    public static DownloadListFragment instance;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public LinearLayout videoContainer;
    public UniversalVideoView videoView;
    public FrameLayout emptyView;
    /**
     * Static, so DeleteConfirmListener can remove entries from it; after loadFiles it holds the
     * grid list, placeholder entries included.
     */
    public static ArrayList<StringTriple> items;
    /**
     * Only the real files, in the same newest-first order, with no placeholders.
     */
    public static ArrayList<StringTriple> allFiles;
    /**
     * Entries taken from items; refreshAdapter also hands this list to the adapter as adItems.
     */
    public ArrayList<StringTriple> selectedItems;

    public ActionMode actionMode;
    /**
     * Set by a long press and cleared when the action mode ends.
     */
    public boolean multiSelectActive = false;
    /**
     * Long presses start selection only while this is true.
     */
    public boolean canSelect = true;

    /**
     * The delete dialog shown most recently; the button listeners dismiss it through this field.
     */
    public AlertDialog dialog = null;

    public View rootView;
    public VideoListAdapter adapter;
    public RecyclerTouchListener touchListener;
    /**
     * The number of files in each group before a placeholder entry is inserted; initViews replaces
     * it before the first load.
     */
    public int spanCount = 4;

    public DownloadListFragment(){}

    /**
     * Rescans the folder and rebuilds the lists, the adapter and the touch listener. If listFiles
     * returns null because the path is missing or is not a directory, the sort throws, and the
     * catch leaves items empty with no new adapter.
     */
    public void loadFiles(){
        try{
            items = new ArrayList<>();
            selectedItems=new ArrayList<>();
            allFiles = new ArrayList<>();
            String folderPath = AdUtils.getFolderPath(getActivity());
            File directory = new File(folderPath);
            File[] files = directory.listFiles();

            // Newest first: a larger lastModified sorts earlier. Arrays.sort on objects is stable,
            // so files with equal times keep their listFiles order.
            Arrays.sort(files, new Comparator() {
                public int compare(Object o1, Object o2) {
                    if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                        return -1;
                    } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                        return +1;
                    } else {
                        return 0;
                    }
                }
            });

            if(files.length!=0) {
                for (int i = 0; i < files.length; i++) {
                    // Holds the name, the absolute path and two fixed tags; the click handler
                    // plays second, and DeleteConfirmListener and share build their paths from
                    // first.
                    StringTriple file = new StringTriple(files[i].getName().toString(), files[i].getAbsolutePath().toString(), "local","0");
                    allFiles.add(file);
                    items.add(file);
                }
                // Inserts a placeholder before every spanCount-th file. With spanCount 4 and six
                // files the list is P,f0,f1,f2,f3,P,f4,f5, so file f4 sits at position 6. A
                // spanCount of 0 makes i % spanCount throw, and the outer catch swallows it.
                ArrayList<StringTriple> wrapper = new ArrayList<>();
                for(int i = 0; i<items.size(); i++){
                    if(i%spanCount==0){
                        wrapper.add(new StringTriple("fileName","","local","0"));
                        wrapper.add(items.get(i));
                    }
                    else
                        wrapper.add(items.get(i));
                }
                // From here on, positions in items match adapter positions, which the touch
                // callbacks rely on.
                items = wrapper;
                // refreshAdapter later replaces adapter.adItems and adapter.filteredVideos with
                // the current lists.
                adapter = new VideoListAdapter(getActivity(), wrapper, wrapper, selectedItems);
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

                // View type 0 takes one column, every other type spans the full row
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        switch (adapter.getItemViewType(position)) {
                            case 0: return 1;
                            default: return  2;
                        }
                    }
                });

                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                // Every load replaces the listener, so a reload does not handle each touch twice.
                recyclerView.removeOnItemTouchListener(touchListener);
                recyclerView.addOnItemTouchListener(touchListener = new RecyclerTouchListener(getActivity(),
                        recyclerView, new VideoListCallback() {

                    @Override
                    public void onClick(View view, int position) {

                        try {
                            // While the mode is open, a tap toggles selection instead of playing.
                            if(actionMode!=null) {
                                toggleSelection(position);
                                return;
                            }
                            if(selectedItems.size()!=0)
                                toggleSelection(position);
                            else {
                                try {
                                    videoContainer.setVisibility(View.VISIBLE);

                                    // second is the file's absolute path, set in loadFiles.
                                    videoView.setVideoPath(items.get(position).second);
                                    TextView title = (TextView) rootView.findViewById(R.id.tvVideoTitle);
                                    // first is a bare name from getName, so lastIndexOf returns -1
                                    // and the whole name is shown; for example, clip.mp4 stays
                                    // clip.mp4.
                                    title.setText(items.get(position).first.substring(items.get(position).first.lastIndexOf("/")+1));
                                    videoView.seekTo(100);
                                    if(videoView!=null && videoView.requestFocus()) {
                                        videoView.requestFocus();
                                        videoView.start();
                                    }
                                    // Keeps the tapped row on screen after the player container
                                    // becomes visible.
                                    recyclerView.scrollToPosition(position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                        if(canSelect){
                            try {
                                if (actionMode == null) {

                                    // Hidden while the mode is open; onDestroyActionMode shows it
                                    // again.
                                    toolbar.setVisibility(View.GONE);
                                    actionMode = getActivity().startActionMode(actionModeCallback);
                                }
                                // After the mode opens, so the pressed file is selected.
                                toggleSelection(position);

                                multiSelectActive = true;
                                // Redraws so the adapter shows the new selection state.
                                refreshAdapter();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFling(View v, MotionEvent me1, MotionEvent me2, float velocityX, float velocityY, int direction) {
                    }
                }));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // items was replaced at the top of loadFiles, so it is not null here, even after a caught
        // exception.
        if(items.size()==0) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The list's touch callback; RecyclerTouchListener reaches the fragment through it.
     */
    public abstract class VideoListCallback implements RecyclerTouchListener.TouchCallback {
        public final DownloadListFragment fragment = DownloadListFragment.this;
    }

    /**
     * Points the adapter at the current lists before redrawing; this is needed because
     * selectedItems and items are swapped for new objects elsewhere. Before the first load that
     * finds files, adapter is null, and the exception is caught.
     */
    public void refreshAdapter() {
        try{
            adapter.adItems = selectedItems;
            adapter.filteredVideos = items;
            adapter.notifyDataSetChanged();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void initViews() {
        try {
            toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_video);

            videoContainer = (LinearLayout)rootView.findViewById(R.id.llVideoView);
            videoView = (UniversalVideoView)rootView.findViewById(R.id.videoView);
            UniversalMediaController mediaController = (UniversalMediaController) rootView.findViewById(R.id.media_controller);

            emptyView = (FrameLayout)rootView.findViewById(R.id.video_layout);
            TextView title = (TextView)rootView.findViewById(R.id.tvVideoTitle);

            // Must come before loadFiles, which groups the files by spanCount.
            spanCount = AdSettings.adPosition();

            loadFiles();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("e...",""+e.getMessage());
        }
    }

    /**
     * Adds the entry at position to selectedItems, or removes it if it is already there, then
     * updates the mode title and redraws. It acts only while an action mode is open.
     */
    public void toggleSelection(int position) {
        try {
            if (actionMode != null) {
                if (selectedItems.contains(items.get(position)))
                    selectedItems.remove(items.get(position));
                else
                    selectedItems.add(items.get(position));
                Log.e("multiselect_list....",""+selectedItems.size());

                if (selectedItems.size() > 0) {
                    // For example, two selected files give the title " 2 Selected".
                    actionMode.setTitle(" " + selectedItems.size() + " Selected");
                } else {
                    // Deselecting the last file ends the mode, and finish runs
                    // onDestroyActionMode, which resets the selection.
                    actionMode.setTitle("");
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                }
                refreshAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Drives the contextual mode that a long press starts: it inflates the mode's menu, handles
     * share and delete, and resets the selection state when the mode ends.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // inflate contextual menu
            mode.getMenuInflater().inflate(R.menu.menu_multi_select, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False: the menu is not changed after it is created.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            switch (item.getItemId()) {

                case R.id.action_share:

                    try{
                        // Sends every selected file in one ACTION_SEND_MULTIPLE intent that
                        // carries content URIs.
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                        shareIntent.setType("video/*");
                        ArrayList<Uri> files = new ArrayList<Uri>();
                        for(int i=0;i<selectedItems.size();i++) {
                            try {
                                String fileName = selectedItems.get(i).first;
                                String folderPath = AdUtils.getFolderPath(getActivity());

                                folderPath =  folderPath+ File.separator + fileName;
                                // FileProvider turns the file into a content URI under an
                                // authority built from the package name. A path outside the
                                // provider's configured roots throws, and the inner catch skips
                                // that file.
                                Uri contentUri = FileProvider.getUriForFile(
                                        getActivity(), getActivity().getPackageName()
                                                + ".my.package.name.provider", new File(folderPath));

                                files.add(contentUri);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                        startActivity(shareIntent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // The item counts as handled whether or not the share intent started.
                    return true;

                case R.id.action_delete:

                    // Builds a confirmation dialog whose positive button runs
                    // DeleteConfirmListener; nothing is deleted until that button is pressed.
                    String title = getResources().getString(R.string.delete_alert);
                    String msg = getResources().getString(R.string.delete_msg);
                    String positiveText = getResources().getString(R.string.delete);
                    String negativeText = getResources().getString(R.string.cancle);
                    String neutralText = "";
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    if (!TextUtils.isEmpty(title)) {
                        builder.setTitle(title);
                    }
                    if (!TextUtils.isEmpty(msg)) {
                        builder.setMessage(msg);
                    }

                        if (!TextUtils.isEmpty(positiveText)) {
                            builder.setPositiveButton(positiveText, new DeleteConfirmListener(DownloadListFragment.this));
                        }

                        if (!TextUtils.isEmpty(neutralText)) {
                            builder.setNeutralButton(neutralText, new CancelClickListener(DownloadListFragment.this));
                        }

                        if (!TextUtils.isEmpty(negativeText)) {
                            builder.setNegativeButton(negativeText, new DismissClickListener(DownloadListFragment.this));
                        }else {
                            try {
                                DialogThread dialogThread = new DialogThread(DownloadListFragment.this, builder);
                                dialogThread.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        builder.setCancelable(false);// To turn off cancel on click "OutSide"
                        // The dialog is kept in the field so the button listeners can dismiss it.
                        dialog = builder.create();
                        dialog.show();
                    return true;
                default:
                    return false;
            }
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing actionMode makes taps play files again instead of toggling selection.
            actionMode = null;
            multiSelectActive = false;
            // This is a new list, not a cleared one, so refreshAdapter must hand it to the
            // adapter.
            selectedItems = new ArrayList<>();
            refreshAdapter();
            toolbar.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must exist before initViews runs, because initViews looks up every view in it.
        rootView = inflater.inflate(R.layout.fragment_download, container, false);
        instance=this;

        initViews();
        return rootView;
    }
    @Override
    public void onPause() {
        super.onPause();
        // videoView stays null if initViews failed before finding it.
        if (videoView != null) {
            videoView.f();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls k() only after a file has been opened, since the first tap is what makes the
        // container visible.
        if (videoContainer != null && videoContainer.getVisibility() == View.VISIBLE) {
            if (videoView != null) {
                videoView.k();
            }
        }

    }
}
