// Stand-in for Tencent Cloud core SDK: an error on the client side (e.g. no credentials).
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }
}
