/*
 * Holds five Boolean flags in a single shared instance. All flags start null, and each getter
 * returns the field as stored, so unboxing an unset flag into a boolean throws
 * NullPointerException. Callers set the flags through the setters and read them back through the
 * getters.
 */
package com.example.data_library;

/** 服务器切换地址
 *
 */
public class ServerSwitchingURL {
        /**
         * Boolean objects, not primitives, so null means "never set" and stays distinct from
         * false.
         */
        Boolean hostUrl;
        Boolean ssurl;
        Boolean fxUrl;
        Boolean offer;
        Boolean baidu;

    public Boolean getHostUrl() {
        return hostUrl;
    }

    public void setHostUrl(Boolean hostUrl) {
        this.hostUrl = hostUrl;
    }

    public Boolean getSsurl() {
        return ssurl;
    }

    public Boolean getFxUrl() {
        return fxUrl;
    }

    public void setFxUrl(Boolean fxUrl) {
        this.fxUrl = fxUrl;
    }

    public Boolean getOffer() {
        return offer;
    }

    public void setOffer(Boolean offer) {
        this.offer = offer;
    }

    public Boolean getBaidu() {
        return baidu;
    }

    public void setBaidu(Boolean baidu) {
        this.baidu = baidu;
    }

    /**
     * Returns the same ssurl field as getSsurl.
     */
    public Boolean isSsurl() {
        return ssurl;
    }

    public void setSsurl(Boolean ssurl) {
        this.ssurl = ssurl;
    }

    // 默认私有化的构造函数
    private ServerSwitchingURL() {

    }
    // 向外提供的唯一方式，获取该效果
    public static ServerSwitchingURL getInstance() {
        return SingletonHolder.instance;
    }

    protected void method() {
        System.out.println("ServerSwitchingURL");
    }

    /**
     * Creates the single instance the first time getInstance is called.
     */
    private static class SingletonHolder {
        private static ServerSwitchingURL instance = new ServerSwitchingURL();
    }
}
