package project

import com.app.shtab.datasource.api.datasource.MobileApiDataSource

/**
 * The main screen's way to the views (projects) of a team: the drawer's tree and a view's details go
 * through its data source.
 */
class ProjectApi(val dataSource: MobileApiDataSource)
