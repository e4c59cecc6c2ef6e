/*
 * Maps a list response of driver trips: an ok flag, a size count and a list of CarBean entries.
 * Each entry carries ids, a driver name and photo, a vehicle type, origin and destination names,
 * weight and volume as text, an integer type and a time string. There is no logic beyond getters
 * and setters.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.List;

/** 司机行程列表 */
public class CarInfo {
    private boolean ok;
    /**
     * This count is separate from data's length, and the two are never reconciled here.
     */
    private int size;
    /**
     * This stays null when nothing sets it, so an empty result and a missing list need separate
     * checks.
     */
    private List<CarBean> data;

    public boolean getOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<CarBean> getData() {
        return data;
    }

    public void setData(List<CarBean> data) {
        this.data = data;
    }

    /**
     * One trip entry with a getter and setter for each field and no other logic.
     */
    public static class CarBean {
        private String id;
        /**
         * Snake-case names are used as keys as they stand by reflection-based mappers such as
         * Gson, since no name annotations are present.
         */
        private String driver_id;
        private String fname;
        private String fphoto;
        private String car_type;
        private String orginname;
        private String destinationname;
        /**
         * Weight and volume are strings, so any arithmetic needs parsing, and empty or non-numeric
         * text has to be handled at that point.
         */
        private String fweight;
        private String fvolume;
        /**
         * This is the only numeric field in an entry; it reads 0 when absent, so 0 cannot be told
         * apart from a missing value.
         */
        private int ftype;
        /**
         * The time is kept as a raw string, and no date parsing happens here.
         */
        private String last_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getFphoto() {
            return fphoto;
        }

        public void setFphoto(String fphoto) {
            this.fphoto = fphoto;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getOrginname() {
            return orginname;
        }

        public void setOrginname(String orginname) {
            this.orginname = orginname;
        }

        public String getDestinationname() {
            return destinationname;
        }

        public void setDestinationname(String destinationname) {
            this.destinationname = destinationname;
        }

        public String getFweight() {
            return fweight;
        }

        public void setFweight(String fweight) {
            this.fweight = fweight;
        }

        public String getFvolume() {
            return fvolume;
        }

        public void setFvolume(String fvolume) {
            this.fvolume = fvolume;
        }

        public int getFtype() {
            return ftype;
        }

        public void setFtype(int ftype) {
            this.ftype = ftype;
        }

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }
    }
}
