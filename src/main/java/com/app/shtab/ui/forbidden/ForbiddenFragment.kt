/*
 * Shows a screen with one button that sends the user back to StartActivity. The click handler is
 * debounced on the button's view-tree lifecycle scope and falls back to MainScope when no owner is
 * found. On click it starts StartActivity in a fresh task and finishes the current activity.
 */
package com.app.shtab.ui.forbidden

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import by.kirich1409.viewbindingdelegate.viewBinding
import com.app.shtab.R
import com.app.shtab.databinding.LayoutForbiddenFragmentBinding
import com.app.shtab.ui.start.StartActivity
import com.app.shtab.utils.debounce
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.MainScope

class ForbiddenFragment : Fragment(R.layout.layout_forbidden_fragment), KoinComponent {

    private val binding by viewBinding(LayoutForbiddenFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener(
            debounce(
                binding.button.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            ) {
                Intent(requireContext(), StartActivity::class.java).apply {
                    // CLEAR_TASK together with NEW_TASK removes every activity in the existing
                    // task, so Back cannot return to this screen.
                    addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                }.let(::startActivity)

                requireActivity().finish()
            }
        )
    }
}
