/*
 * Holds evaluation totals: an overall count, a rate, and good, mid and bad counts, all as ints. It
 * also holds four lists of name-and-count pairs. The element types of all four lists inherit
 * GoodsdesBean's name and num fields and add nothing, so each list has its own type but is read
 * the same way.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

import java.util.List;

/** 收到的评价统计 */
public class MineEvaluationManageBean {
    private int number;
    /**
     * An int that is stored as given; it is not recomputed from goodnum, midnum and badnum.
     */
    private int goodrate;
    /**
     * Nothing enforces goodnum + midnum + badnum == number. For example, counts of 5, 2 and 1 with
     * number 10 are kept exactly as set.
     */
    private int goodnum;
    private int midnum;
    private int badnum;
    private List<GoodsdesBean> goodsdes;
    private List<ServerattiBean> serveratti;
    private List<LoaddownBean> loaddown;
    private List<LogfeeBean> logfee;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getGoodrate() {
        return goodrate;
    }

    public void setGoodrate(int goodrate) {
        this.goodrate = goodrate;
    }

    public int getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(int goodnum) {
        this.goodnum = goodnum;
    }

    public int getMidnum() {
        return midnum;
    }

    public void setMidnum(int midnum) {
        this.midnum = midnum;
    }

    public int getBadnum() {
        return badnum;
    }

    public void setBadnum(int badnum) {
        this.badnum = badnum;
    }

    public List<GoodsdesBean> getGoodsdes() {
        return goodsdes;
    }

    public void setGoodsdes(List<GoodsdesBean> goodsdes) {
        this.goodsdes = goodsdes;
    }

    public List<ServerattiBean> getServeratti() {
        return serveratti;
    }

    public void setServeratti(List<ServerattiBean> serveratti) {
        this.serveratti = serveratti;
    }

    public List<LoaddownBean> getLoaddown() {
        return loaddown;
    }

    public void setLoaddown(List<LoaddownBean> loaddown) {
        this.loaddown = loaddown;
    }

    public List<LogfeeBean> getLogfee() {
        return logfee;
    }

    public void setLogfee(List<LogfeeBean> logfee) {
        this.logfee = logfee;
    }

    /**
     * A name paired with its count; the three subclasses below reuse it unchanged.
     */
    public static class GoodsdesBean {
        private String name;
        private int num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Empty subclass; only its type differs from GoodsdesBean, and the same holds for the two that
     * follow.
     */
    public static class ServerattiBean extends GoodsdesBean {
    }

    public static class LoaddownBean extends GoodsdesBean {
    }

    public static class LogfeeBean extends GoodsdesBean {
    }
}
