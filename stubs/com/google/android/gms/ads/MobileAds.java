// Stand-in for the ad service's MobileAds: there is no ad service to initialise.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing; the real method initialises the Mobile Ads SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
