package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The remote's pages (the keys, then the number pad), hosted by the remote fragment. */
class RemotePagerAdapter(private val fragments: List<Fragment>, host: Fragment) : FragmentStateAdapter(host) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
