/* Stand-in for the HERE SDK (renderer not served): thrown when an SDK object cannot be made from the given values. */
package com.here.sdk.core.errors;

public final class InstantiationErrorException extends Exception {
    public final InstantiationErrorCode error;

    public InstantiationErrorException(InstantiationErrorCode error) {
        super(error.name());
        this.error = error;
    }
}
