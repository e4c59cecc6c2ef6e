/*
 * Holds a company certification record as plain strings: name, number, address, area, logo,
 * status, two times and fname. No field is parsed, so the status and both times stay as text for
 * callers to interpret.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

/** 企业认证信息 */
public class MineCompanyCertificationCompleteBean {
    private String company_name;
    private String company_no;
    private String company_address;
    private String company_area;
    /**
     * The logo is a string; this class neither loads it nor checks it.
     */
    private String company_logo;
    /**
     * Status is text, and no values are defined here.
     */
    private String company_status;
    /**
     * certify_time and identity_time are separate strings, and nothing here orders or compares
     * them.
     */
    private String certify_time;
    private String identity_time;
    private String fname;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_no() {
        return company_no;
    }

    public void setCompany_no(String company_no) {
        this.company_no = company_no;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getCompany_area() {
        return company_area;
    }

    public void setCompany_area(String company_area) {
        this.company_area = company_area;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public String getCompany_status() {
        return company_status;
    }

    public void setCompany_status(String company_status) {
        this.company_status = company_status;
    }

    public String getCertify_time() {
        return certify_time;
    }

    public void setCertify_time(String certify_time) {
        this.certify_time = certify_time;
    }

    public String getIdentity_time() {
        return identity_time;
    }

    public void setIdentity_time(String identity_time) {
        this.identity_time = identity_time;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }
}
