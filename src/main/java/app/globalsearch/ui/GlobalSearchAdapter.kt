package app.globalsearch.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArrowItemBinding
import app.ui.loadImage
import com.app.shtab.R
import com.app.shtab.domain.enums.ResourceType
import com.app.shtab.ui.globalsearch.GlobalSearchItem
import com.app.shtab.utils.dpToPx
import app.tree.c_2
import io.github.caldavex.view.treeview.TreeView
import io.github.caldavex.view.treeview.e_2
import io.github.caldavex.view.treeview.f_2

class GlobalSearchAdapter(private val clickListener: GlobalSearchClickListener) : f_2<GlobalSearchItem>(),
    e_2<GlobalSearchItem> {
    override fun a(
        node: c_2<GlobalSearchItem>,
        holder: TreeView.b_2
    ) {
        // Passes the node and its holder to the listener unchanged.
        clickListener.onClick(node, holder)
    }

    override fun e() {

    }

    override fun f(
        node: c_2<GlobalSearchItem>,
        holder: TreeView.b_2
    ): Boolean {
        // Always returns true, for every node.
        return true
    }

    override fun g(
        node: c_2<GlobalSearchItem>,
        listener: TreeView,
        holder: TreeView.b_2
    ) {
        val itemView = with(holder) {
            // Nodes with f set show the arrow; others hide it.
            if (node.f) {
                with(ArrowItemBinding.bind(a)) {
                    with(node.a()) {
                        image.loadImage(this.icon, this.emoji, this.avatar, this.type)
                        arrow.isVisible = true
                        subtitle.isVisible = false
                        title.text = name
                        // The subtitle is shown only when datasource_name is present.
                        subtitle.isVisible = datasource_name != null
                        subtitle.text = datasource_name
                    }
                }
            } else {
                with(ArrowItemBinding.bind(a)) {
                    with(node.a()) {
                        image.loadImage(this.icon, this.emoji, this.avatar, this.type)
                        title.text = name
                        arrow.isVisible = false
                        // TASK items show their slug; every other type, including null, shows
                        // datasource_name.
                        val subtitleText = when (resourceType) {
                            ResourceType.TASK -> {
                                slug
                            }

                            null -> datasource_name

                            else -> datasource_name
                        }
                        // Hidden when the chosen text is null, so no empty row is left.
                        subtitle.isVisible = subtitleText != null
                        subtitle.text = subtitleText
                    }
                }
            }
            a
        }
        with(node) {
            with(itemView.findViewById<Space>(R.id.space)) {
                // The cast throws unless the spacer's parent supplies MarginLayoutParams.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also {
                    // Width is b times 24 dp in pixels; for example, b = 2 gives 2 * dpToPx(24).
                    it.width = b * dpToPx(24)
                }
            }
            // Set on every bind because a recycled view keeps its previous rotation.
            ArrowItemBinding.bind(itemView).arrow.rotation = if (h) 90f else 0f
        }
    }

    override fun h(
        parent: RecyclerView,
        viewType: Int
    ): ConstraintLayout {
        val inflater = LayoutInflater.from(parent.context)
        // Both view types inflate the same layout, so the type only separates f nodes from the
        // rest.
        return when (viewType) {
            0 -> ArrowItemBinding.bind(
                inflater.inflate(
                    R.layout.layout_global_search_item,
                    parent,
                    false
                )
            ).root

            else -> ArrowItemBinding.bind(
                inflater.inflate(
                    R.layout.layout_global_search_item,
                    parent,
                    false
                )
            ).root
        }
    }

    override fun i(node: c_2<GlobalSearchItem>, holder: TreeView.b_2): View {
        // Returns the arrow view from the holder's bound layout.
        return ArrowItemBinding.bind(holder.a).arrow
    }

    /**
     * Nodes with f set get type 1; all others get type 0.
     */
    override fun j(node: c_2<GlobalSearchItem>): Int {
        return when (node.f) {
            true -> 1
            false -> 0
        }
    }
}
