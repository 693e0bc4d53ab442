/*
 * Turns a link into a direct video address in the background. It POSTs the link's UTF-8 bytes to a
 * remote page, parses the returned HTML with Jsoup and takes the href of the first anchor inside a
 * div whose class attribute is exactly "col-md-4 col-md-offset-4", writing that href to
 * fragment.url. If nothing is found, it sends the same request once to a second endpoint on a new
 * thread. A result containing ".mp4" starts the fragment's DownloadTask, and any other result
 * shows a no-data toast. Every exit path, each caught exception included, dismisses
 * fragment.progressDialog.
 */
package app.download.ui;

import android.util.Log;
import android.widget.Toast;

import com.dorririx.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class LinkFetchTask implements Runnable {
    /**
     * Receives the result in url, and owns the progress dialog and DownloadTask.
     */
    public final DownloadFragment fragment;
    /**
     * Posted unchanged as the raw request body, with no form encoding.
     */
    public final String link;

    public LinkFetchTask(DownloadFragment fragment, String link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public void run() {
        try {
            // The downloader.host system property replaces the default host; the page path is
            // always appended.
            String url = System.getProperty("downloader.host", "https://www.expertsphp.com") + "/instagram-reels-downloader.php";
            URL obj = new URL(url);
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();
            con.setRequestMethod("POST");
            // setDoOutput allows a request body, and getOutputStream then opens the connection.
            con.setDoOutput(true);
            // For POST only - START
            OutputStream os = con.getOutputStream();
            os.write(link.getBytes("UTF-8"));
            // The request completes here; for a status of 400 or above, getInputStream throws, and
            // the IOException catch handles it.
            InputStream iputstream = con.getInputStream();
            con.connect();
            int responseCode = con.getResponseCode();
            Log.e("responseCode",""+responseCode);

            // For POST only - END
            if (responseCode == HttpURLConnection.HTTP_OK) { //success
                BufferedReader in = new BufferedReader(new InputStreamReader(
                        con.getInputStream()));
                String inputLine;
                StringBuilder response = new StringBuilder();

                // readLine drops line breaks, so the lines are joined with no separator.
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }

                con.disconnect();

                String res = response.toString();
                Document doc  = Jsoup.parse(res);
                Log.e("url",""+doc.select("div[class=col-md-4 col-md-offset-4]").select("a").attr("href"));

                // Elements.attr returns the href of the first matched element that has one, or an
                // empty string when no anchor matches, and the check below treats that as no
                // result. The class selector compares the whole attribute string, so extra or
                // reordered classes do not match.
                fragment.url= doc.select("div[class=col-md-4 col-md-offset-4]").select("a").attr("href");

                Log.e("downloadUrl",""+ fragment.url);
                // The first page gave no link, so the request falls back to the second endpoint.
                if(fragment.url.equals("")) {

                    // This Runnable runs on the UI thread, so the network call moves to a new
                    // thread, because Android forbids network I/O on the main thread.
                    fragment.getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Same request as above, sent to another page, with the
                                        // same host override.
                                        String url = System.getProperty("downloader.host", "https://www.expertstool.com") + "/twitter-video-downloader.php";
                                        URL obj = new URL(url);
                                        HttpURLConnection con = (HttpURLConnection) obj.openConnection();
                                        con.setRequestMethod("POST");
                                        con.setDoOutput(true);
                                        // For POST only - START
                                        OutputStream os = con.getOutputStream();
                                        os.write(link.getBytes("UTF-8"));
                                        // As in the first request, a status of 400 or above throws
                                        // here and ends in the IOException catch.
                                        InputStream iputstream = con.getInputStream();
                                        con.connect();
                                        int responseCode = con.getResponseCode();
                                        Log.e("responseCode",""+responseCode);

                                        // For POST only - END
                                        if (responseCode == HttpURLConnection.HTTP_OK) { //success
                                            BufferedReader in = new BufferedReader(new InputStreamReader(
                                                    con.getInputStream()));
                                            String inputLine;
                                            StringBuilder response = new StringBuilder();

                                            while ((inputLine = in.readLine()) != null) {
                                                response.append(inputLine);
                                            }

                                            con.disconnect();

                                            String res = response.toString();
                                            Document doc  = Jsoup.parse(res);
                                            Log.e("url",""+doc.select("div[class=col-md-4 col-md-offset-4]").select("a").attr("href"));

                                            // Overwrites the empty result from the first page.
                                            fragment.url= doc.select("div[class=col-md-4 col-md-offset-4]").select("a").attr("href");

                                            Log.e("downloadUrl",""+ fragment.url);
                                            // Neither endpoint gave a link, so the user gets the
                                            // no-data toast.
                                            if(fragment.url.equals("")) {

                                                // The toast is posted to the UI thread because this
                                                // code runs on a worker thread.
                                                fragment.getActivity().runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        fragment.progressDialog.dismiss();
                                                        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.no_data_found_for_given_link),Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }
                                            else
                                            {
                                                // Dismissed before the download starts; the branch
                                                // below dismisses again before its toast.
                                                fragment.progressDialog.dismiss();
                                                // Uses contains, not endsWith, so an address with a
                                                // query after .mp4 still counts.
                                                if(fragment.url.contains(".mp4")){
                                                    // DownloadTask is an inner class of
                                                    // DownloadFragment, so it is created through the
                                                    // fragment instance.
                                                    DownloadFragment.DownloadTask downloadTask = fragment.new DownloadTask();
                                                    downloadTask.execute();
                                                }
                                                else {
                                                    fragment.getActivity().runOnUiThread(new Runnable() {
                                                        public void run() {
                                                            fragment.progressDialog.dismiss();
                                                            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.no_data_found_for_given_link),Toast.LENGTH_SHORT).show();
                                                        }
                                                    });
                                                }
                                            }
                                        } else {
                                            // A non-200 status with no exception ends the attempt
                                            // without a message.
                                            fragment.progressDialog.dismiss();
                                        }

                                    } catch (MalformedURLException e) {
                                        fragment.progressDialog.dismiss();

                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        fragment.progressDialog.dismiss();
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        fragment.progressDialog.dismiss();
                                        e.printStackTrace();
                                        Log.e("exception",""+e.getMessage());

                                    }
                                }
                            }).start();

                        }
                    });
                }
                else
                {
                    // The first endpoint gave a link, so the second one is not tried.
                    fragment.progressDialog.dismiss();
                    // Only addresses containing .mp4 are downloaded; anything else is reported as
                    // no data.
                    if(fragment.url.contains(".mp4")){
                        // Created after url has been assigned above.
                        DownloadFragment.DownloadTask downloadTask = fragment.new DownloadTask();
                        downloadTask.execute();
                    }
                    else {
                        fragment.getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                fragment.progressDialog.dismiss();
                                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.no_data_found_for_given_link),Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            } else {
                // Another status below 400 brings no page to read.
                fragment.progressDialog.dismiss();
            }

        } catch (MalformedURLException e) {
            // Each catch dismisses the progress dialog so that it does not stay open after a
            // failure.
            fragment.progressDialog.dismiss();

            e.printStackTrace();
        } catch (IOException e) {
            fragment.progressDialog.dismiss();
            e.printStackTrace();
        } catch (Exception e) {
            fragment.progressDialog.dismiss();
            e.printStackTrace();
            Log.e("exception",""+e.getMessage());

        }
    }
}
