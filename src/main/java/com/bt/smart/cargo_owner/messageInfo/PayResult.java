/*
 * Extracts just the resultStatus value from a result map and keeps no other entry.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.Map;

/**
 * 支付宝支付结果（payV2 返回的 Map），resultStatus 为 "9000" 表示成功。
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves it null.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
