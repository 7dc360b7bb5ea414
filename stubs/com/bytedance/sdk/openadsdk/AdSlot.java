package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for Pangle's AdSlot: the code id (ad unit) of a request and its express view size.
 */
public final class AdSlot {
    private final String codeId;
    private final float expressWidth;
    private final float expressHeight;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
    }

    public String getCodeId() {
        return codeId;
    }

    public float getExpressViewAcceptedWidth() {
        return expressWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressHeight;
    }

    /**
     * Takes only a code id and express size, whereas Pangle's AdSlot.Builder also accepts settings
     * such as image size and ad count.
     */
    public static class Builder {
        private String codeId;
        private float expressWidth;
        private float expressHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
