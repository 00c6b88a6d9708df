package com.tt.txjsq.entity

import f1.a_2

/**
 * The tab getters read the mutable fields live; both icon ids default to 0.
 */
data class MainIconBean(var title:String="",var selectedIcon:Int=0,var unSelectedIcon:Int=0):a_2 {

    override val tabTitle: String
        get() = title
    override val tabSelectedIcon: Int
        get() = selectedIcon
    override val tabUnselectedIcon: Int
        get() = unSelectedIcon
}
