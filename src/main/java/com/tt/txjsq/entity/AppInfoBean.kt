/*
 * Pairs an app's icon, name and package with a check flag that can change.
 */
package com.tt.txjsq.entity

import android.graphics.drawable.Drawable

data class AppInfoBean(
    var icon: Drawable,
    val name: String,
    val packageName: String,
    var check :Boolean
)
