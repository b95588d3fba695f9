/* Stand-in for PremiumHelper's RewardedAdRequestCallback (library not served): told when a rewarded ad is not shown. */
package com.zipoapps.ads.fullscreen.rewarded;

public class RewardedAdRequestCallback {

    public void onAdNotShown() {
    }
}
