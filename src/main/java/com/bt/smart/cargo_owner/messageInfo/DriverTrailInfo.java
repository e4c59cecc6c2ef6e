/*
 * Unlike most envelopes here it has no ok flag or message, only data, which is null until set.
 */
package com.bt.smart.cargo_owner.messageInfo;

/** 查看车辆位置权限 */
public class DriverTrailInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String islook;
        /**
         * hour is kept as text; callers wanting a number must parse it.
         */
        private String hour;

        public String getIslook() {
            return islook;
        }

        public void setIslook(String islook) {
            this.islook = islook;
        }

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }
    }
}
