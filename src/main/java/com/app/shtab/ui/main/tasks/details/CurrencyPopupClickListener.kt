/*
 * Builds and shows a dropdown popup of the team's currencies under the currency field. It closes
 * any earlier popup and adds one row per currency, marking the task's current currency. Each row
 * gets a debounced click handler that patches the task's currency and closes the popup. On
 * dismiss, a binding listener and a fragment listener both run.
 */
package com.app.shtab.ui.main.tasks.details

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import app.binding.LinearContainerBinding
import app.subtask2.CurrencyView
import app.task.update.TaskUpdateModel
import app.team.TeamCurrencyItem
import com.app.shtab.R
import com.app.shtab.utils.debounce
import kotlinx.coroutines.MainScope
import taskdetails.BindingDismissListener
import taskdetails.FragmentDismissListener
import com.app.shtab.ui.main.tasks.details.TaskSortField

class CurrencyPopupClickListener( private val fragment: TaskInfoFragment):() -> Unit{
    override fun invoke() {
        // Closes and clears any popup that is already open before building the new one.
        fragment.popupWindow?.dismiss()
        fragment.popupWindow = null
        // This is null when the task or its currency is missing, and then no row is marked as
        // selected.
        val selectedCurrencyId = fragment.taskModel?.currencyValue?.id
        val currencies = fragment.taskDetailsViewModel.teamCurrency.value.map { teamCurrencyItem ->
            CurrencyView(fragment.requireContext()).apply {
                // A currency with code USD and symbol $ is labelled "USD ($)".
                binding.title.text = "${teamCurrencyItem.code} (${teamCurrencyItem.symbol})"
                // The row's tag holds its currency item.
                tag = teamCurrencyItem
                isSelected = selectedCurrencyId == teamCurrencyItem.id
            }
        }
        val container = fragment.binding!!.tvCurrency
        // Sends a task update that sets only currency_value, passing the Cost sort field, then
        // closes the popup.
        val onSelect =   { currency: TeamCurrencyItem ->
            fragment.patchTask(
                TaskUpdateModel(currency_value = currency.id),
                TaskSortField.Cost.INSTANCE
            )
            fragment.popupWindow?.dismiss()
            Unit
        }

        val inflate = fragment.requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent and not attached; the PopupWindow below holds the root view and
        // sizes it to wrap its content.
        val popupBinding = DataBindingUtil.inflate<LinearContainerBinding>(inflate,R.layout.popup_layout_containder_currency,null,false)

        val popup = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        currencies.forEach { currency ->
            val lifecycleOwner = currency.findViewTreeLifecycleOwner()
            // Falls back to the fragment's view lifecycle scope when no lifecycle owner is found for the row view.
            val scope = lifecycleOwner?.lifecycle?.coroutineScope ?: fragment.viewLifecycleOwner.lifecycle.coroutineScope
            currency.setOnClickListener(
                debounce(scope, CurrencyViewClickListener(currency, onSelect))
            )
            popupBinding.container.addView(currency)
        }


        // Converts 2 dp to pixels, so a density of 3.0 gives an elevation of 6 px.
        popup.elevation = 2 * Resources.getSystem().displayMetrics.density
        popup.isOutsideTouchable = true// Dismiss on touch outside
        // Being focusable lets the popup take key events, such as Back.
        popup.isFocusable = true
        popup.showAsDropDown(container)
        val transparentColor = fragment.requireContext().getColor(R.color.transparent)
        popup.setBackgroundDrawable(ColorDrawable(transparentColor))
        val bindingDismissListener = BindingDismissListener(popupBinding)
        fragment.popupWindow = popup
        // On dismiss, the binding listener runs first and then the fragment listener.
        popup.setOnDismissListener { bindingDismissListener.onDismiss(); FragmentDismissListener(fragment).onDismiss() }
        // Rotates the cover image to 180 degrees over 200 ms while the popup is open.
        fragment.binding!!.imageCover.animate().rotation(180f).setDuration(200).start()

    }
}
