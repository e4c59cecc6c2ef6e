/*
 * Holds five text properties, each a private String with a getter that returns it and a setter
 * that replaces it without checks.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

public class MineEnterpriseCertificationBean {

    /**
     * All five fields start as null, so a getter called before its setter returns null.
     */
    private String company_lxr;
    private String fidentity;
    private String company_name;
    private String company_address;
    private String tax_number;

    /**
     * JavaBeans introspection takes the property name from the getter, so these accessors surface
     * properties with underscores, such as company_lxr, rather than camel case.
     */
    public String getCompany_lxr() {
        return company_lxr;
    }

    public void setCompany_lxr(String company_lxr) {
        this.company_lxr = company_lxr;
    }

    public String getTax_number() {
        return tax_number;
    }

    public void setTax_number(String tax_number) {
        this.tax_number = tax_number;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getFidentity() {
        return fidentity;
    }

    public void setFidentity(String fidentity) {
        this.fidentity = fidentity;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }
}
