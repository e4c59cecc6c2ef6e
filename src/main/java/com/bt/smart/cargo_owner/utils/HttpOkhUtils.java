/*
 * Sends HTTP requests through one shared OkHttpClient and delivers the results on the main thread.
 * Each public method builds a Request from a url, optional headers taken from a RequestParamsFM,
 * and a form, JSON, JSON-in-form or empty body (or none for GET), then hands it to enqueue.
 * enqueue runs the call asynchronously and posts either onError or onSuccess to a main-looper
 * Handler. onSuccess is used for any HTTP status, so callers must check the code themselves.
 * download skips the handler and gives the raw OkHttp callback the response.
 */
package com.bt.smart.cargo_owner.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp 请求工具。结果在主线程回调：onSuccess(HTTP 状态码, 响应文本)，网络失败时 onError。
 */
public class HttpOkhUtils {

    /**
     * Content type for the JSON branch of buildBody.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built object.
     */
    private static volatile HttpOkhUtils instance;

    private final OkHttpClient client;
    private final Handler handler;

    private HttpOkhUtils() {
        // The 30-second connect, read and write limits apply to every request, downloads included.
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // Bound to the main looper so callbacks run on the UI thread, whichever OkHttp thread
        // finished the call.
        handler = new Handler(Looper.getMainLooper());
    }

    public static HttpOkhUtils getInstance() {
        if (instance == null) {
            synchronized (HttpOkhUtils.class) {
                if (instance == null) {
                    instance = new HttpOkhUtils();
                }
            }
        }
        return instance;
    }

    public interface HttpCallBack {
        /**
         * Receives the request that failed and the IOException from the network or from reading
         * the body.
         */
        void onError(Request request, IOException e);

        /**
         * Called for every received response, 4xx and 5xx included; resbody is "" when there is no
         * body.
         */
        void onSuccess(int code, String resbody);
    }

    /** 表单 POST，无请求头 */
    public void doPost(String url, RequestParamsFM params, HttpCallBack callBack) {
        // buildBody still honours isUseJsonStreamer, so JSON-flagged params send JSON here too.
        Request.Builder builder = new Request.Builder().url(url).post(buildBody(params));
        enqueue(builder.build(), callBack);
    }

    /** POST，带请求头；params.setUseJsonStreamer(true) 时请求体为 JSON，否则为表单 */
    public void doPostWithHeader(String url, RequestParamsFM headers, RequestParamsFM params, HttpCallBack callBack) {
        Request.Builder builder = new Request.Builder().url(url).post(buildBody(params));
        addHeaders(builder, headers);
        enqueue(builder.build(), callBack);
    }

    public void doPostWithHeaderNew(String url, RequestParamsFM headers, RequestParamsFM params, HttpCallBack callBack) {
        // Delegates unchanged, so both names send identical requests.
        doPostWithHeader(url, headers, params, callBack);
    }

    /** 参数整体转成 JSON，作为表单字段 key 的值提交 */
    public void doPostByUrl(String url, RequestParamsFM headers, String key, RequestParamsFM params, HttpCallBack callBack) {
        // Gson turns the whole params object into one JSON string sent as the value of the form
        // field named key; null params become an empty RequestParamsFM.
        FormBody body = new FormBody.Builder()
                .add(key, new Gson().toJson(params == null ? new RequestParamsFM() : params))
                .build();
        Request.Builder builder = new Request.Builder().url(url).post(body);
        addHeaders(builder, headers);
        enqueue(builder.build(), callBack);
    }

    public void doGetWithOnlyHeader(String url, RequestParamsFM headers, HttpCallBack callBack) {
        Request.Builder builder = new Request.Builder().url(url).get();
        addHeaders(builder, headers);
        enqueue(builder.build(), callBack);
    }

    /** GET，params 拼在查询串中 */
    public void doGetWithHeadParams(String url, RequestParamsFM headers, RequestParamsFM params, HttpCallBack callBack) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, before anything is
        // enqueued.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // The builder URL-encodes values; a null value becomes an empty parameter such as
                // key=.
                urlBuilder.addQueryParameter(entry.getKey(), valueOf(entry.getValue()));
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
        addHeaders(builder, headers);
        enqueue(builder.build(), callBack);
    }

    /** PUT，无请求体 */
    public void doPutOnlyWithHeader(String url, RequestParamsFM headers, HttpCallBack callBack) {
        // OkHttp requires a body for PUT, so an empty byte array supplies a zero-length one.
        Request.Builder builder = new Request.Builder().url(url).put(RequestBody.create(null, new byte[0]));
        addHeaders(builder, headers);
        enqueue(builder.build(), callBack);
    }

    public void doPutWithHeader(String url, RequestParamsFM headers, RequestParamsFM params, HttpCallBack callBack) {
        Request.Builder builder = new Request.Builder().url(url).put(buildBody(params));
        addHeaders(builder, headers);
        enqueue(builder.build(), callBack);
    }

    /** 下载文件，回调在 OkHttp 的工作线程 */
    public void download(String url, Callback callback) {
        // Nothing is posted to the handler here, so the callback must switch threads itself before
        // touching views, and it must close the response.
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }

    private RequestBody buildBody(RequestParamsFM params) {
        // JSON is used only when params exists and has the flag set; otherwise, including when
        // params is null, a form body is built, and it is empty when params is null.
        if (params != null && params.isUseJsonStreamer()) {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                try {
                    // null values become JSON null, and others go through JSONObject.wrap, so for
                    // example a map becomes a nested object.
                    json.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : JSONObject.wrap(entry.getValue()));
                } catch (Exception e) {
                    // A failing entry is reported and skipped; the rest of the object is still
                    // sent.
                    ExceptionUtil.handleException(e);
                }
            }
            return RequestBody.create(JSON, json.toString());
        }
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                form.add(entry.getKey(), valueOf(entry.getValue()));
            }
        }
        return form.build();
    }

    private void addHeaders(Request.Builder builder, RequestParamsFM headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : headers.entrySet()) {
            // header() replaces any earlier value with the same name rather than adding a second
            // one.
            builder.header(entry.getKey(), valueOf(entry.getValue()));
        }
    }

    private static String valueOf(Object value) {
        // Maps null to "" because the form, query and header builders reject null.
        return value == null ? "" : String.valueOf(value);
    }

    private void enqueue(final Request request, final HttpCallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Connection failures and timeouts arrive here and reach onError on the main
                // thread.
                handler.post(() -> callBack.onError(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                String body;
                try {
                    // string() reads the whole body into memory and can throw partway through.
                    body = response.body() == null ? "" : response.body().string();
                } catch (final IOException e) {
                    handler.post(() -> callBack.onError(request, e));
                    return;
                } finally {
                    // The finally block closes the response on both paths, so the connection is
                    // released even when reading fails.
                    response.close();
                }
                // The body is already held in a String, so it is fine to post it after closing.
                handler.post(() -> callBack.onSuccess(code, body));
            }
        });
    }
}
