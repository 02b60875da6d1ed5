/*
 * Renders a board column's header (title, colour, avatar and task count) and passes menu and
 * add-task taps on to a listener. setHeaderItem is the entry point. It collects the column
 * loader's item count into setItemCount, calls bindItem to draw the grouping value, and wires the
 * two debounced buttons. Which controls show depends on the session's current view type, which is
 * read once on each call rather than observed. When viewType is 0, attaching to the window also
 * wires a toggle that collapses or expands the column holding this header.
 */
package com.app.shtab.ui.custom

import app.filter.AggregationInfoResponse
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.ui.adapters.ColumnData
import app.ui.adapters.ValueSource
import com.app.shtab.R
import com.app.shtab.di.session.injectSession
import com.app.shtab.domain.models.users.profile.EmptyExecutorModel
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.app.shtab.ui.main.tasks.ViewType
import com.app.shtab.utils.attachedScope
import com.app.shtab.utils.setDebouncedClickListener
import databinding.ItemHeaderBoardColumnBinding
import flows.itemCountFlow
import header.HeaderClickListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.tasklabel.EmptyTaskLabelModel as EmptyTaskLabel
import app.tasklabel.TaskLabelModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import app.task.priority.TaskPriority
import app.model.EmptyTaskItem as EmptyTaskStage
import app.model.TaskStageModel as TaskStage
import app.session.SessionState
import app.model.status.EmptyStatusModel
import app.model.status.StatusModel
import app.model.status.TaskStatusModel

class ColumnHeaderView(context: Context) : ConstraintLayout(
    context, null, 0
), KoinComponent {

    private val binding =
        ItemHeaderBoardColumnBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read only in onAttachedToWindow, so it must be set before the view is attached; changing it
     * afterwards does not add or remove the collapse toggle.
     */
    var viewType: Int = 0
    /**
     * Stays null until setHeaderClickListener is called; taps before then reach no one because of
     * the safe calls.
     */
    private var clickListener: HeaderClickListener? = null
    private val session: SessionState by injectSession()
    /**
     * Koin lookups for this view, including the session, go through the global Koin instance.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    fun setHeaderClickListener(clickListener: HeaderClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Each attach installs a new collapse listener, debounced in the view tree lifecycle's
     * coroutine scope, or in a fresh MainScope when no lifecycle owner is found.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The collapse toggle is only wired up for view type 0
        if (viewType == 0) {
            binding.ivListCollapse.setDebouncedClickListener(
                scope = binding.ivListCollapse.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                    ?: MainScope()
            ) {
                val root = binding.root
                val addTask = root.findViewById<View>(R.id.iv_add_task) as ImageView
                val headerMenu = root.findViewById<View>(R.id.iv_header_menu) as ImageView
                val title = root.findViewById<View>(R.id.tv_title) as TextView
                val itemCount = root.findViewById<View>(R.id.tv_item_count) as TextView
                // Expects the header to sit two levels below a LinearLayout whose child at index 1
                // is the column body; the cast throws if the hierarchy differs.
                val parentView = (binding.root.parent.parent as LinearLayout)
                val child = parentView.getChildAt(1)
                // Collapse the column to a narrow strip or expand it back
                if (child.isVisible) {
                    child.isVisible = false
                    title.isVisible = false
                    itemCount.isVisible = false
                    addTask.isVisible = false
                    headerMenu.isVisible = false
                    (it as ImageView).setImageResource(R.drawable.ic_arrow_right)
                    parentView.layoutParams = parentView.layoutParams.apply {
                        // The collapsed column is a strip whose width is the size48 dimension,
                        // truncated to whole pixels.
                        width = resources.getDimension(R.dimen.size48).toInt()
                    }
                } else {
                    child.isVisible = true
                    title.isVisible = true
                    itemCount.isVisible = true
                    addTask.isVisible = true
                    headerMenu.isVisible = true
                    (it as ImageView).setImageResource(R.drawable.ic_arrow_left)
                    parentView.layoutParams = parentView.layoutParams.apply {
                        // The expanded width is 78% of the screen width in integer pixels, for
                        // example 1080 * 78 / 100 = 842. Multiplying before dividing keeps the
                        // fraction from rounding down to zero.
                        width = context.resources.displayMetrics.widthPixels * 78 / 100
                    }
                }
            }
        }
    }

    /**
     * Holds what bindItem needs for the title and avatar; userModel and showFirstNameLetter are
     * set only for user columns.
     */
    data class HeaderData(
        val title: String,
        val color: String? = null,
        val userModel: MinimumUserModel? = null,
        val showFirstNameLetter: Boolean = false
    )

    /**
     * Writes the count text on every call. Only AllInOne and MyTasks tie menu visibility to the
     * count, so an empty column hides the menu there; SavedView keeps whatever bindItem set.
     */
    fun setItemCount(taskCount: Int) {
        binding.apply {
            tvItemCount.text = taskCount.toString()

            when (session.viewTypeFlow.value) {
                is ViewType.SavedView -> {

                }

                is ViewType.AllInOne,
                is ViewType.MyTasks -> {
                    ivHeaderMenu.isVisible = taskCount > 0
                }

                else -> {}
            }
        }
    }

    fun setHeaderItem(columnData: ColumnData) {
        // Each emission of the loader's item count goes through setItemCount, in the scope
        // returned by attachedScope().
        columnData.loader.listState.itemCountFlow().onEach {
            setItemCount(it)
        }.launchIn(attachedScope())
        bindItem(columnData.item, columnData.aggregationInfo)
        binding.apply {
            ivHeaderMenu.setDebouncedClickListener(
                scope = ivHeaderMenu.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            ) {
                // The center view is passed along with the column data so the listener can place
                // the menu.
                clickListener?.onHeaderMenuClick(binding.centerView, columnData)
            }

            ivAddTask.setDebouncedClickListener(
                scope = ivAddTask.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            ) {
                clickListener?.onAddTaskClick(columnData)
            }

        }

    }

    /**
     * Resets the tint to white and shows the avatar first, because only the label branch changes
     * them; without this reset, a reused header would keep a previous label's tint and hidden
     * avatar.
     */
    fun bindItem(item: ValueSource<*>, aggrInfo: AggregationInfoResponse) {
        binding.apply {
            titleContainer.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
            avatarView.isVisible = true
            val name: HeaderData = when (item) {
                is EmptyStatusModel -> {
                    // Placeholder values get only a localized title and no colour.
                    HeaderData(context.getString(R.string.txt_without_status))
                }

                is TaskStatusModel -> {
                    HeaderData(item.title.orEmpty(), item.color)
                }

                is TaskPriority -> {
                    HeaderData(
                        when (item) {
                            TaskPriority.Critical -> {
                                context.resources.getString(R.string.priority_critical)
                            }

                            TaskPriority.Important -> {
                                context.resources.getString(R.string.priority_important)
                            }

                            TaskPriority.Quick -> {
                                context.resources.getString(R.string.priority_quick)
                            }

                            TaskPriority.Low -> {
                                context.resources.getString(R.string.priority_low)
                            }
                        },
                        item.color
                    )
                }

                is EmptyExecutorModel -> {
                    HeaderData(context.getString(R.string.txt_without_executor))
                }

                // These two placeholders are matched by equality with a single value, not by type.
                EmptyTaskLabel -> {
                    HeaderData(context.getString(R.string.txt_without_label))
                }

                EmptyTaskStage -> {
                    HeaderData(context.getString(R.string.txt_without_stage))
                }

                is TaskStage -> {
                    HeaderData(item.name, item.color)
                }

                is MinimumUserModel -> {
                    // User columns pass the user model so the avatar can use its picture, and they
                    // ask for the first-letter fallback.
                    HeaderData(
                        item.fullName, item.color,
                        item,
                        true
                    )
                }


                is TaskLabelModel -> {
                    // Labels tint the title container with their own colour and hide the avatar;
                    // with no colour, the white tint from the reset above stays.
                    if (item.color != null) {
                        binding.titleContainer.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(item.color!!))
                    }
                    avatarView.isVisible = false
                    HeaderData(item.name.orEmpty(), item.color)
                }

                else -> {
                    // Any other value renders with an empty title and no colour.
                    HeaderData("")
                }
            }
            tvTitle.text = name.title
            avatarView.bindAvatar(
                name.title,
                name.color,
                name.userModel?.avatar,
                name.showFirstNameLetter
            )
            // In SavedView, the count text comes from the aggregation's string value. The menu is
            // visible for every non-status column, and for status columns only when the aggregated
            // value is above zero.
            when (session.viewTypeFlow.value) {
                is ViewType.SavedView -> {
                    ivHeaderMenu.isVisible = true
                    tvItemCount.isVisible = true
                    tvItemCount.text = aggrInfo.valueAsString
                    if (item !is StatusModel) {
                        ivHeaderMenu.isVisible = true
                    } else {
                        ivHeaderMenu.isVisible = aggrInfo.value > 0
                    }
                }

                is ViewType.AllInOne,
                is ViewType.MyTasks -> {
                    // In AllInOne and MyTasks the count text is hidden, though setItemCount still
                    // updates it.
                    tvItemCount.isVisible = false
                }

                else -> {}
            }

        }

    }
}
