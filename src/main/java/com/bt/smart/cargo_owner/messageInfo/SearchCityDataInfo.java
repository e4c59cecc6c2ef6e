/*
 * Area search response: a list of DataBean rows, each carrying three name and code string pairs
 * prefixed p, s and f.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.List;

/** 地区搜索 */
public class SearchCityDataInfo {
    /**
     * There is no ok flag here; data alone holds the content and is null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Names and codes are stored in matching prefix pairs, such as pareaname with pareacode; a
         * row may hold one half of a pair without the other.
         */
        private String pareaname;
        private String pareacode;
        private String sareaname;
        private String sareacode;
        /**
         * Any of the three pairs can be null, so code that joins the names for display should
         * check each before joining.
         */
        private String fareaname;
        private String fareacode;

        public String getPareaname() {
            return pareaname;
        }

        public void setPareaname(String pareaname) {
            this.pareaname = pareaname;
        }

        public String getPareacode() {
            return pareacode;
        }

        public void setPareacode(String pareacode) {
            this.pareacode = pareacode;
        }

        public String getSareaname() {
            return sareaname;
        }

        public void setSareaname(String sareaname) {
            this.sareaname = sareaname;
        }

        public String getSareacode() {
            return sareacode;
        }

        public void setSareacode(String sareacode) {
            this.sareacode = sareacode;
        }

        public String getFareaname() {
            return fareaname;
        }

        public void setFareaname(String fareaname) {
            this.fareaname = fareaname;
        }

        public String getFareacode() {
            return fareacode;
        }

        public void setFareacode(String fareacode) {
            this.fareacode = fareacode;
        }
    }
}
