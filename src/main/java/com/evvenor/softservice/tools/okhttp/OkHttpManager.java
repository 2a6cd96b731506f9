/*
 * One shared HTTP client that sends GETs, JSON POSTs and PUTs, and multipart file uploads, each
 * url first passing through ServerSetting.map. Every request goes through enqueue, which runs it
 * asynchronously and reads the body as UTF-8. It then posts a callback to the main thread:
 * onSuccess for 2xx, onComplete with the body for other codes, and onError when no reply arrives
 * or the body cannot be read.
 */
package com.evvenor.softservice.tools.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpManager {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpManager sInstance;
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Bound to the main looper; every callback is posted through it, so views can be updated
     * directly inside callbacks.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * synchronized makes the first creation happen once across threads, so every caller shares one
     * client and its connection pool.
     */
    public static synchronized OkHttpManager getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpManager();
        }
        return sInstance;
    }

    public void get(String url, CallBackUTF8 callBack) {
        enqueue(new Request.Builder().url(ServerSetting.map(url)).build(), callBack);
    }

    public void postJson(String url, Map<?, ?> params, CallBackUTF8 callBack) {
        enqueue(new Request.Builder().url(ServerSetting.map(url))
                .post(RequestBody.create(JSON, GsonUtil.GsonString(params))).build(), callBack);
    }

    /** 请求体为 {"entity": entity, "pager": pager} */
    public void postJson(String url, Map<?, ?> entity, Map<?, ?> pager, CallBackUTF8 callBack) {
        // Example: an entity map and a pager map become one JSON object with keys "entity" and
        // "pager" holding them.
        Map<String, Object> params = new HashMap<>();
        params.put("entity", entity);
        params.put("pager", pager);
        postJson(url, params, callBack);
    }

    public void putJson(String url, Map<?, ?> params, CallBackUTF8 callBack) {
        enqueue(new Request.Builder().url(ServerSetting.map(url))
                .put(RequestBody.create(JSON, GsonUtil.GsonString(params))).build(), callBack);
    }

    /** 上传一个文件，表单字段file */
    public void postFile(String url, String filePath, CallBackUTF8 callBack) {
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)).build();
        enqueue(new Request.Builder().url(ServerSetting.map(url)).post(body).build(), callBack);
    }

    private void enqueue(Request request, final CallBackUTF8 callBack) {
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mHandler.post(() -> callBack.onError(call, e));
            }

            @Override
            public void onResponse(Call call, final Response response) {
                final String result;
                try {
                    // The body is read in full here on OkHttp's thread, because it cannot be read
                    // once the response is closed.
                    result = new String(response.body().bytes(), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    // A read failure goes through onFailure, so callers get onError rather than a
                    // success with a partial body.
                    onFailure(call, e);
                    return;
                } finally {
                    // Runs on both paths, so the Response passed to onSuccess is already closed:
                    // callers may use its code and headers but must not read its body.
                    response.close();
                }
                // Non-2xx replies such as 404 or 500 go to onComplete with the error body text,
                // not to onError.
                if (response.isSuccessful()) {
                    mHandler.post(() -> callBack.onSuccess(response, result));
                } else {
                    mHandler.post(() -> callBack.onComplete(result));
                }
            }
        });
    }
}
