package app.ui.adapters

import android.widget.Filter
import app.model.TaskItem as TaskStage
import java.util.Locale

class TaskStageFilter(private val adapter: TaskStageListAdapter) : Filter() {
    /**
     * Case-insensitive substring match on title. Locale.ROOT keeps the lowercasing independent of
     * the device language. A null or empty query keeps every item, and a null title never matches.
     * For example, "rev" matches "In Review".
     */
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val filteredList = mutableListOf<TaskStage>()
        if (constraint.isNullOrEmpty()) {
            // Если строка поиска пуста, вернем полный список
            filteredList.addAll(adapter.currentItems)
        } else {
            // Фильтруем список на основе текста в constraint
            adapter.currentItems.forEach { item ->
                if (item.getTitle().lowercase(Locale.ROOT).contains(constraint.toString().lowercase(Locale.ROOT)) == true) {
                    filteredList.add(item)
                }
            }
        }
        return FilterResults().apply { values = filteredList }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // Обновляем список в адаптере с отфильтрованными данными
        adapter.submitList(results?.values as MutableList<TaskStage>)
    }
}
