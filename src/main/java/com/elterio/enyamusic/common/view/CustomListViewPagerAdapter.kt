/*
 * Serves pages straight from the given views: instantiateItem adds the view at that position to
 * the container and returns the view itself as the page key, which isViewFromObject matches by
 * identity and destroyItem removes again.
 */
package com.elterio.enyamusic.common.view

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * ViewPager adapter over a fixed list of views, one page each.
 */
class CustomListViewPagerAdapter(private val views: List<View>) : PagerAdapter() {

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
