package adapterstate

/** The task list before its columns are built. */
data object AdapterInitial
