/* Stand-in for the HERE SDK (renderer not served): why a scene failed to load; with no renderer, loading never fails. */
package com.here.sdk.mapview;

public enum MapError {
}
