/*
 * Shows EmojiEnum values as image items and reports a click on one to an optional SelectListener.
 * ListAdapter diffs submitted lists with DIFF_CALLBACK. onCreateViewHolder inflates one ImageView
 * per item, and onBindViewHolder sets the emoji drawable and a debounced click handler. Item ids
 * are enum ordinals, so each constant keeps one id across list updates.
 */
package app.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageRootBinding
import com.app.shtab.R
import com.app.shtab.domain.enums.EmojiEnum
import com.app.shtab.utils.debounce
import kotlinx.coroutines.MainScope

class EmojiAdapter(listener: SelectListener<EmojiEnum>?) :
    ListAdapter<EmojiEnum, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    val listener: SelectListener<EmojiEnum>? = listener

    init {
        // Stable ids let RecyclerView match views across updates, and getItemId supplies the
        // ordinal, which is unique for each enum constant.
        setHasStableIds(true)
    }

    override fun getItemViewType(position: Int) = 0

    override fun getItemId(position: Int): Long = getItem(position).ordinal.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val emojiEnum = getItem(position)
        // Only EmojiViewHolder is bound, and any other holder is left unchanged.
        if (holder is EmojiViewHolder) {
            holder.binding.apply {
                root.setImageResource(emojiEnum.res)
                // The debounced handler uses the lifecycle scope of the view's owner when one is
                // found, and a new MainScope otherwise. The listener field is read at click time
                // and may be null.
                val listener = debounce(
                    root.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                        ?: MainScope()
                ) { this@EmojiAdapter.listener?.onItemSelected(emojiEnum) }
                root.setOnClickListener { listener(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        EmojiViewHolder(
            ImageRootBinding(
                (LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_emoji_adapter_item, parent, false)
                    ?: throw NullPointerException("rootView")) as ImageView
            )
        )

    inner class EmojiViewHolder(val binding: ImageRootBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EmojiEnum>() {
            override fun areItemsTheSame(oldItem: EmojiEnum, newItem: EmojiEnum): Boolean =
                oldItem == newItem

            // Equal enum constants always have equal ordinals, so contents match whenever items
            // match.
            override fun areContentsTheSame(oldItem: EmojiEnum, newItem: EmojiEnum): Boolean =
                oldItem.ordinal == newItem.ordinal
        }
    }
}
