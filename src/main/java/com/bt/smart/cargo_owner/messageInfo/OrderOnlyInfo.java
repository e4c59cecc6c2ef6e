/*
 * Holds a status envelope around one order record. The envelope has a message, an ok flag, a
 * response code and a size. Nested types hold the order record, its exception detail and its two
 * lists of contact entries. Values go in through the setters, or Gson fills the fields straight
 * from JSON keys, as the @SerializedName annotations show. Values come out through the getters,
 * and every method reads or writes exactly one field, with nothing validated or computed. All
 * types implement Serializable, so Java serialization can write a whole envelope, with its nested
 * entries and detail, as one object graph.
 */
package com.bt.smart.cargo_owner.messageInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The outer object keeps no derived state: isOk, getRespCode and getMessage return exactly what
 * was stored. getData returns null whenever no order record was stored, so check it before reading
 * any order field.
 */
public class OrderOnlyInfo implements Serializable {

    private String message;
    /**
     * Plain int, 0 when never set. Nothing in this class ties it to data, which is a single record
     * rather than a list, so the two cannot be checked against each other here.
     */
    private int size;
    /**
     * Primitive boolean, so isOk returns false when the flag was never set or was absent from the
     * decoded input. An absent flag and an explicit false look the same to callers.
     */
    private boolean ok;
    /**
     * Kept as a String, so compare codes with equals. Using == on two equal codes built separately
     * can yield false.
     */
    private String respCode;
    /**
     * A single nested record, not a list, and null until set or decoded.
     */
    private OrderInfoBean data;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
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

    public OrderInfoBean getData() {
        return data;
    }

    public void setData(OrderInfoBean data) {
        this.data = data;
    }


    /**
     * Carries one order. Because the class is static nested, instances hold no reference to an
     * OrderOnlyInfo and can be created, stored or serialized alone. Most values, including
     * weights, volumes, fees and times, are Strings, so numeric or date parsing happens in the
     * caller, where a null or malformed value fails. Only distance, frece, ftype and exce are
     * primitives, and they read as zero when unset.
     */
    public static class OrderInfoBean implements Serializable {

        private String id;
        private String orderno;
        private String fagreementno;
        private String flogisticno;
        private String goodsname;
        /**
         * Times such as faddtime, zhtime and xhtime are raw text in whatever format the input
         * used. Any date parsing or comparison belongs to the caller.
         */
        private String faddtime;
        /**
         * Lower-case zhtime is the field behind getZhtime and setZhtime. The camel-cased zhTime
         * declared further down is a different field, because Java names are case-sensitive, and
         * the same holds for xhtime and xhTime.
         */
        private String zhtime;
        /**
         * fweight and fweight1 are independent Strings, and nothing here derives one from the
         * other. The same goes for fvolume and fvolume1.
         */
        private String fweight;
        private String fweight1;
        /**
         * Fee kept as text, so parse it in the caller before summing or comparing. For example,
         * new BigDecimal(getFfee()) throws NumberFormatException on non-numeric text and
         * NullPointerException when the fee is unset.
         */
        private String ffee;
        private String jsyf;
        private String xhtime;
        private String carlength;
        private String cartype;
        private String use_cartype;
        private String fvolume;
        private String fvolume1;
        /**
         * fstatus, wkstatus, order_status, assign_status and iscf are separate String status
         * fields. No method here derives one from another or keeps them in step.
         */
        private String fstatus;
        private String name;

        private String wkstatus;

        private String addr;
        private String sjaddr;

        private String cancelbjs;
        private String bjs;
        private String calls;
        private String confirm_day;
        private String sjffee;
        private String bzj;
        private String xydj_ffee;
        private String dbz_ffee;
        private String hbz_ffee;
        private String xie;
        private String zhuang;
        private String yixie;
        private String yizhuang;


        private String sjfname;
        private String sjmobile;
        private String sjfmobile;

        /**
         * Accessors may come before the field they use. Java resolves sjfcarno from its
         * declaration further down regardless of order, and the same applies to fphoto,
         * order_status and appointid.
         */
        public String getSjfcarno() {
            return sjfcarno;
        }

        public void setSjfcarno(String sjfcarno) {
            this.sjfcarno = sjfcarno;
        }

        private String sjfcarno;

        public String getFphoto() {
            return fphoto;
        }

        public void setFphoto(String fphoto) {
            this.fphoto = fphoto;
        }

        private String fphoto;

        private String end_day;
        private String begin_day;
        private String hz_agreetime;
        private String sj_agreetime;

        private String driverorderid;//跟踪单号
        private String company_lxr;//公司联系人


        /**
         * The JSON stays one raw String here. Decoding it into individual photos is left to the
         * caller, and null means nothing was stored.
         */
        private String floadpics;//装货照片(json格式)
        private String frecepics;//卸货照片(json格式)
        /**
         * The codes are digit strings, so test them with equals, for example
         * "4".equals(getZx_type()). Putting the literal first also copes with a null value.
         */
        private String zx_type;//装卸类型(1 自装自卸 2 原车跟卸 3 原车跟装 4 配送)
        private String fmobile;//发货人(装卸联系人)

        private String orderpics;//装货大点 照片
        private String orderdocs;//装货大点 文件

        public String getSjfname() {
            return sjfname;
        }

        public void setSjfname(String sjfname) {
            this.sjfname = sjfname;
        }

        public String getSjmobile() {
            return sjmobile;
        }

        public void setSjmobile(String sjmobile) {
            this.sjmobile = sjmobile;
        }

        public String getSjfmobile() {
            return sjfmobile;
        }

        public void setSjfmobile(String sjfmobile) {
            this.sjfmobile = sjfmobile;
        }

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

        public String getFmobile() {
            return fmobile;
        }

        public void setFmobile(String fmobile) {
            this.fmobile = fmobile;
        }

        public String getFloadpics() {
            return floadpics;
        }

        public void setFloadpics(String floadpics) {
            this.floadpics = floadpics;
        }

        public String getZx_type() {
            return zx_type;
        }

        public void setZx_type(String zx_type) {
            this.zx_type = zx_type;
        }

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
         * Stored as a String, so compare with a literal such as "3".equals(getOrder_status()).
         * Unlike iscf this field has no initializer, so getOrder_status returns null, not "0",
         * when nothing was set.
         */
        private String order_status;//0 待装货 1已装货(自装自卸 完成时) 2 待卸货 3已卸货 (完成) 4 待审批 5 已审批


        /**
         * Both lists are null, not empty, until set or decoded, so guard before iterating. Entries
         * keep the order of the list as given; nothing here sorts them by their forder value.
         */
        private List<OrderFhcontactlistBean> orderFhcontactlist;
        private List<OrderShcontactlistBean> orderShcontactlist;


        private String cfd;
        private String cfdcode;
        private String mdd;
        private String mddcode;
        private String floadtime;
        private String fmainid;
        private String frecetime;


        private String pdf;
        /**
         * 0.0 when never set, so an unset distance cannot be told apart from a real zero distance.
         */
        private double distance;
        /**
         * frece and ftype are ints and read 0 when unset. During Gson decoding, a value that
         * cannot be read as an int makes the whole decode fail with an exception, not just this
         * field.
         */
        private int frece;
        private int ftype;
        /**
         * The initializer runs whenever an instance is constructed, including by Gson, which uses
         * the implicit no-argument constructor. A record decoded without an iscf key therefore
         * returns "0" from getIscf. An explicit null in the input, or setIscf(null), replaces it
         * with null.
         */
        private String iscf = "0";//0 待分配 1.已分配 2取消



        private String is_box;

        private String driver_id;
        private String excenote;

        private String registerpdf;
        private String driverpdf;

        /**
         * Single nested detail object, null when none was set. Inside ExceptionDetailBean, its own
         * id, fstatus and fnote keys map to fields with an X suffix.
         */
        private ExceptionDetailBean exceptionDetail;

        private String uploadFlag;

        /**
         * assignDriverId and assign_driver_id are separate fields with separate accessors, and
         * driver_id is a third independent one. Setting one leaves the others unchanged, so code
         * reading one must know which key the input actually carried.
         */
        private String assignDriverId;
        private String assign_driver_id;
        private String assign_status;

        /**
         * These driver fields are independent of the sj-prefixed fields above. Nothing here copies
         * values between the two groups.
         */
        private String driverFmame;
        private String driverFmobile;
        private String driverFphoto;
        private String driverFcarno;

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * are seen by this bean.
         */
        public List<OrderFhcontactlistBean> getOrderFhcontactlist() {
            return orderFhcontactlist;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * up here, and passing null clears it.
         */
        public void setOrderFhcontactlist(List<OrderFhcontactlistBean> orderFhcontactlist) {
            this.orderFhcontactlist = orderFhcontactlist;
        }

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

        public void setMddcode(String mddcode) {
            this.mddcode = mddcode;
        }

        /**
         * A second setter for mddcode, writing the same field as setMddcode, so whichever runs
         * last wins. There is no getMdcode; read the value back through getMddcode.
         */
        public void setMdcode(String mddcode) {
            this.mddcode = mddcode;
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

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getFrece() {
            return frece;
        }

        public void setFrece(int frece) {
            this.frece = frece;
        }

        public String getUse_cartype() {
            return use_cartype;
        }

        public void setUse_cartype(String use_cartype) {
            this.use_cartype = use_cartype;
        }

        public String getJsyf() {
            return jsyf;
        }

        public void setJsyf(String jsyf) {
            this.jsyf = jsyf;
        }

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

        public String getYixie() {
            return yixie;
        }

        public void setYixie(String yixie) {
            this.yixie = yixie;
        }

        public String getYizhuang() {
            return yizhuang;
        }

        public void setYizhuang(String yizhuang) {
            this.yizhuang = yizhuang;
        }

        public String getDbz_ffee() {
            return dbz_ffee;
        }

        public void setDbz_ffee(String dbz_ffee) {
            this.dbz_ffee = dbz_ffee;
        }

        public String getEnd_day() {
            return end_day;
        }

        public void setEnd_day(String end_day) {
            this.end_day = end_day;
        }

        public String getBegin_day() {
            return begin_day;
        }

        public void setBegin_day(String begin_day) {
            this.begin_day = begin_day;
        }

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

        public String getWkstatus() {
            return wkstatus;
        }

        public void setWkstatus(String wkstatus) {
            this.wkstatus = wkstatus;
        }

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

        public String getCancelbjs() {
            return cancelbjs;
        }

        public void setCancelbjs(String cancelbjs) {
            this.cancelbjs = cancelbjs;
        }

        public String getBjs() {
            return bjs;
        }

        public void setBjs(String bjs) {
            this.bjs = bjs;
        }

        public String getCalls() {
            return calls;
        }

        public void setCalls(String calls) {
            this.calls = calls;
        }

        public String getConfirm_day() {
            return confirm_day;
        }

        public void setConfirm_day(String confirm_day) {
            this.confirm_day = confirm_day;
        }

        public String getSjffee() {
            return sjffee;
        }

        public void setSjffee(String sjffee) {
            this.sjffee = sjffee;
        }

        public String getBzj() {
            return bzj;
        }

        public void setBzj(String bzj) {
            this.bzj = bzj;
        }

        public String getXydj_ffee() {
            return xydj_ffee;
        }

        public void setXydj_ffee(String xydj_ffee) {
            this.xydj_ffee = xydj_ffee;
        }

        /**
         * Returns 0 when exce was never filled. Gson fills it directly through the field, not
         * through an accessor.
         */
        public int getExce() {
            return exce;
        }

        private int exce;

        private String zhTime;
        private String xhTime;


        private String foilcard;

        private String goodscode;


        public int getFtype() {
            return ftype;
        }

        public void setFtype(int ftype) {
            this.ftype = ftype;
        }

        public String getHbz_ffee() {
            return hbz_ffee;
        }

        public void setHbz_ffee(String hbz_ffee) {
            this.hbz_ffee = hbz_ffee;
        }


        public String getIscf() {
            return iscf;
        }

        public void setIscf(String iscf) {
            this.iscf = iscf;
        }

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

        private String appointid;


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

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getFaddtime() {
            return faddtime;
        }

        public void setFaddtime(String faddtime) {
            this.faddtime = faddtime;
        }

        public String getZhtime() {
            return zhtime;
        }

        public void setZhtime(String zhtime) {
            this.zhtime = zhtime;
        }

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

        public String getFfee() {
            return ffee;
        }

        public void setFfee(String ffee) {
            this.ffee = ffee;
        }

        public String getXhtime() {
            return xhtime;
        }

        public void setXhtime(String xhtime) {
            this.xhtime = xhtime;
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

        /**
         * origin and destination are stored apart from cfd, mdd and their code fields. No method
         * here derives one pair from the other.
         */
        private String origin;
        private String destination;
        private String fnote;
        private String require_fnote;

        public String getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public String getIs_box() {
            return is_box;
        }

        public void setIs_box(String is_box) {
            this.is_box = is_box;
        }


        public String getExcenote() {
            return excenote;
        }

        public void setExcenote(String excenote) {
            this.excenote = excenote;
        }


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
         * May return null, so guard before calling any of the detail's getters.
         */
        public ExceptionDetailBean getExceptionDetail() {
            return exceptionDetail;
        }

        public void setExceptionDetail(ExceptionDetailBean exceptionDetail) {
            this.exceptionDetail = exceptionDetail;
        }

        public String getUploadFlag() {
            return uploadFlag;
        }

        public void setUploadFlag(String uploadFlag) {
            this.uploadFlag = uploadFlag;
        }

        public String getAssignDriverId() {
            return assignDriverId;
        }

        public void setAssignDriverId(String assignDriverId) {
            this.assignDriverId = assignDriverId;
        }

        public String getAssign_driver_id() {
            return assign_driver_id;
        }

        public void setAssign_driver_id(String assign_driver_id) {
            this.assign_driver_id = assign_driver_id;
        }

        public String getAssign_status() {
            return assign_status;
        }

        public void setAssign_status(String assign_status) {
            this.assign_status = assign_status;
        }

        public String getDriverFmame() {
            return driverFmame;
        }

        public void setDriverFmame(String driverFmame) {
            this.driverFmame = driverFmame;
        }

        public String getDriverFmobile() {
            return driverFmobile;
        }

        public void setDriverFmobile(String driverFmobile) {
            this.driverFmobile = driverFmobile;
        }

        public String getDriverFphoto() {
            return driverFphoto;
        }

        public void setDriverFphoto(String driverFphoto) {
            this.driverFphoto = driverFphoto;
        }

        public String getDriverFcarno() {
            return driverFcarno;
        }

        public void setDriverFcarno(String driverFcarno) {
            this.driverFcarno = driverFcarno;
        }

        /**
         * Every key maps to the field of the same name except id, fstatus and fnote, which the
         * annotations below route to idX, fstatusX and fnoteX. The accessors use the X names, so
         * getIdX returns the value that came from the JSON key "id".
         */
        public static class ExceptionDetailBean implements Serializable {

            private String initiator;
            /**
             * Changing the annotation value changes which key fills idX. Renaming idX itself
             * leaves the key unchanged, since the annotation overrides the field name.
             */
            @SerializedName("id")
            private String idX;
            @SerializedName("fstatus")
            private String fstatusX;
            private String usertype;
            @SerializedName("fnote")
            private String fnoteX;
            private String orderid;
            private String fcode;
            private String delstatus;
            private String fapplydate;
            /**
             * fhandledate, fhandle and fhandler are typed Object, so Gson by default decodes each
             * by the shape of its JSON value. A string becomes a String, a number a Double, an
             * array a List, an object a Map, and null stays null. Java serialization of this bean
             * throws NotSerializableException if a stored value is not itself serializable.
             */
            private Object fhandledate;
            private Object fhandle;
            private Object fhandler;
            private String exceno;
            private String pics;

            public String getInitiator() {
                return initiator;
            }

            public void setInitiator(String initiator) {
                this.initiator = initiator;
            }

            public String getIdX() {
                return idX;
            }

            public void setIdX(String idX) {
                this.idX = idX;
            }

            public String getFstatusX() {
                return fstatusX;
            }

            public void setFstatusX(String fstatusX) {
                this.fstatusX = fstatusX;
            }

            public String getUsertype() {
                return usertype;
            }

            public void setUsertype(String usertype) {
                this.usertype = usertype;
            }

            public String getFnoteX() {
                return fnoteX;
            }

            public void setFnoteX(String fnoteX) {
                this.fnoteX = fnoteX;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getFcode() {
                return fcode;
            }

            public void setFcode(String fcode) {
                this.fcode = fcode;
            }

            public String getDelstatus() {
                return delstatus;
            }

            public void setDelstatus(String delstatus) {
                this.delstatus = delstatus;
            }

            public String getFapplydate() {
                return fapplydate;
            }

            public void setFapplydate(String fapplydate) {
                this.fapplydate = fapplydate;
            }

            /**
             * Returns Object, for example a String when the input held quoted text or a Double
             * when it held a bare number. Check with instanceof before casting.
             */
            public Object getFhandledate() {
                return fhandledate;
            }

            public void setFhandledate(Object fhandledate) {
                this.fhandledate = fhandledate;
            }

            public Object getFhandle() {
                return fhandle;
            }

            public void setFhandle(Object fhandle) {
                this.fhandle = fhandle;
            }

            public Object getFhandler() {
                return fhandler;
            }

            public void setFhandler(Object fhandler) {
                this.fhandler = fhandler;
            }

            public String getExceno() {
                return exceno;
            }

            public void setExceno(String exceno) {
                this.exceno = exceno;
            }

            public String getPics() {
                return pics;
            }

            public void setPics(String pics) {
                this.pics = pics;
            }
        }

        /**
         * 收货人列表信息
         */
        public static class OrderShcontactlistBean implements Serializable {

            /**
             * Entry type for orderShcontactlist. It shares most field names with
             * OrderFhcontactlistBean, but the two classes have no common supertype here, so code
             * that handles entries of both lists must be written for each.
             */
            private String id;
            private String orderid;
            private String fareacode;
            private String fname;
            private String faddress;
            private String fmobile;
            private String fmobile1;
            private String fname1;
            /**
             * int, so 0 when unset. The order of entries in the list is not derived from this
             * value here.
             */
            private int forder;
            private String fname2;
            private String fareaname;

            /**
             * Here xhtime is a String and zhtime an Object, the reverse of OrderFhcontactlistBean.
             * getZhtime in this class returns whatever shape was decoded and needs a type check
             * before use.
             */
            private String xhtime;
            private Object zhtime;

            public String getXhtime() {
                return xhtime;
            }

            public void setXhtime(String xhtime) {
                this.xhtime = xhtime;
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

            public String getFareacode() {
                return fareacode;
            }

            public void setFareacode(String fareacode) {
                this.fareacode = fareacode;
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

            public String getFname2() {
                return fname2;
            }

            public void setFname2(String fname2) {
                this.fname2 = fname2;
            }

            public String getFareaname() {
                return fareaname;
            }

            public void setFareaname(String fareaname) {
                this.fareaname = fareaname;
            }

            /**
             * Per-entry photo text, separate from the order-level frecepics on OrderInfoBean.
             * Nothing here merges or compares the two.
             */
            private String frecepics;

            public String getFrecepics() {
                return frecepics;
            }

            public void setFrecepics(String frecepics) {
                this.frecepics = frecepics;
            }

            public String getFldpics() {
                return fldpics;
            }

            public void setFldpics(String fldpics) {
                this.fldpics = fldpics;
            }

            public String getFldtime() {
                return fldtime;
            }

            public void setFldtime(String fldtime) {
                this.fldtime = fldtime;
            }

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

            private String fldpics;
            private String fldtime;
            /**
             * lng and lat are Strings. Double.parseDouble in the caller throws
             * NullPointerException when a value is unset and NumberFormatException on non-numeric
             * text.
             */
            private String lng;
            private String lat;
            /**
             * sareacode/sareaname and pareacode/pareaname sit beside fareacode/fareaname as
             * independent pairs. No method here keeps a code and its name in step.
             */
            private String sareacode;
            private String sareaname;
            private String pareacode;
            private String pareaname;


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
        }

        /**
         * 发货人列表信息
         */
        public static class OrderFhcontactlistBean implements Serializable {

            /**
             * Entry type for orderFhcontactlist. Its fields mirror OrderShcontactlistBean except
             * that the types of xhtime and zhtime are swapped.
             */
            private String id;
            private String orderid;
            private String fareacode;
            private String fname;
            private String faddress;
            private String fmobile;
            private String fmobile1;
            private String fname1;
            private int forder;
            private String fname2;
            /**
             * Typed Object while zhtime is a String. getXhtime returns a String, Double, List, Map
             * or null depending on what was decoded.
             */
            private Object xhtime;
            private String zhtime;
            private String fareaname;


            public String getFldpics() {
                return fldpics;
            }

            public void setFldpics(String fldpics) {
                this.fldpics = fldpics;
            }

            public String getFldtime() {
                return fldtime;
            }

            public void setFldtime(String fldtime) {
                this.fldtime = fldtime;
            }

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

            private String fldpics;
            private String fldtime;
            private String lng;
            private String lat;
            private String sareacode;
            private String sareaname;
            private String pareacode;
            private String pareaname;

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

            public String getFareacode() {
                return fareacode;
            }

            public void setFareacode(String fareacode) {
                this.fareacode = fareacode;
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

            public String getFname2() {
                return fname2;
            }

            public void setFname2(String fname2) {
                this.fname2 = fname2;
            }

            public String getZhtime() {
                return zhtime;
            }

            public void setZhtime(String zhtime) {
                this.zhtime = zhtime;
            }

            /**
             * Check the runtime type before casting, because the same key may decode to different
             * types across inputs.
             */
            public Object getXhtime() {
                return xhtime;
            }

            public void setXhtime(Object xhtime) {
                this.xhtime = xhtime;
            }

            public String getFareaname() {
                return fareaname;
            }

            public void setFareaname(String fareaname) {
                this.fareaname = fareaname;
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
        }
    }
}
