/*
 * Holds a parsed goods-list response: a status code, a message and a nullable list of items whose
 * fields are all kept as strings.
 */
package com.ralmerex.mds.sysc.self

import java.io.Serializable

class SelfGoodsBean {

    var code = 0
    var msg: String? = null
    var result: List<ResultBean>? = null

    /**
     * Being Serializable lets a whole item be passed through an Intent extra or a Bundle.
     */
    class ResultBean : Serializable {
        var id: String? = null
        var ex_code: String? = null
        var require_points: String? = null
        var content: String? = null
        var pict_url: String? = null
        var createtime: String? = null
        var title: String? = null
        var start_time: String? = null
        var state: String? = null
        var status: String? = null
        var listorder: String? = null
        var updatetime: String? = null
        var trea_coupon: String? = null
        var price: String? = null
        var peoples_now: String? = null
            get() { return field ?: "0" }
        var peoples_all: String? = null
            get() { return field ?: "0" }
        var nick_name: String? = null
            get() { return field ?: "" }
        var avatar: List<String>? = null
    }
}
