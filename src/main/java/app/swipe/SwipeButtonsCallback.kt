/*
 * Draws action buttons under a list row while it is swiped sideways and turns a finger lift on one
 * of them into a SwipeActionListener call. There is one button on the left (a checkbox or close
 * icon, chosen by whether the task is completed) and two on the right (archive and more).
 * onChildDraw paints the buttons on each swipe frame and stores their bounds in checkboxRect,
 * archiveRect and moreRect. While buttonsState is GONE, it also puts a SwipeTouchListener built
 * from this callback on the RecyclerView; otherwise it draws the row at a clamped offset.
 * onTouchUp hit-tests the lift point against the stored rects, calls the matching action, and
 * resets buttonsState and currentViewHolder.
 */
package app.swipe

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.shtab.R
import com.app.shtab.ui.main.tasks.list.ListItem
import com.app.shtab.ui.main.tasks.list.swipe.ButtonsState
import com.app.shtab.utils.dpToPx
import actions.SwipeActionListener
import drawing.DrawableUtils

class SwipeButtonsCallback(
    val buttonsActions: SwipeActionListener,
    context: Context,
) : ItemTouchHelper.Callback() {
	
	val iconPadding: Int = dpToPx(16)
	/**
	 * Converts 12sp to pixels with the system display metrics, not the context's. drawCenteredText
	 * uses it both as the paint's text size and for the baseline shift.
	 */
	val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, Resources.getSystem().displayMetrics)

	val leftOffset = dpToPx(1) // Отступ для левой области
	val cornerRadius = dpToPx(4).toFloat() // Радиус скругления

	val buttonMargin: Int = dpToPx(8) // Отступ между кнопками
	val buttonWidth: Int = dpToPx(52) // Ширина каждой кнопки
	/**
	 * Works out to 52dp + 8dp = 60dp, which is the left button's width plus one gap.
	 */
	val leftSwipeThreshold: Int = buttonWidth + buttonMargin 
	/**
	 * Works out to 8dp·2 + 52dp·2 = 120dp, which covers both right buttons and their gaps.
	 */
	val rightSwipeThreshold: Int = buttonMargin * 2 + buttonWidth * 2

	/**
	 * Filled in on every swipe frame in the RecyclerView's coordinates (from
	 * itemView.left/top/right/bottom). onTouchUp reads them, so they always hold the positions
	 * drawn last.
	 */
	val checkboxRect by lazy { Rect() }
	val archiveRect by lazy { Rect() }
	val moreRect by lazy { Rect() }
	
	/**
	 * One Paint is shared by every button, text and background. Each drawing step sets its colour
	 * first, and drawCenteredText sets anti-aliasing, size and typeface on it; those settings stay
	 * set afterwards.
	 */
	val paint = Paint()
	
	val checkboxColor = ContextCompat.getColor(context, R.color.green_task)
	val neutralColor = ContextCompat.getColor(context, R.color.usual)
	
	val checkboxIcon = ContextCompat.getDrawable(context, R.drawable.checkbox_swipe)
	val closeIcon = ContextCompat.getDrawable(context, R.drawable.ic_close_16)
	/**
	 * Loaded on the first swipe frame from the item view's context, then reused for later frames.
	 */
	var menuIcon: Drawable? = null
	var archiveIcon: Drawable? = null
	
	var typeface: Typeface? = null
	/**
	 * Chosen per row in onChildDraw, but only for task items. For any other row, the values from
	 * the previous task row stay in place.
	 */
	var leftIcon: Drawable? = null
	var backgroundColor = 0
	/**
	 * Only LEFT_VISIBLE and RIGHT_VISIBLE make onChildDraw clamp the offset. GONE makes it install
	 * a touch listener and draw with the raw dX.
	 */
	var buttonsState = ButtonsState.GONE
	/**
	 * Holds the holder last passed to getMovementFlags or onChildDraw. isLongPressDragEnabled,
	 * canDropOver and onSwiped all read it rather than their own arguments.
	 */
	var currentViewHolder: RecyclerView.ViewHolder? = null
	/**
	 * Cleared by onTouchUp and read by convertToAbsoluteDirection.
	 */
	var isSwiping = false
	
	// Обработка отпускания пальца: вызывает действие кнопки под точкой касания
	fun onTouchUp(
		c: Canvas,
		recyclerView: RecyclerView,
		viewHolder: RecyclerView.ViewHolder,
		dY: Float,
		actionState: Int,
		isCurrentlyActive: Boolean,
		event: MotionEvent
	) {
		// Draws the row at dX 0 for every event, so the row is shown at rest before the event type
		// is even checked.
		super.onChildDraw(c, recyclerView, viewHolder, 0f, dY, actionState, isCurrentlyActive)
		if (event.action != MotionEvent.ACTION_UP) return
		super.onChildDraw(c, recyclerView, viewHolder, 0f, dY, actionState, isCurrentlyActive)
		// Replaces the SwipeTouchListener that onChildDraw installed, so it stops receiving touch
		// events.
		recyclerView.setOnTouchListener(NoOpTouchListener())

		// Makes every attached child clickable again.
		for (i in 0..<recyclerView.getChildCount()) {
			val child = recyclerView.getChildAt(i)
			child.isClickable = true
		}
		isSwiping = false
		
		// A lift outside all three rects calls no action, but the state below is still reset.
		val posX = event.x.toInt()
		val posY = event.y.toInt()
		// Actions only fire for an ItemViewHolder; any other holder just falls through to the
		// reset.
		val item = viewHolder as? ItemViewHolder
		
		if (checkboxRect.contains(posX, posY)) {
			if (item != null) buttonsActions.onCheckboxClick(item)
		} else if (archiveRect.contains(posX, posY)) {
			if (item != null) buttonsActions.onArchiveClick(item)
		} else if (moreRect.contains(posX, posY)) {
			if (item != null) buttonsActions.onMoreClick(item)
		}

		// With GONE set, the next swipe frame installs a fresh touch listener and draws without
		// clamping.
		buttonsState = ButtonsState.GONE
		currentViewHolder = null
	}

	/**
	 * Reports every move as accepted without reordering anything.
	 */
	override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = true
	
	/**
	 * While isSwiping is set, no swipe directions are reported. isSwiping stays set only while
	 * buttons are visible, so the first call after they go GONE clears it and still returns 0;
	 * later calls get the default.
	 */
	override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
		if (isSwiping) {
			isSwiping = buttonsState != ButtonsState.GONE
			return 0
		}
		return super.convertToAbsoluteDirection(flags, layoutDirection)
	}
	
	/**
	 * Only ItemViewHolder rows can be swiped, toward either START or END. No row gets drag
	 * directions.
	 */
	override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
		currentViewHolder = viewHolder
		return if (viewHolder is ItemViewHolder) {
			makeMovementFlags(0, ItemTouchHelper.START or ItemTouchHelper.END)
		} else {
			makeMovementFlags(0, 0)
		}
	}
	
	override fun isLongPressDragEnabled() = currentViewHolder is ItemViewHolder
	
	override fun onChildDraw(
		canvas: Canvas,
		recyclerView: RecyclerView,
		viewHolder: RecyclerView.ViewHolder,
		dX: Float,
		dY: Float,
		actionState: Int,
		isCurrentlyActive: Boolean
	) {
		// Recorded before the action-state check, so drag frames update it too.
		currentViewHolder = viewHolder

		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
			val itemView: View = viewHolder.itemView
			
			if (viewHolder is ItemViewHolder) {
				val item = viewHolder.item
				if (item is ListItem.TaskItem) {
					// A completed task gets the close icon on neutralColor, while an open task
					// gets the checkbox icon on checkboxColor.
					if (item.task.isCompleted) {
						leftIcon = closeIcon
						backgroundColor = neutralColor
					} else {
						leftIcon = checkboxIcon
						backgroundColor = checkboxColor
					}
				}
			}
			
			if (menuIcon == null) menuIcon = ContextCompat.getDrawable(itemView.context, R.drawable.menu_vertical_16)
			if (archiveIcon == null) archiveIcon = ContextCompat.getDrawable(itemView.context, R.drawable.action_archive_16)
			if (typeface == null) typeface = ResourcesCompat.getFont(itemView.context, R.font.inter_medium)

			// The indexed Rect set is (left, top, right, bottom). The left button is 52dp wide,
			// starts 1dp in from the row's left edge and spans the full row height.
			checkboxRect[itemView.left + leftOffset, itemView.top, itemView.left + leftOffset + buttonWidth] = itemView.bottom
			paint.color = backgroundColor
			
			// The icon bounds are checkboxRect passed through DrawableUtils.inset with 16dp, and
			// the icon is tinted white.
			leftIcon?.bounds = DrawableUtils.inset(iconPadding, checkboxRect)
			leftIcon?.let { DrawableCompat.setTint(it, ContextCompat.getColor(itemView.context, R.color.white)) }
			
			// Рисуем закругленный прямоугольник для кнопки Чекбокс
			val checkboxRectF = RectF(checkboxRect)
			canvas.drawRoundRect(checkboxRectF, cornerRadius, cornerRadius, paint)
			leftIcon?.draw(canvas)

			// Кнопка "Архив"
			archiveRect[itemView.right - buttonWidth, itemView.top, itemView.right] = itemView.bottom
			paint.color = Color.parseColor("#FEEEEF") // Цвет фона кнопки "Архив"
			val archiveRectF = RectF(archiveRect)
			canvas.drawRoundRect(archiveRectF, cornerRadius, cornerRadius, paint)

			// Текст "Архив"
			val archiveTextColor = Color.parseColor("#F47373") // Цвет текста "Архив"
			paint.color = archiveTextColor
			val archiveText = itemView.context.getString(R.string.swipe_action_archive)

			// Each label is shifted down and each icon shifted up by half of this gap, so the pair
			// stacks around the button's centre.
			val textMarginBetweenIcon = buttonMargin
			val archiveTextRect = Rect(archiveRect)
			// The text rect moves down by half the text size plus 4dp. For example, with a 24px
			// text size and a 16px margin it moves 12 + 8 = 20px.
			archiveTextRect.offset(0, textSize.toInt() / 2 + textMarginBetweenIcon / 2) // Смещение текста ниже центра
			drawCenteredText(archiveText, canvas, RectF(archiveTextRect), paint)

			val archiveIconRect = DrawableUtils.inset(iconPadding, archiveRect)
			// The icon moves up by 16dp/2 + 8dp/2 = 12dp.
			archiveIconRect.offset(0, -(iconPadding / 2 + textMarginBetweenIcon / 2)) // Смещение иконки выше центра
			archiveIcon?.bounds = archiveIconRect
			archiveIcon?.let { DrawableCompat.setTint(it, archiveTextColor) }
			archiveIcon?.draw(canvas)

			// Кнпка "Больше"
			moreRect[itemView.right - (buttonWidth * 2 + buttonMargin), itemView.top, itemView.right - buttonWidth - buttonMargin] = itemView.bottom
			paint.color = Color.parseColor("#ACAEB9") // Цвет фона кнопки "Больше"
			// moreRect, set just above, runs from 112dp to 60dp left of the row's right edge,
			// which leaves the 8dp gap before the archive button.
			val moreRectF = RectF(moreRect)
			canvas.drawRoundRect(moreRectF, cornerRadius, cornerRadius, paint)

			// Текст "Больше"
			val moreText = itemView.context.getString(R.string.swipe_action_more)
			paint.color = Color.WHITE
			val moreTextRect = Rect(moreRect)
			moreTextRect.offset(0, textSize.toInt() / 2 + textMarginBetweenIcon / 2) // Смещение текста ниже центра
			drawCenteredText(moreText, canvas, RectF(moreTextRect), paint)

			val moreIconRect = DrawableUtils.inset(iconPadding, moreRect)
			moreIconRect.offset(0, -(iconPadding / 2 + textMarginBetweenIcon / 2)) // Смещение иконки выше центра
			menuIcon?.bounds = moreIconRect
			menuIcon?.let { DrawableCompat.setTint(it, Color.WHITE) }
			menuIcon?.draw(canvas)
		}
		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
			// Устанавливаем максимальную границу для checkbox (левая кнопка)
			val maxLeftSwipe = leftSwipeThreshold.toFloat() // Максимальный размер для checkbox
			// With LEFT_VISIBLE, maxOf makes 60dp the smallest offset. For example, a dX of 20dp
			// draws at 60dp, while 90dp stays at 90dp.
			val adjustedDX = if (buttonsState == ButtonsState.LEFT_VISIBLE) {
				maxOf(dX, maxLeftSwipe) // Ограничиваем размер для левого свайпа
			} else {
				dX
			}

			// Устанавливаем ограничение на размер для 'archive' и 'more' (правые кнопки)
			val maxRightSwipe = -rightSwipeThreshold.toFloat() // Максимальный размер для archive и more
			// With RIGHT_VISIBLE, minOf makes -120dp the largest offset. For example, -50dp draws
			// at -120dp, while -150dp stays at -150dp.
			val adjustedDXRight = if (buttonsState == ButtonsState.RIGHT_VISIBLE) {
				minOf(adjustedDX, maxRightSwipe) // Ограничиваем размер для правого свайпа
			} else {
				adjustedDX
			}

			if (buttonsState == ButtonsState.GONE) {
				// Устанавливаем обработчик касания
				recyclerView.setOnTouchListener(
					SwipeTouchListener(dX, dY, actionState, canvas, viewHolder, recyclerView, this, isCurrentlyActive)
				)
			} else {
				// Используем ограниченное значение dX для отрисовки
				super.onChildDraw(canvas, recyclerView, viewHolder, adjustedDXRight, dY, actionState, isCurrentlyActive)
			}
		}
		
		// Covers every action state while no buttons are held. In the other states the row was
		// already drawn above, but only during a swipe.
		if (buttonsState == ButtonsState.GONE) {
			super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
		}
	}
	
	/**
	 * Requires both the last recorded holder and the drop target to be ItemViewHolder rows.
	 */
	override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = currentViewHolder is ItemViewHolder && target is ItemViewHolder
	
	override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
		// Resets the translation of the last recorded holder, which is not necessarily the
		// viewHolder argument.
		currentViewHolder?.itemView?.translationX = 0f
	}
	
	/**
	 * Left empty, so the base implementation is not run.
	 */
	override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {}
	
	/**
	 * The x position centres the measured text width. The baseline is the rect's centre plus half
	 * the class textSize; for example, a centreY of 100 and a textSize of 24 gives 112.
	 */
	fun drawCenteredText(text: String, canvas: Canvas, rect: RectF, paint: Paint) {
		paint.apply {
			isAntiAlias = true
			textSize = this@SwipeButtonsCallback.textSize
			this@SwipeButtonsCallback.typeface?.let { tf -> this.typeface = tf }
		}
		val textWidth = paint.measureText(text)
		canvas.drawText(text,
			rect.centerX() - textWidth / 2,
			rect.centerY() + textSize / 2,
			paint
		)
	}
}
