/* Stand-in for the HERE SDK (renderer not served): options the shared engine is made with (credentials only). */
package com.here.sdk.core.engine;

public final class SDKOptions {
    final AuthenticationMode authenticationMode;

    public SDKOptions(AuthenticationMode authenticationMode) {
        this.authenticationMode = authenticationMode;
    }
}
