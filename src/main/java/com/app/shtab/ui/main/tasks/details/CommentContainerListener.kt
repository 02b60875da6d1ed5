package com.app.shtab.ui.main.tasks.details

/** The screen's comment actions, under the name the comment section's binding code uses. */
typealias CommentContainerListener = comments.CommentContainerListener
