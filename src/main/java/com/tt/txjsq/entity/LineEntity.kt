/*
 * Groups a mutable list of LineInfoEntity records under one shared title and is Serializable.
 */
package com.tt.txjsq.entity

import java.io.Serializable

data class LineEntity(
    var title: String,
    var lists: MutableList<LineInfoEntity>
) : Serializable{

}
