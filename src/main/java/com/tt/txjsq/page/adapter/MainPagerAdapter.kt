/*
 * Hands ViewPager2 the fragments it was built with, by index; the page count is the list's size.
 */
package com.tt.txjsq.page.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The main page's pager: one page per fragment, in the order given (home, VIP, mine). */
class MainPagerAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * ViewPager2 asks only for positions 0 to getItemCount()-1, so the index stays inside the
     * list.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
