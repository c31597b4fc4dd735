/*
 * Wraps an order list; the list defaults to null.
 */
package com.ch999.imjiuji.model

import com.ch999.imjiuji.realm.`object`.IMOrderDataBean

class IMOrderDataListBean(var list: List<IMOrderDataBean>? = null)
