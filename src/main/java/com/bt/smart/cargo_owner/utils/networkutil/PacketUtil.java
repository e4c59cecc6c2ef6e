/*
 * Wraps a request payload under a "data" key in a JSONObject, accepting a JSON string, a Map or a
 * JSONObject.
 */
package com.bt.smart.cargo_owner.utils.networkutil;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PacketUtil {
    public static String getRequestPacket(Context context, Object object){
        JSONObject body = new JSONObject();
        try {
            // A null object matches neither instanceof test, so it reaches the last branch, where
            // it becomes an empty JSONObject.
            if (object instanceof String) {
                body.put("data", object == null ? new JSONObject() : new JSONObject((String) object));
            }else if(object instanceof Map){
                body.put("data", object == null ? new JSONObject() : new JSONObject((Map) object));
            }
            else {
                // Any other type must be a JSONObject, or the cast throws ClassCastException.
                body.put("data", object == null ? new JSONObject() : (JSONObject) object);
            }

        } catch (JSONException e) {
            // A malformed JSON string lands here and leaves "data" unset.
            e.printStackTrace();
        }
        return "";
    }

}
