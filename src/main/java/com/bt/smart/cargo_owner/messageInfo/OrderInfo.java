/*
 * Holds a result made of a success flag, a response code, a message, a size and a list of
 * OrderInfoBean records, all exposed through plain getters and setters with no checks. The nested
 * OrderInfoBean carries the fields of a single order. It implements Android's Parcelable, so one
 * bean can be flattened into a Parcel by writeToParcel and rebuilt by CREATOR through the Parcel
 * constructor. Only the bean is parcelable, not the outer holder. The bean's parcel format is
 * positional, so the write order and the read order must stay identical.
 */
package com.bt.smart.cargo_owner.messageInfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderInfo {

  private String message;
  /**
   * Kept exactly as set. Nothing here ties it to the length of data, so a list of 3 beans can sit
   * beside a size of 10.
   */
  private int size;
  private boolean ok;
  private String respCode;
  /**
   * Null until setData is called, and nothing here replaces null with an empty list.
   */
  private List<OrderInfoBean> data;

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

  /**
   * Returns the stored list itself, so a caller that changes it changes what this object holds.
   */
  public List<OrderInfoBean> getData() {
    return data;
  }

  public void setData(List<OrderInfoBean> data) {
    this.data = data;
  }


  /**
   * Order record. Its string fields default to null and its numeric fields to 0, except iscf. Only
   * part of the fields travel through the parcel, and the rest come back null or 0 on a rebuilt
   * copy.
   */
  public static class OrderInfoBean implements Parcelable {


    /**
     * Leaves every field at its default, so a bean built here reports iscf "0", foilcard 0.0 and
     * null for the other strings.
     */
    public OrderInfoBean() {
    }

    private String id;
    /**
     * The initializer runs before the Parcel constructor body as well, but there it is overwritten
     * by whatever string was read, null included.
     */
    private String iscf ="0";
    private String orderno;
    private String goodsname;
    private String goodscode;
    private String faddtime;
    private String zhtime;
    private String xhtime;
    private String appointid;
    private String fweight;
    private String fweight1;
    private String fvolume;
    private String fvolume1;
    /**
     * This is the only floating-point field in the parcel. It is written and read last, after all
     * the strings.
     */
    private double foilcard;
    private String driverorderid;
    private String orderStatus;
    private String fstatus1;
    private String name;
    private String fnote;
    private String is_box;
    private String sjfname;
    private String sjfcarno;
    private String sjfmobile;
    private String driver_id;
    private String driverFmame;
    private String driverFmobile;
    private String driverFphoto;
    private String driverFcarno;
    private String requireFnote;
    private String hz_comstatus;

    private String assign_driver_id;
    private String assign_status;


    /**
     * These three raw values may be null or empty. Their getters report both cases as "0", while
     * hbzffee below has no such substitution.
     */
    private String bjs;
    private String calls;
    private String looks;
    private String hbzffee;
    private String fname;
    private String fmobile;
    private String wkstatus;
    private String order_id;
    private String cartype;
    private String carlength;
    private String use_cartype;
    private String zx_type;
    private String fstatus;
    private String cfd;
    private String mdd;
    private String fphoto;
    private String company_lxr;
    /**
     * Only a getter is declared, and nothing in this class assigns it, so a bean built by either
     * constructor returns 0.
     */
    private int exce;
    private int isBind;
    private String goodrate;
    private String xh_faddress;
    private String zh_faddress;
    private String goodstype;
    private String sjfcartype;


    public String getSjfmobile() {
        return sjfmobile;
    }

    public void setSjfmobile(String sjfmobile) {
        this.sjfmobile = sjfmobile;
    }

    public String getSjfcarno() {
        return sjfcarno;
    }

    public void setSjfcarno(String sjfcarno) {
        this.sjfcarno = sjfcarno;
    }

    public String getSjfcartype() {
        return sjfcartype;
    }

    public void setSjfcartype(String sjfcartype) {
        this.sjfcartype = sjfcartype;
    }

    public String getSjfname() {
        return sjfname;
    }

    public void setSjfname(String sjfname) {
        this.sjfname = sjfname;
    }

    public String getGoodstype() {
        return goodstype;
    }

    public void setGoodstype(String goodstype) {
        this.goodstype = goodstype;
    }


    public String getXh_faddress() {
        return xh_faddress;
    }

    public void setXh_faddress(String xh_faddress) {
        this.xh_faddress = xh_faddress;
    }

    public String getZh_faddress() {
        return zh_faddress;
    }

    public void setZh_faddress(String zh_faddress) {
        this.zh_faddress = zh_faddress;
    }



    public String getCompany_lxr() {
        return company_lxr;
    }

    public void setCompany_lxr(String company_lxr) {
        this.company_lxr = company_lxr;
    }


    /**
     * Returns "0" when the field is null or the empty string, and otherwise returns the stored
     * text unchanged. For example, "" gives "0", "7" gives "7", and " " (a space) is returned as "
     * " because only the exact empty string is replaced. This field is not written to the parcel,
     * so a rebuilt bean reports "0".
     */
    public String getBjs() {
      if ( this.bjs != null && !bjs.equals("") ){
        return this.bjs;
      }else {
        return "0";
      }

      }

      public void setBjs(String bjs) {
          this.bjs = bjs;
      }

      /**
       * Uses the same rule as getBjs: null or "" becomes "0", and any other text, including "abc",
       * is returned as is with no numeric check.
       */
      public String getCalls() {
          if ( this.calls != null && !calls.equals("") ){
              return this.calls;
          }else {
              return "0";
          }
      }

      public void setCalls(String calls) {
          this.calls = calls;
      }

      /**
       * Uses the same null-or-empty-to-"0" rule. Callers that parse the result as a number still
       * fail on non-numeric text.
       */
      public String getLooks() {
          if ( this.looks != null && !looks.equals("") ){
              return this.looks;
          }else {
              return "0";
          }
      }

      public void setLooks(String looks) {
          this.looks = looks;
      }

      public String getHbzffee() {
          return hbzffee;
      }

      public void setHbzffee(String hbzffee) {
          this.hbzffee = hbzffee;
      }

      public String getOrder_id() {
          return order_id;
      }

      public void setOrder_id(String order_id) {
          this.order_id = order_id;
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

      public String getFstatus() {
          return fstatus;
      }

      public void setFstatus(String fstatus) {
          this.fstatus = fstatus;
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

    /**
     * Unlike getBjs, this returns the field directly. It can return null after setIscf(null), or
     * after a parcel that carried null for this position.
     */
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



    public double getFoilcard() {
      return foilcard;
    }

    public void setFoilcard(double foilcard) {
      this.foilcard = foilcard;
    }

    public String getAppointid() {
      return appointid;
    }

    public void setAppointid(String appointid) {
      this.appointid = appointid;
    }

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

      /**
       * Although declared below its accessors, this field is parceled, as the tenth string,
       * between fweight1 and xhtime.
       */
      private String ffee;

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

      public String getUse_cartype() {
        return use_cartype;
      }

      public void setUse_cartype(String use_cartype) {
        this.use_cartype = use_cartype;
      }

      public String getZx_type() {
          return zx_type;
        }

        public void setZx_type(String zx_type) {
          this.zx_type = zx_type;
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


        public String getFstatus1() {
          return fstatus1;
        }

        public void setFstatus1(String fstatus1) {
          this.fstatus1 = fstatus1;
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

        public String getRequireFnote() {
            return requireFnote;
        }

        public void setRequireFnote(String requireFnote) {
          this.requireFnote = requireFnote;
        }

        public String getIs_box() {
          return is_box;
        }

        public void setIs_box(String is_box) {
          this.is_box = is_box;
        }

        /**
         * Both fields are parceled, as the twentieth and twenty-first strings, between name and
         * fnote.
         */
        private String origin;
      private String destination;


      public int getIsBind() {
        return isBind;
      }
      public void setIsBind(int isBind) {
        this.isBind = isBind;
      }

      public String getWkstatus() {
          return wkstatus;
        }

        public void setWkstatus(String wkstatus) {
          this.wkstatus = wkstatus;
        }

        /**
         * Has no matching setter, unlike every other field here.
         */
        public int getExce() {
          return exce;
        }

        // Read order must match writeToParcel
        protected OrderInfoBean(Parcel in) {
            // Each read takes the next value in sequence from the Parcel, with no field names
            // involved. If one line is moved, every later field receives its neighbour's value,
            // and the final readDouble would consume bytes meant for a string.
            this.id = in.readString();
            this.orderno = in.readString();
            this.iscf = in.readString();
            this.goodsname = in.readString();
            this.goodscode = in.readString();
            this.faddtime = in.readString();
            this.zhtime = in.readString();
            this.fweight = in.readString();
            this.fweight1 = in.readString();
            this.ffee = in.readString();
            this.xhtime = in.readString();
            this.carlength = in.readString();
            this.cartype = in.readString();
            this.use_cartype = in.readString();
            this.zx_type = in.readString();
            this.fvolume = in.readString();
            this.fvolume1 = in.readString();
            this.fstatus1 = in.readString();
            this.name = in.readString();
            this.origin = in.readString();
            this.destination = in.readString();
            this.fnote = in.readString();
            this.requireFnote = in.readString();
            this.is_box = in.readString();
            this.sjfname = in.readString();
            this.sjfcarno = in.readString();
            this.sjfmobile = in.readString();
            this.driver_id = in.readString();
            this.driverFmame = in.readString();
            this.driverFmobile = in.readString();
            this.driverFphoto = in.readString();
            this.driverFcarno = in.readString();
            this.assign_driver_id = in.readString();
            // Must stay the last read because writeToParcel writes the double after all 33
            // strings.
            this.foilcard = in.readDouble();

        }

        /**
         * Android uses this static field to rebuild beans from a Parcel. createFromParcel
         * delegates to the protected constructor, so the positional read order lives in one place.
         */
        public static final Creator<OrderInfoBean> CREATOR = new Creator<OrderInfoBean>() {
            @Override
            public OrderInfoBean createFromParcel(Parcel in) {

                return new OrderInfoBean(in);

            }

            @Override
            public OrderInfoBean[] newArray(int size) {
                // Returns an array of the requested length filled with nulls, and the framework
                // fills the slots afterwards.
                return new OrderInfoBean[size];
            }
        };


        @Override
        public int describeContents() {
            // Returning 0 declares that the flattened form contains no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // The flags argument is not consulted, so the output is the same in every context. To
            // add a field to the parcel, add a write here and a read in the Parcel constructor at
            // the same position.
            dest.writeString(this.id);

            dest.writeString(this.orderno);
            dest.writeString(this.iscf);
            dest.writeString(this.goodsname);

            dest.writeString(this.goodscode);
            dest.writeString(this.faddtime);
            dest.writeString(this.zhtime);

            dest.writeString(this.fweight);
            dest.writeString(this.fweight1);
            dest.writeString(this.ffee);

            dest.writeString(this.xhtime);
            dest.writeString(this.carlength);
            dest.writeString(this.cartype);
            dest.writeString(this.use_cartype);
            dest.writeString(this.zx_type);
            dest.writeString(this.fvolume);

            dest.writeString(this.fvolume1);
            dest.writeString(this.fstatus1);
            dest.writeString(this.name);
            dest.writeString(this.origin);
            dest.writeString(this.destination);
            dest.writeString(this.fnote);
            dest.writeString(this.requireFnote);
            dest.writeString(this.is_box);

            dest.writeString(this.sjfname);
            dest.writeString(this.sjfcarno);
            dest.writeString(this.sjfmobile);
            dest.writeString(this.driver_id);

            dest.writeString(this.driverFmame);
            dest.writeString(this.driverFmobile);
            dest.writeString(this.driverFphoto);
            dest.writeString(this.driverFcarno);


            dest.writeString(this.assign_driver_id);
            // Written last to mirror the constructor. Fields such as orderStatus, bjs, fstatus,
            // cfd, mdd and appointid are never written, so they are lost across a parcel round
            // trip.
            dest.writeDouble(this.foilcard);
        }


        /**
         * Not parceled, so a bean rebuilt from a Parcel returns null here until it is set again.
         */
        public String getHz_comstatus() {
            return hz_comstatus;
        }

        public void setHz_comstatus(String hz_comstatus) {
            this.hz_comstatus = hz_comstatus;
        }

      public String getGoodrate() {
        return goodrate;
      }

      public void setGoodrate(String goodrate) {
        this.goodrate = goodrate;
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

      public String getOrderStatus() {
        return orderStatus;
      }

      public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
      }

      public String getFname() {
        return fname;
      }

      public void setFname(String fname) {
        this.fname = fname;
      }

      public String getFmobile() {
        return fmobile;
      }

      public void setFmobile(String fmobile) {
        this.fmobile = fmobile;
      }

      public String getFphoto() {
        return fphoto;
      }

      public void setFphoto(String fphoto) {
        this.fphoto = fphoto;
      }

        /**
         * driverFmame, driverFmobile, driverFphoto and driverFcarno are parceled as a block of
         * four strings directly after driver_id and before assign_driver_id.
         */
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
    }
}
