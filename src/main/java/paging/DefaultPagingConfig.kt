package paging

import androidx.paging.PagingConfig

/** The task list's pages: ten tasks each, the limit its query asks for. */
fun DefaultPagingConfig() = PagingConfig(pageSize = 10, initialLoadSize = 10)
