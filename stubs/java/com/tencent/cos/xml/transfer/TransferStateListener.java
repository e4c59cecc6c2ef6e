// Stand-in for Tencent COS SDK: told when a transfer changes stage.
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
