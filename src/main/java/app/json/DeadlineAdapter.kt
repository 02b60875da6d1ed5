package app.json

import app.model.status.StatusDescriptor
import app.task.deadline.TaskDeadlineModel
import ge.a_2
import ge.b_2
import zd.t_2

/**
 * Writes a StatusDescriptor under the four task-deadline keys and reads them back into a
 * TaskDeadlineModel.
 */
class DeadlineAdapter : t_2<StatusDescriptor>() {

    override fun b(out: b_2, deadline: StatusDescriptor) {
        out.apply {
            i = true
            g()
            // The JSON "deadline" key takes subtitle, and "deadline_time" takes title.
            A("deadline").Y(deadline.subtitle)
            A("deadline_time").Y(deadline.title)

            // The "date_start" key takes key, and "date_start_time" takes hint.
            A("date_start").Y(deadline.key)
            A("date_start_time").Y(deadline.hint)
            z()
        }
    }

    override fun a(jsonReader: a_2): TaskDeadlineModel {
        // All four fields start null, so any key missing from the input stays null.
        val model = TaskDeadlineModel(null, null, null, null)
        jsonReader.apply {
            b()

            // Only these four names are mapped to fields.
            while (D()) {
                when (jsonReader.Y()) {
                   "deadline" -> model.deadline = h0()
                   "deadline_time" -> model.deadlineTime = h0()
                   "date_start_time" -> model.dateStartTime = h0()
                   "date_start" -> model.dateStart = h0()
                }
            }
            z()
        }
        return model
    }
}
