// Stand-in for Tencent COS SDK: objects live on the backend replacement at NetConfig.IMG_HEAD + key, i.e. ROOT + "cos/<key>" (PUT stores, GET serves).
package com.tencent.cos.xml;

import android.content.Context;

import com.bt.smart.cargo_owner.NetConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

import okhttp3.HttpUrl;

public class CosXmlService {
    private CosXmlServiceConfig config;
    private BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        // Region and credentials are kept but never used, and no URL is signed, unlike the COS
        // SDK, which signs requests with the provider's keys.
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** 对象的访问地址 */
    public String getPresignedURL(CosXmlRequest request) throws CosXmlClientException {
        String key = request.getCosPath();
        HttpUrl base = HttpUrl.parse(NetConfig.IMG_HEAD);
        if (key == null || key.replace("/", "").isEmpty() || base == null) {
            throw new CosXmlClientException("invalid cosPath: " + key);
        }
        while (key.startsWith("/")) {
            key = key.substring(1);
        }
        return base.newBuilder().addPathSegments(key).build().toString();
    }
}
