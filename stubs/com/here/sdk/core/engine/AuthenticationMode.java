/* Stand-in for the HERE SDK (renderer not served): the access key id and secret the engine is made with. */
package com.here.sdk.core.engine;

public final class AuthenticationMode {
    final String accessKeyId;
    final String accessKeySecret;

    private AuthenticationMode(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    public static AuthenticationMode withKeySecret(String accessKeyId, String accessKeySecret) {
        return new AuthenticationMode(accessKeyId, accessKeySecret);
    }
}
