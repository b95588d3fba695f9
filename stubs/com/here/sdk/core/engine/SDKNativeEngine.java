/* Stand-in for the HERE SDK (renderer not served): the shared engine object; it only checks that credentials are given. */
package com.here.sdk.core.engine;

import android.content.Context;

import com.here.sdk.core.errors.InstantiationErrorCode;
import com.here.sdk.core.errors.InstantiationErrorException;

public final class SDKNativeEngine {
    private static SDKNativeEngine sharedInstance;

    private SDKNativeEngine() {
    }

    public static void makeSharedInstance(Context context, SDKOptions options) throws InstantiationErrorException {
        AuthenticationMode auth = options == null ? null : options.authenticationMode;
        if (context == null || auth == null || isEmpty(auth.accessKeyId) || isEmpty(auth.accessKeySecret)) {
            throw new InstantiationErrorException(InstantiationErrorCode.ILLEGAL_ARGUMENTS);
        }
        sharedInstance = new SDKNativeEngine();
    }

    public static SDKNativeEngine getSharedInstance() {
        return sharedInstance;
    }

    public static void setSharedInstance(SDKNativeEngine engine) {
        sharedInstance = engine;
    }

    /** Nothing native is held, so there is nothing to free. */
    public void dispose() {
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
