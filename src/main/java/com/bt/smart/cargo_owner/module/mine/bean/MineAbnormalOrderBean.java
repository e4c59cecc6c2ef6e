/*
 * Holds one row of an exception-order list: the exception, order, driver and driver-waybill ids,
 * the route, the driver's name and plate, the exception type and note, the apply time, and two
 * status flags. Every field is a String, including both flags. Checks on them therefore compare
 * text such as "1", not numbers.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

/**
 * 异常订单列表项（zExceptionController/shipperExceptionList）
 */
public class MineAbnormalOrderBean {

    /**
     * exceId, orderId and driverorderid are three distinct ids. Use the one the target request
     * expects; they are not interchangeable.
     */
    private String exceId;//异常id
    private String orderId;//订单id
    private String orderno;//订单号
    private String driver_id;//司机id
    private String driverorderid;//司机运单id
    private String cfd;//装货地
    private String mdd;//卸货地
    private String sjfname;//司机姓名
    private String sjfcarno;//车牌号
    private String fname;//异常类型
    private String fnote;//异常说明
    /**
     * The apply time is raw text, and no date format or parsing is applied here.
     */
    private String fapplydate;//发起时间
    /**
     * "1".equals(getFstatus()) returns false when the field is unset. getFstatus().equals("1")
     * throws in that case.
     */
    private String fstatus;//处理状态 0 处理中，1 已处理
    /**
     * delstatus is separate from fstatus, so one record carries both a handling state and a cancel
     * flag.
     */
    private String delstatus;//1 已撤销

    public String getExceId() {
        return exceId;
    }

    public void setExceId(String exceId) {
        this.exceId = exceId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriverorderid() {
        return driverorderid;
    }

    public void setDriverorderid(String driverorderid) {
        this.driverorderid = driverorderid;
    }

    public String getCfd() {
        return cfd;
    }

    public void setCfd(String cfd) {
        this.cfd = cfd;
    }

    public String getMdd() {
        return mdd;
    }

    public void setMdd(String mdd) {
        this.mdd = mdd;
    }

    public String getSjfname() {
        return sjfname;
    }

    public void setSjfname(String sjfname) {
        this.sjfname = sjfname;
    }

    public String getSjfcarno() {
        return sjfcarno;
    }

    public void setSjfcarno(String sjfcarno) {
        this.sjfcarno = sjfcarno;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFnote() {
        return fnote;
    }

    public void setFnote(String fnote) {
        this.fnote = fnote;
    }

    public String getFapplydate() {
        return fapplydate;
    }

    public void setFapplydate(String fapplydate) {
        this.fapplydate = fapplydate;
    }

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public String getDelstatus() {
        return delstatus;
    }

    public void setDelstatus(String delstatus) {
        this.delstatus = delstatus;
    }
}
