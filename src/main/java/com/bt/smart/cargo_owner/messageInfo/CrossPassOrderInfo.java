/*
 * Holds, per the class comment, an order as a tree of Serializable objects. The outer class keeps
 * a message, an ok flag, a response code, a size and one DataBean. DataBean keeps the order's own
 * values plus two lists of nested contact beans, and each of those beans keeps a stop's addresses,
 * names, phone numbers, coordinates and one time. Only getters and setters exist, so every value
 * is whatever was last stored, and nothing here validates, copies or defaults anything beyond
 * Java's own zero, false and null.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 过海订单信息
 */
public class CrossPassOrderInfo implements Serializable {

    /**
     * None of these classes declares a serialVersionUID, so the runtime computes one from each
     * class's structure. Adding, removing or retyping a member changes that value and makes
     * previously serialized copies unreadable.
     */
    private String message;
    /**
     * This is a primitive boolean, so it reads false until set; a caller cannot tell an unset flag
     * from an explicit false.
     */
    private boolean ok;
    /**
     * This is a String, so compare it with equals rather than ==; it is null if never set.
     */
    private String respCode;
    /**
     * This is a single nested object, not a list. It is null until setData is called, so chained
     * calls such as getData().getId() need a null check first.
     */
    private DataBean data;

    /**
     * Nothing here derives this from the lists inside DataBean; it holds whatever was last set, or
     * 0.
     */
    private int size;

    /**
     * Returns the stored reference itself, so changes made through it are visible in this object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given; passing null clears the order data.
     */
    public void setData(DataBean data) {
        this.data = data;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * As a static nested class, this needs no enclosing CrossPassOrderInfo instance. It stays
     * Serializable because serializing the outer object also writes this data field.
     */
    public static class DataBean implements Serializable {

        private String cfd;
        private String cfdcode;
        private String cartype;
        /**
         * The amounts and measures in this class are doubles, so sums carry binary rounding. For
         * example, 0.1 + 0.2 gives 0.30000000000000004, so round before displaying or comparing.
         */
        private double dbz_ffee;
        private double distance;
        /**
         * dstatus is an int while fstatus below is a String, so the two are compared differently:
         * == for this one, equals for the other.
         */
        private int dstatus;
        private double ffee;
        private String fid;
        private String fmainid;
        private String fnote;
        private String fstatus;
        /**
         * fvolume, fvolume1, fweight and fweight1 are four independent doubles with no relation
         * enforced here; each defaults to 0.0.
         */
        private double fvolume;
        private double fvolume1;
        private double fweight;
        private double fweight1;
        private String goodsname;
        private double hhz_ffee;
        private String id;
        private String mdd;
        private String mddcode;
        private String orderno;
        private double sjffee;
        /**
         * carlength is text rather than a number, so any numeric use needs parsing first.
         */
        private String carlength;
        private String xhtime;
        private String zhtime;
        private String require_fnote;
        private String sjfname;
        /**
         * foilcard is another double that defaults to 0.0, so an unset value looks the same as a
         * real zero.
         */
        private double foilcard;
        /**
         * iscf is a String, not a boolean, so test it with equals against the expected text; it is
         * null when unset.
         */
        private String iscf;
        private String use_cartype;
        private String zx_type;
        /**
         * faddtime is kept as text, not a date type, so ordering or date arithmetic on it needs
         * parsing first.
         */
        private String faddtime;
        /**
         * Both contact lists are null until set, not empty, so check for null before iterating.
         * Each holds the exact list passed to its setter, so the caller and this DataBean share
         * one list object.
         */
        private List<OrderFhcontactlistBean> orderFhcontactlist;
        private List<OrderShcontactlistBean> orderShcontactlist;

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

        public String getCfd() {
            return cfd;
        }

        public void setCfd(String cfd) {
            this.cfd = cfd;
        }

        public String getCfdcode() {
            return cfdcode;
        }

        public void setCfdcode(String cfdcode) {
            this.cfdcode = cfdcode;
        }

        /**
         * Returns the stored double as is; an unset amount reads 0.0.
         */
        public double getDbz_ffee() {
            return dbz_ffee;
        }

        public void setDbz_ffee(double dbz_ffee) {
            this.dbz_ffee = dbz_ffee;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getDstatus() {
            return dstatus;
        }

        public void setDstatus(int dstatus) {
            this.dstatus = dstatus;
        }

        public double getFfee() {
            return ffee;
        }

        public void setFfee(double ffee) {
            this.ffee = ffee;
        }

        /**
         * fid, fmainid and id are separate String identifiers with no link enforced between them
         * here.
         */
        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getFmainid() {
            return fmainid;
        }

        public void setFmainid(String fmainid) {
            this.fmainid = fmainid;
        }

        public String getFnote() {
            return fnote;
        }

        public void setFnote(String fnote) {
            this.fnote = fnote;
        }

        public String getFstatus() {
            return fstatus;
        }

        public void setFstatus(String fstatus) {
            this.fstatus = fstatus;
        }

        public double getFvolume() {
            return fvolume;
        }

        public void setFvolume(double fvolume) {
            this.fvolume = fvolume;
        }

        public double getFvolume1() {
            return fvolume1;
        }

        public void setFvolume1(double fvolume1) {
            this.fvolume1 = fvolume1;
        }

        public double getFweight() {
            return fweight;
        }

        public void setFweight(double fweight) {
            this.fweight = fweight;
        }

        public double getFweight1() {
            return fweight1;
        }

        public void setFweight1(double fweight1) {
            this.fweight1 = fweight1;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public double getHhz_ffee() {
            return hhz_ffee;
        }

        public void setHhz_ffee(double hhz_ffee) {
            this.hhz_ffee = hhz_ffee;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMdd() {
            return mdd;
        }

        public void setMdd(String mdd) {
            this.mdd = mdd;
        }

        public String getMddcode() {
            return mddcode;
        }

        public void setMddcode(String mddcode) {
            this.mddcode = mddcode;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public double getSjffee() {
            return sjffee;
        }

        public void setSjffee(double sjffee) {
            this.sjffee = sjffee;
        }

        public String getXhtime() {
            return xhtime;
        }

        public void setXhtime(String xhtime) {
            this.xhtime = xhtime;
        }

        public String getZhtime() {
            return zhtime;
        }

        public void setZhtime(String zhtime) {
            this.zhtime = zhtime;
        }

        public String getRequire_fnote() {
            return require_fnote;
        }

        public void setRequire_fnote(String require_fnote) {
            this.require_fnote = require_fnote;
        }

        public double getFoilcard() {
            return foilcard;
        }

        public void setFoilcard(double foilcard) {
            this.foilcard = foilcard;
        }

        public String getIscf() {
            return iscf;
        }

        public void setIscf(String iscf) {
            this.iscf = iscf;
        }

        public String getUse_cartype() {
            return use_cartype;
        }

        public void setUse_cartype(String use_cartype) {
            this.use_cartype = use_cartype;
        }

        /**
         * zx_type is also a plain String rather than an enum, so any value, including null, is
         * accepted.
         */
        public String getZx_type() {
            return zx_type;
        }

        public void setZx_type(String zx_type) {
            this.zx_type = zx_type;
        }

        /**
         * Returns the list itself, not a copy, so adding or removing through it changes this
         * DataBean.
         */
        public List<OrderFhcontactlistBean> getOrderFhcontactlist() {
            return orderFhcontactlist;
        }

        public void setOrderFhcontactlist(List<OrderFhcontactlistBean> orderFhcontactlist) {
            this.orderFhcontactlist = orderFhcontactlist;
        }

        public List<OrderShcontactlistBean> getOrderShcontactlist() {
            return orderShcontactlist;
        }

        public void setOrderShcontactlist(List<OrderShcontactlistBean> orderShcontactlist) {
            this.orderShcontactlist = orderShcontactlist;
        }

        public String getSjfname() {
            return sjfname;
        }

        public void setSjfname(String sjfname) {
            this.sjfname = sjfname;
        }

        public String getFaddtime() {
            return faddtime;
        }

        public void setFaddtime(String faddtime) {
            this.faddtime = faddtime;
        }

        /**
         * This is the element type of orderFhcontactlist. It has the same fields as
         * OrderShcontactlistBean, except that it keeps zhtime where the other keeps xhtime. It
         * implements Serializable so that DataBean's list of it can be serialized, provided the
         * list implementation can be too.
         */
        public static class OrderFhcontactlistBean implements Serializable {

            private String faddress;
            /**
             * faddress and faddress1 are two independent strings; neither is filled from the
             * other.
             */
            private String faddress1;
            private String fareacode;
            private String fareaname;
            private String fmobile;
            private String fmobile1;
            private String fname;
            private String fname1;
            /**
             * This int defaults to 0, unlike ContactBean's forder, which starts at 1, so an unset
             * value here reads 0.
             */
            private int forder;
            private String id;
            /**
             * The coordinates are strings here, as in ContactBean, so they must be parsed before
             * any arithmetic.
             */
            private String lat;
            private String lng;
            /**
             * orderid is a plain String, and nothing here ties it to DataBean's id or orderno.
             */
            private String orderid;
            private String pareacode;
            private String pareaname;
            private String sareacode;
            private String sareaname;
            /**
             * This is the only time field in this class; the sibling class carries xhtime instead.
             */
            private String zhtime;

            public String getFaddress() {
                return faddress;
            }

            public void setFaddress(String faddress) {
                this.faddress = faddress;
            }

            public String getFaddress1() {
                return faddress1;
            }

            public void setFaddress1(String faddress1) {
                this.faddress1 = faddress1;
            }

            public String getFareacode() {
                return fareacode;
            }

            public void setFareacode(String fareacode) {
                this.fareacode = fareacode;
            }

            public String getFareaname() {
                return fareaname;
            }

            public void setFareaname(String fareaname) {
                this.fareaname = fareaname;
            }

            public String getFmobile() {
                return fmobile;
            }

            public void setFmobile(String fmobile) {
                this.fmobile = fmobile;
            }

            public String getFmobile1() {
                return fmobile1;
            }

            public void setFmobile1(String fmobile1) {
                this.fmobile1 = fmobile1;
            }

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }

            public String getFname1() {
                return fname1;
            }

            public void setFname1(String fname1) {
                this.fname1 = fname1;
            }

            public int getForder() {
                return forder;
            }

            public void setForder(int forder) {
                this.forder = forder;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getPareacode() {
                return pareacode;
            }

            public void setPareacode(String pareacode) {
                this.pareacode = pareacode;
            }

            public String getPareaname() {
                return pareaname;
            }

            public void setPareaname(String pareaname) {
                this.pareaname = pareaname;
            }

            public String getSareacode() {
                return sareacode;
            }

            public void setSareacode(String sareacode) {
                this.sareacode = sareacode;
            }

            public String getSareaname() {
                return sareaname;
            }

            public void setSareaname(String sareaname) {
                this.sareaname = sareaname;
            }

            public String getZhtime() {
                return zhtime;
            }

            public void setZhtime(String zhtime) {
                this.zhtime = zhtime;
            }
        }

        /**
         * This is the element type of orderShcontactlist and is Serializable for the same reason
         * as its sibling. Its fields are declared in a different order, with pareacode last, which
         * does not matter to Java serialization because that matches fields by name.
         */
        public static class OrderShcontactlistBean implements Serializable {

            private String faddress;
            private String faddress1;
            private String fareacode;
            private String fareaname;

            private String fmobile;
            private String fmobile1;
            private String fname;
            private String fname1;
            /**
             * Defaults to 0, the same as in the sibling class.
             */
            private int forder;
            private String id;
            private String lat;
            private String lng;
            private String orderid;

            private String pareaname;
            private String sareacode;
            private String sareaname;
            /**
             * Takes the place of zhtime in the sibling class and is null until set.
             */
            private String xhtime;
            private String pareacode;

            public String getFaddress() {
                return faddress;
            }

            public void setFaddress(String faddress) {
                this.faddress = faddress;
            }

            public String getFaddress1() {
                return faddress1;
            }

            public void setFaddress1(String faddress1) {
                this.faddress1 = faddress1;
            }

            public String getFareacode() {
                return fareacode;
            }

            public void setFareacode(String fareacode) {
                this.fareacode = fareacode;
            }

            public String getFareaname() {
                return fareaname;
            }

            public void setFareaname(String fareaname) {
                this.fareaname = fareaname;
            }

            public String getFmobile() {
                return fmobile;
            }

            public void setFmobile(String fmobile) {
                this.fmobile = fmobile;
            }

            public String getFmobile1() {
                return fmobile1;
            }

            public void setFmobile1(String fmobile1) {
                this.fmobile1 = fmobile1;
            }

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }

            public String getFname1() {
                return fname1;
            }

            public void setFname1(String fname1) {
                this.fname1 = fname1;
            }

            public int getForder() {
                return forder;
            }

            public void setForder(int forder) {
                this.forder = forder;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }


            public String getPareaname() {
                return pareaname;
            }

            public void setPareaname(String pareaname) {
                this.pareaname = pareaname;
            }

            public String getSareacode() {
                return sareacode;
            }

            public void setSareacode(String sareacode) {
                this.sareacode = sareacode;
            }

            public String getSareaname() {
                return sareaname;
            }

            public void setSareaname(String sareaname) {
                this.sareaname = sareaname;
            }

            public String getXhtime() {
                return xhtime;
            }

            public void setXhtime(String xhtime) {
                this.xhtime = xhtime;
            }

            public String getPareacode() {
                return pareacode;
            }

            public void setPareacode(String pareacode) {
                this.pareacode = pareacode;
            }
        }
    }
}
