/*
 * Holds one evaluation's details for display: head picture, route, fanme, goods name, date,
 * content, mobile, and the labels. The labels are stored twice, as one label string and as
 * labelList. No accessor derives one form of the labels from the other.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

import java.util.List;

/** 评价详情 */
public class MineEvaluationDetailsBean {
    private String fheadpic;
    private String origin;
    private String destination;
    private String fanme;
    private String goodsname;
    /**
     * The date is kept as text, with no parsing.
     */
    private String fdate;
    /**
     * label and labelList are set independently, so updating one leaves the other unchanged.
     */
    private String label;
    private String fcontent;
    private String fmobile;
    /**
     * Null until set; callers must handle both an empty list and a missing one.
     */
    private List<String> labelList;

    public String getFheadpic() {
        return fheadpic;
    }

    public void setFheadpic(String fheadpic) {
        this.fheadpic = fheadpic;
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

    public String getFanme() {
        return fanme;
    }

    public void setFanme(String fanme) {
        this.fanme = fanme;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getFdate() {
        return fdate;
    }

    public void setFdate(String fdate) {
        this.fdate = fdate;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFcontent() {
        return fcontent;
    }

    public void setFcontent(String fcontent) {
        this.fcontent = fcontent;
    }

    public String getFmobile() {
        return fmobile;
    }

    public void setFmobile(String fmobile) {
        this.fmobile = fmobile;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }
}
