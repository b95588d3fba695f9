/* Stand-in for Google Mobile Ads' InitializationStatus (ads not served): carries nothing. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
