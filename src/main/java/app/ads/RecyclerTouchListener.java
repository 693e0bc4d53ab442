package app.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.activity.VideoViewSlider;

import app.download.ui.DownloadListFragment;

import java.util.ArrayList;

/**
 * Class used to listen for touches on a RecyclerView and respond
 * to single taps and long presses.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public GestureDetector gestureDetector;
    public TouchCallback callback;

    // Constructor to initialise the gesture detector and call back variables.
    public RecyclerTouchListener(final Context context, final RecyclerView recyclerView, final TouchCallback callback) {
        this.callback = callback;

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            // Report every single tap so the listener can react to it.
            @Override public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            // Handle long press events
            @Override public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

                // If we have a view and a callback, start multi-selection and toggle the pressed item.
                if (child != null) {
                    TouchCallback touchCallback = RecyclerTouchListener.this.callback;
                    if (touchCallback != null) {
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                        // -1 when the child has no holder; toggleSelection receives it unchanged.
                        int position = holder != null ? holder.getAdapterPosition() : -1;
                        // Cast requires the callback to be a
                        // DownloadListFragment.VideoListCallback; any other TouchCallback throws
                        // ClassCastException.
                        DownloadListFragment fragment = ((DownloadListFragment.VideoListCallback) touchCallback).fragment;
                        if (!fragment.multiSelectActive) {
                            // A new selection always starts from an empty list.
                            fragment.selectedItems = new ArrayList<>();
                            fragment.multiSelectActive = true;
                            // Starts an action mode only when none exists, hiding the toolbar
                            // while it is shown.
                            if (fragment.actionMode == null) {
                                fragment.toolbar.setVisibility(View.GONE);
                                fragment.actionMode = fragment.getActivity().startActionMode(fragment.actionModeCallback);
                            }
                        }
                        fragment.toggleSelection(position);
                    }
                }
            }
        });
    }

    /**
     * Always returns false, so the RecyclerView keeps receiving scrolls and clicks.
     */
    @Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());

        // If this was a single tap and we have a view...
        if(child != null && callback != null && gestureDetector.onTouchEvent(e)) {

            // Get the adapter position of the tapped view
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
            int position = holder != null ? holder.getAdapterPosition() : -1;

            DownloadListFragment fragment = ((DownloadListFragment.VideoListCallback) callback).fragment;
            if (fragment.multiSelectActive) {
                fragment.toggleSelection(position);
            } else {
                // Open the tapped video, showing an interstitial ad first when one is due.
                try {
                    if (fragment.canSelect) {
                        int pos = 0;
                        // Maps the position in items to an index in allFiles by path. The last
                        // match wins, and pos stays 0 when nothing matches. A -1 position makes
                        // items.get throw, and the catch below logs it.
                        for (int i = 0; i < DownloadListFragment.allFiles.size(); i++) {
                            if (DownloadListFragment.items.get(position).second.equals(DownloadListFragment.allFiles.get(i).second)) {
                                pos = i;
                            }
                        }
                        Intent intent = new Intent(fragment.getActivity(), VideoViewSlider.class);
                        // The index is passed as a string extra.
                        intent.putExtra("pos", String.valueOf(pos));
                        InterstitialAdManager.getInstance().showInterstitialAd(fragment.getActivity(), intent);
                        // Further taps open nothing until canSelect is set true again.
                        fragment.canSelect = false;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.d("error", "" + ex.getMessage());
                }
            }
        }

        return false;
    }

    // Implemented methods, that we don't really need.
    @Override public void onTouchEvent(RecyclerView rv, MotionEvent e) { }

    @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }

    /**
     * Callback handed to the listener by the list that receives the touches.
     */
    public interface TouchCallback {
        void onClick(View view, int position);

        void onLongClick(View view, int position);

        void onFling(View v, MotionEvent me1, MotionEvent me2, float velocityX, float velocityY, int direction);
    }

}
