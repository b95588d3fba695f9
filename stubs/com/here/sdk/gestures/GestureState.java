/* Stand-in for the HERE SDK (renderer not served): the phase of a long press; only BEGIN is reported, as the app acts on nothing else. */
package com.here.sdk.gestures;

public enum GestureState {
    BEGIN,
    UPDATE,
    END,
    CANCEL
}
