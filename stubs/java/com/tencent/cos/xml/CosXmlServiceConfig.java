// Stand-in for Tencent COS SDK: service settings (the region; objects are kept by the backend replacement).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private String region;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
    }

    public static class Builder {
        private String region;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
