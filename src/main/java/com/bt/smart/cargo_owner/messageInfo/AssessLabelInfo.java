/*
 * Holds the labels for a rating screen: a success flag plus a data object with three lists of id
 * and name pairs, one each for car, service and attitude. The three element types share one shape
 * through inheritance, so code that reads id and fname works on any of them.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.List;

/** 评价标签 */
public class AssessLabelInfo {
    /**
     * This is a plain boolean that reads false when absent, so a missing flag looks the same as
     * failure.
     */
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
         * Each list stays null when nothing sets it, so it must be checked before iterating.
         */
        private List<CarlistBean> carlist;
        private List<ServicelistBean> servicelist;
        private List<AttitudelistBean> attitudelist;

        public List<CarlistBean> getCarlist() {
            return carlist;
        }

        public void setCarlist(List<CarlistBean> carlist) {
            this.carlist = carlist;
        }

        public List<ServicelistBean> getServicelist() {
            return servicelist;
        }

        public void setServicelist(List<ServicelistBean> servicelist) {
            this.servicelist = servicelist;
        }

        public List<AttitudelistBean> getAttitudelist() {
            return attitudelist;
        }

        public void setAttitudelist(List<AttitudelistBean> attitudelist) {
            this.attitudelist = attitudelist;
        }

        public static class CarlistBean {
            private String id;
            /**
             * fname is the label text and id its key; both are plain strings with no checks.
             */
            private String fname;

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
        }

        /**
         * Adds no fields and reuses CarlistBean's id and fname, so the lists keep distinct element
         * types while sharing one shape.
         */
        public static class ServicelistBean extends CarlistBean {
        }

        /**
         * Same as ServicelistBean: this is a distinct type with an identical shape.
         */
        public static class AttitudelistBean extends CarlistBean {
        }
    }
}
