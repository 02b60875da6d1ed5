package com.app.shtab.ui.main.tasks.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import breadcrumb.BreadcrumbData
import breadcrumb.BreadcrumbView
import breadcrumb.ContentHeaderClickListener
import com.app.shtab.R
import com.app.shtab.di.session.injectSession
import com.app.shtab.domain.enums.ViewTypeEnum
import com.app.shtab.ui.main.tasks.ViewType
import com.app.shtab.utils.getViewContext
import com.app.shtab.utils.setDebouncedClickListener
import com.app.shtab.utils.attachedScope
import databinding.LayoutContentHeaderBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import repository.FilterRepository
import session.Session

/**
 * Header above the task content. It shows breadcrumbs or a title, depending on the session's view
 * type.
 */
class ContentHeader(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), KoinComponent {

    private var clickListener: ContentHeaderClickListener? = null

    private val session: Session by injectSession(this)

    private val filterRepository: FilterRepository by inject()

    val binding: LayoutContentHeaderBinding =
        LayoutContentHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.counter.setTextSize(10)
        binding.counter.setTextColor(ContextCompat.getColor(getViewContext(), R.color.blue))
        binding.counter.setTypeface(ResourcesCompat.getFont(getViewContext(), R.font.inter))
        binding.ivFilters.setDebouncedClickListener {
            // Clicks made before setClickListener is called do nothing.
            clickListener?.onFiltersClick()
        }
        binding.ivSettings.setDebouncedClickListener {
            clickListener?.onSettingsClick()
        }
        binding.ivIcon.setDebouncedClickListener {
            clickListener?.onIconClick()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The counter is hidden when no filters are selected; with 3 selected it shows 3.
        filterRepository.filterState.onEach { state ->
            binding.counter.isVisible = state.selectedFilters.isNotEmpty()
            binding.counter.setNumber(state.selectedFilters.size, true)
        }.launchIn(attachedScope())
        session.observeViewType().onEach { viewType ->
            updateHeader(viewType)
        }.launchIn(attachedScope())
    }

    fun setClickListener(clickListener: ContentHeaderClickListener) {
        this.clickListener = clickListener
    }

    private fun updateHeader(viewType: ViewType) {
        with(binding) {
            // The icon is shown for Section and Label headers and hidden for Item headers.
            ivIcon.isVisible = viewType !is ViewType.Item
            when (viewType) {
                is ViewType.Item -> {
                    container.isVisible = true
                    // Items shown as PAGE never show the filter counter or filter button, even
                    // with filters selected. Other items read the current filter state here
                    // because no new filter emission may follow.
                    counter.isVisible = viewType.viewTypeEnum != ViewTypeEnum.PAGE &&
                        filterRepository.filterState.value.selectedFilters.isNotEmpty()
                    ivFilters.isVisible = viewType.viewTypeEnum != ViewTypeEnum.PAGE
                    tvTitle.isVisible = false
                    // Clear the previous breadcrumbs first, or each view-type change would append
                    // a second trail after the old one.
                    container.removeAllViews()
                    val item = viewType.item
                    // Breadcrumbs for the parents, followed by the current item
                    item.parents.map { viewParent ->
                        BreadcrumbView(getViewContext()).apply {
                            bind(
                                BreadcrumbData(
                                    viewParent.id,
                                    viewParent.number,
                                    viewParent.title,
                                    viewParent.icon,
                                    viewParent.color,
                                    viewParent.type,
                                    viewParent.position,
                                    viewParent.spaceId
                                )
                            )
                            setCurrent(false)
                        }
                    }.forEach { container.addView(it) }
                    // The current item gets a null position; only parent breadcrumbs carry one.
                    val current = BreadcrumbData(
                        item.id,
                        item.number,
                        item.title,
                        item.icon,
                        item.color,
                        item.type,
                        null,
                        item.spaceId
                    )
                    container.addView(BreadcrumbView(context).apply {
                        bind(current)
                        // Only this last breadcrumb is marked current, so the trail reads parents
                        // first, then the item.
                        setCurrent(true)
                    })
                }
                is ViewType.Section -> {
                    // Section and Label headers show only the title, and the breadcrumb container
                    // is hidden.
                    container.isVisible = false
                    tvTitle.isVisible = true
                    tvTitle.setText(viewType.title)
                }
                is ViewType.Label -> {
                    container.isVisible = false
                    tvTitle.isVisible = true
                    tvTitle.setText(viewType.title)
                }
            }
        }
    }
}
