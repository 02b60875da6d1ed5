package com.app.shtab.ui.main.tasks.list.swipe

/** Which of a swiped row's buttons are open: none, the left (done) one or the right (archive, more) ones. */
enum class ButtonsState { GONE, LEFT_VISIBLE, RIGHT_VISIBLE }
