/*
 * Holds one order's title, content, times, pay type and money, where every field is nullable with
 * a default.
 */
package com.tt.txjsq.entity

import java.io.Serializable

data class OrderEntity(
    var title: String? = "",
    var content: String? = "",
    var create_time: String? = "",
    var pay_time: String? = "",
    var pay_type: String? = "",
    var money: Double? = 0.0
): Serializable{

}
