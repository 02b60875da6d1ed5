package app.model.status

/**
 * Marks the placeholder columns (EmptyStatusModel, EmptyExecutorModel): a list column of this kind
 * with no tasks is left out, and its header menu shows only when it counts some.
 */
interface StatusModel
