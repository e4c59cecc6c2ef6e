/*
 * Province-city-district list response with only a data list; each DataBean holds id, fname and
 * city_code strings.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.List;

/** 省市区列表 */
public class ShengDataInfo {
    /**
     * With no ok flag, a null data list is what callers see when nothing was set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String fname;
        /**
         * city_code is separate from id; this class neither compares them nor checks their format.
         */
        private String city_code;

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

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }
    }
}
