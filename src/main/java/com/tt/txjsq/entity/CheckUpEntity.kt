/*
 * Payload parsed with Gson; since every parameter has a default, fields missing from the JSON keep
 * those defaults.
 */
package com.tt.txjsq.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckUpEntity(
    var name: String? = "",
    val size: String = "",
    val force: String = "",
    val version: Int = 0,
    @SerializedName("version2")
    val versionShow: String = "",
    val content: String = "",
    val url: String = "",
    @SerializedName("show_date")
    val showDate: String? = null
) : Serializable
