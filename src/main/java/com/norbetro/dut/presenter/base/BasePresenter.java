/*
 * Subclasses call request or post with a DUTResp; both tag the call with the presenter itself, so
 * OkHttpUtils.getInstance().cancelTag(presenter) can later cancel that presenter's calls, and both
 * route the library callback through one adapter. Replies arrive as raw strings that subclasses
 * turn into response beans with parseJson, which returns null instead of throwing.
 */
package com.norbetro.dut.presenter.base;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * Presenter 基类：GET 与表单 POST 请求（以本 presenter 为 tag，回调在主线程）、JSON 解析与输入检查。
 */
public class BasePresenter {

    /**
     * One shared Gson instance; Gson keeps no per-call state, so every presenter reuses it.
     */
    private static final Gson GSON = new Gson();

    /**
     * 请求回调
     */
    public interface DUTResp {
        void onResp(String resp);

        void onError(Exception e);
    }

    public void request(String url, final DUTResp resp) {
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(callback(resp));
    }

    /**
     * Like request, but the parameters go in a form body, so that a password stays out of the URL
     * and the logs that record it.
     */
    public void post(String url, Map<String, String> params, DUTResp resp) {
        PostFormBuilder builder = OkHttpUtils.post().url(url).tag(this);
        // Each map entry is copied into the form builder as one field.
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addParams(param.getKey(), param.getValue());
        }
        builder.build().execute(callback(resp));
    }

    /**
     * Drops the library's Call and request id and forwards only the body string or the exception
     * to the DUTResp.
     */
    private static StringCallback callback(final DUTResp resp) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                resp.onError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                resp.onResp(response);
            }
        };
    }

    /**
     * @return 解析出的对象；内容为空或不是该类型的 JSON 时为 null
     */
    public <T> T parseJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public String trimStr(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * 账号（学号）：字母、数字，1-20 位
     */
    public boolean isValidAccount(String account) {
        // Example: "abc123" passes; "ab 12" (with a space) or a 21-character account fails the
        // pattern.
        return !TextUtils.isEmpty(account) && account.matches("[A-Za-z0-9]{1,20}");
    }

    public boolean isValidName(String name) {
        // Counts UTF-16 chars, so a 20-character Chinese name passes and 21 characters fail;
        // changeName trims before calling this.
        return !TextUtils.isEmpty(name) && name.length() <= 20;
    }

    /**
     * 密码：6-20 位，不含空白
     */
    public boolean isValidPwd(String pwd) {
        // \S rejects any whitespace: "abc 1234" fails, "abc1234" passes, and 5 or 21 characters
        // fail.
        return !TextUtils.isEmpty(pwd) && pwd.matches("\\S{6,20}");
    }
}
