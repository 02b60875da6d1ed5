/*
 * Shows a header bar with either a plain title or a row of breadcrumb items, plus a filter counter
 * and three icons whose clicks go to an optional listener. The constructor inflates the layout
 * into this view and wires the icons. When the view is attached to a window, two flows are
 * collected in attachedScope(). One flow keeps the counter in step with the selected filters, and
 * the other rebuilds the header whenever the session's view type changes. Each click reads the
 * listener when it happens, so setClickListener may be called before or after attachment.
 */
package com.app.shtab.ui.main.tasks.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import app.ui.header.HeaderModel as BreadcrumbData
import app.ui.header.HeaderItemView as BreadcrumbView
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
import app.ui.filter.FilterUseCase as FilterRepository
import app.session.SessionState as Session

class ContentHeader(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), KoinComponent {

    /**
     * Stays null until setClickListener runs, and the safe calls below drop any click made before
     * then.
     */
    private var clickListener: ContentHeaderClickListener? = null

    private val session: Session by injectSession()

    private val filterRepository: FilterRepository by inject()

    /**
     * Inflated with this view as parent, so the layout's children exist as soon as the constructor
     * finishes.
     */
    val binding: LayoutContentHeaderBinding =
        LayoutContentHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Fills the parent's width and takes only the height the content needs.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.counter.setTextSize(10f)
        binding.counter.setTextColor(ContextCompat.getColor(getViewContext(), R.color.blue))
        binding.counter.setTypeface(ResourcesCompat.getFont(getViewContext(), R.font.inter))
        binding.ivFilters.setDebouncedClickListener {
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
        // For example, three selected filters show the counter with 3, and an empty selection
        // hides it.
        filterRepository.filterState.onEach { state ->
            binding.counter.isVisible = state.selectedFilters.isNotEmpty()
            binding.counter.setNumber(state.selectedFilters.size, true)
        }.launchIn(attachedScope())
        // Each new view type clears the header and redraws it, so repeated emissions replace the
        // old content instead of adding to it.
        session.viewTypeFlow.onEach { viewType ->
            updateHeader(viewType)
        }.launchIn(attachedScope())
    }

    fun setClickListener(clickListener: ContentHeaderClickListener) {
        this.clickListener = clickListener
    }

    private fun updateHeader(viewType: ViewType) {
        with(binding) {
            // The icon is hidden only for saved views and shown for every other view type.
            ivIcon.isVisible = viewType !is ViewType.SavedView
            when (viewType) {
                is ViewType.SavedView -> {
                    container.isVisible = true
                    // PAGE views hide both the counter and the filter button, while other saved
                    // views show the counter only when the current filter state has selections.
                    counter.isVisible = viewType.viewTypeEnum != ViewTypeEnum.PAGE &&
                        filterRepository.filterState.value.selectedFilters.isNotEmpty()
                    ivFilters.isVisible = viewType.viewTypeEnum != ViewTypeEnum.PAGE
                    tvTitle.isVisible = false
                    // Removes the previous breadcrumbs so a new emission does not add items after
                    // the old ones.
                    container.removeAllViews()
                    val item = viewType.source
                    // Breadcrumbs for the parents, followed by the current item
                    item.parents.map { viewParent ->
                        BreadcrumbView(getViewContext()).apply {
                            // Parents are bound in list order and shown without a slash.
                            bindHeader(
                                BreadcrumbData(
                                    viewParent.avatar,
                                    viewParent.datasource_id,
                                    viewParent.emoji,
                                    viewParent.icon,
                                    viewParent.id,
                                    viewParent.name,
                                    viewParent.parent_id,
                                    viewParent.type
                                )
                            )
                            setSlashVisible(false)
                        }
                    }.forEach { container.addView(it) }
                    // The current item is built from item.datasource and always has a null parent
                    // id.
                    val current = BreadcrumbData(
                        item.avatar,
                        item.datasource,
                        item.emoji,
                        item.icon,
                        item.id,
                        item.name,
                        null,
                        item.type
                    )
                    // Added as the last child, after all parents, and it is the only breadcrumb
                    // that shows its slash.
                    container.addView(BreadcrumbView(context).apply {
                        bindHeader(current)
                        setSlashVisible(true)
                    })
                }
                is ViewType.AllInOne -> {
                    // Only the breadcrumb container and the title change here, so the counter and
                    // filter button keep their last visibility.
                    container.isVisible = false
                    tvTitle.isVisible = true
                    tvTitle.setText(viewType.titleRes)
                }
                is ViewType.MyTasks -> {
                    container.isVisible = false
                    tvTitle.isVisible = true
                    tvTitle.setText(viewType.titleRes)
                }
            }
        }
    }
}
