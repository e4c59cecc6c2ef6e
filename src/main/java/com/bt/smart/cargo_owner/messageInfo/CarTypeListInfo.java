/*
 * Wraps one nested bean for a car-type entry; the outer class itself has no fields or methods.
 */
package com.bt.smart.cargo_owner.messageInfo;

/** 车型列表 */
public class CarTypeListInfo {

    public static class DataBean {
        private String typeName;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
