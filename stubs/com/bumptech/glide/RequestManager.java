// Stand-in for Glide's RequestManager: load(path) starts a request for an image file.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(String path) {
        return new RequestBuilder(context, path);
    }
}
