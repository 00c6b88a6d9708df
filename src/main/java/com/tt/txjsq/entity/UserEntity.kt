/*
 * Serializable user record; every field is nullable with a zero or empty default.
 */
package com.tt.txjsq.entity

import java.io.Serializable

data class UserEntity(
    var expire_date: String? = "",
    var id: Int? = 0,
    var ip: String? = "",
    var mobile: String? = "",
    var real: Int? = 0,
    var vip: Int? = 0
) : Serializable
