// Stand-in for the ad service's banner view: it shows no ad and keeps the request it was given as its tag.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the request as the tag; the real loadAd fetches and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
        setTag(adRequest);
    }
}
