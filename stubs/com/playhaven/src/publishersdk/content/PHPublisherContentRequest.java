/*
 * Stand-in for the Playhaven SDK's content request (outside code, not rebuilt): there is no ad
 * server here, so send reports the failure to the delegate.
 */
package com.playhaven.src.publishersdk.content;

import android.app.Activity;

import com.playhaven.src.common.PHAPIRequest;

import java.io.IOException;

public class PHPublisherContentRequest extends PHAPIRequest {
    private final String placement;
    private Delegate delegate;

    public PHPublisherContentRequest(Activity activity, String placement) {
        this.placement = placement;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void send() {
        if (delegate != null) {
            delegate.requestFailed(this, new IOException("no ad server for placement " + placement));
        }
    }
}
