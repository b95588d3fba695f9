/* Stand-in for PremiumHelper's settings screen types (library not served): an empty settings Config. */
package com.zipoapps.premiumhelper.ui.settings;

public class Settings {

    public static class Config {

        private Config() {
        }

        public static class Builder {
            public Config build() {
                return new Config();
            }
        }
    }
}
