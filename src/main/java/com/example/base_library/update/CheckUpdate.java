package com.example.base_library.update;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class CheckUpdate implements Serializable {
    private String appname;
    private String url;
    @SerializedName(value = "versionCode", alternate = {"VersionCode"})
    private String versionCode;
    @SerializedName(value = "versionName", alternate = {"VersionName"})
    private String versionName;
    private String updatelog;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdatelog() {
        return updatelog;
    }

    public void setUpdatelog(String updatelog) {
        this.updatelog = updatelog;
    }
}
