/*
 * Holds one row of driver data as plain String properties, each with a getter and setter that
 * store and return the value unchanged. Nothing is validated, converted or defaulted, so any field
 * never set reads back as null. The fname accessors sit next to their field, ahead of the other
 * field declarations.
 */
package com.bt.smart.cargo_owner.module.shipments.bean;

public class ShipmentsAssignDriveRowsBean {

    /**
     * Keeps its underscore name, which getCheck_status and setCheck_status mirror.
     */
    private String check_status;

    private String fname;
    public String getFname() {
        return fname;
    }
    public void setFname(String fname) {
        this.fname = fname;
    }

    private String fcarno;
    private String fphoto;
    private String fcarlength;
    private String fcartype;
    private String fmobile;
    /**
     * Kept as text like every other field, so a caller wanting a number must parse it.
     */
    private String goodrate;
    private String id;

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public String getFcarno() {
        return fcarno;
    }

    public void setFcarno(String fcarno) {
        this.fcarno = fcarno;
    }

    public String getFphoto() {
        return fphoto;
    }

    public void setFphoto(String fphoto) {
        this.fphoto = fphoto;
    }

    public String getFcarlength() {
        return fcarlength;
    }

    public void setFcarlength(String fcarlength) {
        this.fcarlength = fcarlength;
    }


    public String getFcartype() {
        return fcartype;
    }

    public void setFcartype(String fcartype) {
        this.fcartype = fcartype;
    }

    public String getFmobile() {
        return fmobile;
    }

    public void setFmobile(String fmobile) {
        this.fmobile = fmobile;
    }

    public String getGoodrate() {
        return goodrate;
    }

    public void setGoodrate(String goodrate) {
        this.goodrate = goodrate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
