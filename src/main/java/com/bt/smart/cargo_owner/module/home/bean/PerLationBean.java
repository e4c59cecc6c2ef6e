/*
 * Search response holding only a pois list, which stays null until setPois runs.
 */
package com.bt.smart.cargo_owner.module.home.bean;

import java.util.List;

/** 高德周边/关键字搜索返回 */
public class PerLationBean {
    private List<PoisBean> pois;

    public List<PoisBean> getPois() {
        return pois;
    }

    public void setPois(List<PoisBean> pois) {
        this.pois = pois;
    }
}
