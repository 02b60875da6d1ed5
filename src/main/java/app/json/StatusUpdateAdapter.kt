package app.json

import app.task.update.TaskStatusUpdate
import ge.a_2
import ge.b_2
import zd.t_2

class StatusUpdateAdapter : t_2<TaskStatusUpdate>() {

 companion object {
  /**
   * Kept in the companion so TaskUpdateAdapter can reuse it without an instance.
   */
  fun writeStatus(out: b_2, update: TaskStatusUpdate) {
   out.apply {
    i = true
    g()

    // The "status" key is written in both branches, so it is present even when status is null.
    if (update.status != null)
     A("status").Y(update.status)
    else
     A("status").D()

    z()
   }
  }
 }

 override fun a(jsonReader: a_2): TaskStatusUpdate =
  jsonReader.run {
   b()
   var status: String? = null

    while (D()) {
     when (Y()) {
      "status" -> status = h0()
     }
    }

   z()

   TaskStatusUpdate(status)
  }

 override fun b(out: b_2, value: TaskStatusUpdate) {
  writeStatus(out, value)
 }

}
