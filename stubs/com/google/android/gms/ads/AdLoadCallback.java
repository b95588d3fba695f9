/* Stand-in for Google Mobile Ads' AdLoadCallback (ads not served): base of the load callbacks, no-op methods. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
