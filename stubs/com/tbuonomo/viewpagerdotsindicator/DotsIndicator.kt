// Stand-in: plain replacement for dotsindicator's DotsIndicator. The library is served, but its POM
// imports a compose-bom that the registry does not serve, so Maven cannot take it. One dot per page
// of the attached ViewPager2; the current page's dot is opaque, the others faded.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val dotSize = (resources.displayMetrics.density * 8).toInt()

    fun setViewPager2(pager: ViewPager2) {
        removeAllViews()
        repeat(pager.adapter?.itemCount ?: 0) {
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(0xFFFFFFFF.toInt()) }
                layoutParams = LayoutParams(dotSize, dotSize).apply { marginEnd = dotSize / 2 }
            })
        }
        select(pager.currentItem)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) getChildAt(i).alpha = if (i == position) 1f else 0.35f
    }
}
