package app.json

import app.task.update.TaskStageUpdate
import app.task.update.TaskStatusUpdate
import app.task.update.TaskUpdate
import app.task.update.TaskUpdateModel
import ge.a_2
import ge.b_2
import zd.i_2
import zd.t_2

class TaskUpdateAdapter : t_2<TaskUpdate>() {

    private val stageAdapter = StageUpdateAdapter()
    private val statusAdapter = StatusUpdateAdapter()
    private val updateAdapter = UpdateAdapter()
    private val polymorphicAdapter = i_2()

    /**
     * The output shape is chosen by the concrete subtype.
     */
    override fun b(out: b_2, update: TaskUpdate) {
        when (update) {
            is TaskStageUpdate -> StageUpdateAdapter.writeStage(out, update)
            is TaskStatusUpdate -> StatusUpdateAdapter.writeStatus(out, update)
            is TaskUpdateModel -> polymorphicAdapter.h(update, TaskUpdateModel::class.java, out)
            else -> return
        }
    }

    override fun a(jsonReader: a_2): TaskUpdate  =
    updateAdapter
}
