/*
 * Shows a bottom sheet of task actions and returns the tapped one to the parent fragment manager
 * as a fragment result. onCreateDialog builds the sheet, hides the assign row unless the
 * navigation arguments enable it, and sends each row's click to deliverResult with its Action. The
 * parent must listen on RESULT_KEY to receive it.
 */
package com.app.shtab.ui.main.tasks.list

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.app.shtab.databinding.ContentListActionBottomDialogFragmentBinding
import com.app.shtab.utils.setDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.listeners.BottomSheetExpandListener as ShowListener

class ContentListActionDialogFragment : BottomSheetDialogFragment() {

    private val navArgs: ContentListActionDialogFragmentArgs by navArgs()

    /**
     * Set only in onCreateDialog, so it must not be read before the dialog is created.
     */
    private lateinit var binding: ContentListActionBottomDialogFragmentBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        binding = ContentListActionBottomDialogFragmentBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setOnShowListener(ShowListener())
        binding.assign.isVisible = navArgs.showAssign

        binding.open.setDebouncedClickListener {
            deliverResult(Action.Open)
        }

        binding.link.setDebouncedClickListener {
            deliverResult(Action.Link)
        }
        binding.assign.setDebouncedClickListener {
            deliverResult(Action.Assign)
        }
        binding.copy.setDebouncedClickListener {
            deliverResult(Action.Copy)
        }
        binding.archive.setDebouncedClickListener {
            deliverResult(Action.Archive)
        }

        return dialog
    }

    private fun deliverResult(update: Action) {
        // RESULT_KEY serves as both the request key and the bundle key, so the listener reads the
        // Action back from that same key.
        parentFragmentManager.setFragmentResult(
            RESULT_KEY, bundleOf(RESULT_KEY to update)
        )
        dismiss()
    }

    companion object {
        const val RESULT_KEY = "ContentListActionDialogFragmentRESULT_KEY"

        val DEFAULT_VALUE = 0

    }
}
