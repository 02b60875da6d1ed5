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
import bundles.BundleUtils
import com.app.shtab.R
import com.app.shtab.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import compat.DialogViewFinder
import insets.InsetsHelper
import insets.InsetsUtils
import kotlinx.coroutines.MainScope
import selector.ResultSender
import app.selector.SelectorPagerAdapter
import ui.WindowHelper

/**
 * Bottom sheet that hosts the selector tabs and forwards the chosen SelectorResult through
 * sendResult.
 */
class SelectorDialogFragment :
    BottomSheetDialogFragment(),
    ResultSender {

    private lateinit var binding: SelectorDialogBinding

    private val adapter: SelectorPagerAdapter by lazy {
        SelectorPagerAdapter(this@SelectorDialogFragment)
    }

    private val insetsHelper = InsetsHelper(3)

    override fun sendResult(result: SelectorResult) {
        // The request key is also the bundle entry name, so receivers read the result back under
        // this same string.
        val bundle = BundleUtils.bundleOf(
            "SELECTOR_FRAGMENT_REQUEST_KEY" to result
        )

        // The same bundle goes to both the parent and the child fragment manager under one key.
        parentFragmentManager.Z(
            bundle,
            "SELECTOR_FRAGMENT_REQUEST_KEY"
        )
        childFragmentManager.Z(
            bundle,
            "SELECTOR_FRAGMENT_REQUEST_KEY"
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext()).apply {
            setContentView(R.layout.fragment_selector)

            findViewById<View>(R.id.cl_root)
            // Dialog.requireViewById exists only from API 28; below that, a null lookup becomes an
            // IllegalArgumentException here.
            val rootView: View = if (Build.VERSION.SDK_INT >= 28) {
                DialogViewFinder.requireViewById(this, R.id.cl_root) as View
            } else {
                findViewById<View>(R.id.cl_root)
                    ?: throw IllegalArgumentException("ID does not reference a View inside this Dialog")
            }

            // Bind the sheet views, failing on the first one that is missing
            val root = rootView as LinearLayout
            // content and title are only checked for presence; neither is kept in the binding.
            var missingId = R.id.content
            var found: SelectorDialogBinding? = null
            if ((androidx.navigation.a_2.a(rootView, missingId) as LinearLayout?) != null) {
                missingId = R.id.tab_layout
                val tabLayout = androidx.navigation.a_2.a(rootView, missingId) as TabLayout?
                if (tabLayout != null) {
                    missingId = R.id.title
                    if ((androidx.navigation.a_2.a(rootView, missingId) as TextView?) != null) {
                        missingId = R.id.tv_back
                        val tvBack = androidx.navigation.a_2.a(rootView, missingId) as TextView?
                        if (tvBack != null) {
                            missingId = R.id.viewpager
                            val viewPager = androidx.navigation.a_2.a(rootView, missingId) as ViewPager?
                            if (viewPager != null) {
                                found = SelectorDialogBinding(root, tabLayout, tvBack, viewPager)
                            }
                        }
                    }
                }
            }
            // missingId still holds the id whose lookup failed, because it is set before each
            // lookup.
            binding = found ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
            )

            // The behavior is taken from the root's parent. BottomSheetBehavior.from throws if
            // that view's layout params carry no BottomSheetBehavior.
            val behavior = BottomSheetBehavior.from(binding.root.parent as View).apply {
                L(6)
                K(-1)
                I(false)
            }

            // With no window, the window configuration and the insets listener are skipped.
            window?.also { window ->
                WindowHelper.configure(window)

                InsetsUtils.Impl.setInsetsListener(window.decorView, insetsHelper)
            }

            binding.tvBack.also { tvBack ->
                val scope = tvBack.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
                val onClickListener =
                    ViewUtils.debounce(scope) { this@SelectorDialogFragment.dismiss() }

                tvBack.setOnClickListener { onClickListener(it) }
            }

            binding.viewPager.apply {
                // The offscreen limit equals the tab count, so once created, every page stays
                // attached while tabs are switched.
                offscreenPageLimit = this@SelectorDialogFragment.adapter.tabs.size
                setAdapter(this@SelectorDialogFragment.adapter)
            }

            // Runs after the adapter is set, because the tabs are built from that adapter.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
    }
}
