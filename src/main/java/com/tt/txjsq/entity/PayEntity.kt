/*
 * Holds a payment option's payType, refer, cate, url and title, all as required non-null strings.
 */
package com.tt.txjsq.entity

import java.io.Serializable

data class PayEntity(
    var payType: String,
    var refer: String,
    var cate: String,
    var url: String,
    var title: String
) : Serializable {

}
