/*
 * Lets the user paste a link into a text box and, after checking storage permission, network
 * access and that the link contains a specific site name, starts a LinkFetchTask thread with a
 * url= form body while a wait dialog shows. The inner DownloadTask streams whatever address is
 * held in the url field into a timestamped .mp4 under AdUtils.getFolderPath. It reports percent
 * progress to the custom loading dialog built by showProgressDialog and then hands the file to the
 * media scanner. The task and ShowCompleteRunnable share the fragment's public fields, so
 * showProgressDialog must have built loadingDialog and its views before any progress or completion
 * update arrives.
 */
package app.download.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dorririx.R;

import app.ads.AdUtils;
import app.ads.DialogDismissListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

/**
 * Fields are public because DownloadTask, ShowCompleteRunnable and the listeners given this
 * fragment read and write them directly.
 */
public class DownloadFragment extends Fragment implements View.OnClickListener {

    public View rootView;

    public EditText edt_url;
    public CardView cv_download;

    public ProgressDialog progressDialog;

    public Toolbar toolbar;

    public RelativeLayout rl_dorririx;
    public CardView cv_paste;
    /**
     * Last text taken from the clipboard by the paste button; stays "" until a paste succeeds.
     */
    public String copiedText = "";
    /**
     * Source address that DownloadTask.doInBackground reads; this is the field, not the text box,
     * and a blank value makes the task write nothing.
     */
    public String url = "";

    public ProgressBar pBar;
    public TextView tView, txt_progress_header;
    public SwitchCompat switchCompact;

    /**
     * Replaced on every showProgressDialog call, and pBar, tView and txt_progress_header then
     * point into the newest dialog.
     */
    public Dialog loadingDialog;

    /**
     * Builds a fresh untitled loading dialog and binds pBar, tView and txt_progress_header to its
     * views; it does not show it, so callers call loadingDialog.show() afterwards. Any failure is
     * printed and swallowed, which can leave those fields pointing at an older dialog or still
     * null.
     */
    public void showProgressDialog(Context context) {
        try {
            loadingDialog = new Dialog(context);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back press and outside taps cannot close it, so it stays up until the delayed
            // dismiss in ShowCompleteRunnable.
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.progress_dialog);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pBar = (ProgressBar) loadingDialog.findViewById(R.id.pBar);
            tView = (TextView) loadingDialog.findViewById(R.id.tView);
            txt_progress_header = (TextView) loadingDialog.findViewById(R.id.txt_progress_header);

            FrameLayout frameLayout = loadingDialog.findViewById(R.id.fl_adplaceholder);
            NativeAdView adView = (NativeAdView) loadingDialog.getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);

            // The ad view is inflated with no parent and passed, together with the dialog's
            // placeholder frame, to AdUtils.loadNativeAd.
            AdUtils.loadNativeAd(getActivity(), frameLayout, adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // One try covers every lookup, so if one id is missing the listeners after it stay unset,
        // yet the view is still returned.
        try {

            toolbar = rootView.findViewById(R.id.toolbar);
            switchCompact = rootView.findViewById(R.id.switchCompact);

            rl_dorririx = rootView.findViewById(R.id.rl_dorririx);

            cv_paste = rootView.findViewById(R.id.cv_paste);
            edt_url = rootView.findViewById(R.id.edt_url);
            cv_download = rootView.findViewById(R.id.cv_download);

            rl_dorririx.setOnClickListener(this);

            cv_paste.setOnClickListener(this);
            cv_download.setOnClickListener(this);

            FrameLayout frameLayout = rootView.findViewById(R.id.fl_adplaceholder);
            NativeAdView adView = (NativeAdView) getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);

            AdUtils.loadNativeAd(getActivity(), frameLayout, adView);

            // Asked once here at creation; the download button checks the permission again and
            // repeats the request while it is denied.
            AdUtils.requestStoragePermission(getActivity());

            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

            switchCompact.setOnCheckedChangeListener(new ServiceToggleListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Null or whitespace-only text counts as blank: null, "" and "  " give true, while " a " gives
     * false.
     */
    public static boolean isBlank(String s) {
        return s == null || "".equals(s.trim());
    }


    @SuppressLint("StaticFieldLeak")
    public class DownloadTask extends AsyncTask<Void, Integer, Void> {

        /**
         * Stays "" until a file path is chosen and is reset to "" on any error;
         * ShowCompleteRunnable treats "" as a failed download.
         */
        public String savedPath = "";

        // Lets ShowCompleteRunnable reach the owning fragment
        final DownloadFragment fragment = DownloadFragment.this;

        @SuppressLint("WrongThread")
        protected Void doInBackground(Void... voids) {
            try {
                // With a blank url nothing is fetched and no file is written, and savedPath stays
                // empty, so onPostExecute reports a failure.
                if (!isBlank(url)) {
                    URL urls = new URL(url);
                    // This connection is used only to read the declared length; the bytes come
                    // from a second request made by urls.openStream() below.
                    URLConnection conn = urls.openConnection();
                    conn.connect();
                    // -1 when the server sends no length, which turns off progress publishing in
                    // the read loop.
                    int lenghtOfFile = conn.getContentLength();

                    InputStream input = new BufferedInputStream(urls.openStream());

                    Random rand = new Random();

                    int n = rand.nextInt(17);

                    // mkdirs also creates any missing parent folders of this path.
                    String mBaseFolderPath = AdUtils.getFolderPath(getActivity());
                    Log.e("mBaseFolderPath", "" + mBaseFolderPath);

                    if (!new File(mBaseFolderPath).exists()) {
                        new File(mBaseFolderPath).mkdirs();
                    }

                    // The stamp has 14 digits down to the second, giving names like Vid_ plus
                    // those digits plus .mp4, so two downloads started within the same second map
                    // to the same path.
                    String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
                    savedPath = mBaseFolderPath + File.separator + "Vid_" + timeStamp + ".mp4";
                    OutputStream output = new FileOutputStream(new File(savedPath));

                    // Each read fills at most 1024 bytes and may return fewer, so only count bytes
                    // are added and written.
                    byte data[] = new byte[1024];

                    long total = 0;

                    int count;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // Percent of bytes read so far, e.g. 512000 of 1024000 gives 50. total is
                        // a long so that total * 100 does not overflow int once past about 21 MB.
                        // An unknown (-1) or zero length gives no percent.
                        if (lenghtOfFile > 0) publishProgress((int) ((total * 100) / lenghtOfFile));
                        output.write(data, 0, count);
                    }

                    Log.e("total", "" + total);

                    output.flush();

                    output.close();
                    input.close();

                    // Runs after both streams are closed, so the scanner sees the finished file.
                    scanFile(DownloadFragment.this, savedPath);

                }
            } catch (Exception e) {
                // Any URL or I/O error is logged and a partial file removed; the emptied savedPath
                // makes onPostExecute report the failure.
                Log.e("ex...", e.getLocalizedMessage() + "");
                e.printStackTrace();
                // Removes whatever was written at savedPath before the path is cleared.
                new File(savedPath).delete();
                savedPath = "";
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {

                // AsyncTask calls onPreExecute on the main thread, where runOnUiThread runs the
                // runnable at once, so the dialog and its views exist before doInBackground
                // starts.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            showProgressDialog(getActivity());
                            txt_progress_header.setText(getResources().getString(R.string.please_wait));
                            // Max 100 matches the percent values published by doInBackground, so
                            // the counter reads like 37/100.
                            pBar.setMax(100);
                            loadingDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);

            try {
                // ShowCompleteRunnable gets the task so it can read savedPath and pick the
                // complete or failed message.
                getActivity().runOnUiThread(new ShowCompleteRunnable(this));

            } catch (Exception e) {
                Log.e("ex...", e.getMessage() + "");
                e.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            try {
                // Called on the main thread with the values passed to publishProgress; only the
                // first value is used.
                super.onProgressUpdate(progress);
                txt_progress_header.setText("Downloading...");
                tView.setText(progress[0] + "/" + pBar.getMax());
                pBar.setProgress(progress[0]);
            } catch (Exception e) {
                Log.e("exception..", e.getMessage() + "");
                e.printStackTrace();
            }
        }

    }

    /**
     * Passing null MIME types lets the scanner infer the type from the .mp4 extension; the
     * completion callback goes to a MediaScanListener built with this fragment.
     */
    public static void scanFile(DownloadFragment fragment, String path) {
        try {

            MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{path}, null, new MediaScanListener(fragment));

        } catch (Exception e) {
            Log.e("exception", "" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Each clickable view set up in onCreateView is routed by its id.
        switch (view.getId()) {
            case R.id.rl_dorririx:
                AdUtils.openDorririxApp(getActivity());
                break;

            case R.id.cv_paste:

                try {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

                    // Three cases show the same please-copy toast: no clip at all, a clip that is
                    // not plain text, and plain text that is empty.
                    if (!(clipboard.hasPrimaryClip())) {

                        Toast.makeText(getActivity(), getResources().getString(R.string.please_copy), Toast.LENGTH_SHORT).show();

                    } else if (!(clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {

                        Toast.makeText(getActivity(), getResources().getString(R.string.please_copy), Toast.LENGTH_SHORT).show();

                    } else {
                        // Only the first item of the clip is used.
                        ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                        // An item with no text makes this throw; the catch swallows it and the box
                        // keeps its old content.
                        copiedText = item.getText().toString();
                        Log.e("copytext", copiedText + "");
                        if (!copiedText.equalsIgnoreCase("")) {
                            if (edt_url != null)
                                edt_url.setText(copiedText);
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.please_copy), Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.cv_download: {

                // Checks run in order: storage permission, network, non-blank text, then the
                // site-name match, and each failure shows its own message.
                boolean hasPermission = (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED);

                if (hasPermission) {
                    if (AdUtils.isNetworkAvailable(getActivity())) {
                        if (!isBlank(edt_url.getText().toString())) {
                            // A plain case-sensitive substring test anywhere in the typed text.
                            if (edt_url.getText().toString().contains("www.dorririx.com")) {

                                File file;
                                Context context = getActivity();

                                try {
                                    // Prepares a folder named by R.string.foder_name under the
                                    // app's own Pictures directory before any fetch starts.
                                    file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                            .toString() + File.separator + context.getResources().getString(R.string.foder_name) + File.separator);

                                    if (!file.exists()) {
                                        file.mkdirs();
                                    }
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }

                                // Kept in a field so other code holding this fragment can close
                                // it; in this method it is dismissed only in the proxy branch.
                                progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setMessage(getResources().getString(R.string.please_wait));
                                progressDialog.setIndeterminate(false);
                                progressDialog.setCancelable(false);
                                progressDialog.show();

                                String videoUrl = edt_url.getText().toString();

                                String proxyHost = "";

                                // The host only counts when the proxy port parses
                                try {
                                    String host = System.getProperty("http.proxyHost");
                                    String portStr = System.getProperty("http.proxyPort");
                                    // The parsed number is discarded; the call only throws on a
                                    // non-numeric port, which leaves proxyHost as "". An unset
                                    // port becomes "-1" and parses, so the host is taken as is.
                                    Integer.parseInt((portStr == null ? "-1" : portStr));
                                    proxyHost = host;
                                } catch (Throwable t) {

                                }

                                // Nothing is fetched while an HTTP proxy is configured
                                if (null == proxyHost || proxyHost.isEmpty()) {

                                    // The typed text is appended exactly as entered after url=.
                                    String postParameters = "url=" + videoUrl;

                                    // The fetch runs on a plain background thread and receives
                                    // this fragment and the form body.
                                    Thread fetcher = new Thread(new LinkFetchTask(this, postParameters));

                                    fetcher.start();

                                } else {
                                    // so the wait dialog closes again
                                    progressDialog.dismiss();
                                }

                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.no_data_found_for_given_link), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.please_copy), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Context context = getActivity();
                        try {
                            // A full-screen, non-cancelable notice whose single button is handled
                            // by DialogDismissListener.
                            AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.Theme_AppCompat).create();
                            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            alertDialog.setCancelable(false);
                            alertDialog.setTitle(context.getResources().getString(R.string.internet_connetion));
                            alertDialog.setMessage(context.getResources().getString(R.string.no_internet_msg));
                            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                                    context.getResources().getString(R.string.dismiss), new DialogDismissListener());
                            alertDialog.show();
                        } catch (Exception e) {
                            Log.d("", "Show Dialog: " + e.getMessage());
                        }
                    }
                } else {
                    // Nothing else happens on this tap; the user taps download again after
                    // granting.
                    AdUtils.requestStoragePermission(getActivity());
                }
                break;
            }
        }
    }

}
