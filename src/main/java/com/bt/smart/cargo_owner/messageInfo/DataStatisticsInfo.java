/*
 * Statistics response: an ok flag wraps DataBean, which pairs two count strings with two series
 * lists of CharData points, each point a date string and an int count.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.List;

/** 数据统计 */
public class DataStatisticsInfo {
    private boolean ok;
    private DataBean data;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Totals arrive as strings, unlike the per-point int counts in CharData, so comparing a
         * total with a summed series needs parsing first.
         */
        private String totalnum;
        private String tradenum;
        /**
         * totallist and tradelist are separate series; nothing here requires them to share length
         * or dates.
         */
        private List<CharData> totallist;
        private List<CharData> tradelist;

        public String getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(String totalnum) {
            this.totalnum = totalnum;
        }

        public String getTradenum() {
            return tradenum;
        }

        public void setTradenum(String tradenum) {
            this.tradenum = tradenum;
        }

        public List<CharData> getTotallist() {
            return totallist;
        }

        public void setTotallist(List<CharData> totallist) {
            this.totallist = totallist;
        }

        public List<CharData> getTradelist() {
            return tradelist;
        }

        public void setTradelist(List<CharData> tradelist) {
            this.tradelist = tradelist;
        }
    }

    public static class CharData {
        private String fdate;
        /**
         * everyCount is a primitive int, so an absent value reads as 0 rather than null.
         */
        private int everyCount;

        public String getFdate() {
            return fdate;
        }

        public void setFdate(String fdate) {
            this.fdate = fdate;
        }

        public int getEveryCount() {
            return everyCount;
        }

        public void setEveryCount(int everyCount) {
            this.everyCount = everyCount;
        }
    }
}
