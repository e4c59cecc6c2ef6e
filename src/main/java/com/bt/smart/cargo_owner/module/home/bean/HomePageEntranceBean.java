/*
 * Home entry tile: a title string and an int image value.
 */
package com.bt.smart.cargo_owner.module.home.bean;

/** 首页入口 */
public class HomePageEntranceBean {
    private String title;
    /**
     * img is an int and reads 0 when never set.
     */
    private int img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
