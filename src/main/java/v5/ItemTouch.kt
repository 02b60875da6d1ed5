package v5

/** The draggable list and row of touch, under the names the checklist imports. */
typealias ItemTouchAdapter = touch.ItemTouchAdapter
typealias ItemTouchViewHolder = touch.ItemTouchViewHolder
