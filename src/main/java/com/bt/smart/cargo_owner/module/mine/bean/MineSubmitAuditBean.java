/*
 * Gathers nine String properties as one unit, each with a getter that returns the field and a
 * setter that replaces it without validation or copying.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

public class MineSubmitAuditBean {

    /**
     * Unlike MineEnterpriseCertificationBean, whose fields use underscores, these fields use camel
     * case, so the two classes expose differently named properties (companyName versus
     * company_name), and copying between them must be done field by field.
     */
    private String companyName;
    private String companyArea;
    private String companyAddress;
    private String companyLxr;
    private String fidentity;
    /**
     * isfr is a String rather than a boolean, so its accessors are getIsfr and setIsfr, and any
     * value, including null, is accepted.
     */
    private String isfr;
    private String registerId;
    private String companyLicence;
    private String fidentityFront;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyArea() {
        return companyArea;
    }

    public void setCompanyArea(String companyArea) {
        this.companyArea = companyArea;
    }

    public String getCompanyLicence() {
        return companyLicence;
    }

    public void setCompanyLicence(String companyLicence) {
        this.companyLicence = companyLicence;
    }

    public String getCompanyLxr() {
        return companyLxr;
    }

    public void setCompanyLxr(String companyLxr) {
        this.companyLxr = companyLxr;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFidentity() {
        return fidentity;
    }

    public void setFidentity(String fidentity) {
        this.fidentity = fidentity;
    }

    public String getFidentityFront() {
        return fidentityFront;
    }

    public void setFidentityFront(String fidentityFront) {
        this.fidentityFront = fidentityFront;
    }

    public String getIsfr() {
        return isfr;
    }

    public void setIsfr(String isfr) {
        this.isfr = isfr;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }
}
