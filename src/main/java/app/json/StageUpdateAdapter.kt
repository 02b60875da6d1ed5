package app.json

import app.task.update.TaskStageUpdate
import ge.a_2
import ge.b_2
import zd.t_2

class StageUpdateAdapter : t_2<TaskStageUpdate>() {

 companion object {

     /**
      * Kept in the companion so TaskUpdateAdapter can write a stage update without an instance.
      */
     fun writeStage(out: b_2, update: TaskStageUpdate) {
         out.apply {
             i = true
             g()

             // The "stage" key is written in both branches, so it is present even when stage is
             // null.
             if (update.stage != null)
                 A("stage").Y(update.stage)
             else
                 A("stage").D()

             z()
         }
     }
 }

 override fun a(jsonReader: a_2): TaskStageUpdate =
  jsonReader.run {
   b()
   var stage: String? = null

    while (D()) {
     when (Y()) {
      "stage" -> stage = h0()
     }
    }

   z()

   TaskStageUpdate(stage)
  }

 override fun b(out: b_2, value: TaskStageUpdate) {
     writeStage(out, value)
 }

}
