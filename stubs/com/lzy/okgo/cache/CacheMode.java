// Stand-in for the cache mode of the OkGo HTTP client library (com.lzy.okgo.cache.CacheMode).
// NO_CACHE: only the network; FIRST_CACHE_THEN_REQUEST: the last good reply for the cache key first, then the network.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE,
    FIRST_CACHE_THEN_REQUEST
}
