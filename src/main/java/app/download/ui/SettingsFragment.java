/*
 * Shows a settings page with four rows, and each tap opens something else. These are the address
 * stored under the moreappacc preference, a share chooser whose text carries a store link built
 * from the package name, the intro activity, and the privacy policy activity. Every row is wired
 * in onCreateView, and onClick dispatches on the view id.
 */
package app.download.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dorririx.R;
import com.dorririx.activity.CustomBackgroundIntro;
import com.dorririx.activity.PrivacyPolicy;

import app.ads.AdUtils;

/**
 * The fragment handles its own row clicks, so onClick must have a case for each row registered.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public Toolbar toolbar;

    /**
     * Rows for usage help, privacy policy, more apps and share, each bound by id in onCreateView.
     */
    public LinearLayout ll_use , ll_privacy , ll_play_store ,ll_share;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);

        // If any lookup fails, the rows after it get no listener, but the view is still returned.
        try {

            toolbar = rootView.findViewById(R.id.toolbar);

            ll_use = rootView.findViewById(R.id.ll_use);
            ll_privacy = rootView.findViewById(R.id.ll_privacy);
            ll_play_store = rootView.findViewById(R.id.ll_play_store);
            ll_share = rootView.findViewById(R.id.ll_share);

            ll_use.setOnClickListener(this);
            ll_privacy.setOnClickListener(this);
            ll_play_store.setOnClickListener(this);
            ll_share.setOnClickListener(this);

            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.ll_play_store:
                try {
                    String url="";

                    // The preference is read with a null default, so a missing key makes isEmpty
                    // throw, the outer catch swallows it, and nothing opens; an empty value leaves
                    // url as "".
                    if(!PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("moreappacc", null).isEmpty())
                        url=PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("moreappacc", null);

                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url)));
                    } catch (ActivityNotFoundException exception) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ll_share:
                try {
                    // ACTION_SEND with text/plain lets any app that accepts shared text receive
                    // the message through the chooser.
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Takatak Downloader");
                    String sAux = "\nHello there, Download Dorririx video without watermark using this app\n\n";
                    // The store link is built from the running package name, so it follows
                    // whatever id the app is installed under.
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + " \n\n";

                    i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case R.id.ll_use:
                // Sets the shared AdUtils.isBannerLoaded flag before opening the intro screen.
                AdUtils.isBannerLoaded = true;
                intent = new Intent(getActivity(), CustomBackgroundIntro.class);
                startActivity(intent);
                break;

            case R.id.ll_privacy:
                intent = new Intent(getActivity(), PrivacyPolicy.class);
                startActivity(intent);
                break;

        }
    }
}
