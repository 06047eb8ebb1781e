// Stand-in for the Google Mobile Ads SDK (not served): only what this app calls. No network.
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
