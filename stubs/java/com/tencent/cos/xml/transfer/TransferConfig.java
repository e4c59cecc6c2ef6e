// Stand-in for Tencent COS SDK: transfer settings (none needed: every file goes in one request).
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
