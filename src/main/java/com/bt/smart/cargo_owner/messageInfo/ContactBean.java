/*
 * Carries one contact and address record, with area codes and names at three levels, a detailed
 * address, names, phone numbers, coordinates and times, and flattens it into an Android Parcel and
 * back. writeToParcel emits its strings, then the three ints ftype, savelxr and forder, then lat
 * and lng. The protected Parcel constructor reads them back in that exact order, so any added
 * field must go into both at the same position.
 */
package com.bt.smart.cargo_owner.messageInfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 联系人实体类
 *
 */

public class ContactBean implements Parcelable {
	/**
	 * A new instance holds 0, which the rule above treats as save.
	 */
	private int savelxr; //是否保存联系人  1：不保存  其他：保存
	private String orderid;
	private String id;
	private String fareacode;//起运区域code
	private String fareaname; //地址简称
	private String sareacode;//二级区域code
	private String sareaname;//二级区域名称
	private String pareaname;//三级区域名称
	private String pareacode;//三级区域code
	private String faddress;//详细地址
	private String fid;
	private String fmobile;
	private String fmobile1;
	private String citycode;
	private String fname;
	private String fname1;
	private String fpoint;//选址地点
	/**
	 * When unset, this is null and therefore counts as consistent.
	 */
	private String issame;//是否联系人信息一致 1-不一致，空和其他都是一致
	private String zhtime;
	private String xhtime;
	/**
	 * Starts at 0, which is neither of the two listed values until setFtype is called.
	 */
	private int ftype;//1发货2收货
	/**
	 * Starts at 1 for an instance built with new and has no accessor. The Parcel constructor
	 * replaces it with whatever value was written.
	 */
	private int forder = 1;
	/**
	 * The coordinates are kept as strings, not numbers, so any arithmetic on them requires parsing
	 * first, and a null or malformed value fails at that point.
	 */
	private String lat;
	private String lng;
	
	public String getOrderid() {
		return orderid;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public String getFareacode() {
		return fareacode;
	}
	public void setFareacode(String fareacode) {
		this.fareacode = fareacode;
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
	
	
	public void setPareaname(String areaname) { this.pareaname = areaname;}
	public String getPareaname() {
		return pareaname;
	}
	public String getPareacode() {
		return pareacode;
	}
	public void setPareacode(String areacode) {
		this.pareacode = areacode;
	}
	
	
	
	
	public String getFaddress() {
		return faddress;
	}
	public void setFaddress(String faddress) {
		this.faddress = faddress;
	}
	
	public String getFid() {
		return fid;
	}
	public void setFid(String fid) {
		this.fid = fid;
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
	
	public String getCitycode() {
		return citycode;
	}
	public void setCitycode(String citycode) {
		this.citycode = citycode;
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
	
	public String getFpoint() {
		return fpoint;
	}
	public void setFpoint(String fpoint) {
		this.fpoint = fpoint;
	}
	
	
	public String getIssame() {
		return issame;
	}
	public void setIssame(String issame) {
		this.issame = issame;
	}
	
	
	
	public int getFtype() {
		return ftype;
	}
	public void setFtype(int ftype) {
		this.ftype = ftype;
	}
	/**
	 *
	 * 获得地理区域名称
	 * @return fareaname 地址简称
	 */
	public String getFareaname() {
		return fareaname;
	}
	/**
	 *
	 * 设置地理区域名称
	 * @param fareaname 地址简称
	 */
	public void setFareaname(String fareaname) {
		this.fareaname = fareaname;
	}
	/**
	 *
	 * 获得装货时间
	 * @return zhtime 装货时间
	 */
	public String getZhtime() {
		return zhtime;
	}
	/**
	 *
	 * 设置装货时间
	 * @param zhtime 装货时间
	 */
	public void setZhtime(String zhtime) {
		this.zhtime = zhtime;
	}
	public String getXhtime() {
		return xhtime;
	}
	public void setXhtime(String xhtime) {
		this.xhtime = xhtime;
	}
	public int getSavelxr() { return savelxr; }
	public void setSavelxr(int savelxr) { this.savelxr = savelxr;}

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

	/**
	 * Builds a record field by field: every String stays null, and ftype and savelxr stay 0, until
	 * the matching setter runs.
	 */
	public ContactBean() {
	}

	/**
	 * Reads the values in the order writeToParcel wrote them. Reading one value more or fewer, or
	 * swapping a string with an int, shifts every later field.
	 */
	protected ContactBean(Parcel in) {
		this.id = in.readString();
		this.fareacode = in.readString();
		this.fareaname = in.readString();
		this.sareacode = in.readString();
		this.sareaname = in.readString();
		this.pareaname = in.readString();
		this.pareacode = in.readString();
		this.faddress = in.readString();
		this.fid = in.readString();
		this.fmobile = in.readString();
		this.fmobile1 = in.readString();
		this.citycode = in.readString();
		this.fname = in.readString();
		this.fname1 = in.readString();
		this.fpoint = in.readString();
		this.issame = in.readString();
		this.zhtime = in.readString();
		this.xhtime = in.readString();
		this.ftype = in.readInt();
		this.savelxr = in.readInt();
		this.forder = in.readInt();
		this.lat = in.readString();
		this.lng = in.readString();
	}

	/**
	 * Returning 0 declares that the parceled data holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.fareacode);
		dest.writeString(this.fareaname);
		dest.writeString(this.sareacode);
		dest.writeString(this.sareaname);
		dest.writeString(this.pareaname);
		dest.writeString(this.pareacode);
		dest.writeString(this.faddress);
		dest.writeString(this.fid);
		dest.writeString(this.fmobile);
		dest.writeString(this.fmobile1);
		dest.writeString(this.citycode);
		dest.writeString(this.fname);
		dest.writeString(this.fname1);
		dest.writeString(this.fpoint);
		dest.writeString(this.issame);
		dest.writeString(this.zhtime);
		dest.writeString(this.xhtime);
		// The three ints sit between the strings xhtime and lat, and the reading constructor
		// expects them at exactly this position.
		dest.writeInt(this.ftype);
		dest.writeInt(this.savelxr);
		dest.writeInt(this.forder);
		dest.writeString(this.lat);
		dest.writeString(this.lng);
	}

	/**
	 * Android uses this static CREATOR to rebuild ContactBean objects from a Parcel. newArray
	 * returns an array of the given size filled with null.
	 */
	public static final Parcelable.Creator<ContactBean> CREATOR = new Parcelable.Creator<ContactBean>() {
		@Override
		public ContactBean createFromParcel(Parcel source) {
			return new ContactBean(source);
		}

		@Override
		public ContactBean[] newArray(int size) {
			return new ContactBean[size];
		}
	};
}
