/*
 * Holds an agreement's name and its HTML-escaped content; SignPlatformActivity renders fcontent in
 * a WebView.
 */
package com.bt.smart.cargo_owner.activity.userAct.bean;

/** 协议内容 */
public class SignPlatformBean {
    private String fname;
    private String fcontent;

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFcontent() {
        return fcontent;
    }

    public void setFcontent(String fcontent) {
        this.fcontent = fcontent;
    }
}
