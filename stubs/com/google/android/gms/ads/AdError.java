/* Stand-in for Google Mobile Ads' AdError (ads not served): the error of a failed show; no show fails here, so none is made. */
package com.google.android.gms.ads;

public class AdError {
}
