/* Stand-in for the HERE SDK (renderer not served): gestures whose built-in map action can be switched off. */
package com.here.sdk.gestures;

public enum GestureType {
    DOUBLE_TAP,
    TWO_FINGER_TAP
}
