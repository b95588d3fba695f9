/* Stand-in for PremiumHelper's FullscreenAdRequestCallback (library not served): told when an interstitial is not shown. */
package com.zipoapps.ads;

public class FullscreenAdRequestCallback {

    public void onAdNotShown() {
    }
}
