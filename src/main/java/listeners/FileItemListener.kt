package listeners

/** The files section's actions, under the name its container uses. */
typealias FileItemListener = listener.FileItemListener
