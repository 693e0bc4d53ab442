// Stand-in for Glide's RequestBuilder: into(view) decodes the image file with BitmapFactory and shows it.
package com.bumptech.glide;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class RequestBuilder {
    private final String path;

    RequestBuilder(String path) {
        this.path = path;
    }

    /** Shows the decoded image; a file that cannot be decoded leaves the view empty. */
    public void into(ImageView view) {
        view.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
