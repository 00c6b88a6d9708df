/*
 * Holds one line's ip, port and login fields; only mustReal has no default, so callers must supply
 * it.
 */
package com.tt.txjsq.entity

data class LineDetail (
    var username: String? ="",
    val ip: String = "",
    val password: String = "",
    val port: String? = "",
    val mustReal: Int,
) {

}
