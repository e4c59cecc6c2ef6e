/*
 * Holds the state of one file in an upload flow: its device path, name and type, a remote URL, and
 * integer progress and state values that callers set and read.
 */
package com.bt.smart.cargo_owner.config.ali.oss;

/** 待上传 / 已上传的图片或资料 */
public class UpLoadDataInfo {
    private String localPath;
    private String upUrl;
    private String fileName;
    /**
     * All three ints default to 0 until set; this class gives their values no meaning and does no
     * checks.
     */
    private int fileType;
    private int upProgress;
    /**
     * No transitions are enforced; any caller can write any state value.
     */
    private int stateType;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUpUrl() {
        return upUrl;
    }

    public void setUpUrl(String upUrl) {
        this.upUrl = upUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getUpProgress() {
        return upProgress;
    }

    public void setUpProgress(int upProgress) {
        this.upProgress = upProgress;
    }

    public int getStateType() {
        return stateType;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }
}
