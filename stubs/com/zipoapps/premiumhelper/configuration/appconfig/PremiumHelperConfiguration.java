/* Stand-in for PremiumHelper's PremiumHelperConfiguration (library not served): holds nothing that is read. */
package com.zipoapps.premiumhelper.configuration.appconfig;

import android.content.Context;

public class PremiumHelperConfiguration {

    private PremiumHelperConfiguration() {
    }

    public static class Builder {

        public Builder(Context context, boolean debug) {
        }

        public Builder useTestAds(boolean useTestAds) {
            return this;
        }

        public PremiumHelperConfiguration build() {
            return new PremiumHelperConfiguration();
        }
    }
}
