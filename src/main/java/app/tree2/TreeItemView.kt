/*
 * Builds the row view for a checklist item in a tree. createNodeView inflates a layout, checks its
 * required children, indents the row by the node's depth and shows an emoji, avatar, icon resource
 * or type drawable for the item. The resulting TaskItemBinding is kept in binding. setHighlighted
 * and subclass overrides such as FolderNode.toggle read it later and do nothing until the view
 * exists. ItemHolder wraps the ChecklistItem and takes its id from it.
 */
package app.tree2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.TaskItemBinding
import app.checklist.model.ChecklistItem
import app.model.status.Identifiable
import app.checklist.model.TreeItemMapper
import com.app.shtab.R
import com.app.shtab.domain.enums.EmojiEnum
import com.app.shtab.utils.dpToPx
import com.app.shtab.utils.getBindingContext
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.vanniktech.emoji.EmojiTextView
import androidx.viewbinding.ViewBindings
import com.unnamed.b.atv.model.TreeNode

open class TreeItemView<T : TreeItemView.ItemHolder>(
    val context: Context
) : TreeNode.BaseNodeViewHolder<Any>(context) {

    /** The item's node (the tree sets it with the holder). */
    var root: TreeNode?
        get() = mNode
        set(value) {
            mNode = value
        }

    /**
     * Null until createNodeView runs; each call replaces it with the newly built row.
     */
    var binding: TaskItemBinding? = null

    override fun createNodeView(node: TreeNode?, value: Any): View {
        // The value must be an ItemHolder; otherwise the cast throws ClassCastException.
        with(value as ItemHolder) {
            val view = LayoutInflater.from(context).inflate(R.layout.menu_item_folder, null, false)

            // Fails on the first required child view that is missing from the layout
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

            // Each lookup casts to the expected view type. A missing view calls missingView, which
            // throws before any binding is built.
            val arrow = ViewBindings.findChildViewById<View>(view, R.id.arrow) as AppCompatImageView? ?: missingView(R.id.arrow)
            val emoji = ViewBindings.findChildViewById<View>(view, R.id.emoji) as EmojiTextView? ?: missingView(R.id.emoji)
            val guideline = ViewBindings.findChildViewById<View>(view, R.id.guideline) as Guideline? ?: missingView(R.id.guideline)
            val icon = ViewBindings.findChildViewById<View>(view, R.id.icon) as AppCompatImageView? ?: missingView(R.id.icon)
            val title = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView? ?: missingView(R.id.title)

            // Depth of the node in the tree; a missing node counts as one level
            var level = 1
            // Counts ancestors up to the root. For a node under a folder that sits under the root,
            // the loop runs twice and gives level 2.
            if (node != null) {
                level = 0
                var parent = node.parent
                while (parent != null) {
                    level++
                    parent = parent.parent
                }
            }

            // Stores the binding first, so the delayed callback below and other methods can reach
            // it.
            binding = TaskItemBinding(view as ConstraintLayout, arrow, emoji, guideline, icon, title, 1).apply {
                titleText.text = item.name

                // Only the left side is padded, with dpToPx(8) per level; for example, level 2
                // gives twice dpToPx(8).
                root.setPadding(dpToPx(8) * level, 0, 0, 0)
                // After 100 ms every AppCompatTextView in the row gets black text. The lambda
                // rereads binding, so it acts on whatever binding is current by then.
                root.postDelayed({ binding?.root?.applyToHierarchy() }, 100)

                // Only the first matching branch runs, in this order: emoji, avatar URL, icon
                // name, type, then a fallback that also looks up the view type.
                if (item.emoji.isNotBlank()) {
                    // The emoji text comes from EmojiEnum.fromEmoji; an unmatched emoji sets null
                    // text.
                    dividerMiddle.isVisible = true
                    (dividerMiddle as TextView).text = EmojiEnum.fromEmoji(item.emoji)?.emoji
                } else if (!item.avatar.isNullOrBlank()) {
                    // The avatar is drawn with a center crop and corners rounded by dpToPx(4).
                    dividerMiddle.isGone = true
                    Glide.with(iconView)
                        .load(item.avatar)
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(dpToPx(4))))
                        .into(iconView)
                } else if (item.icon.isNotBlank()) {
                    dividerMiddle.isGone = true
                    // A null resource from TreeItemMapper leaves iconView as inflated.
                    TreeItemMapper.iconRes(item)?.let {
                        iconView.setImageResource(it)
                    }
                } else if (item.type.isNotBlank()) {
                    // Unlike the two branches above, this one leaves dividerMiddle's visibility as
                    // the layout set it.
                    iconView.isVisible = true
                    TreeItemMapper.viewType(item)?.let {
                        iconView.setImageResource(it.drawableRes)
                    }
                } else {
                    // Same lookup as the type branch, but iconView's visibility is not forced.
                    TreeItemMapper.viewType(item)?.let {
                        iconView.setImageResource(it.drawableRes)
                    }
                }
                // dividerTop shows only for items whose needExpand is true.
                if (item.needExpand) {
                    dividerTop.isVisible = true
                } else if (!item.needExpand) {
                    dividerTop.isGone = true
                }

            }
            // binding was assigned just above, so the assertion holds here.
            return binding!!.root
        }
    }

    /**
     * Recurses depth-first through nested groups, so text views at any depth are recoloured.
     */
    private fun View.applyToHierarchy() {
        if (this is AppCompatTextView) {
            setTextColor(context.getColor(R.color.black))
        }
        if (this is ViewGroup) {
            children.forEach { child -> child.applyToHierarchy() }
        }
    }

    open class ItemHolder(open val item: ChecklistItem) : Identifiable {
        /**
         * Final, so every subclass, such as FolderItem and SingleItem, reports the wrapped item's
         * id.
         */
        final override val id: Int
            get() = item.id

        /** The drawer's name for the item. */
        val itemEntity: ChecklistItem get() = item
    }

    /**
     * Same container style that TeamNode returns.
     */
    override fun getContainerStyle(): Int {
        return R.style.TreeNodeStyleCustom
    }

    /** The drawer's name for setHighlighted. */
    fun setItemSelected(isSelected: Boolean) = setHighlighted(isSelected)

    /**
     * Switches the title to blue on a light blue background, or back to body colour on white.
     * Before createNodeView has run, it does nothing.
     */
    fun setHighlighted(isHighlighted: Boolean) {
        with(binding ?: return) {
            val root = root
            val textView = titleText

            if (isHighlighted) {
                textView.setTextColor(this.getBindingContext().getColor(R.color.blue))
                root.setBackgroundColor(ContextCompat.getColor(context, R.color.light_blue))
            } else {
                textView.setTextColor(this.getBindingContext().getColor(R.color.body))
                root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }
}
