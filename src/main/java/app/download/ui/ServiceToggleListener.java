/*
 * Turns the auto-download service on or off from a switch. It stores isService as 1 or 0 in the
 * default shared preferences, sets AdUtils.isInterstitialLoaded to match the switch, and sends
 * AutoDownloadService1 an intent carrying a start or stop action.
 */
package app.download.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import app.ads.AdUtils;

import com.dorririx.services.AutoDownloadService1;

public class ServiceToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final DownloadFragment fragment;

    public ServiceToggleListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit();
            editor.putInt("isService", 1);
            // commit writes synchronously, so the flag is saved before the service is started.
            editor.commit();
            AdUtils.isInterstitialLoaded = true;
            Intent intent = new Intent(fragment.getActivity(), AutoDownloadService1.class);
            intent.setAction("ACTION_START_FOREGROUND_SERVICE");
            fragment.getActivity().startService(intent);

        } else {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit();
            editor.putInt("isService", 0);
            editor.commit();
            AdUtils.isInterstitialLoaded = false;
            Intent intent = new Intent(fragment.getActivity(), AutoDownloadService1.class);
            intent.setAction("ACTION_STOP_FOREGROUND_SERVICE");
            // Stopping also goes through startService, carrying the stop action, rather than
            // through stopService.
            fragment.getActivity().startService(intent);
        }
    }
}
