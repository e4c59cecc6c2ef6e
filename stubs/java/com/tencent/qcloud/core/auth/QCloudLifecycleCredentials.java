// Stand-in for Tencent Cloud core SDK: credentials that are valid for a time span.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
}
