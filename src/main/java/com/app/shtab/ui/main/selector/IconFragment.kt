/*
 * Shows a grid of every view type as an icon, and choosing one reports the type's string value as
 * an icon result. Cells use the same 2 dp padding and 32 dp size as the emoji grid to derive the
 * column count.
 */
package com.app.shtab.ui.main.selector

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.selector.BaseResourceFragment
import app.selector.IconAdapter
import app.selector.ItemSelectListener
import app.ui.GridSpacingDecoration
import by.kirich1409.viewbindingdelegate.viewBinding
import com.app.shtab.R
import com.app.shtab.databinding.FragmentResourceIconBinding
import com.app.shtab.domain.enums.ViewTypeEnum
import com.app.shtab.utils.dpToPx

class IconFragment : BaseResourceFragment<SelectorDialogFragment>(R.layout.fragment_resource_icon) {

    private val binding by viewBinding(FragmentResourceIconBinding::bind)
    private val padding by lazy { dpToPx(2) }
    private val emojiItemSize by lazy { dpToPx(32) }
    private val spanCount by lazy {
        val parentWidth = requireContext().resources.displayMetrics.widthPixels
        parentWidth / (padding * 2 + emojiItemSize)
    }
    private val listener = object : ItemSelectListener<ViewTypeEnum> {
        override fun onItemSelected(item: ViewTypeEnum) {
            onResultSelected(SelectorResult.Icon(item.stringValue))
        }
    }
    /**
     * The adapter is lazy, so it is built on its first use in onCreate.
     */
    private val adapter: IconAdapter by lazy { IconAdapter(listener) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All entries are shown, in their declared order.
        adapter.submitList(ViewTypeEnum.entries.toList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // spanCount is first read here, so it needs an attached context to get the display width.
        binding.recyclerview.layoutManager = GridLayoutManager(context, spanCount)
        binding.recyclerview.addItemDecoration(GridSpacingDecoration(spanCount, padding, padding, padding))
        binding.recyclerview.adapter = adapter
    }
}
