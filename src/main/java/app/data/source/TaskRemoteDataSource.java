package app.data.source;

import com.app.shtab.datasource.api.datasource.BaseDataSource;

import api.ApiService;

/**
 * Gets the API service through the base class and keeps a task cache.
 */
public final class TaskRemoteDataSource extends BaseDataSource {
	public final TaskCache cache;

	public TaskRemoteDataSource(ApiService api, TaskCache cache) {
		super(api);
		this.cache = cache;
	}
}
