// Stand-in for the OneTrust headless consent SDK's start parameters (not served by the registry).
package com.onetrust.otpublishers.headless.Public.DataModel;

/**
 * Holds start parameters copied from SdkParamsBuilder at build(); any builder value left unset
 * stays null.
 */
public class OTSdkParams {
    private final OTUXParams otUXParams;
    private final String otCountryCode;
    private final String otRegionCode;

    private OTSdkParams(SdkParamsBuilder builder) {
        otUXParams = builder.otUXParams;
        otCountryCode = builder.otCountryCode;
        otRegionCode = builder.otRegionCode;
    }

    public static class SdkParamsBuilder {
        private OTUXParams otUXParams;
        private String otCountryCode;
        private String otRegionCode;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOTUXParams(OTUXParams otUXParams) {
            this.otUXParams = otUXParams;
            return this;
        }

        public SdkParamsBuilder setOTCountryCode(String otCountryCode) {
            this.otCountryCode = otCountryCode;
            return this;
        }

        public SdkParamsBuilder setOTRegionCode(String otRegionCode) {
            this.otRegionCode = otRegionCode;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(this);
        }
    }
}
