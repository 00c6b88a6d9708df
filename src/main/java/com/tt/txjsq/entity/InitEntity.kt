/*
 * Holds nine String values with no defaults, so each one must be given when the object is built.
 */
package com.tt.txjsq.entity

data class InitEntity(
    val black_bundle: String,
    val check: String,
    val email: String,
    val must_login: String,
    val must_real: String,
    val online: String,
    val payUrl: String,
    val qq: String,
    val work: String
)
