/*
 * Passes global search requests straight to the injected data source: a suspending load of one
 * page of child results, and a flow of search results for the given parameters.
 */
package com.app.shtab.datasource.api.globalsearch;

import search.GlobalSearchDataSource;
import app.search.api.SearchParams;

import kotlinx.coroutines.flow.Flow;

import com.app.shtab.datasource.api.paged.PageWrapper;
import com.app.shtab.domain.Resource;

import kotlin.coroutines.Continuation;

public final class GlobalSearchRepository {
    public final GlobalSearchDataSource dataSource;

    public GlobalSearchRepository(GlobalSearchDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * This is a suspend-style call, so the result goes to the continuation, and the returned
     * Object is either that result or Kotlin's suspension marker.
     */
    public final Object loadChild(int i, int j, Continuation<? super Resource<PageWrapper<GlobalSearchDetails>>> continuation) {
        GlobalSearchDataSource source = this.dataSource;
        // getClass() throws NullPointerException if the data source is null, before any call is
        // made.
        source.getClass();
        return source.loadChild(i, j, continuation);
    }

    public final Flow<Resource<PageWrapper<GlobalSearchBody>>> search(SearchParams searchParams) {
        GlobalSearchDataSource source = this.dataSource;
        source.getClass();
        return source.search(searchParams);
    }
}
