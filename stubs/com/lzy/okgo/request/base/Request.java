// Stand-in for the request base class of the OkGo HTTP client library (com.lzy.okgo.request.base.Request), over real
// OkHttp 3.
// Builder methods return the request itself (R). execute(callback) calls the callback's start hook on the calling
// (main) thread, sends a GET through one shared OkHttpClient, converts the reply off the main thread with the
// callback, and then calls success or error and finish on the main thread. A non-2xx reply, an IOException or a
// conversion exception is an error (body null). A cancelled request reports nothing further.
// FIRST_CACHE_THEN_REQUEST first hands the last good reply of the cache key (kept in memory as the raw body text,
// converted again) to the cache-hit hook, then requests. The system property "aivideo.server" (e.g.
// http://127.0.0.1:41234) replaces scheme, host and port of every URL.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {

    private static final String LOG_TAG = "HttpFacade";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    // cache key -> raw body text of the last good reply
    private static final Map<String, String> CACHE = new ConcurrentHashMap<String, String>();

    // running calls -> their tags
    private static final Map<Call, Object> CALLS = new IdentityHashMap<Call, Object>();

    private final String url;
    private Object tag;
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.NO_CACHE;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        if (value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    public R params(Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            params(entry.getKey(), entry.getValue());
        }
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public void execute(AbsCallback<?> callback) {
        final AbsCallback<T> cb = (AbsCallback<T>) callback;
        cb.onStart(this);

        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        String server = System.getProperty("aivideo.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl serverUrl = HttpUrl.parse(server);
            urlBuilder.scheme(serverUrl.scheme()).host(serverUrl.host()).port(serverUrl.port());
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().url(urlBuilder.build()).get();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            requestBuilder.header(header.getKey(), header.getValue());
        }
        final okhttp3.Request request = requestBuilder.build();
        final Call call = CLIENT.newCall(request);
        synchronized (CALLS) {
            CALLS.put(call, tag);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        final boolean useCache = cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST;
        final String key = cacheKey != null ? cacheKey : request.url().toString();

        final Callback network = new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(main, call, cb, null, e);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                T body = null;
                Throwable error = null;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + request.url());
                    }
                    MediaType contentType = response.body().contentType();
                    String raw = response.body().string();
                    body = cb.convertResponse(response.newBuilder().body(ResponseBody.create(contentType, raw)).build());
                    if (useCache) {
                        CACHE.put(key, raw);
                    }
                } catch (Throwable t) {
                    error = t;
                } finally {
                    response.close();
                }
                deliver(main, call, cb, body, error);
            }
        };

        final String cached = useCache ? CACHE.get(key) : null;
        if (cached == null) {
            call.enqueue(network);
            return;
        }
        CLIENT.dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    okhttp3.Response response = new okhttp3.Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, cached)).build();
                    final T body = cb.convertResponse(response);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!call.isCanceled()) {
                                cb.onCacheSuccess(new Response<T>(body));
                            }
                        }
                    });
                } catch (Throwable t) {
                    Log.w(LOG_TAG, "cached reply not usable for " + key, t);
                }
                call.enqueue(network);
            }
        });
    }

    private static <T> void deliver(Handler main, final Call call, final AbsCallback<T> cb, final T body,
                                    final Throwable error) {
        synchronized (CALLS) {
            CALLS.remove(call);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                if (error == null) {
                    cb.onSuccess(new Response<T>(body));
                } else {
                    Log.w(LOG_TAG, "request failed: " + call.request().url(), error);
                    cb.onError(new Response<T>(null));
                }
                cb.onFinish();
            }
        });
    }

    // used by OkGo.cancelTag(Object): cancels the running requests with this tag
    public static void cancelTag(Object tag) {
        synchronized (CALLS) {
            for (Map.Entry<Call, Object> entry : CALLS.entrySet()) {
                if (tag != null && tag.equals(entry.getValue())) {
                    entry.getKey().cancel();
                }
            }
        }
    }

    // used by the tests: whether no request is open, so that no reply is still to come
    public static boolean idle() {
        synchronized (CALLS) {
            return CALLS.isEmpty() && CLIENT.dispatcher().runningCallsCount() == 0;
        }
    }

    // used by OkGo.cancelAll(): cancels every running request
    public static void cancelAll() {
        synchronized (CALLS) {
            for (Call call : CALLS.keySet()) {
                call.cancel();
            }
        }
    }
}
