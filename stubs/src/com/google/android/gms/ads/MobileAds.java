// Stand-in for the Google Mobile Ads SDK entry point: there is no ad service here, so nothing starts.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Empty here; the SDK starts its ad service.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
