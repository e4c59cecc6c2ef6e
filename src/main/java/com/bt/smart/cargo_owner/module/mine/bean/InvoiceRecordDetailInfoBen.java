/*
 * Holds one invoice record's details: type, content, fee, apply time, status, express fields,
 * recipient, mobile, area and address. It also holds an order count and a list of orders, each
 * with an order number, company, route and goods name. The outer class wraps an ok flag around
 * DataBean, and DataBean holds the OrderListBean list. No accessor computes or validates anything.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

import java.util.List;

/** 开票记录详情 */
public class InvoiceRecordDetailInfoBen {
    private boolean ok;
    /**
     * Null until it is set; ok being true does not mean this is present.
     */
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
        private String ftype;
        private String fcontent;
        /**
         * The fee is a string, so any sum or comparison needs the caller to parse it first.
         */
        private String ffee;
        private String fapplytime;
        /**
         * Status is plain text; this class defines no status values.
         */
        private String fstatus;
        /**
         * fexpress and fexpressno are separate strings, and either can be unset on its own.
         */
        private String fexpress;
        private String fexpressno;
        private String recipient;
        private String mobile;
        /**
         * area and address are separate strings; joining them for display is up to the caller.
         */
        private String area;
        private String address;
        /**
         * The count is kept as text next to orderList, and nothing here keeps it equal to the
         * list's size.
         */
        private String orderNum;
        /**
         * Null when never set, so code that iterates it needs a null check.
         */
        private List<OrderListBean> orderList;

        public String getFtype() {
            return ftype;
        }

        public void setFtype(String ftype) {
            this.ftype = ftype;
        }

        public String getFcontent() {
            return fcontent;
        }

        public void setFcontent(String fcontent) {
            this.fcontent = fcontent;
        }

        public String getFfee() {
            return ffee;
        }

        public void setFfee(String ffee) {
            this.ffee = ffee;
        }

        public String getFapplytime() {
            return fapplytime;
        }

        public void setFapplytime(String fapplytime) {
            this.fapplytime = fapplytime;
        }

        public String getFstatus() {
            return fstatus;
        }

        public void setFstatus(String fstatus) {
            this.fstatus = fstatus;
        }

        public String getFexpress() {
            return fexpress;
        }

        public void setFexpress(String fexpress) {
            this.fexpress = fexpress;
        }

        public String getFexpressno() {
            return fexpressno;
        }

        public void setFexpressno(String fexpressno) {
            this.fexpressno = fexpressno;
        }

        public String getRecipient() {
            return recipient;
        }

        public void setRecipient(String recipient) {
            this.recipient = recipient;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        /**
         * One order line. Its fields mix snake_case names such as company_name and company_no with
         * flat names such as orderno.
         */
        public static class OrderListBean {
            private String orderno;
            private String company_name;
            private String company_no;
            private String origin;
            private String destination;
            private String goodsname;

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_no() {
                return company_no;
            }

            public void setCompany_no(String company_no) {
                this.company_no = company_no;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public String getDestination() {
                return destination;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }
        }
    }
}
