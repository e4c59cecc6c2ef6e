/*
 * Holds an ok flag and a nested DataBean with a nonce string and a sign string. Nothing here
 * builds or checks the signature.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

/** OCR 签名 */
public class GetSignBean {
    private boolean ok;
    /**
     * Null until it is set, and its presence does not depend on ok.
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

    /**
     * Static nested class, so it can be created without an outer GetSignBean instance.
     */
    public static class DataBean {
        private String nonceStr;
        private String sign;

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
