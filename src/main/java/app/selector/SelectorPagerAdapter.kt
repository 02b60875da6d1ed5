/*
 * Gives a pager inside a SelectorDialogFragment three fixed tabs, each with a title resource and a
 * fragment class. Titles are resolved through the dialog fragment. Page fragments are created from
 * their class name by the dialog's child FragmentManager fragmentFactory.
 */
package app.selector

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.app.shtab.R
import com.app.shtab.ui.main.selector.EmojiFragment
import com.app.shtab.ui.main.selector.IconFragment
import com.app.shtab.ui.main.selector.LocalLoaderFragment
import com.app.shtab.ui.main.selector.SelectorDialogFragment

class SelectorPagerAdapter(fragment: SelectorDialogFragment) :
    FragmentPagerAdapter(
        fragment.childFragmentManager,
        FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT
    ) {

    val fragment: Fragment = fragment

    /**
     * Keys double as page positions, and getCount, getPageTitle and getItem look positions up
     * here, so keys must run without gaps from 0.
     */
    val tabs = LinkedHashMap<Int, AdapterItem>()

    init {
        tabs[0] = AdapterItem(R.string.selector_title_emoji, EmojiFragment::class.java)
        tabs[1] = AdapterItem(R.string.selector_title_icon, IconFragment::class.java)
        tabs[2] = AdapterItem(R.string.selector_title_download, LocalLoaderFragment::class.java)
    }

    override fun getCount(): Int = tabs.count()

    override fun getPageTitle(position: Int): CharSequence =
        fragment.getString(
            (tabs[position]
                ?: throw Exception("item with index $position not found"))
                .titleResId
        )

    override fun getItem(position: Int): Fragment {
        val fragmentClass = tabs[position]?.fragmentClass
            ?: throw Exception("cannot instantiate fragment")
        // Creating through the child manager's fragmentFactory respects any factory set on it, and
        // uses the fragment class's own class loader.
        return fragment.childFragmentManager
            .fragmentFactory
            .instantiate(
                fragmentClass.classLoader
                    ?: throw Exception("fragment classloader not found"),
                fragmentClass.name
            )
    }

    /**
     * Ids equal positions, so each tab keeps its fragment as long as the tab order stays fixed.
     */
    override fun getItemId(position: Int) = position.toLong()
}
