/*
 * Process-wide holder; save overwrites the previous JSON, which starts as null.
 */
package com.ch999.jiujibase.util

/** In-memory cache of the last welcome info JSON. */
object CacheUtil {
    var json: String? = null

    fun save(json: String) {
        this.json = json
    }
}
