// Stand-in for Tencent COS SDK: a request on one object (bucket, key).
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    private String bucket;
    private String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getCosPath() {
        return cosPath;
    }
}
