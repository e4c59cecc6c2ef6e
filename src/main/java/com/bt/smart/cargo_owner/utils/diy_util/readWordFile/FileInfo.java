/*
 * Parcelable holder for one chosen file's path, so a list of picks can be carried in an Intent or
 * Bundle. The only state is filePath, written and read as a single string.
 */
package com.bt.smart.cargo_owner.utils.diy_util.readWordFile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件选择结果（MediaStoreActivity 以 "file_data" 返回的列表项）
 */
public class FileInfo implements Parcelable {
    private String filePath;

    public FileInfo() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; any new field must be added to
     * both in the same position.
     */
    protected FileInfo(Parcel in) {
        filePath = in.readString();
    }

    /**
     * Used by Android to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
    }
}
