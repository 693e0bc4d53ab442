/*
 * One page of the media slider. The constructor derives the file name and creates the shared
 * VideoPlayerHelper if none exists yet, onCreateView picks the video or image layout, and play and
 * replay hand the page's PlayerView, ProgressBar and URL to that helper. Every playback call
 * passes a visibility listener that mirrors the helper's control visibility onto userPaused and
 * the VideoViewSlider toolbar. Saved state keeps the name, the URL and the position, and both
 * saving and restoring put a new helper into the static field.
 */
package app.download.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.ads.ImageEventListener;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dorririx.R;
import com.dorririx.Utility.TouchImageView;
import com.dorririx.activity.VideoViewSlider;

/**
 * One slider page. It shows a video when the URL contains ".mp4", otherwise an image loaded with
 * Glide. player is static: the first page's constructor makes the helper that all pages share.
 */
public class MediaSliderFragment extends Fragment implements MediaControl{

    public String fileName = "";
    public String fileUrl = "";
    public int position = 0;

    /**
     * False while the helper reports its controls as visible, and true once they hide.
     */
    public boolean userPaused = false;
    /**
     * Static, so a replacement made by any page becomes the helper every page uses next.
     */
    public static VideoPlayerHelper player;

    /**
     * UI
     **/
    public RelativeLayout imageLayout;
    public RelativeLayout videoLayout;

    public TouchImageView imageView;

    /**
     * Handed to the helper on each playback call.
     */
    public PlayerView playerView;
    public ProgressBar progressBar;

    /**
     * The framework needs this constructor to recreate the fragment; the fields then come from
     * onViewStateRestored.
     */
    public MediaSliderFragment() {
    }

    @SuppressLint("ValidFragment")
    public MediaSliderFragment(String fileUrl, int position) {
        this.position = position;
        // For example, a URL ending in /media/clip.jpg gives clip.jpg; with no '/', lastIndexOf
        // returns -1 and the whole URL is kept.
        fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1, fileUrl.length());
        this.fileUrl = fileUrl;
        if (player == null) {
            player = new VideoPlayerHelper(VideoViewSlider.appContext);
        }

    }

    /**
     * Releases the helper's current player and nulls the field, so play, onDestroy and later
     * release calls see no player.
     */
    @Override
    public void release() {
        if (player.player != null) {
            player.player.release();
            player.player = null;
        }
    }

    @Override
    public void replay() {
        try {
            // Autoplay is true; unlike play, no start position is passed.
            player.startPlaybackDebug(VideoViewSlider.appContext, playerView, progressBar, fileUrl, true, new VideoPlayerHelper.VisibilityListener() {
                @Override
                public void onVisibilityChanged(boolean visible) {
                    if (visible) {
                        userPaused = false;
                        VideoViewSlider.showToolbar();
                    } else {
                        userPaused = true;
                        VideoViewSlider.hideToolbar();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void play(boolean startAutoPlay, long startPosition) {
        try {
            String videoUrl = fileUrl;
            // Captures where the current player stands into player.startPosition before
            // startPlayback is called.
            if (player != null && player.player != null) {
                player.startPosition = player.player.getContentPosition();
            }

            player.startPlayback(VideoViewSlider.appContext, playerView, progressBar, videoUrl, startAutoPlay, startPosition, new VideoPlayerHelper.VisibilityListener() {
                @Override
                public void onVisibilityChanged(boolean visible) {
                    if (visible) {
                        userPaused = false;
                        VideoViewSlider.showToolbar();
                    } else {
                        userPaused = true;
                        VideoViewSlider.hideToolbar();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {

            rootView = inflater.inflate(R.layout.evidance_detail_slider, container, false);
            videoLayout = (RelativeLayout)rootView.findViewById(R.id.llVideo);
            imageLayout = (RelativeLayout)rootView.findViewById(R.id.llImage);
            imageView = (TouchImageView) rootView.findViewById(R.id.ivImage);
            String extension = fileName.substring(fileName.lastIndexOf('.') + 1, fileName.length());
            extension = extension.toUpperCase();
            progressBar = (ProgressBar)rootView.findViewById(R.id.prg);

            playerView = (PlayerView) rootView.findViewById(R.id.player_view);

            // Both layouts start hidden, so exactly one is shown below.
            videoLayout.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);


            // Uses contains, so an address with .mp4 anywhere in it, even in a query, counts as
            // video.
            if(fileUrl.contains(".mp4")){
                videoLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);

                // One-shot flag: the first video page created while it is set starts loading
                // without autoplay and clears it, so later pages wait for play or replay.
                if(VideoViewSlider.isActive) {
                    VideoViewSlider.isActive = false;
                    player.startPlaybackDebug(VideoViewSlider.appContext, playerView, progressBar, fileUrl, false, new VideoPlayerHelper.VisibilityListener() {
                        @Override
                        public void onVisibilityChanged(boolean visible) {
                            if (visible) {
                                userPaused = false;
                                VideoViewSlider.showToolbar();
                            } else {
                                userPaused = true;
                                VideoViewSlider.hideToolbar();
                            }
                        }
                    });

                }
            }
            else{
                imageLayout.setVisibility(View.VISIBLE);
                // Both image events are accepted and ignored.
                imageView.setOnEventListener(new ImageEventListener(){
                    @Override
                    public void onPhotoTapListener() {
                    }

                    @Override
                    public void onClickListener() {
                    }
                });
               // Glide is given VideoViewSlider.appContext rather than this fragment, so the
               // request is not bound to this fragment's lifecycle.
               Glide.with(VideoViewSlider.appContext).load(fileUrl).into(imageView);
            }




        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null when inflation fails, since the catch only logs the error.
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            // These keys are read back in onViewStateRestored.
            outState.putString("filename", fileName);
            outState.putString("fileurl", fileUrl);
            outState.putInt("pos", position);

            // The playing player is released before its helper is replaced.
            release();
            player = new VideoPlayerHelper(VideoViewSlider.appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        try {
            // savedInstanceState is null on a first creation; the NullPointerException is caught,
            // and the fields keep their constructor values.
            fileName = savedInstanceState.getString("filename");
            fileUrl = savedInstanceState.getString("fileurl");
            position = savedInstanceState.getInt("pos");

            player = new VideoPlayerHelper(VideoViewSlider.appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        // Playback is not resumed here; only play, replay or onCreateView start it.
        super.onResume();
    }

    /**
     * player is static, so the shared helper's player is released only when this page shows it.
     */
    @Override
    public void onDestroy() {
        if (player.player != null && playerView != null && playerView.getPlayer() == player.player) {
            player.player.release();
            player.player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
