package app.startup;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorririx.activity.SplashActivity;

/**
 * Update card of the version dialog: opens this app's store page. The dialog stays, since an
 * older version does not go on.
 */
public class UpdateClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final Dialog dialog;
    public final SplashActivity context;

    public UpdateClickListener(SplashActivity activity, Dialog dialog, SplashActivity context) {
        this.activity = activity;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        context.startActivity(intent);
    }
}
