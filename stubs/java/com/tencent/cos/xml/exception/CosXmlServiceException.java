// Stand-in for Tencent COS SDK: an error answered by the storage server (HTTP status not 2xx).
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(int statusCode, String message) {
        super(statusCode + " " + message);
    }
}
