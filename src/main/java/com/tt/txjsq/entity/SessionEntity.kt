/*
 * Wraps a single session string, with no further fields or behaviour.
 */
package com.tt.txjsq.entity

data class SessionEntity(var session:String) {
}
