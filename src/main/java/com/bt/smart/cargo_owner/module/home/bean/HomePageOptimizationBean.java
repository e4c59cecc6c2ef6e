/*
 * One home page item pairing an int image with a title, two tag strings and a line string.
 */
package com.bt.smart.cargo_owner.module.home.bean;

/** 首页头条 / 优质线路 */
public class HomePageOptimizationBean {
    /**
     * img is an int rather than a URL string, unlike BannerListBean, and reads 0 when never set.
     */
    private int img;
    private String title;
    /**
     * tagOne and tagTwo are fixed separate fields, so a third tag needs a new field rather than a
     * list entry.
     */
    private String tagOne;
    private String tagTwo;
    private String line;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTagOne() {
        return tagOne;
    }

    public void setTagOne(String tagOne) {
        this.tagOne = tagOne;
    }

    public String getTagTwo() {
        return tagTwo;
    }

    public void setTagTwo(String tagTwo) {
        this.tagTwo = tagTwo;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }
}
