// Stand-in for the Xianwan ad-wall SDK: what the wall page opens with (user, page, task).
package com.xianwan.sdklibrary.helper;

public class XWADPageConfig {
    public final String userId;
    public final int pageType;
    public final int actionBarBackImageRes;
    public final String msaOAID;
    public final String advertID;

    private XWADPageConfig(Builder builder) {
        userId = builder.userId;
        pageType = builder.pageType;
        actionBarBackImageRes = builder.actionBarBackImageRes;
        msaOAID = builder.msaOAID;
        advertID = builder.advertID;
    }

    public static class Builder {
        private final String userId;
        private int pageType;
        private int actionBarBackImageRes;
        private String msaOAID;
        private String advertID;

        public Builder(String userId) {
            this.userId = userId;
        }

        public Builder pageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public Builder actionBarBackImageRes(int res) {
            this.actionBarBackImageRes = res;
            return this;
        }

        public Builder msaOAID(String oaid) {
            this.msaOAID = oaid;
            return this;
        }

        public Builder advertID(String advertID) {
            this.advertID = advertID;
            return this;
        }

        public XWADPageConfig build() {
            return new XWADPageConfig(this);
        }
    }
}
