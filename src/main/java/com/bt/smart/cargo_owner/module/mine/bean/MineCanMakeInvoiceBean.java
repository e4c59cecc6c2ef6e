/*
 * Holds one record's fields as plain mutable properties, each private field paired with a getter
 * that returns it and a setter that overwrites it with no checks or conversion. Weights and
 * volumes are primitive ints, while fee, time and car fields are Strings, so callers must parse
 * the text themselves before doing any arithmetic on it.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

public class MineCanMakeInvoiceBean {

    private String id;
    private String orderno;
    private String goodsname;
    /**
     * Primitive int defaults to 0, so an instance never given a weight reads the same as one set
     * to 0; the same holds for fweight1, fvolume and fvolume1.
     */
    private int fweight;
    private int fweight1;
    private int fvolume;
    private int fvolume1;
    private String goodstype;
    private String usecarType;
    private String ftime;
    private String carlength;
    private String cartype;
    /**
     * Kept as a String rather than a number, so a value like "12.5" must be parsed before it can
     * be added or compared, and it reads null until set.
     */
    private String ffee;
    private String origin;
    private String destination;
    /**
     * Boxed Boolean starts as null rather than false, so it has three states; unboxing it into a
     * boolean while it is still null throws NullPointerException.
     */
    private Boolean bool;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public int getFweight() {
        return fweight;
    }

    public void setFweight(int fweight) {
        this.fweight = fweight;
    }

    public int getFweight1() {
        return fweight1;
    }

    public void setFweight1(int fweight1) {
        this.fweight1 = fweight1;
    }

    public int getFvolume() {
        return fvolume;
    }

    public void setFvolume(int fvolume) {
        this.fvolume = fvolume;
    }

    public int getFvolume1() {
        return fvolume1;
    }

    public void setFvolume1(int fvolume1) {
        this.fvolume1 = fvolume1;
    }

    public String getGoodstype() {
        return goodstype;
    }

    public void setGoodstype(String goodstype) {
        this.goodstype = goodstype;
    }

    public String getUsecarType() {
        return usecarType;
    }

    public void setUsecarType(String usecarType) {
        this.usecarType = usecarType;
    }

    public String getCarlength() {
        return carlength;
    }

    public void setCarlength(String carlength) {
        this.carlength = carlength;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getFfee() {
        return ffee;
    }

    public void setFfee(String ffee) {
        this.ffee = ffee;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public Boolean getBool() {
        return bool;
    }

    public void setBool(Boolean bool) {
        this.bool = bool;
    }
}
