// Stand-in for the cache mode of the obfuscated HTTP client facade (com.b.a.b.b).
// NO_CACHE: only the network; FIRST_CACHE_THEN_REQUEST: the last good reply for the cache key first, then the network.
package com.b.a.b;

public enum b {
    NO_CACHE,
    FIRST_CACHE_THEN_REQUEST
}
