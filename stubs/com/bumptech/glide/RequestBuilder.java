// Stand-in for Glide's RequestBuilder: into(view) decodes the image (a path, file:// or content:// Uri) with BitmapFactory and shows it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class RequestBuilder {
    private static final String TAG = "Glide";
    /** Larger images are sampled down so neither side goes past this many pixels. */
    private static final int MAX_SIDE = 2048;

    private final Context context;
    private final String path;

    RequestBuilder(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    /** Shows the decoded image, or clears the view when the file cannot be decoded. */
    public void into(ImageView view) {
        Bitmap bitmap = path != null && path.startsWith("content:") ? decodeContent() : decode(filePath(path));
        if (bitmap == null) {
            Log.w(TAG, "Could not decode image: " + path);
        }
        view.setImageBitmap(bitmap);
    }

    /** Reads a content:// Uri through the context's content resolver. */
    private Bitmap decodeContent() {
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Accepts a plain path or a file:// Uri. */
    private static String filePath(String path) {
        if (path != null && path.startsWith("file:")) {
            return Uri.parse(path).getPath();
        }
        return path;
    }

    private static Bitmap decode(String file) {
        if (file == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, bounds);
        int sample = 1;
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file, options);
    }
}
