/* Stand-in for Google UMP's ConsentRequestParameters (consent service not served): empty parameters. */
package com.google.android.ump;

public class ConsentRequestParameters {

    ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
