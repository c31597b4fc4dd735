/*
 * Process-wide holder for the last product list; save replaces the list outright, and saving null
 * clears it.
 */
package cache

import com.ch999.imjiuji.realm.`object`.IMProductDataBean

/** In-memory cache of the products last fetched for the chat. */
object IMProductCache {
    var list: List<IMProductDataBean>? = null

    fun getInstance() = this

    fun save(list: List<IMProductDataBean>?) {
        this.list = list
    }
}
