/*
 * Goods category response: an ok flag and a list of DataBean entries that carry four strings plus
 * a mutable selected boolean.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.io.Serializable;
import java.util.List;

/** 货物分类 */
public class TypeInfo {
    private boolean ok;
    private List<DataBean> data;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean implements Serializable while the outer class does not, so single entries, not the
     * whole response, can go through Java serialization; no serialVersionUID is declared, so
     * editing fields changes the computed one.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String fname;
        private String fcode;
        private String fname1;
        /**
         * selected is a primitive boolean starting false; its getter is getSelected rather than
         * isSelected.
         */
        private boolean selected;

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

        public String getFcode() {
            return fcode;
        }

        public void setFcode(String fcode) {
            this.fcode = fcode;
        }

        public String getFname1() {
            return fname1;
        }

        public void setFname1(String fname1) {
            this.fname1 = fname1;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
