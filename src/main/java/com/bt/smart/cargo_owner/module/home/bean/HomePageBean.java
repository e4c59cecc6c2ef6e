/*
 * Home page data holding only the banner list; bannerList is null until set, so check it before
 * iterating.
 */
package com.bt.smart.cargo_owner.module.home.bean;

import java.util.List;

/** 首页数据 */
public class HomePageBean {
    private List<BannerListBean> bannerList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }
}
