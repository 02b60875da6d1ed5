package app.data.source;

import com.app.shtab.datasource.api.datasource.BaseDataSource;

import com.google.gson.Gson;

/**
 * Gets the API service through the base class and keeps a task cache.
 */
public final class TaskRemoteDataSource extends BaseDataSource {
	public final TaskCache cache;

	public TaskRemoteDataSource(Gson api, TaskCache cache) {
		super(api);
		this.cache = cache;
	}

	/** The push token manager's name for the API it calls. */
	public TaskCache getApi() {
		return cache;
	}
}
