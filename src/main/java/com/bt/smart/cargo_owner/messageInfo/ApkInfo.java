/*
 * Maps a version-check response whose data object carries an integer version code, a version name,
 * a package path and a description text. The outer object has only data, so any other top-level
 * fields are not kept.
 */
package com.bt.smart.cargo_owner.messageInfo;

/** 版本检查返回 */
public class ApkInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Unlike versionName, this is parsed as an int; an absent value reads as 0.
         */
        private int versionCode;
        private String versionName;
        /**
         * The path and description are kept as raw strings, with no checks or parsing here.
         */
        private String apkPath;
        private String apkInfo;

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getApkPath() {
            return apkPath;
        }

        public void setApkPath(String apkPath) {
            this.apkPath = apkPath;
        }

        public String getApkInfo() {
            return apkInfo;
        }

        public void setApkInfo(String apkInfo) {
            this.apkInfo = apkInfo;
        }
    }
}
