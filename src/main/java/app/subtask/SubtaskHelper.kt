package app.subtask

/** The subtasks' helper as the repository module registers it; it takes no dependencies. */
class SubtaskHelper
