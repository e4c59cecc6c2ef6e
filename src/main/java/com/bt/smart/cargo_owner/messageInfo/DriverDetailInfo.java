/*
 * Holds a driver-detail result: one DriverDetailBean payload next to a message, an ok flag and a
 * response code string. The payload gathers the driver's profile (Driverinfo), a list of city
 * entries (Drivercities), a list of orders (DriverOrders) with a separate order count, and a list
 * of comments (Comment). Every nested type is an inner, non-static class, so creating one with new
 * needs an enclosing DriverDetailInfo instance. The payload is only read back through getters, and
 * the data field itself has no setter.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.List;

public class DriverDetailInfo {

    /**
     * No method in this class assigns it, so getData returns null until the field is filled by
     * some other means.
     */
    private DriverDetailBean data;
    private String message;
    /**
     * Primitive, so it reads false when never set, the same as an explicit false.
     */
    private boolean ok;
    private String respCode;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DriverDetailBean getData() {
        return data;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    /**
     * Bundles the four parts of one driver's detail. Every object field starts null and
     * driverOrdersSize starts at 0.
     */
    public class DriverDetailBean {

        List<Drivercities> drivercities;
        Driverinfo driverinfo;
        List<DriverOrders> driverOrders;
        List<Comment> comments;
        /**
         * Kept apart from driverOrders and has no setter. Nothing here derives it from
         * driverOrders.size(), so the count and the list length can differ.
         */
        int driverOrdersSize;

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this bean.
         */
        public List<Comment> getComments() {
            return comments;
        }

        public int getDriverOrdersSize() {
            return driverOrdersSize;
        }

        public List<Drivercities> getDrivercities() {
            return drivercities;
        }

        public void setDrivercities(List<Drivercities> drivercities) {
            this.drivercities = drivercities;
        }

        public Driverinfo getDriverinfo() {
            return driverinfo;
        }

        public void setDriverinfo(Driverinfo driverinfo) {
            this.driverinfo = driverinfo;
        }

        public List<DriverOrders> getDriverOrders() {
            return driverOrders;
        }

        public void setDriverOrders(List<DriverOrders> driverOrders) {
            this.driverOrders = driverOrders;
        }
    }

    /**
     * One city entry for the driver, with an id and three destination names, exposed through
     * getters only.
     */
    public class Drivercities {

        private String id;
        private String destination2_name;

        public String getId() {
            return id;
        }

        public String getDestination1_name() {
            return destination1_name;
        }

        public String getDestination2_name() {
            return destination2_name;
        }

        public String getDestination3_name() {
            return destination3_name;
        }

        /**
         * Declared after the getters that read them, which Java allows because instance field
         * order does not affect access from methods.
         */
        private String destination1_name;
        private String destination3_name;

    }

    /**
     * Profile of one driver. Only hzDriverid and isBind have setters, and every other field is
     * read-only here.
     */
    public class Driverinfo {
        /**
         * id : 司机编号
         * fcarlength : 车长
         */

        private String id;
        private String fname;
        private String fmobile;
        private String fphoto;
        /**
         * An int, unlike the String years field, so it reads 0 when absent while years reads null.
         */
        private int days;
        private String years;
        private String fcarno;
        private String fcarlength;
        private String truckLoad;
        private String fcartype;
        /**
         * Also an int, so an unset value reads 0, not null.
         */
        private int smrzstatus;
        private String companystatus;
        private String companyname;
        private String companyaddress;
        private String companyintroduction;
        private String isBind;
        private String chacomm;
        private String hzDriverid;
        private String totalcomm;
        private String goodrate;
        private String goodcomm;

        public String getTotalcomm() {
            return totalcomm;
        }

        public String getGoodrate() {
            return goodrate;
        }

        public String getGoodcomm() {
            return goodcomm;
        }

        public String getChacomm() {
            return chacomm;
        }

        public String getId() {
            return id;
        }

        public String getFname() {
            return fname;
        }

        public String getFmobile() {
            return fmobile;
        }

        public String getFphoto() {
            return fphoto;
        }

        public int getDays() {
            return days;
        }

        public String getYears() {
            return years;
        }

        public String getFcarno() {
            return fcarno;
        }

        public String getFcarlength() {
            return fcarlength;
        }

        public String getTruckLoad() {
            return truckLoad;
        }

        public String getFcartype() {
            return fcartype;
        }

        public int getSmrzstatus() {
            return smrzstatus;
        }

        public String getCompanystatus() {
            return companystatus;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getCompanyaddress() {
            return companyaddress;
        }

        public String getCompanyintroduction() {
            return companyintroduction;
        }

        public String getHzDriverid() {
            return hzDriverid;
        }

        public void setHzDriverid(String hzDriverid) {
            this.hzDriverid = hzDriverid;
        }

        public String getIsBind() {
            return isBind;
        }

        public void setIsBind(String isBind) {
            this.isBind = isBind;
        }
    }

    /**
     * One order line with two weight strings, two volume strings, goods name, label, creation
     * date, cfd and mdd, all exposed through getters only.
     */
    public class DriverOrders {

        private String label;
        private String fweight;
        private String fweight1;
        private String goodsname;
        private String fvolume;
        private String fvolume1;
        private String create_date;
        private String cfd;
        private String mdd;

        public String getCreate_date() {
            return create_date;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getFweight() {
            return fweight;
        }

        public String getFweight1() {
            return fweight1;
        }

        public String getFvolume() {
            return fvolume;
        }

        public String getFvolume1() {
            return fvolume1;
        }

        public String getCfd() {
            return cfd;
        }

        public String getMdd() {
            return mdd;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * One comment: the fname of whoever left it and an int goodscomment that reads 0 when unset.
     */
    public class Comment {
        private String fname;
        private int goodscomment;

        public int getGoodscomment() {
            return goodscomment;
        }

        public String getFname() {
            return fname;
        }
    }
}
