/*
 * Sealed set of cover states: nothing loaded yet, a loaded task view response, or loaded page
 * details.
 */
package com.app.shtab.ui.main.page

import app.models.TaskViewResponse
import pages.PageDetails

sealed class PageCoverState {
    data object Init : PageCoverState()

    data class LoadedViewDetails(
        val viewDetails: TaskViewResponse,
    ) : PageCoverState()

    data class LoadedPageDetails(val pageDetails: PageDetails) : PageCoverState()
}
