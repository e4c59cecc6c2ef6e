// Stand-in for Tencent COS SDK: an error on the client side (no file, no connection, bad key).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }
}
