/*
 * Holds six String properties for one entry, each read and written through a getter and setter
 * with no checks or formatting.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

public class MineMyBankCardBean {

    private String banklogo;
    private String bankname;
    /**
     * fcardno is stored exactly as set; this class does no masking, trimming or format checking.
     */
    private String fcardno;
    private String cardtypelabel;
    private String id;
    /**
     * startcolor is kept as raw text; nothing here parses it or checks that it is well formed.
     */
    private String startcolor;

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

    public String getCardtypelabel() {
        return cardtypelabel;
    }

    public void setCardtypelabel(String cardtypelabel) {
        this.cardtypelabel = cardtypelabel;
    }

    public String getStartcolor() {
        return startcolor;
    }

    public void setStartcolor(String startcolor) {
        this.startcolor = startcolor;
    }
}
