/*
 * Builds an ACTION_SEND intent with a MIME type and a stream URI, then starts it through a chooser
 * from the given activity.
 */
package com.prilaren.common.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares one file through the system's chooser.
 */
public class ShareBuilder {
    private Activity activity;
    private String mimeType;
    private Uri shareUri;

    public ShareBuilder(Activity activity) {
        this.activity = activity;
    }

    public ShareBuilder buildMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public ShareBuilder buildShareUri(Uri shareUri) {
        this.shareUri = shareUri;
        return this;
    }

    /**
     * Sends whatever was set: a build method not called leaves its field null in the intent.
     */
    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        // A null title lets the chooser use the system's default title.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
