/* Stand-in for the HERE SDK (renderer not served): the phase of a continuing gesture such as a long press. */
package com.here.sdk.gestures;

public enum GestureState {
    BEGIN,
    UPDATE,
    END,
    CANCEL
}
