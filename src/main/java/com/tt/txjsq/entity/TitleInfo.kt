/*
 * Serializable holder for a title and its content text.
 */
package com.tt.txjsq.entity

import java.io.Serializable

data class TitleInfo(
    var title: String? = "",
    var content: String? = "",
) : Serializable
