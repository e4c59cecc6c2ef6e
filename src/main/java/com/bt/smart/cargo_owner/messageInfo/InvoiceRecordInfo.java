/*
 * Invoice record response: an ok flag, an int size and a DataBean holding two total strings and
 * the list of InvoiceRecordBean rows.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.List;

/** 开票记录 */
public class InvoiceRecordInfo {
    private boolean ok;
    /**
     * size is a separate int, not computed from invoiceList, so the two can differ; it reads 0
     * when absent.
     */
    private int size;
    private DataBean data;

    public boolean isOk() {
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * total_fee and total_servicefee are kept as received rather than summed from the rows
         * here.
         */
        private String total_fee;
        private String total_servicefee;
        /**
         * invoiceList is null until set; reading its size before a null check throws
         * NullPointerException.
         */
        private List<InvoiceRecordBean> invoiceList;

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getTotal_servicefee() {
            return total_servicefee;
        }

        public void setTotal_servicefee(String total_servicefee) {
            this.total_servicefee = total_servicefee;
        }

        public List<InvoiceRecordBean> getInvoiceList() {
            return invoiceList;
        }

        public void setInvoiceList(List<InvoiceRecordBean> invoiceList) {
            this.invoiceList = invoiceList;
        }
    }
}
