/*
 * Fragment that shows a page: a header with a cover, and an editor view that loads a description
 * page URL built from the session. One FileViewModel is bound to the cover and filled from the
 * states the PageViewModel emits. Picks that the selector delivers through the fragment result API
 * become icon updates on the view model. The binding lives from onCreateView to onDestroyView,
 * which removes the child attach listener and clears the editor view's data.
 */
package com.app.shtab.ui.main.page

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.app.shtab.R
import com.app.shtab.di.session.injectSession
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.main.selector.SelectorResult
import com.app.shtab.ui.main.tasks.ContentFragment
import com.app.shtab.ui.main.tasks.header.ContentHeader
import app.binding.PageHeaderBaseBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.listeners.ActionClickListener
import app.ui.listeners.AppBarOffsetListener
import app.ui.listeners.FileViewModel
import app.ui.listeners.PageFragmentLifecycleCallbacks
import app.ui.listeners.PageViewTouchListener
import app.logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.page.PageIcon as PageIconUpdate
import app.session.SessionState

class PageViewFragment : ContentFragment(R.layout.fragment_content_view_page) {

    /**
     * Set in onCreateView and set to null in onDestroyView, so the non-null assertions below hold
     * only between those two calls.
     */
    private var binding: PageHeaderBaseBinding? = null

    private val viewModel: PageViewModel by viewModel()
    private val session: SessionState by injectSession()

    /**
     * Shared holder bound to the cover in onCreateView. updateState writes into it, so fields set
     * by one state stay until a later state overwrites them.
     */
    private val viewState = FileViewModel()

    private val pageFragmentLifecycleCallbacks = PageFragmentLifecycleCallbacks()

    override fun getHeader(): ContentHeader {
        return binding!!.headerView
    }

    /**
     * Each state type fills only its own fields. View details set emoji, view type, caption and
     * title; page details set only the cover url; Init leaves everything as it is.
     */
    private fun updateState(state: PageCoverState) {
        when (state) {
            PageCoverState.Init -> {}
            is PageCoverState.LoadedViewDetails -> {
                val viewDetails = state.viewDetails

                viewState.emoji.set(viewDetails.emojiEnum)
                viewState.viewType.set(viewDetails.iconViewType)
                viewState.caption.set(viewDetails.avatar)
                viewState.title.set(viewDetails.name)
            }

            is PageCoverState.LoadedPageDetails -> {
                val pageDetails = state.pageDetails
                viewState.url.set(pageDetails.cover)

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PageHeaderBaseBinding.inflate(inflater, container, false)

        binding?.apply {
            coverModel = viewState

            ViewCompat.setOnApplyWindowInsetsListener(editorView) { v, insets ->
                val bars = insets.getInsets(
                    WindowInsetsCompat.Type.navigationBars()
                )
                // Pads the editor view's bottom by the navigation bar height so its content is not
                // drawn under that bar, then passes the insets on unchanged.
                v.updatePadding(bottom = bars.bottom,)
                insets
            }

            // Logs the keyboard height while the IME animates in or out
            ViewCompat.setWindowInsetsAnimationCallback(
                root,
                object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
                    // If the IME bottom inset is smaller than the system bar inset, the keyboard
                    // height is taken as 0. For example, with an IME inset of 900, a bar inset of
                    // 48, a screen height of 2400 and keyboardClickOffset 0, the absolute height
                    // is 1500, diff is 1500, and the final value is 900 minus 1500, or -600. These
                    // values are only logged, and the method returns CONSUMED.
                    override fun onProgress(
                        insets: WindowInsetsCompat,
                        runningAnimations: MutableList<WindowInsetsAnimationCompat>
                    ): WindowInsetsCompat {
                        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                        Logger.debug("keyboard visible: ${insets.isVisible(WindowInsetsCompat.Type.ime())}")
                        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                        var updatedHeight = imeBottom
                        if (imeBottom - systemBars < 0) updatedHeight = 0
                        val keyboardAbsoluteHeight = Math.abs(updatedHeight - windowHeightLazy.value)
                        val diff = keyboardAbsoluteHeight - keyboardClickOffset
                        Logger.debug("screenHeight: ${windowHeightLazy.value} keyboardAbsoluteHeight $keyboardAbsoluteHeight   click:: $keyboardClickOffset      diff: $diff")
                        Logger.debug("updatedHeight: $updatedHeight")
                        val updatedDiff = updatedHeight - diff
                        Logger.debug("diff:   $updatedDiff")

                        return WindowInsetsCompat.CONSUMED

                    }
                })
        }
        return binding!!.root
    }

    /**
     * The attach listener is removed here so it does not outlive this view. The editor's form
     * data, its cache (with the true flag) and its history are cleared before the binding is
     * dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        childFragmentManager.removeFragmentOnAttachListener(pageFragmentLifecycleCallbacks)
        binding?.apply {
            editorView.apply {
                clearFormData()
                clearCache(true)
                clearHistory()

            }
        }
        binding = null
    }

    /**
     * Display height in pixels, read from the context on first use and cached afterwards. That
     * first read requires the fragment to be attached.
     */
    private val windowHeightLazy = lazy {
        requireContext().resources.displayMetrics.heightPixels
    }

    /**
     * Subtracted from the keyboard height in the inset animation log. It stays 0 until something
     * outside this file sets it.
     */
    var keyboardClickOffset: Int = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {


            editorView.setOnTouchListener(PageViewTouchListener(this@PageViewFragment))

            // Registered here and removed in onDestroyView, so each view creation adds one
            // listener and each view destruction removes it.
            childFragmentManager.addFragmentOnAttachListener(pageFragmentLifecycleCallbacks)
            val appBarOffsetListener = AppBarOffsetListener()
            appBar.addOnOffsetChangedListener(appBarOffsetListener)
        }


        // The editor loads only when the current view type yields a view id; when it is null, no
        // URL is loaded. The query carries user, team, view and locale, and it is appended after
        // the token.
        session.viewTypeFlow.value.getViewId()?.let { viewId ->
            val editorView = binding!!.editorView
            val userId = session.accountFlow.value.id
            val teamId = session.currentTeamId

            val locale = ShtabSettings.getLocale()
            val query = "&userId=$userId&teamId=$teamId&viewId=$viewId&locale=$locale"
            val url = editorView.baseUrl + "description/?token=" + editorView.token + query

            // The token is left out of the log
            Logger.debug("loadurl: ${editorView.baseUrl}description/?token=***$query")


            editorView.loadUrl(url)


        }

        // Collection runs in the view lifecycle scope, so it ends with the view, and each newly
        // created view starts a fresh collection into the shared holder.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectLatest(::updateState)
        }

        binding!!.coverView.binding.headerFrame.setOnClickListener(ActionClickListener(0, this@PageViewFragment))

        binding!!.coverView.binding.footerFrame.setOnClickListener(ActionClickListener(0, this@PageViewFragment))

        // The result key is a plain string that the selector must also use. The listener is
        // registered with this fragment as owner, so it is cleared when the fragment is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "SELECTOR_FRAGMENT_REQUEST_KEY", this
        ) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("SELECTOR_FRAGMENT_REQUEST_KEY", SelectorResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("SELECTOR_FRAGMENT_REQUEST_KEY") as? SelectorResult
            }
            // Emoji and icon picks each build an icon update with only that one field set, while
            // an image pick passes its uri to the view model's local-image path.
            when (result) {
                is SelectorResult.Emoji -> {
                    val update = PageIconUpdate(emojiEnum = result.emoji)
                    viewModel.updateIcon(update)
                }
                is SelectorResult.ImageUrl -> {
                    val path = result.uri
                    viewModel.updateIconFromLocal(path)
                }
                is SelectorResult.Icon -> {
                    val update = PageIconUpdate(iconViewType = result.icon)
                    viewModel.updateIcon(update)
                }
            else -> Logger.error("Resource not selected")

        }

        }

        }
}
