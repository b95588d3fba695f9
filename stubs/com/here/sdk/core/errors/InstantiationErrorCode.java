/* Stand-in for the HERE SDK (renderer not served): why an SDK object could not be made. */
package com.here.sdk.core.errors;

public enum InstantiationErrorCode {
    ILLEGAL_ARGUMENTS
}
