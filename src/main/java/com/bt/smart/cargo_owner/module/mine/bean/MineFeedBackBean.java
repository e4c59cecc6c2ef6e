/*
 * Collects feedback fields as plain strings: user id, suggestion type and content, contact,
 * picture and a type. There is no validation, so empty or null values pass through exactly as set.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

/** 意见反馈（请求体） */
public class MineFeedBackBean {
    private String userid;
    /**
     * suggestType and ftype are separate fields, and nothing here links them.
     */
    private String suggestType;
    private String suggestContent;
    private String fcontact;
    /**
     * The picture is a single string, and this class does not split or check it.
     */
    private String fpic;
    private String ftype;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSuggestType() {
        return suggestType;
    }

    public void setSuggestType(String suggestType) {
        this.suggestType = suggestType;
    }

    public String getSuggestContent() {
        return suggestContent;
    }

    public void setSuggestContent(String suggestContent) {
        this.suggestContent = suggestContent;
    }

    public String getFcontact() {
        return fcontact;
    }

    public void setFcontact(String fcontact) {
        this.fcontact = fcontact;
    }

    public String getFpic() {
        return fpic;
    }

    public void setFpic(String fpic) {
        this.fpic = fpic;
    }

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }
}
