/*
 * Holds one banner entry's image address string, stored as given without checks.
 */
package com.bt.smart.cargo_owner.module.home.bean;

/** 首页轮播图 */
public class BannerListBean {
    private String bannerUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
