/* Stand-in for the HERE SDK (renderer not served): a length of time, used for camera animations. */
package com.here.time;

public final class Duration {
    private final long seconds;

    private Duration(long seconds) {
        this.seconds = seconds;
    }

    public static Duration ofSeconds(long seconds) {
        return new Duration(seconds);
    }
}
