/*
 * Drives a RecyclerView that mixes video rows with native-ad rows. The item count is the size of
 * filteredVideos, and getItemViewType makes every (adInterval + 1)th position an ad row, starting
 * at 0. onCreateViewHolder inflates the matching layout, and onBindViewHolder either fills a video
 * row from filteredVideos at that same position or starts a native-ad load for the row. adItems
 * acts as the set of selected videos for the checkboxes, and nativeAd is shared with
 * NativeAdBinder so each new ad releases the previous one.
 */
package app.videolist;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dorririx.R;

import app.ads.AdSettings;
import app.model.StringTriple;

import e.c.b.c.a.a0.b.g1;
import e.c.b.c.g.a.dt;
import e.c.b.c.g.a.et;
import e.c.b.c.g.a.hp;
import e.c.b.c.g.a.jr;
import e.c.b.c.g.a.k50;
import e.c.b.c.g.a.lq;
import e.c.b.c.g.a.o80;
import e.c.b.c.g.a.pp;
import e.c.b.c.g.a.sq;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Static, so every adapter instance shares it and the most recent constructor call wins;
     * DeleteVideoListener and the ad loads read it.
     */
    public static Context context;
    public ArrayList<StringTriple> videos = new ArrayList<>();
    public ArrayList<StringTriple> filteredVideos = new ArrayList<>();
    /**
     * Checkbox state comes from contains on this list, which relies on StringTriple's equals.
     */
    public ArrayList<StringTriple> adItems = new ArrayList<>();
    public int adInterval = 4;
    /**
     * The last ad handed in by NativeAdBinder; null until the first ad row loads.
     */
    public NativeAd nativeAd;


    public VideoListAdapter(
            Activity context, ArrayList<StringTriple> videos, ArrayList<StringTriple> filteredVideos, ArrayList<StringTriple> adItems) {
        Log.e("listAdapter...", "1");
        VideoListAdapter.context = context;
        this.videos = videos;
        this.filteredVideos = filteredVideos;
        this.adItems = adItems;
        // The field default of 4 is always replaced here by the value from AdSettings.adPosition().
        this.adInterval = AdSettings.adPosition();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                Log.e("CONTENT_TYPE", "" + 1);
                // Stays null if inflating or building the holder throws, since both catches only
                // print the stack trace, and that null is then returned.
                VideoViewHolder viewHolder = null;
                try {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    try {
                        Log.e("call getViewHolder", "" + 1);
                        View v = inflater.inflate(R.layout.list_data_video, parent, false);
                        viewHolder = new VideoViewHolder(v);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return viewHolder;
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_unified, parent, false);
                return new AdViewHolder(view);
            }



            // Any type other than 0 or 1 also gets an ad row, so this branch inflates the same
            // layout as case 1.
            default: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_unified, parent, false);
                return new AdViewHolder(view);

            }
        }
    }






    /**
     * Video rows show the file name and whether it is selected, and their delete icon removes the
     * file. Ad rows load a native ad into their NativeAdView.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            StringTriple video = filteredVideos.get(position);
            videoHolder.fileName.setText(video.first);
            videoHolder.checkBox.setChecked(adItems.contains(video));
            // The listener keeps the position from this bind, so it removes the index the row had
            // when it was bound.
            videoHolder.deleteButton.setOnClickListener(new DeleteVideoListener(this, video.first, position));
        } else {
            NativeAdView adView = ((AdViewHolder) holder).adView;
            // Each bind of an ad row starts a new load with the current AdSettings.nativeId(), so
            // a recycled ad row loads again on every rebind.
            jr adLoaderBuilder = (jr) new lq(sq.a.c, context, AdSettings.nativeId(), new k50()).d(context, false);
            try {
                // NativeAdBinder fills this row's adView when the ad arrives; AdErrorLogger only
                // logs failures.
                adLoaderBuilder.z0(new o80(new NativeAdBinder(this, adView)));
                adLoaderBuilder.U2(new hp(new AdErrorLogger(this)));
                dt builder = new dt();
                builder.d.add("YOUR_TEST_DEVICE_ID");
                new AdLoader(context, adLoaderBuilder.l(), pp.a).a(new et(builder));
            } catch (RemoteException e) {
                // If setting up the loader throws RemoteException, no load starts and the row
                // keeps what its views already show.
                g1.g("Failed to load native ad.", e);
            }
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A null filteredVideos throws NullPointerException here, which the catch turns into a
            // count of 0.
            return filteredVideos.size();
        }catch (Exception e){
            e.printStackTrace();

            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With adInterval 4, positions 0, 5 and 10 give 0 % 5, 5 % 5 and 10 % 5, all 0, so they
        // are ad rows, while 1 to 4 are video rows. An adInterval of 0 makes every row an ad, and
        // -1 would divide by zero.
        return position % (this.adInterval + 1) == 0 ? 1 : 0;
    }

    public class VideoViewHolder  extends RecyclerView.ViewHolder {

        public CardView languageCard,videoCard;
        public LinearLayout checkContainer;
        public CheckBox checkBox;
        public TextView fileName,durationText;
        public TextView pathText;
        public ImageView deleteButton,thumbnail,playButton;
        public FrameLayout downloadLayout;

        /**
         * Looks up each view by id; a view missing from list_data_video leaves its field null, and
         * the catch only prints any exception.
         */
        public VideoViewHolder(@NonNull View currentView) {
            super(currentView);

            try {
                videoCard = currentView.findViewById(R.id.cvVideo);
                languageCard = currentView.findViewById(R.id.cvLanguage);
                checkContainer = currentView.findViewById(R.id.llChk);
                checkBox = currentView.findViewById(R.id.chk);
                fileName = currentView.findViewById(R.id.tvFileName);
                TextView copyUrlText = currentView.findViewById(R.id.tvCopyUrl);
                pathText = currentView.findViewById(R.id.tvPath);
                TextView perText = currentView.findViewById(R.id.tvPerText);
                deleteButton = currentView.findViewById(R.id.ivDelete);
                thumbnail = currentView.findViewById(R.id.image);
                playButton = currentView.findViewById(R.id.ivplay);
                downloadLayout = currentView.findViewById(R.id.flDownload);
                LinearLayout videoLayout = currentView.findViewById(R.id.llVideo);
                durationText = currentView.findViewById(R.id.txt_time);

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public static class AdViewHolder  extends RecyclerView.ViewHolder {

        public NativeAdView adView;

        /**
         * Registers each asset view with the NativeAdView here, once per holder, so that
         * NativeAdBinder's getHeadlineView and the other getters return these views when it fills
         * the row.
         */
        public AdViewHolder(View view) {
            super(view);


            NativeAdView adView = view.findViewById(R.id.ad_view);
            this.adView = adView;

            // Set the media view.
            adView.setMediaView(adView.findViewById(R.id.ad_media));

            // Set other ad assets.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }

    }


}
