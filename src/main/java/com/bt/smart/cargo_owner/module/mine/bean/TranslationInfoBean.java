/*
 * Holds a record with three String fields and a list of TracesBean entries, where each entry is
 * itself a bean of three Strings with plain accessors.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

import java.util.List;

public class TranslationInfoBean {

    /**
     * Field names start with a capital letter, so each setter assigns without this: the lowercase
     * parameter is a different identifier, and renaming a parameter to match its field would turn
     * the assignment into a self-assignment.
     */
    private String ShipperCode;
    private String LogisticCode;
    private String State;
    private List<TracesBean> Traces;

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String shipperCode) {
        ShipperCode = shipperCode;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        LogisticCode = logisticCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    public void setTraces(List<TracesBean> traces) {
        Traces = traces;
    }

    /**
     * Declared static, so TracesBean instances can be created and put into the list without any
     * TranslationInfoBean instance.
     */
    public static class TracesBean {

        private String AcceptTime;
        private String AcceptStation;
        private String Remark;

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            AcceptTime = acceptTime;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            AcceptStation = acceptStation;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }
    }
}
