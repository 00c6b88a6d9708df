/*
 * Describes one line with its title, image, ip, port, id, delay and an isSelect flag.
 */
package com.tt.txjsq.entity

data class LineInfoEntity(
    var title: String,
    var img: String,
    var ip: String,
    var id: Int,
    var delay: Int, //延迟
    var port: Int,
    var isSelect: Boolean) {
}
