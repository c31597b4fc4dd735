/*
 * Process-wide holder for the last order list; save replaces the list outright, and saving null
 * clears it.
 */
package cache

import com.ch999.imjiuji.realm.`object`.IMOrderDataBean

/** In-memory cache of the orders last fetched for the chat. */
object IMOrderCache {
    var list: List<IMOrderDataBean>? = null

    fun getInstance() = this

    fun save(list: List<IMOrderDataBean>?) {
        this.list = list
    }
}
