/*
 * Wraps a single token string, with no further fields or behaviour.
 */
package com.tt.txjsq.entity

data class LoginEntity(var token: String
) {
}
