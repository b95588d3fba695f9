/* Stand-in for the HERE SDK (renderer not served): the map view's interface, here only holding the pick callback type. */
package com.here.sdk.mapview;

public interface MapViewBase {
    interface MapPickCallback {
        /** Gets null if picking failed. */
        void onPickMap(MapPickResult result);
    }
}
