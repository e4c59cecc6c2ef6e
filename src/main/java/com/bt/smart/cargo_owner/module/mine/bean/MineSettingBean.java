/*
 * Holds three String properties with plain getters and setters.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

public class MineSettingBean {

    /**
     * The is-prefixed fields are Strings, not booleans, so their getters are named getIs... rather
     * than is..., callers compare text instead of testing a flag, and unset values are null.
     */
    private String isLoginPassWord;
    private String isPayPassWord;
    private String appVersion;

    public String getIsLoginPassWord() {
        return isLoginPassWord;
    }

    public void setIsLoginPassWord(String isLoginPassWord) {
        this.isLoginPassWord = isLoginPassWord;
    }

    public String getIsPayPassWord() {
        return isPayPassWord;
    }

    public void setIsPayPassWord(String isPayPassWord) {
        this.isPayPassWord = isPayPassWord;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
