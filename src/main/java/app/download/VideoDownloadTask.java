/*
 * Posts a fixed form body to a downloader page, takes the first matching download link from the
 * returned HTML with Jsoup, and queues it with Android's DownloadManager as a timestamped .mp4
 * under the folder from AdUtils.getFolderPath. The work runs on whatever thread calls run. If the
 * first page yields no link, run starts a new thread that repeats the same POST against a second
 * page path and queues that link the same way. Links containing ".mp4" are queued as they are; any
 * other link is first opened without following redirects, so that its Location header can replace
 * it. Exceptions are caught and printed, and a non-200 status or an empty link ends the attempt
 * with nothing queued.
 */
package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.dorririx.application.MyApplication;
import com.dorririx.services.AutoDownloadService1;

import app.ads.AdUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

/**
 * Keeps no state between runs apart from its two final fields, so the same instance can be run
 * again.
 */
public class VideoDownloadTask implements Runnable {
    /**
     * Sent as UTF-8 bytes, byte for byte, to both downloader pages; no encoding is applied here,
     * so it must already be in the form the pages read.
     */
    public final String postBody;
    /**
     * Only its logTag field is read, to tag the response-code log lines.
     */
    public final AutoDownloadService1 service;

    /**
     * Neither argument is checked; a null postBody fails at getBytes inside run and lands in the
     * generic catch.
     */
    public VideoDownloadTask(AutoDownloadService1 service,String postBody) {
        this.service = service;
        this.postBody=postBody;
    }

    @Override
    public void run() {
        // The host is the downloader.host system property when it is set, otherwise the built-in
        // default, and the page path is appended to it, so a property value ending in a slash
        // yields a double slash.
        try {
            /* Forming th java.net.URL object */
            URL url = new URL(System.getProperty("downloader.host", "https://www.expertsphp.com") + "/instagram-reels-downloader.php");
            HttpURLConnection httpUrlConnection;
            /* Opening the connection. */

            httpUrlConnection = (HttpURLConnection) url.openConnection();
            httpUrlConnection.setRequestMethod("POST");

            // This must be set before getOutputStream; otherwise HttpURLConnection throws
            // ProtocolException.
            httpUrlConnection.setDoOutput(true); /* For the posting data, if any*/
            httpUrlConnection.getOutputStream().write(postBody.getBytes("UTF-8"));

            // Fetching the input stream sends the request and waits for the response; a status of
            // 400 or above makes it throw IOException, so those cases reach the outer catch and
            // never the status check below.
            httpUrlConnection.getInputStream();

            // The connection is already open at this point, so this call does not start a second
            // request.
            httpUrlConnection.connect();

            int  respStatus = httpUrlConnection.getResponseCode();

            Log.e(service.logTag, "responseCode" + respStatus);

            // Any other code below 400, for example 204, ends the run quietly with nothing queued.
            if(respStatus != HttpURLConnection.HTTP_OK) {
                return;
            }
            else {
                // This returns the body of the same response, decoded with the platform default
                // charset.
                BufferedReader reader = new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream()));
                StringBuilder output = new StringBuilder();
                String line;
                // readLine drops line terminators, so the joined HTML has no newlines; that does
                // not matter, because only attributes are read from it.
                while((line = reader.readLine()) != null) {
                    output.append(line);
                }

                String html=output.toString();
                // Called only after the body has been fully read.
                httpUrlConnection.disconnect();

                Document doc = Jsoup.parse(html);
                Log.e("url",""+doc.select("div[class=col-md-4 col-md-offset-4]").select("a").attr("href"));
                // The selector matches a div whose class attribute equals the whole string
                // exactly, so reordered or extra classes miss it; attr returns the href of the
                // first matched anchor that has one, or "" when none does.
                String url1=doc.select("div[class=col-md-4 col-md-offset-4]").select("a").attr("href");
                // An empty result hands off to a new thread and this run returns at once without
                // waiting for it.
                if (url1.isEmpty()){
                    // no link found: try the second downloader page
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Same request sequence as the outer run, with the same host property
                            // but a different page path.
                            try {
                                /* Forming th java.net.URL object */
                                URL url = new URL(System.getProperty("downloader.host", "https://www.expertstool.com") + "/twitter-video-downloader.php");
                                HttpURLConnection httpUrlConnection;
            /* Opening the connection. */

                                httpUrlConnection = (HttpURLConnection) url.openConnection();
                                httpUrlConnection.setRequestMethod("POST");
                                httpUrlConnection.setDoOutput(true);
                                // The stream is obtained only after setDoOutput(true), for the
                                // same ProtocolException reason as above.
                                OutputStream streamOut = httpUrlConnection.getOutputStream();
                                streamOut.write(postBody.getBytes("UTF-8"));
                                // As in the outer run, a 4xx or 5xx status throws here and is
                                // handled by the catches at the end of this thread.
                                httpUrlConnection.getInputStream();

                                httpUrlConnection.connect();

                                int respStatus = httpUrlConnection.getResponseCode();

                                Log.e(service.logTag, "responseCode" + respStatus);

                                if (respStatus != HttpURLConnection.HTTP_OK) {
                                    return;
                                } else {
                                    BufferedReader reader = new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream()));
                                    StringBuilder output = new StringBuilder();
                                    String line;
                                    while ((line = reader.readLine()) != null) {
                                        output.append(line);
                                    }

                                    String html=output.toString();
                                    httpUrlConnection.disconnect();

                                    Document doc = Jsoup.parse(html);
                                    Log.e("url",""+doc.select("div[class=col-md-4 col-md-offset-4]").select("a").attr("href"));
                                    String url1=doc.select("div[class=col-md-4 col-md-offset-4]").select("a").attr("href");
                                    // There is no third source, so an empty link here ends the
                                    // fallback with nothing queued.
                                    if (url1.isEmpty()){
                                        return;
                                    }
                                    else{
                                        // Kept apart from url1 so that a redirect target can
                                        // replace it while url1 stays the address that gets
                                        // opened.
                                        String finalUrl = url1;
                                        if (finalUrl.contains(".mp4")){
                                            DownloadManager.Request req;
                                            req = new DownloadManager.Request(Uri.parse(finalUrl));
                                            Random rand = new Random();
                                            int randomNum = rand.nextInt(17);

                                            // Resolved from the application instance, so it does
                                            // not depend on the service's lifecycle.
                                            String mBaseFolderPath=AdUtils.getFolderPath(MyApplication.getInstance());

                                            Log.e("mBaseFolderPath",""+mBaseFolderPath);

                                            // create the target folder if missing
                                            if (!new File(mBaseFolderPath).exists()) {
                                                File file = new File(mBaseFolderPath);
                                                file.mkdirs();
                                            }
                                            String mFilePath="file://" + mBaseFolderPath + File.separator+"Vid_"+new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime()) + ".mp4";

                                            Log.e("mFilePath",""+mFilePath);
                                            req.setDestinationUri(Uri.parse(mFilePath));
                                            req.setTitle("Dorririx Video Downloader");
                                            File mainFile=new File(mFilePath);
                                            String fileName = mainFile.getName();

                                            req.setDescription(" Downloading Progress....");
                                            // The notification shows while the download runs and
                                            // stays after it completes.
                                            req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                            DownloadManager downloadManager = (DownloadManager) MyApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
                                            // Once enqueued, the system download service carries
                                            // out the transfer on its own; the returned id is not
                                            // kept.
                                            downloadManager.enqueue(req);

                                        }
                                        else {
                                            // resolve the redirect to the actual video location
                                            try
                                            {
                                                // A relative href throws MalformedURLException, an
                                                // IOException, which the catch below handles, and
                                                // the unresolved link is then queued.
                                                URL url12 = new URL(url1);
                                                HttpURLConnection conn = (HttpURLConnection) url12.openConnection();
                                                // With redirects followed, the headers would belong
                                                // to the final response; turning that off exposes
                                                // the first 3xx response's Location.
                                                conn.setInstanceFollowRedirects(false);
                                                conn.connect();
                                                // Without a Location header the link itself is
                                                // queued.
                                                String location = conn.getHeaderField("Location");
                                                // The Location value is used as it is, so a relative
                                                // value becomes the download URI unchanged.
                                                if (location != null) finalUrl = location;
                                                conn.disconnect();
                                            }
                                            catch (IOException e)
                                            {
                                                // Failure only prints; control falls through and
                                                // queues finalUrl, which still holds url1.
                                                e.printStackTrace();
                                            }


                                            DownloadManager.Request req;
                                            // Queued with the same destination, title and
                                            // notification setup as the .mp4 branch above.
                                            req = new DownloadManager.Request(Uri.parse(finalUrl));
                                            Random rand = new Random();
                                            int randomNum = rand.nextInt(17);

                                            String mBaseFolderPath=AdUtils.getFolderPath(MyApplication.getInstance());

                                            Log.e("mBaseFolderPath",""+mBaseFolderPath);

                                            // create the target folder if missing
                                            if (!new File(mBaseFolderPath).exists()) {
                                                File file = new File(mBaseFolderPath);
                                                file.mkdirs();
                                            }
                                            String mFilePath="file://" + mBaseFolderPath + File.separator+"Vid_"+new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime()) + ".mp4";

                                            Log.e("mFilePath",""+mFilePath);
                                            req.setDestinationUri(Uri.parse(mFilePath));
                                            req.setTitle("Dorririx Video Downloader");
                                            File mainFile=new File(mFilePath);
                                            String fileName = mainFile.getName();

                                            req.setDescription(" Downloading Progress....");
                                            req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                            DownloadManager downloadManager = (DownloadManager) MyApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
                                            downloadManager.enqueue(req);


                                        }


                                    }

                                }
                            }
                            catch (MalformedURLException e) {
                                // MalformedURLException has to come before IOException because it
                                // is a subclass of it.
                                e.printStackTrace();
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                            }
                            catch (Exception e){
                                // This catches runtime failures too, for example
                                // DownloadManager.Request throwing IllegalArgumentException for a
                                // link whose scheme is neither http nor https.
                                e.printStackTrace();

                                Log.e("exception",""+e.getMessage());
                            }
                        }
                    }).start();
                }
                else{
                    // This handles the primary page's link exactly as the fallback thread handles
                    // its own.
                    String finalUrl = url1;
                    // A substring test, as in the fallback branch; a match skips redirect
                    // resolution.
                    if (finalUrl.contains(".mp4")){
                        DownloadManager.Request req;
                        req = new DownloadManager.Request(Uri.parse(finalUrl));
                        Random rand = new Random();
                        int randomNum = rand.nextInt(17);

                        String mBaseFolderPath=AdUtils.getFolderPath(MyApplication.getInstance());

                        Log.e("mBaseFolderPath",""+mBaseFolderPath);

                        // create the target folder if missing
                        if (!new File(mBaseFolderPath).exists()) {
                            File file = new File(mBaseFolderPath);
                            file.mkdirs();
                        }
                        // Same naming rule as the fallback: a file URI with a timestamp to the
                        // second.
                        String mFilePath="file://" + mBaseFolderPath + File.separator+"Vid_"+new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime()) + ".mp4";

                        Log.e("mFilePath",""+mFilePath);
                        req.setDestinationUri(Uri.parse(mFilePath));
                        req.setTitle("Dorririx Video Downloader");
                        File mainFile=new File(mFilePath);
                        String fileName = mainFile.getName();

                        req.setDescription(" Downloading Progress....");
                        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        DownloadManager downloadManager = (DownloadManager) MyApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
                        // The download continues in the system service after run returns.
                        downloadManager.enqueue(req);

                    }
                    else {
                        // resolve the redirect to the actual video location
                        try
                        {
                            URL url12 = new URL(url1);
                            HttpURLConnection conn = (HttpURLConnection) url12.openConnection();
                            // Redirects are left unfollowed so that the first response's Location
                            // header can be read.
                            conn.setInstanceFollowRedirects(false);
                            conn.connect();
                            // getHeaderField returns null when the response has no Location
                            // header, and then the link itself is queued.
                            String location = conn.getHeaderField("Location");
                            // Without a Location header, finalUrl stays the scraped link.
                            if (location != null) finalUrl = location;
                            conn.disconnect();
                        }
                        catch (IOException e)
                        {
                            // An invalid or unreachable link only prints here, and the original
                            // link is still queued below.
                            e.printStackTrace();
                        }


                        DownloadManager.Request req;
                        req = new DownloadManager.Request(Uri.parse(finalUrl));
                        Random rand = new Random();
                        int randomNum = rand.nextInt(17);

                        String mBaseFolderPath=AdUtils.getFolderPath(MyApplication.getInstance());

                        Log.e("mBaseFolderPath",""+mBaseFolderPath);

                        // create the target folder if missing
                        if (!new File(mBaseFolderPath).exists()) {
                            File file = new File(mBaseFolderPath);
                            file.mkdirs();
                        }
                        String mFilePath="file://" + mBaseFolderPath + File.separator+"Vid_"+new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime()) + ".mp4";

                        Log.e("mFilePath",""+mFilePath);
                        req.setDestinationUri(Uri.parse(mFilePath));
                        req.setTitle("Dorririx Video Downloader");
                        File mainFile=new File(mFilePath);
                        String fileName = mainFile.getName();

                        req.setDescription(" Downloading Progress....");
                        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        DownloadManager downloadManager = (DownloadManager) MyApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
                        downloadManager.enqueue(req);


                    }


                }

            }
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (Exception e){
            // Covers runtime exceptions from parsing, Uri handling or DownloadManager, so run
            // itself does not propagate them.
            e.printStackTrace();

            // getMessage may be null; concatenating with "" then logs the text "null".
            Log.e("exception",""+e.getMessage());
        }
    }
}
