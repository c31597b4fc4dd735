package com.ch999.imjiuji.realm.`object`

/** A product card's data; the backend sends the product id as uqId. */
class IMProductDataBean(var ppid: String? = null, var uqId: String? = null, var name: String? = null, var imagePath: String? = null, var price: String? = null, var link: String? = null, var type: String? = null)
