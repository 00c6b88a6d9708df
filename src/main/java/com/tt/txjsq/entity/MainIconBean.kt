/*
 * Adapts a title and two icon ints to CustomTabEntity; its three getters return these fields
 * unchanged.
 */
package com.tt.txjsq.entity

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * An empty title and zero icons apply when constructor arguments are omitted.
 */
data class MainIconBean(var title:String="",var selectedIcon:Int=0,var unSelectedIcon:Int=0):CustomTabEntity {

    override fun getTabTitle(): String
        = title
    override fun getTabSelectedIcon(): Int
        = selectedIcon
    override fun getTabUnselectedIcon(): Int
        = unSelectedIcon
}
