/*
 * Shows a bottom sheet of selector tabs and passes any SelectorResult it receives, as a
 * ResultCallback, to both the parent and the child fragment managers. onCreateDialog builds the
 * BottomSheetDialog and binds the sheet's views into a SelectorDialogBinding, throwing on the
 * first one that is missing. It then opens the sheet half expanded, makes the window draw behind
 * the system bars with insetsHelper receiving the insets, and links the ViewPager to the tab strip
 * through the lazily built SelectorPagerAdapter. The back label dismisses the dialog through a
 * debounced click.
 */
package com.app.shtab.ui.main.selector

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager.widget.ViewPager
import binding.SelectorDialogBinding
import androidx.core.os.bundleOf
import com.app.shtab.R
import com.app.shtab.utils.debounce
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import androidx.core.view.ViewCompat
import insets.InsetsHelper
import androidx.core.view.WindowCompat
import kotlinx.coroutines.MainScope
import app.selector.ResultCallback
import app.selector.SelectorPagerAdapter
import androidx.viewbinding.ViewBindings

class SelectorDialogFragment :
    BottomSheetDialogFragment(),
    ResultCallback {

    private lateinit var binding: SelectorDialogBinding

    /**
     * Lazy, so the adapter is first built in onCreateDialog, when the fragment is already
     * attached.
     */
    private val adapter: SelectorPagerAdapter by lazy {
        SelectorPagerAdapter(this@SelectorDialogFragment)
    }

    /**
     * One instance for this fragment, installed as the window decor view's insets listener in
     * onCreateDialog.
     */
    private val insetsHelper = InsetsHelper(3)

    override fun onResultSelected(result: SelectorResult) {
        // The result is stored under the same string as the request key, which is allowed because
        // SelectorResult is Parcelable.
        val bundle = bundleOf(
            "SELECTOR_FRAGMENT_REQUEST_KEY" to result
        )

        // The same bundle goes to both managers, so a listener on the hosting fragment manager or
        // on this dialog's child manager receives it; the dialog stays open here.
        parentFragmentManager.setFragmentResult(
            "SELECTOR_FRAGMENT_REQUEST_KEY",
            bundle
        )
        childFragmentManager.setFragmentResult(
            "SELECTOR_FRAGMENT_REQUEST_KEY",
            bundle
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext()).apply {
            setContentView(R.layout.fragment_selector)

            findViewById<View>(R.id.cl_root)
            // On API 28 and above, requireViewById throws by itself when the ID is absent; below
            // that, the null from findViewById is turned into the same kind of error.
            val rootView: View = if (Build.VERSION.SDK_INT >= 28) {
                requireViewById<View>(R.id.cl_root)
            } else {
                findViewById<View>(R.id.cl_root)
                    ?: throw IllegalArgumentException("ID does not reference a View inside this Dialog")
            }

            // Bind the sheet views, failing on the first one that is missing
            val root = rootView as LinearLayout
            // missingId tracks the ID checked last, so the message below names the first view that
            // was not found.
            var missingId = R.id.content
            var found: SelectorDialogBinding? = null
            // content and title are only checked for presence; the binding keeps just the root,
            // tab strip, back label and pager.
            if ((ViewBindings.findChildViewById<View>(rootView, missingId) as LinearLayout?) != null) {
                missingId = R.id.tab_layout
                val tabLayout = ViewBindings.findChildViewById<View>(rootView, missingId) as TabLayout?
                if (tabLayout != null) {
                    missingId = R.id.title
                    if ((ViewBindings.findChildViewById<View>(rootView, missingId) as TextView?) != null) {
                        missingId = R.id.tv_back
                        val tvBack = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView?
                        if (tvBack != null) {
                            missingId = R.id.viewpager
                            val viewPager = ViewBindings.findChildViewById<View>(rootView, missingId) as ViewPager?
                            if (viewPager != null) {
                                found = SelectorDialogBinding(root, tabLayout, tvBack, viewPager)
                            }
                        }
                    }
                }
            }
            // found stays null when any lookup fails, for example when tab_layout exists but
            // tv_back does not, and missingId is then tv_back.
            binding = found ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
            )

            // BottomSheetBehavior.from needs a parent whose layout params carry a
            // BottomSheetBehavior, or it throws IllegalArgumentException.
            val behavior = BottomSheetBehavior.from(binding.root.parent as View).apply {
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                // With fit-to-contents off, half expanded is a resting state of its own rather
                // than being skipped.
                isFitToContents = false
            }

            // The window may be null, in which case edge-to-edge drawing and the insets listener
            // are skipped.
            window?.also { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)

                ViewCompat.setOnApplyWindowInsetsListener(window.decorView, insetsHelper)
            }

            binding.tvBack.also { tvBack ->
                val scope = tvBack.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
                // dismiss is called through debounce, so rapid taps on the back label go through
                // it.
                val onClickListener =
                    debounce(scope) { this@SelectorDialogFragment.dismiss() }

                tvBack.setOnClickListener { onClickListener(it) }
            }

            binding.viewPager.apply {
                // A limit equal to the tab count keeps every page alive once it is created; with 3
                // tabs, no page is ever more than 3 away from the current one.
                offscreenPageLimit = this@SelectorDialogFragment.adapter.tabs.size
                setAdapter(this@SelectorDialogFragment.adapter)
            }

            // Tabs are built from the pager's adapter and stay in sync with page swipes.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
    }
}
