/*
 * Shows a list of finalizing options and hands the tapped item to the caller, with at most one row
 * shown checked. On each bind, the adapter's selectedPosition decides which row's checkbox is
 * checked, while taps only go to onItemClick. Diffing treats two items as the same row, with the
 * same content, exactly when they are equal.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.shtab.utils.setDebouncedClickListener
import app.filter.items.FinalizingAdapterItem
import app.binding.RootContainerBinding

class TaskFinalizerListAdapter(
    val onItemClick: (item: FinalizingAdapterItem) -> Unit,
) : BaseSelectableListAdapter<FinalizingAdapterItem, TaskFinalizerListAdapter.TaskFinalizingViewHolder>(TaskFinalizingDiffUtil) {

    /**
     * Row index whose checkbox is shown checked. -1 matches no bound row, so every row binds
     * unchecked until this is set to an index.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(holder: TaskFinalizingViewHolder, position: Int) {
        if (position < currentList.size) {
            val item = getItem(position) ?: return

            with(holder.binding) {
                // isChecked is set only here, so a change to selectedPosition shows only after the
                // affected rows rebind.
                select.isChecked = selectedPosition == holder.bindingAdapterPosition
                select.setText(item.titleResId)

                root.setDebouncedClickListener {
                    onItemClick(item)
                }
            }
        }
    }

    inner class TaskFinalizingViewHolder(val binding: RootContainerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TaskFinalizingViewHolder(
            RootContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    object TaskFinalizingDiffUtil : DiffUtil.ItemCallback<FinalizingAdapterItem>() {
        override fun areItemsTheSame(
            oldItem: FinalizingAdapterItem,
            newItem: FinalizingAdapterItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: FinalizingAdapterItem,
            newItem: FinalizingAdapterItem
        ): Boolean {
            return oldItem == newItem
        }
    }
}
