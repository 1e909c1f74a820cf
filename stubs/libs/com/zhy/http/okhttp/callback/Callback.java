// Stand-in for the okhttputils library (com.zhy.http.okhttp, not served by any registry):
// base of the callbacks: the answer is parsed on the network thread, then onResponse or
// onError (and inProgress for downloads) run on the main looper.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Runs on the network thread; turns the answer into the value handed to onResponse. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Download progress: progress is a fraction 0..1 of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }
}
