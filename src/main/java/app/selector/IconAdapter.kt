/*
 * Lists ViewTypeEnum values as icon images and forwards a click on one to a required
 * SelectListener. Submitted lists are diffed with DIFF_CALLBACK. onCreateViewHolder inflates an
 * AppCompatImageView per item, and onBindViewHolder sets the drawable and a debounced click
 * handler. Item ids come from enum ordinals, so each constant keeps one id between updates.
 */
package app.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageOnlyBinding
import com.app.shtab.R
import com.app.shtab.domain.enums.ViewTypeEnum
import com.app.shtab.utils.debounce
import kotlinx.coroutines.MainScope

class IconAdapter(listener: SelectListener<ViewTypeEnum>) :
    ListAdapter<ViewTypeEnum, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    val listener: SelectListener<ViewTypeEnum> = listener

    init {
        // Stable ids let RecyclerView reuse the same view for the same constant, and getItemId
        // below gives the unique ordinal.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).ordinal.toLong()

    /**
     * There is a single view type here, and onCreateViewHolder ignores it.
     */
    override fun getItemViewType(position: Int) = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItem(position)
        // Only IconViewHolder is bound, and any other holder stays untouched.
        if (holder is IconViewHolder) {
            holder.binding.root.apply {
                setImageResource(viewType.drawableRes)
                // The debounce runs in the coroutine scope of the view's lifecycle owner if there
                // is one, and falls back to a fresh MainScope otherwise.
                val listener = debounce(
                    findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                        ?: MainScope()
                ) { this@IconAdapter.listener.onItemSelected(viewType) }
                setOnClickListener { listener(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        IconViewHolder(
            ImageOnlyBinding(
                (LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_icon_adapter_item, parent, false)
                    ?: throw NullPointerException("rootView")) as AppCompatImageView
            )
        )

    inner class IconViewHolder(val binding: ImageOnlyBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ViewTypeEnum>() {
            override fun areItemsTheSame(oldItem: ViewTypeEnum, newItem: ViewTypeEnum): Boolean =
                oldItem == newItem

            // An enum constant equal to another always shares its ordinal, so contents match
            // whenever items match.
            override fun areContentsTheSame(oldItem: ViewTypeEnum, newItem: ViewTypeEnum): Boolean =
                oldItem.ordinal == newItem.ordinal
        }
    }
}
