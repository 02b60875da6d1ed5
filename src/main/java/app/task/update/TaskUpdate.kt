package app.task.update

/**
 * A PATCH body for a task: TaskStageUpdate, TaskStatusUpdate or TaskUpdateModel. TaskUpdateAdapter
 * writes each in its own shape.
 */
interface TaskUpdate
