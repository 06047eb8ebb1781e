// Stand-in for the Google Mobile Ads SDK (not served): only what this app calls. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: once loaded it shows a test ad naming its unit id. */
public class AdView extends FrameLayout {

    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        AdStandIn.answerLoad(() -> {
            TextView content = new TextView(getContext());
            content.setText("Test banner ad: " + adUnitId);
            addView(content);
        }, () -> {
        });
    }
}
