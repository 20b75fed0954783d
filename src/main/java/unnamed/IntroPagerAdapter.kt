/*
 * Supplies a ViewPager with one ImageView per drawable id, created when a page is needed. Each
 * page is removed when the pager drops it. The page view itself is the key object returned for its
 * position.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/** The intro images of a store's looping pager, one page per drawable. */
class IntroPagerAdapter(private val images: List<Int>) : PagerAdapter() {
    override fun getCount(): Int = images.size

    /**
     * This works only because instantiateItem returns the ImageView itself as the page's key.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(container.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // CENTER_CROP fills the page and crops whatever overflows.
            setImageResource(images[position])
        }
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
