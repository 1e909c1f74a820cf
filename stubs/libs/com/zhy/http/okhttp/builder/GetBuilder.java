// Stand-in for the okhttputils library (com.zhy.http.okhttp, not served by any registry):
// builds a GET request; parameters are appended to the url's query.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        final String url = this.url;
        final Object tag = this.tag;
        final Map<String, String> params = new LinkedHashMap<>(this.params);
        return new RequestCall(new RequestCall.RequestFactory() {
            @Override
            public Request create() {
                HttpUrl httpUrl = HttpUrl.get(url);
                if (!params.isEmpty()) {
                    HttpUrl.Builder b = httpUrl.newBuilder();
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        b.addQueryParameter(e.getKey(), e.getValue());
                    }
                    httpUrl = b.build();
                }
                return new Request.Builder().url(httpUrl).tag(tag).get().build();
            }
        });
    }
}
