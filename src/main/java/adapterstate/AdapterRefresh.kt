package adapterstate

/** Asks every column of the task list to load again (pull to refresh); each instance is a new request. */
class AdapterRefresh
