/* Stand-in for the HERE SDK (renderer not served): how a polyline's ends would be drawn. */
package com.here.sdk.mapview;

public enum LineCap {
    ROUND
}
