/*
 * Holds one bank card's display data. It has the record id, the card number along with a second
 * original card number, the bank name and logo, a start colour, a card-type label and a mobile
 * number. A boolean isSelect flag marks the chosen card. Each field has a plain getter and setter
 * with no checks. isSelect starts false until setIsSelect changes it.
 */
package com.bt.smart.cargo_owner.module.order.bean;

public class UsableBankCardBean {

    private String id;
    private String fcardno;
    private String bankname;
    private String banklogo;
    private String startcolor;
    private String cardtypelabel;
    private String fmobile;
    private String originalfcardno;
    private boolean isSelect;




    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getFcardno() {
        return fcardno;
    }

    public void setFcardno(String fcardno) {
        this.fcardno = fcardno;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBanklogo() {
        return banklogo;
    }

    public void setBanklogo(String banklogo) {
        this.banklogo = banklogo;
    }

    public String getStartcolor() {
        return startcolor;
    }

    public void setStartcolor(String startcolor) {
        this.startcolor = startcolor;
    }

    public String getCardtypelabel() {
        return cardtypelabel;
    }

    public void setCardtypelabel(String cardtypelabel) {
        this.cardtypelabel = cardtypelabel;
    }

    /**
     * Because the accessors are named getIsSelect and setIsSelect, JavaBeans introspection sees
     * the property as "isSelect", not "select".
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getFmobile() {
        return fmobile;
    }

    public void setFmobile(String fmobile) {
        this.fmobile = fmobile;
    }

    public String getOriginalfcardno() {
        return originalfcardno;
    }

    public void setOriginalfcardno(String originalfcardno) {
        this.originalfcardno = originalfcardno;
    }
}
