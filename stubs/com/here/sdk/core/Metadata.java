/* Stand-in for the HERE SDK (renderer not served): string values stored on a map item by key. */
package com.here.sdk.core;

import java.util.HashMap;
import java.util.Map;

public final class Metadata {
    private final Map<String, String> strings = new HashMap<>();

    public void setString(String key, String value) {
        strings.put(key, value);
    }

    /** Returns null when the key was never set. */
    public String getString(String key) {
        return strings.get(key);
    }
}
