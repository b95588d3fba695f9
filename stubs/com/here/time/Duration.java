/* Stand-in for the HERE SDK (renderer not served): a length of time for camera animations; with no renderer they end at once, so it is not kept. */
package com.here.time;

public final class Duration {
    private Duration() {
    }

    public static Duration ofSeconds(long seconds) {
        return new Duration();
    }
}
