/*
 * Holds one order's details as mutable fields with getters and setters: route endpoints and their
 * codes, times, fees, pictures, driver and company contact data, and two lists of per-stop contact
 * records built from the two static nested classes. No method computes or checks anything. Each
 * getter returns its field as last stored, and each setter overwrites it. Most values, including
 * weights, volumes, fees and times, are held as String, so parsing and null handling fall to the
 * code that reads them.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so a whole instance, contact lists included, can go through Java
 * serialization. That also needs each list element to be Serializable, which both nested beans
 * are, and the list objects themselves to be serializable implementations.
 */
public class MineAbnormalOrderDetailsBean implements Serializable{


    /**
     * Starts as "0" rather than null, so getIscf returns "0" for a new instance until setIscf
     * replaces it. Every other String field in this class starts as null.
     */
    private String iscf="0";

    /**
     * 货到发平台的摄影
     */

    private String frecepics;

    //订单图片
    private String orderpics;

    /**
     * Like frecepics and orderpics, held as a single String with no splitting or validation
     * anywhere in this class.
     */
    private String  orderdocs;

    /**
     * The status is kept as text rather than a number, so comparisons against it must use equals,
     * not ==, and must allow for null while it is unset.
     */
    private String order_status;

    //收获联系列表
    private List<OrderShcontactlistBean> orderShcontactlist;

    //发货联系列表
    private List<OrderFhcontactlistBean> orderFhcontactlist;

    //发货区码名称
    private String cfd;

    /**
     * Holds the code for the place named in cfd. setCfd and setCfdcode write the two
     * independently, so nothing here keeps the name and the code consistent.
     */
    private String cfdcode;

    //目的地名称
    private String mdd;

    //目的 地编码
    private String mddcode;

    //实际装货时间
    private String floadtime;

    /**
     * Read and written only through getFmainid and setFmainid further down; no other member of
     * this class uses it.
     */
    private String fmainid;

    //实际到达时间
    private String frecetime;

    /**
     * Its getter and setter sit far below, next to getCompany_lxr. Fields and their accessors are
     * not grouped together in this class.
     */
    private String  driverorderid;

    /**
     * Primitive int, so it reads 0 until assigned. The class declares getExce but no setter, so no
     * method here can change it.
     */
    private int exce;
    /**
     * Returns wkstatus, which is declared a few lines below. Java lets a method use a field
     * declared later in the class, so the declaration order in this class has no effect on
     * behaviour.
     */
    public String getWkstatus() {
        return wkstatus;
    }

    public void setWkstatus(String wkstatus) {
        this.wkstatus = wkstatus;
    }

    private String wkstatus;

    public int getExce() {
        return exce;
    }

    public String getFloadpics() {
        return floadpics;
    }

    public void setFloadpics(String floadpics) {
        this.floadpics = floadpics;
    }

    /**
     * One value for the whole order, separate from the fldpics field each nested contact record
     * carries; setting one never changes the others.
     */
    private String floadpics;


    public String getFphoto() {
        return fphoto;
    }

    public void setFphoto(String fphoto) {
        this.fphoto = fphoto;
    }

    private String fphoto;

    public String getSjfcarno() {
        return sjfcarno;
    }

    public void setSjfcarno(String sjfcarno) {
        this.sjfcarno = sjfcarno;
    }

    private String sjfcarno;

    public String getYixie() {
        return yixie;
    }

    public void setYixie(String yixie) {
        this.yixie = yixie;
    }

    private String yixie;

    public String getYizhuang() {
        return yizhuang;
    }

    public void setYizhuang(String yizhuang) {
        this.yizhuang = yizhuang;
    }

    private String yizhuang;


    private String xhtime;
    private String zhtime;
    /**
     * These are different fields from xhtime and zhtime because Java names are case-sensitive. The
     * getters and setters in this class read and write only the lowercase pair.
     */
    private String xhTime;
    private String zhTime;

    public String getZhtime() {
        return zhtime;
    }

    public void setZhtime(String zhtime) {
        this.zhtime = zhtime;
    }

    public String getXhtime() {
        return xhtime;
    }

    public void setXhtime(String xhtime) {
        this.xhtime = xhtime;
    }

    /**
     * Its accessors, getAppointid and setAppointid, sit just before OrderFhcontactlistBean near
     * the middle of the class.
     */
    private String appointid;

    public String getXie() {
        return xie;
    }

    public void setXie(String xie) {
        this.xie = xie;
    }

    public String getZhuang() {
        return zhuang;
    }

    public void setZhuang(String zhuang) {
        this.zhuang = zhuang;
    }

    /**
     * xie and zhuang are separate from yixie and yizhuang above. Each of the four has its own
     * getter and setter, and none is derived from another.
     */
    private String xie;
    private String zhuang;

    public String getDbz_ffee() {
        return dbz_ffee;
    }

    public void setDbz_ffee(String dbz_ffee) {
        this.dbz_ffee = dbz_ffee;
    }

    /**
     * Written only by setDbz_ffee. setXydj_ffee takes a parameter also named dbz_ffee, but it
     * stores that value into xydj_ffee and leaves this field unchanged.
     */
    private String dbz_ffee;
    public String getEnd_day() {
        return end_day;
    }

    public void setEnd_day(String end_day) {
        this.end_day = end_day;
    }

    private String end_day;

    public String getBegin_day() {
        return begin_day;
    }

    public void setBegin_day(String begin_day) {
        this.begin_day = begin_day;
    }

    /**
     * begin_day and end_day are independent Strings; nothing here parses them or checks that one
     * comes before the other.
     */
    private String begin_day;


    public String getHz_agreetime() {
        return hz_agreetime;
    }

    public void setHz_agreetime(String hz_agreetime) {
        this.hz_agreetime = hz_agreetime;
    }

    public String getSj_agreetime() {
        return sj_agreetime;
    }

    public void setSj_agreetime(String sj_agreetime) {
        this.sj_agreetime = sj_agreetime;
    }

    /**
     * hz_agreetime and sj_agreetime have separate setters, so setting one never changes the other.
     */
    private String hz_agreetime;
    private String sj_agreetime;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getSjaddr() {
        return sjaddr;
    }

    public void setSjaddr(String sjaddr) {
        this.sjaddr = sjaddr;
    }

    /**
     * Declares both addr and sjaddr in one statement. Each still has its own getter and setter
     * above, and both start as null.
     */
    private String addr,sjaddr;

    public String getCancelbjs() {
        return cancelbjs;
    }

    public void setCancelbjs(String cancelbjs) {
        this.cancelbjs = cancelbjs;
    }

    /**
     * Independent of bjs below; setting either one leaves the other as it was.
     */
    private String cancelbjs;


    public String getBjs() {
        return bjs;
    }

    public void setBjs(String bjs) {
        this.bjs = bjs;
    }

    private String bjs;

    public String getCalls() {
        return calls;
    }

    public void setCalls(String calls) {
        this.calls = calls;
    }

    private String calls;

    public String getConfirm_day() {
        return confirm_day;
    }

    public void setConfirm_day(String confirm_day) {
        this.confirm_day = confirm_day;
    }

    private String confirm_day;

    /**
     * sjffee  司机加点费
     * ffee  个人加点费
     * hbz_ffee  还保证金
     * bzj   保证金
     * xydj_ffee  信用等级
     * dbz_ffee  待还保证金
     */

    public String getSjffee() {
        return sjffee;
    }

    public void setSjffee(String sjffee) {
        this.sjffee = sjffee;
    }

    private String sjffee;
    public String getBzj() {
        return bzj;
    }

    public void setBzj(String bzj) {
        this.bzj = bzj;
    }

    private String bzj;
    public String getXydj_ffee() {
        return xydj_ffee;
    }

    /**
     * Stores its argument in xydj_ffee. The parameter is named dbz_ffee, but the dbz_ffee field is
     * not touched here.
     */
    public void setXydj_ffee(String dbz_ffee) {
        this.xydj_ffee = dbz_ffee;
    }

    private String xydj_ffee;


    /**
     * One of two setters that write mddcode; setMdcode further down stores into the same field, so
     * the last call wins. Example: setMddcode("A") followed by setMdcode("B") leaves getMddcode()
     * returning "B".
     */
    public void setMddcode(String mddcode) {
        this.mddcode = mddcode;
    }

    public String getSjfname() {
        return sjfname;
    }

    public void setSjfname(String sjfname) {
        this.sjfname = sjfname;
    }

    private String sjfname;



    public String getSjmobile() {
        return sjmobile;
    }

    public void setSjmobile(String sjmobile) {
        this.sjmobile = sjmobile;
    }

    private String sjmobile;
    public String getSjfmobile() {
        return sjfmobile;
    }

    public void setSjfmobile(String sjfmobile) {
        this.sjfmobile = sjfmobile;
    }

    /**
     * sjmobile and sjfmobile are two distinct fields with their own accessors; neither setter
     * touches the other.
     */
    private String sjfmobile;



    public String getDriverorderid() {
        return driverorderid;
    }

    public void setDriverorderid(String driverorderid) {
        this.driverorderid = driverorderid;
    }



    public String getCompany_lxr() {
        return company_lxr;
    }

    public void setCompany_lxr(String company_lxr) {
        this.company_lxr = company_lxr;
    }
    private String company_lxr;


    public String getFmobile() {
        return fmobile;
    }

    public void setFmobile(String fmobile) {
        this.fmobile = fmobile;
    }


    /**
     * This outer fmobile is separate from the fmobile field of each nested contact record;
     * changing one never updates the others.
     */
    private String fmobile;



    public String getZx_type() {
        return zx_type;
    }

    public void setZx_type(String zx_type) {
        this.zx_type = zx_type;
    }

    private String zx_type;

    public String getFrecepics() {
        return frecepics;
    }

    public void setFrecepics(String frecepics) {
        this.frecepics = frecepics;
    }

    public String getOrderpics() {
        return orderpics;
    }

    public void setOrderpics(String orderpics) {
        this.orderpics = orderpics;
    }

    public String getOrderdocs() {
        return orderdocs;
    }

    public void setOrderdocs(String orderdocs) {
        this.orderdocs = orderdocs;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it show up in
     * this bean. It returns null if setOrderFhcontactlist was never called.
     */
    public List<OrderFhcontactlistBean> getOrderFhcontactlist() {
        return orderFhcontactlist;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list are
     * visible through this bean.
     */
    public void setOrderFhcontactlist(List<OrderFhcontactlistBean> orderFhcontactlist) {
        this.orderFhcontactlist = orderFhcontactlist;
    }

    /**
     * Behaves like getOrderFhcontactlist: it returns the same list object that was set, or null if
     * none was set.
     */
    public List<OrderShcontactlistBean> getOrderShcontactlist() {
        return orderShcontactlist;
    }


    public void setOrderShcontactlist(List<OrderShcontactlistBean> orderShcontactlist) {
        this.orderShcontactlist = orderShcontactlist;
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

    public String getMdd() {
        return mdd;
    }

    public void setMdd(String mdd) {
        this.mdd = mdd;
    }

    public String getMddcode() {
        return mddcode;
    }

    /**
     * Writes mddcode, the same field as setMddcode, so getMddcode returns whichever of the two
     * setters ran last.
     */
    public void setMdcode(String mdcode) {
        this.mddcode = mdcode;
    }

    public String getFloadtime() {
        return floadtime;
    }

    public void setFloadtime(String floadtime) {
        this.floadtime = floadtime;
    }

    public String getFmainid() {
        return fmainid;
    }

    public void setFmainid(String fmainid) {
        this.fmainid = fmainid;
    }

    public String getFrecetime() {
        return frecetime;
    }

    public void setFrecetime(String frecetime) {
        this.frecetime = frecetime;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    private String pdf;

    /**
     * A primitive double that reads 0.0 until set, so an explicit 0.0 cannot be told apart from a
     * value that was never provided.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    private double distance;


    /**
     * A primitive int that reads 0 until set, so an unset value looks the same as an explicit 0.
     */
    public int getFrece() {
        return frece;
    }

    public void setFrece(int frece) {
        this.frece = frece;
    }

    private int frece;


    /**
     * Like frece, a primitive int that reads 0 until setFtype is called.
     */
    public int getFtype() {
        return ftype;
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
    }

    private int ftype;

    /**
     * 还保证金
     * @return
     */


    public String getHbz_ffee() {
        return hbz_ffee;
    }

    public void setHbz_ffee(String hbz_ffee) {
        this.hbz_ffee = hbz_ffee;
    }

    private String hbz_ffee;

    /**
     * iscf    0 没有货物 1有货单
     */


    public String getIscf() {
        return iscf;
    }

    public void setIscf(String iscf) {
        this.iscf = iscf;
    }


    /**
     * goodscode and foilcard start as null like the other String fields; their accessors follow
     * directly.
     */
    private String goodscode;
    private String foilcard;

    public String getGoodscode() {
        return goodscode;
    }

    public void setGoodscode(String goodscode) {
        this.goodscode = goodscode;
    }


    public String getFoilcard() {
        return foilcard;
    }

    public void setFoilcard(String foilcard) {
        this.foilcard = foilcard;
    }


    public String getAppointid() {
        return appointid;
    }

    public void setAppointid(String appointid) {
        this.appointid = appointid;
    }


    /**
     * Static nested, so an instance holds no hidden reference to an outer bean and can be created
     * with new OrderFhcontactlistBean() without one.
     */
    public static class OrderFhcontactlistBean implements Serializable{

        /**
         * Area data comes as three name-and-code pairs prefixed f, s and p. Each of the six values
         * has its own setter, so a name and its code disagree if only one of them is updated.
         */
        private String fareacode;

        public String getFareaname() {
            return fareaname;
        }

        public void setFareaname(String fareaname) {
            this.fareaname = fareaname;
        }

        private String fareaname;

        /**
         * 区码
         * @return
         */

        public String getFareacode() {
            return fareacode;
        }

        public void setFareacode(String fareacode) {
            this.fareacode = fareacode;
        }

        public String getSareaname() {
            return sareaname;
        }

        public void setSareaname(String sareaname) {
            this.sareaname = sareaname;
        }

        private String  sareaname;

        private String sareacode;

        public String getSareacode() {
            return sareacode;
        }

        public void setSareacode(String sareacode) {
            this.sareacode = sareacode;
        }

        private String pareacode;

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

        private String  pareaname;


        private String id;
        private String orderid;
        /**
         * A primitive int that reads 0 until setForder is called.
         */
        private int forder;
        private String fname;
        private String faddress;
        private String fname1;
        private String fmobile;
        private String fname2;
        private String fmobile1;

        /**
         *  装车图
         */

        public String getFldpics() {
            return fldpics;
        }

        public void setFldpics(String fldpics) {
            this.fldpics = fldpics;
        }

        private String fldpics;

        /**
         * 贴单时间
         * */

        public String getFldtime() {
            return fldtime;
        }

        public void setFldtime(String fldtime) {
            this.fldtime = fldtime;
        }

        private String fldtime;

        /**
         * lng   lat 经纬度 ;
         */

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        /**
         * lng and lat are held as text, so any numeric use must parse them and handle null or
         * non-numeric values.
         */
        private String lng;
        private String lat;
        /**
         * xhtime is typed Object while zhtime is String, so getXhtime can return any type. Readers
         * must check the runtime type before treating it as text. OrderShcontactlistBean uses the
         * opposite types for this pair.
         */
        private Object xhtime;
        private String zhtime;

        public Object getXhtime() {
            return xhtime;
        }

        public void setXhtime(Object xhtime) {
            this.xhtime = xhtime;
        }

        public String getZhtime() {
            return zhtime;
        }

        /**
         * Stores its argument into zhtime. The parameter is spelled zhTime, but this nested class
         * has no field by that name.
         */
        public void setZhtime(String zhTime) {
            this.zhtime = zhTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public int getForder() {
            return forder;
        }

        public void setForder(int forder) {
            this.forder = forder;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getFaddress() {
            return faddress;
        }

        public void setFaddress(String faddress) {
            this.faddress = faddress;
        }

        public String getFname1() {
            return fname1;
        }

        public void setFname1(String fname1) {
            this.fname1 = fname1;
        }

        public String getFmobile() {
            return fmobile;
        }

        public void setFmobile(String fmobile) {
            this.fmobile = fmobile;
        }

        public String getFname2() {
            return fname2;
        }

        public void setFname2(String fname2) {
            this.fname2 = fname2;
        }

        public String getFmobile1() {
            return fmobile1;
        }

        public void setFmobile1(String fmobile1) {
            this.fmobile1 = fmobile1;
        }

    }
    /**
     * Carries the same fields as OrderFhcontactlistBean plus frecepics, but here xhtime is a
     * String and zhtime an Object. The two classes share no superclass besides Object, so a list
     * typed for one cannot hold the other.
     */
    public static class OrderShcontactlistBean implements Serializable{


        public String getFrecepics() {
            return frecepics;
        }

        public void setFrecepics(String frecepics) {
            this.frecepics = frecepics;
        }

        private String frecepics;
        /**
         *  装车图
         */

        public String getFldpics() {
            return fldpics;
        }

        public void setFldpics(String fldpics) {
            this.fldpics = fldpics;
        }

        private String fldpics;

        /**
         * 贴单时间
         * */

        public String getFldtime() {
            return fldtime;
        }

        public void setFldtime(String fldtime) {
            this.fldtime = fldtime;
        }

        private String fldtime;

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        private String lng;
        private String lat;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public int getForder() {
            return forder;
        }

        public void setForder(int forder) {
            this.forder = forder;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getFaddress() {
            return faddress;
        }

        public void setFaddress(String faddress) {
            this.faddress = faddress;
        }

        public String getFname1() {
            return fname1;
        }

        public void setFname1(String fname1) {
            this.fname1 = fname1;
        }

        public String getFmobile() {
            return fmobile;
        }

        public void setFmobile(String fmobile) {
            this.fmobile = fmobile;
        }

        public String getFname2() {
            return fname2;
        }

        public void setFname2(String fname2) {
            this.fname2 = fname2;
        }

        public String getFmobile1() {
            return fmobile1;
        }

        public void setFmobile1(String fmobile1) {
            this.fmobile1 = fmobile1;
        }

        /**
         * Unlike the other nested class, this getXhtime returns String.
         */
        public String getXhtime() {
            return xhtime;
        }

        public void setXhtime(String xhtime) {
            this.xhtime = xhtime;
        }

        public String getFareaname() {
            return fareaname;
        }

        public void setFareaname(String fareaname) {
            this.fareaname = fareaname;
        }


        private String id;

        private String fareaname;


        public String getSareacode() {
            return sareacode;
        }

        public void setSareacode(String sareacode) {
            this.sareacode = sareacode;
        }

        private String sareacode;


        public String getSareaname() {
            return sareaname;
        }

        public void setSareaname(String sareaname) {
            this.sareaname = sareaname;
        }

        private String sareaname;


        private String orderid;

        public String getFareacode() {
            return fareacode;
        }

        public void setFareacode(String fareacode) {
            this.fareacode = fareacode;
        }

        private String fareacode;

        private String fname;
        private String faddress;
        private String fmobile;
        private String fmobile1;

        private String fname1;

        private int forder;

        private String fname2;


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

        private String pareacode;
        private String pareaname;

        private String xhtime;
        /**
         * zhtime is an Object with no getter or setter in this class, unlike xhtime, which has
         * both above.
         */
        private Object zhtime;

    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    private String goodsname;

    public String getFaddtime() {
        return faddtime;
    }

    public void setFaddtime(String faddtime) {
        this.faddtime = faddtime;
    }

    /**
     * Weight and volume each come as two String variants (fweight/fweight1, fvolume/fvolume1).
     * Nothing here relates or converts them, so any arithmetic needs parsing and a null check
     * first.
     */
    public String getFweight() {
        return fweight;
    }

    public void setFweight(String fweight) {
        this.fweight = fweight;
    }

    public String getFweight1() {
        return fweight1;
    }

    public void setFweight1(String fweight1) {
        this.fweight1 = fweight1;
    }

    /**
     * ffee and jsyf are separate Strings, and no method derives one from the other.
     */
    public String getFfee() {
        return ffee;
    }

    public void setFfee(String ffee) {
        this.ffee = ffee;
    }

    public String getJsyf() {
        return jsyf;
    }

    public void setJsyf(String jsyf) {
        this.jsyf = jsyf;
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

    public String getUse_cartype() {
        return use_cartype;
    }

    public void setUse_cartype(String use_cartype) {
        this.use_cartype = use_cartype;
    }

    public String getFvolume() {
        return fvolume;
    }

    public void setFvolume(String fvolume) {
        this.fvolume = fvolume;
    }

    public String getFvolume1() {
        return fvolume1;
    }

    public void setFvolume1(String fvolume1) {
        this.fvolume1 = fvolume1;
    }

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getFnote() {
        return fnote;
    }

    public void setFnote(String fnote) {
        this.fnote = fnote;
    }

    public String getRequire_fnote() {
        return require_fnote;
    }

    public void setRequire_fnote(String require_fnote) {
        this.require_fnote = require_fnote;
    }

    public String getIs_box() {
        return is_box;
    }

    public void setIs_box(String is_box) {
        this.is_box = is_box;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getExcenote() {
        return excenote;
    }

    public void setExcenote(String excenote) {
        this.excenote = excenote;
    }

    /**
     * registerpdf, driverpdf and the pdf field further up are three independent values with their
     * own setters.
     */
    public String getRegisterpdf() {
        return registerpdf;
    }

    public void setRegisterpdf(String registerpdf) {
        this.registerpdf = registerpdf;
    }

    public String getDriverpdf() {
        return driverpdf;
    }

    public void setDriverpdf(String driverpdf) {
        this.driverpdf = driverpdf;
    }


    /**
     * These four identifier fields get their getters and setters in the block that closes the
     * class.
     */
    private String id;
    private String orderno;
    private String fagreementno;
    private String flogisticno;


    private String faddtime;
    private String fweight;
    private String fweight1;
    private String ffee;
    private String jsyf;
    private String carlength;
    private String cartype;
    private String use_cartype;
    private String fvolume;
    private String fvolume1;
    private String fstatus;
    private String name;


    private String origin;
    private String destination;


    private String fnote;
    private String require_fnote;
    private String is_box;
    private String driver_id;
    private String excenote;
    private String registerpdf;
    private String driverpdf;


    /**
     * Returns the outer order's id, which is separate from the id field in each nested contact
     * record.
     */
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

    public String getFagreementno() {
        return fagreementno;
    }

    public void setFagreementno(String fagreementno) {
        this.fagreementno = fagreementno;
    }

    public String getFlogisticno() {
        return flogisticno;
    }

    public void setFlogisticno(String flogisticno) {
        this.flogisticno = flogisticno;
    }




}
