package views

/** The files section's actions, under the name its rows use. */
typealias FilesClickListener = listener.FileItemListener
