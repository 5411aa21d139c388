// Stand-in for the OneTrust headless consent SDK's UI parameters (not served by the registry).
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTUXParams {
    private final String otSDKTheme;

    private OTUXParams(OTUXParamsBuilder builder) {
        otSDKTheme = builder.otSDKTheme;
    }

    public static class OTUXParamsBuilder {
        private String otSDKTheme;

        public static OTUXParamsBuilder newInstance() {
            return new OTUXParamsBuilder();
        }

        public OTUXParamsBuilder setOTSDKTheme(String otSDKTheme) {
            this.otSDKTheme = otSDKTheme;
            return this;
        }

        public OTUXParams build() {
            return new OTUXParams(this);
        }
    }
}
