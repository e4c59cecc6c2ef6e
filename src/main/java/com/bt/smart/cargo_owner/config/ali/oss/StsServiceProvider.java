/*
 * Supplies the OSS SDK with temporary STS credentials. It posts the logged-in user's register id
 * with type 1 to an auth server and turns the JSON reply into an OSSFederationToken.
 * getFederationToken builds the form map, calls post and checks the reply's "ok" flag before
 * reading the key fields from "data". post performs the HTTP exchange and sends the user's login
 * token as the X-AUTH-TOKEN header.
 */
package com.bt.smart.cargo_owner.config.ali.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * sts服务提供者
 */
public class StsServiceProvider extends OSSFederationCredentialProvider {

    private OSSAuthCredentialsProvider.AuthDecoder mDecoder;
    /**
     * Endpoint used on the next token fetch; setAuthServerUrl replaces it.
     */
    private String mAuthServerUrl;
    private Context context;

    public StsServiceProvider(String authServerUrl, Context context) {
        this.context = context;
        this.mAuthServerUrl = authServerUrl;
    }

    public void setAuthServerUrl(String url) {
        this.mAuthServerUrl = url;
    }

    public void setDecoder(OSSAuthCredentialsProvider.AuthDecoder decoder) {
        this.mDecoder = decoder;
    }

    /**
     * Returns null instead of throwing when anything fails: a network error, a JSON error, a
     * missing field, or an "ok" of false.
     */
    @Override
    public OSSFederationToken getFederationToken() {

        OSSFederationToken ossFederationToken = null;
        Map<String, Object> map = new HashMap<>();
        // The body identifies the user by the register id from the stored login info, with type
        // fixed at 1.
        map.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
        map.put("type", 1);
        try {
            String response = post(mAuthServerUrl, map);
            JSONObject json = new JSONObject(response);
            if (!json.getBoolean("ok")) {
                String code = json.getString("respCode");
                String message = json.getString("message");
                // The ClientException is caught by the catch below, so the code and message are
                // only printed and null is returned.
                throw new ClientException("ErrorCode: " + code + "| ErrorMessage: " + message);
            }
            JSONObject data = json.getJSONObject("data");
            String ak = data.getString("accessKeyId");
            String sk = data.getString("accessKeySecret");
            String token = data.getString("securityToken");
            // The reply must have "data.Expiration" with a capital E, and it is passed to
            // OSSFederationToken unchanged.
            String expiration = data.getString("Expiration");
            ossFederationToken = new OSSFederationToken(ak, sk, token, expiration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ossFederationToken;
    }

    /**
     * A separate nested interface; the mDecoder field uses the SDK's own AuthDecoder type.
     */
    public interface AuthDecoder {
        public String decode(String data);
    }

    /**
     * Sends the map as a URL-encoded form body. For example, {id=7, type=1} becomes "id=7&type=1",
     * with pairs in map iteration order. Returns the response body as a string.
     */
    public static String post(String uri, Map<String, Object> map) throws Exception {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (builder.length() != 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            builder.append('=');
            builder.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }

        // Content-Length is the UTF-8 byte count, which can be larger than the character count.
        byte[] bytes = builder.toString().getBytes("UTF-8");
        URL url = new URL(uri);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.setRequestProperty("Content-Length", String.valueOf(bytes.length));
        // Waits 2 seconds to connect and 5 seconds for each read before failing.
        conn.setConnectTimeout(2000);
        conn.setReadTimeout(5000);
        conn.setDoOutput(true);

        try {
            OutputStream out = conn.getOutputStream();
            try {
                out.write(bytes);
            } finally {
                out.close();
            }

            // A non-2xx status makes getInputStream throw, so the caller sees an exception instead
            // of the error body.
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder builder1 = new StringBuilder();
            try {
                int cp;
                while ((cp = rd.read()) != -1) {
                    builder1.append((char) cp);
                }
            } finally {
                rd.close();
            }

            return builder1.toString();
        } finally {
            // Runs on every path, including exceptions from writing or reading.
            conn.disconnect();
        }
    }
}
