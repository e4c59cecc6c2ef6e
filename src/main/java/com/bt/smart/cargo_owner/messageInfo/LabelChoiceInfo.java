/*
 * One selectable label: id and fname strings plus a choiced flag.
 */
package com.bt.smart.cargo_owner.messageInfo;

/** 可选标签 */
public class LabelChoiceInfo {
    private String id;
    private String fname;
    /**
     * choiced is a primitive boolean, so a new instance starts unselected until setChoiced(true).
     */
    private boolean choiced;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public boolean isChoiced() {
        return choiced;
    }

    public void setChoiced(boolean choiced) {
        this.choiced = choiced;
    }
}
