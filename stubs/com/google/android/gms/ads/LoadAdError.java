/* Stand-in for Google Mobile Ads' LoadAdError (ads not served): the error of a failed load; every load succeeds here, so none is made. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
