/* Stand-in for Play Billing's old SkuDetails (billing service not served): the app only names the type in an unused field. */
package com.android.billingclient.api;

public class SkuDetails {
}
