/*
 * Shows a dialog for entering a phone number with an optional name, either for a new custom field
 * value or for an existing one passed in the navigation arguments. The layout is inflated by hand
 * into the base dialog's container in inflateLayout, which must run before onViewCreated reads the
 * binding. onViewCreated fills the fields for the Edit case and wires the listeners. The apply
 * button builds a PhoneUpdate and hands it to the TaskDetailsViewModel shared with the parent
 * fragment. The dialog closes on cancel, or through onSaveResult once the view model reports back.
 */
package com.app.shtab.ui.main.tasks.details.customfields.dialogs

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.navArgs
import com.app.shtab.R
import com.app.shtab.domain.models.task.CustomFieldValue
import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel
import com.app.shtab.utils.setDebouncedClickListener
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputLayout
import app.ui.args.PhoneEditDialogArgs
import base.BaseBindingDialog
import app.binding.CardContentBinding
import app.binding.RootViewHolder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneEditDialog : BaseBindingDialog(
    R.layout.dialog_custom_field_phone_edit
) {

    private var _binding: CardContentBinding? = null
    /**
     * Throws if read before inflateLayout has set _binding, or if a lookup there failed.
     */
    val binding get() = _binding!!

    private val navArgs: PhoneEditDialogArgs by navArgs()

    /**
     * Scoped to the parent fragment, so the save goes to the same view model instance that the
     * parent fragment uses.
     */
    private val viewModel: TaskDetailsViewModel by viewModel(ownerProducer = { requireParentFragment() })

    private val styleRes = 3

    /**
     * Used as the completion callback for both create and update. The value passed in is ignored,
     * and dismiss runs only if the dialog is still shown and attached, so a late callback does
     * nothing once the dialog is gone.
     */
    private val onSaveResult: (CustomFieldValue?) -> Unit = { v ->
        if (isVisible && isAdded) dismiss()
    }

    override fun getStyleRes(): Int {
        return styleRes
    }

    /**
     * Looks up each required child in turn, and id always holds the last id tried, so if any
     * lookup returns null the exception names that view. On success the root is added to the
     * container and the method returns before reaching the throw.
     */
    override fun inflateLayout(holder: RootViewHolder) {
        val container = holder.container
        val view = layoutInflater.inflate(R.layout.dialog_custom_field_phone_edit, container, false)
        var id = R.id.btn_apply
        val btnApply = ViewBindings.findChildViewById<View>(view, id) as AppCompatButton?
        if (btnApply != null) {
            id = R.id.btn_cancel
            val btnCancel = ViewBindings.findChildViewById<View>(view, id) as AppCompatButton?
            if (btnCancel != null) {
                id = R.id.checkbox
                val checkbox = ViewBindings.findChildViewById<View>(view, id) as MaterialCheckBox?
                if (checkbox != null) {
                    id = R.id.et_name
                    val etName = ViewBindings.findChildViewById<View>(view, id) as AppCompatEditText?
                    if (etName != null) {
                        id = R.id.et_phone
                        val etPhone = ViewBindings.findChildViewById<View>(view, id) as AppCompatEditText?
                        if (etPhone != null) {
                            id = R.id.inputName
                            val inputName = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?
                            if (inputName != null) {
                                id = R.id.input_phone
                                val inputPhone = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?
                                if (inputPhone != null) {
                                    val root = view as ConstraintLayout
                                    _binding = CardContentBinding(
                                        root, btnApply, btnCancel, checkbox, etName, etPhone, inputName, inputPhone, 0
                                    )
                                    container.addView(root)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // CreateNew leaves the fields empty. Edit fills in the stored number and title, and ticks
        // the checkbox only when the title has text.
        when (val arg = navArgs.arg) {
            is PhoneEditArgs.CreateNew -> {}
            is PhoneEditArgs.Edit -> {
                if (!arg.title.isNullOrBlank()) {
                    binding.checkbox.isChecked = true
                }
                binding.etPhone.setText(arg.number)
                binding.etName.setText(arg.title)
            }
        }

        setListeners()
    }

    private fun setListeners() {
        // The name input is visible only while the checkbox is ticked.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            binding.inputName.isVisible = isChecked
        }

        binding.btnCancel.setDebouncedClickListener {
            dismiss()
        }

        binding.btnApply.setDebouncedClickListener {
            saveState()
        }
    }

    private fun saveState() {
        // Runs in the view's lifecycle scope, so the launched work is cancelled if the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {

            // The name is only saved when the checkbox is checked and the name isn't blank
            val title = when (binding.checkbox.isChecked) {
                // For example, a ticked box with "  Office " gives "Office", a ticked box holding
                // only spaces gives null, and an unticked box gives null whatever the name field
                // holds.
                true -> binding.etName.text.toString().trim().takeIf {
                    it.isNotBlank()
                }
                false -> null
            }

            val arg = navArgs.arg
            // The phone text is sent exactly as typed, without trimming, and both ids come from
            // the arguments in either case.
            val fieldUpdate = TaskDetailsViewModel.FieldUpdate.PhoneUpdate(
                arg.filedId,
                arg.itemId,
                binding.etPhone.text.toString(),
                title
            )

            // Create and update receive the same PhoneUpdate; only the choice of view model call
            // depends on the argument type.
            when (arg) {
                is PhoneEditArgs.CreateNew -> {
                    viewModel.createCustomField(fieldUpdate, onCreated = onSaveResult)
                }
                is PhoneEditArgs.Edit -> {
                    viewModel.updateCustomField(fieldUpdate, onSaveResult, true)
                }
            }
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0

    }
}
