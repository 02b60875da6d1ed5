package tasks

/**
 * The body of a column's archive-all request; each kind of column (status, saved view, ...) adds
 * its fields, which go out as they are, nulls included.
 */
abstract class TaskArchiveBody
