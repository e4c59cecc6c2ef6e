/*
 * Per-driver record in the familiar-drivers list: ten String fields with plain getters and setters
 * and no logic. Every value, including the rating and the car length, stays as text and may be
 * null.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

/** 熟车司机 */
public class MineMyFamiliarBean {
    /**
     * Row id, kept apart from register_driver_id; neither field is derived from the other.
     */
    private String id;
    private String register_driver_id;
    private String fname;
    /**
     * Photo reference as text; no format is enforced here.
     */
    private String fphoto;
    private String fcarno;
    /**
     * Car length as text, not a number.
     */
    private String fcarlength;
    private String fcartype;
    private String drivernote;
    /**
     * Rating kept as text, so any numeric comparison needs parsing first.
     */
    private String goodrate;
    /**
     * Phone number stored as given; no format check is done here.
     */
    private String fmobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegister_driver_id() {
        return register_driver_id;
    }

    public void setRegister_driver_id(String register_driver_id) {
        this.register_driver_id = register_driver_id;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFphoto() {
        return fphoto;
    }

    public void setFphoto(String fphoto) {
        this.fphoto = fphoto;
    }

    public String getFcarno() {
        return fcarno;
    }

    public void setFcarno(String fcarno) {
        this.fcarno = fcarno;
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

    public String getDrivernote() {
        return drivernote;
    }

    public void setDrivernote(String drivernote) {
        this.drivernote = drivernote;
    }

    public String getGoodrate() {
        return goodrate;
    }

    public void setGoodrate(String goodrate) {
        this.goodrate = goodrate;
    }

    public String getFmobile() {
        return fmobile;
    }

    public void setFmobile(String fmobile) {
        this.fmobile = fmobile;
    }
}
