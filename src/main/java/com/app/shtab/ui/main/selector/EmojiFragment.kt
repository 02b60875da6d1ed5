/*
 * Shows a grid of emoji for the selector, and choosing one reports its emoji as a selector result.
 * The list is submitted once in onCreate, while the column count, spacing and adapter are attached
 * each time the view is created.
 */
package com.app.shtab.ui.main.selector

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.selector.BaseResourceFragment
import app.selector.EmojiAdapter
import app.selector.ItemSelectListener
import app.ui.GridSpacingDecoration
import by.kirich1409.viewbindingdelegate.viewBinding
import com.app.shtab.R
import com.app.shtab.databinding.FragmentResourceEmojiBinding
import com.app.shtab.domain.enums.EmojiEnum
import com.app.shtab.utils.dpToPx

class EmojiFragment : BaseResourceFragment<SelectorDialogFragment>(R.layout.fragment_resource_emoji) {

    private val binding by viewBinding(FragmentResourceEmojiBinding::bind)
    private val padding by lazy { dpToPx(2) }
    private val emojiItemSize by lazy { dpToPx(32) }
    /**
     * The column count is the screen width divided, rounded down, by one cell: the item plus
     * padding on both sides. For example, a 1080 px screen with 6 px padding and 96 px items gives
     * 1080 / 108 = 10 columns.
     */
    private val spanCount by lazy {
        val parentWidth = requireContext().resources.displayMetrics.widthPixels
        parentWidth / (padding * 2 + emojiItemSize)
    }
    private val adapter: EmojiAdapter = EmojiAdapter(
        object : ItemSelectListener<EmojiEnum> {
            override fun onItemSelected(item: EmojiEnum) {
                onResultSelected(SelectorResult.Emoji(item.emoji))
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first 75 entries are shown, and subList throws if the enum has fewer than 75.
        val emoji = EmojiEnum.entries.subList(0, 75)
        adapter.submitList(emoji)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerview.layoutManager = GridLayoutManager(context, spanCount)
        binding.recyclerview.addItemDecoration(GridSpacingDecoration(spanCount, padding, padding, padding))
        binding.recyclerview.adapter = adapter
    }
}
