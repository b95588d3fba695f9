/* Stand-in for the HERE SDK (renderer not served): told the camera's new state each time it moves. */
package com.here.sdk.mapview;

public interface MapCameraListener {
    void onMapCameraUpdated(MapCamera.State state);
}
