package breadcrumb

/** Taps on the content header's icons: filters, settings and the view's icon. */
interface ContentHeaderClickListener {
    fun onFiltersClick()
    fun onSettingsClick()
    fun onIconClick()
}
