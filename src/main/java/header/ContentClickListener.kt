package header

import breadcrumb.ContentHeaderClickListener

/**
 * What a task screen opens from its content header: the filters dialog, the view settings and the
 * folders (the view's icon).
 */
interface ContentClickListener : ContentHeaderClickListener {
    fun openFolders()
    fun openSettings()
    fun openFilters()

    override fun onFiltersClick() = openFilters()

    override fun onSettingsClick() = openSettings()

    override fun onIconClick() = openFolders()
}
