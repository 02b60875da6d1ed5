/*
 * A collapsible filter row for the filter dialog: its header shows a label, a left icon, a counter
 * and an arrow, and a tap toggles a two-column list of selectable values with an optional search
 * field. Styling is read from XML attributes once, in init. setAdapter must come before setItems,
 * removeDatePickerItem or updateDatePicker, because these read the lateinit adapter directly.
 * onAttachedToWindow sets up the debounced toggle, the grid, its spacing and the search listener
 * again on every attach. bind stores the filter type and listener that each expanding tap reports
 * to.
 */
package com.app.shtab.ui.dialogs.filter

import app.ui.adapters.BaseSelectableListAdapter
import app.ui.adapters.ValueSource
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.shtab.R
import com.app.shtab.utils.debounce
import com.app.shtab.utils.dpToPx
import app.binding.FilterDialogBaseBinding
import app.ui.GridSpacingDecoration
import filterdialog.CounterItem
import filterdialog.DatePickerFilterItem
import filterdialog.ExpandableFilterItem
import filterdialog.FilterItemListener
import app.ui.filter.FilterSearchListener
import app.filter.items.DatePickerAdapterItem
import kotlinx.coroutines.MainScope
import com.app.shtab.ui.dialogs.filter.DeadlineAdapter as DeadlineFilterAdapter

class FilterDialogSearchableItem(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), ExpandableFilterItem, CounterItem,
    DatePickerFilterItem {

    /**
     * Set by bind; while null, expanding the row reports nothing to the listener.
     */
    var filterType: FilterType? = null
    var listener: FilterItemListener? = null


    private val binding: FilterDialogBaseBinding

    /**
     * Stays true unless the enableSearch attribute says otherwise; it is read only when the view
     * is attached.
     */
    private var searchEnabled = true

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_filter_dialog_item_search,
            this,
            true
        )
        // Without attributes, the label, icon, counter styling and arrow icon keep whatever the
        // inflated layout gives them.
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.FilterDialogSearchableItem)
            binding.filterItem.label.text =
                typedArray.getString(R.styleable.FilterDialogSearchableItem_android_text)
                    ?: resources.getString(R.string.btn_txt_filter_deadline_overdue)

            val drawableRes = typedArray.getResourceId(
                R.styleable.FilterDialogSearchableItem_android_drawableStart,
                R.drawable.status
            )
            val textColor = typedArray
                .getColor(
                    R.styleable.FilterDialogSearchableItem_android_iconTint,
                    ContextCompat.getColor(context, R.color.body)
                )
            binding.filterItem.leftIcon.apply {
                setImageResource(drawableRes)
                imageTintList = ColorStateList.valueOf(textColor)
            }

            // The hint is changed only when the attribute is present, so the layout's own hint
            // stays otherwise.
            if (typedArray.hasValue(R.styleable.FilterDialogSearchableItem_android_hint)) {
                binding.searchView.queryHint =
                    typedArray.getString(R.styleable.FilterDialogSearchableItem_android_hint)
                        ?: resources.getString(R.string.hint_task_executor_name)
            }
            if (typedArray.hasValue(R.styleable.FilterDialogSearchableItem_enableSearch)) {
                searchEnabled =
                    typedArray.getBoolean(R.styleable.FilterDialogSearchableItem_enableSearch, true)
            }
            // The typed array is recycled after its last read, and nothing below reads from it.
            typedArray.recycle()
            binding.filterItem.counter.apply {
                setTextSize(12f)
                setTextColor(ContextCompat.getColor(context, R.color.blue))
                typeface = ResourcesCompat.getFont(context, R.font.inter)
            }
            binding.filterItem.rightIcon.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    /**
     * A getter, so each access builds a new decoration; each attach adds fresh objects rather than
     * reusing old ones.
     */
    private val itemDecorators: List<RecyclerView.ItemDecoration>
        get() = listOf(
            GridSpacingDecoration(
                columns = 2,
                spacing = dpToPx(4),
                topSpacing = 0,
                bottomSpacing = dpToPx(8)
            ),
        )

    /**
     * Also a getter, so each attach gives the RecyclerView its own new GridLayoutManager.
     */
    private val layoutManager: RecyclerView.LayoutManager
        get() = GridLayoutManager(context, 2)

    /**
     * Reading this before setAdapter throws UninitializedPropertyAccessException; getAdapter is
     * the only member that checks first.
     */
    private lateinit var adapter: BaseSelectableListAdapter<ValueSource<out Any>, out RecyclerView.ViewHolder>

    /**
     * The cast is unchecked, so the adapter's real element type is never verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: BaseSelectableListAdapter<out ValueSource<*>, out RecyclerView.ViewHolder>) {
        this.adapter =
            adapter as BaseSelectableListAdapter<ValueSource<out Any>, out RecyclerView.ViewHolder>
    }

    /** The list's adapter, or null before setAdapter. */
    fun getAdapter(): BaseSelectableListAdapter<ValueSource<out Any>, out RecyclerView.ViewHolder>? =
        if (::adapter.isInitialized) adapter else null

    /**
     * The list is cast without checks and handed to the adapter, which must already be set.
     */
    fun <T : ValueSource<*>> setItems(items: List<T>) {
        adapter.setItems(items as List<ValueSource<out Any>>)
    }


    /**
     * The list is hidden and the arrow turns back to 0 degrees over 200 ms.
     */
    override fun collapse() {
        binding.container.visibility = View.GONE
        binding.filterItem.rightIcon.apply {
            isSelected = false
            animate().rotation(0f).setDuration(200).start()
        }
    }

    /**
     * Only the date-picker entries leave the selection; unlike updateDatePicker, this neither
     * calls onSelectionChanged nor redraws.
     */
    override fun removeDatePickerItem() {
        adapter.selectedItems.removeAll { it is DatePickerAdapterItem }
    }


    /**
     * The adapter must be a DeadlineFilterAdapter, or the cast throws ClassCastException. The old
     * date item is removed first, so at most one remains. A copy of the selection is reported, and
     * then every row is redrawn.
     */
    override fun updateDatePicker(item: DatePickerAdapterItem) {
        (adapter as DeadlineFilterAdapter).apply {
            selectedItems.removeAll { it is DatePickerAdapterItem }
            selectedItems.add(item)
            onSelectionChanged(selectedItems.toList())
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * For example, 3 shows the counter with the number 3, while 0 or a negative value hides it.
     */
    override fun setCounter(counter: Int) {
        binding.filterItem.counter.apply {
            setTextSize(12f)
            setNumber(counter, true)
            visibility = if (counter > 0) {
                View.VISIBLE
            } else {
                GONE
            }
        }
    }

    /**
     * The dialog's ItemClickListener is stored as the FilterItemListener.
     */
    override fun bind(item: FilterType, clickListener: FiltersDialogFragment.ItemClickListener) {
        listener = clickListener
        filterType = item
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Expands the list on the first tap and collapses it on the next one.
        val handleViews = debounce(
            this.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        ) { view: View ->
            if (binding.container.visibility == View.GONE) {
                // The listener is told before the list opens, and only if a filter type has been
                // bound.
                filterType?.let {
                    listener?.onFilterClicked(it)
                }
                binding.container.visibility = View.VISIBLE
                binding.filterItem.rightIcon.apply {
                    isSelected = true
                    // Turning the arrow to -180 degrees flips it while the list is open.
                    animate().rotation(-180f).setDuration(200).start()
                }
            } else {
                collapse()
            }
        }
        // This replaces the listener from any earlier attach, so taps don't fire twice.
        setOnClickListener(handleViews)
        binding.apply {
            recyclerview.layoutManager = layoutManager
            // An adapter set after attach is only stored, not put on the list, until the next
            // attach.
            if (::adapter.isInitialized) {
                recyclerview.adapter = adapter
            }
            // The last attach's spacing goes first, so gaps don't add up over re-attaches.
            while (recyclerview.itemDecorationCount > 0) recyclerview.removeItemDecorationAt(0)
            itemDecorators.forEach {
                recyclerview.addItemDecoration(it)
            }
            // The root spans the full width and takes only the height of its content.
            root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
        }
        // onActionViewExpanded opens the field and gives it focus; clearFocus takes that focus
        // away, so the field shows open but unfocused.
        if (searchEnabled) {
            binding.searchView.apply {
                isActivated = true
                onActionViewExpanded()
                clearFocus()
                setOnQueryTextListener(FilterSearchListener(this@FilterDialogSearchableItem))
            }
        }
    }

}
