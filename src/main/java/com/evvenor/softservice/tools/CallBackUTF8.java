package com.evvenor.softservice.tools;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * OkHttpManager的回调，都在主线程执行
 */
public abstract class CallBackUTF8 {
    /** 2xx应答，result为UTF-8读出的内容 */
    public abstract void onSuccess(Response response, String result);

    /** 非2xx应答 */
    public abstract void onComplete(String result);

    /** 没有收到应答 */
    public abstract void onError(Call call, IOException e);
}
