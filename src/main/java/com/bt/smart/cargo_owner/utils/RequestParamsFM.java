/*
 * A String-to-Object map of request parameters or headers, carrying one extra flag that chooses
 * whether the map is sent as a JSON body.
 */
package com.bt.smart.cargo_owner.utils;

import java.util.HashMap;

/**
 * 请求参数（或请求头）表。setUseJsonStreamer(true) 时 HttpOkhUtils 以 JSON 作为请求体。
 */
public class RequestParamsFM extends HashMap<String, Object> {

    private boolean useJsonStreamer;

    public boolean isUseJsonStreamer() {
        return useJsonStreamer;
    }

    public void setUseJsonStreamer(boolean useJsonStreamer) {
        this.useJsonStreamer = useJsonStreamer;
    }
}
