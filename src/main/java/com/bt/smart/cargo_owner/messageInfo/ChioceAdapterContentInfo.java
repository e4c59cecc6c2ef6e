/*
 * Holds one selectable entry with a text, a load weight, a load volume, an id and a chosen flag,
 * and flattens it into an Android Parcel and back. writeToParcel and the Parcel constructor must
 * handle the five fields in the same order, or every later value is read into the wrong field.
 */
package com.bt.smart.cargo_owner.messageInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class ChioceAdapterContentInfo implements Parcelable {
    private String cont;
    private String loadWeight;
    private String loadVolume;
    /**
     * This is a primitive, so a new instance starts unselected.
     */
    private boolean chioce;
    private String id;

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public String getLoadWeight() {
        return loadWeight;
    }

    public void setLoadWeight(String loadWeight) {
        this.loadWeight = loadWeight;
    }

    public String getLoadVolume() {
        return loadVolume;
    }

    public void setLoadVolume(String loadVolume) {
        this.loadVolume = loadVolume;
    }

    public boolean isChioce() {
        return chioce;
    }

    public void setChioce(boolean chioce) {
        this.chioce = chioce;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cont);
        dest.writeString(this.loadWeight);
        dest.writeString(this.loadVolume);
        // The flag travels as a single byte, with true written as 1 and false as 0.
        dest.writeByte(this.chioce ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
    }

    public ChioceAdapterContentInfo() {
    }

    protected ChioceAdapterContentInfo(Parcel in) {
        this.cont = in.readString();
        this.loadWeight = in.readString();
        this.loadVolume = in.readString();
        // Any nonzero byte reads back as true.
        this.chioce = in.readByte() != 0;
        this.id = in.readString();
    }

    /**
     * Parcel readers find this static field to rebuild instances. newArray only allocates an array
     * of the requested size, filled with nulls.
     */
    public static final Creator<ChioceAdapterContentInfo> CREATOR = new Creator<ChioceAdapterContentInfo>() {
        @Override
        public ChioceAdapterContentInfo createFromParcel(Parcel source) {
            return new ChioceAdapterContentInfo(source);
        }

        @Override
        public ChioceAdapterContentInfo[] newArray(int size) {
            return new ChioceAdapterContentInfo[size];
        }
    };
}
