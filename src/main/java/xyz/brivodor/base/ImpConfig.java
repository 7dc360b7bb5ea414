/*
 * Holds SDK settings that can only be filled through the nested Builder, because the constructor
 * is private. The Builder creates one ImpConfig up front, and each setter writes straight into it
 * and returns the Builder for chaining. build hands back that same object, so setters called after
 * build still change the config that was returned. Port and host have getters but no setters, so
 * they keep 443 and the default host.
 */
package xyz.brivodor.base;

/**
 * SDK配置加载类，包含配置项属性和Builder，使用建造者模式
 *
 */

public class ImpConfig {
    /**
     * App的UserID
     */
    private String appUserID;

    private String p1;

    private int p2;

    private long p3;

    private float p4;

    private double p5;

    /**
     * 端口
     */
    private int port = 443;

    private boolean p6;

    /**
     * 域名
     */
    private String host = "gateway.sdk-events.example";

    public String getAppUserID() {
        return appUserID;
    }

    public String getHost() {
        return host;
    }

    public String getP1() {
        return p1;
    }

    public int getP2() {
        return p2;
    }

    public long getP3() {
        return p3;
    }

    public float getP4() {
        return p4;
    }

    public double getP5() {
        return p5;
    }

    public int getPort() {
        return port;
    }

    public boolean isP6() {
        return p6;
    }

    private ImpConfig() {
    }

    public static class Builder {
        /**
         * Any p-field the caller does not set keeps its Java default: null, 0, 0L, 0f, 0.0 or
         * false.
         */
        private ImpConfig config = new ImpConfig();

        public ImpConfig build() {
            return config;
        }

        public Builder setAppUserID(String appUserID) {
            config.appUserID = appUserID;
            return this;
        }

        public Builder setP1(String p1) {
            config.p1 = p1;
            return this;
        }

        public Builder setP2(int p2) {
            config.p2 = p2;
            return this;
        }

        public Builder setP3(long p3) {
            config.p3 = p3;
            return this;
        }

        public Builder setP4(float p4) {
            config.p4 = p4;
            return this;
        }

        public Builder setP5(double p5) {
            config.p5 = p5;
            return this;
        }

        public Builder setP6(boolean p6) {
            config.p6 = p6;
            return this;
        }
    }
}
