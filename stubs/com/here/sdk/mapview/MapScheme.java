/* Stand-in for the HERE SDK (renderer not served): the map styles a scene can be loaded with. */
package com.here.sdk.mapview;

public enum MapScheme {
    NORMAL_DAY,
    SATELLITE,
    HYBRID_DAY
}
