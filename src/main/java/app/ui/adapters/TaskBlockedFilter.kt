/*
 * Filters the blocked-task adapter by a case-insensitive substring of each task name and returns
 * the matches to the adapter through submitList. Android's Filter runs performFiltering off the
 * main thread and publishResults on it, so matching reads adapter.items and only the finished list
 * reaches the adapter.
 */
package app.ui.adapters

import android.widget.Filter
import app.model.status.Task2 as SmallTaskModel
import java.util.Locale

class TaskBlockedFilter(private val adapter: TaskBlockedListAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val filteredList = mutableListOf<SmallTaskModel>()
        if (constraint.isNullOrEmpty()) {
            // Если строка поиска пуста, вернем полный список
            filteredList.addAll(adapter.items)
        } else {
            // Фильтруем список на основе текста в constraint
            adapter.items.forEach { item ->
                if (item
                        .name.orEmpty().lowercase(Locale.ROOT).contains(
                            constraint.toString().lowercase(
                                Locale.ROOT
                            ), false
                        )
                ) {
                    // Both sides are lowercased with Locale.ROOT, so "Fix" keeps a task named
                    // "Hotfix build"; a null name becomes empty and so never matches a non-empty
                    // constraint.
                    filteredList.add(item)
                }
            }
        }
        return FilterResults().apply { values = filteredList }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // Обновляем список в адаптере с отфильтрованными данными
        adapter.submitList(results?.values as MutableList<SmallTaskModel>)
    }
}
