package app.subtask

import ge.a_2
import ge.b_2
import zd.t_2

class MoveSubtaskModelAdapter : t_2<MoveSubtaskModel?>() 
{
    /**
     * With a null reader, every reader call is skipped and the defaults below are returned.
     */
    override fun a(reader: a_2?): MoveSubtaskModel? 
    {
        // Absent keys keep these values: prev_task stays null, and column matches the model's
        // default.
        var prevTaskId: Int? = null
        var columnId: String = "subtask_position"

        reader?.b()
        while (reader?.D() == true) 
        {
            when (reader.Y()) 
            {
                "column" -> columnId = reader.h0()
                "prev_task" -> prevTaskId = reader.V()
            }
        }
        reader?.z()

        return MoveSubtaskModel(
            column = columnId,
            prevTask = prevTaskId
        )
    }

    override fun b(writer: b_2?, data: MoveSubtaskModel?) 
    {
        // keep null values in the output
        writer?.i = true

        writer?.g()

        writer?.A("column")?.Y(data?.column)

        // Integer.valueOf needs a non-null int, so a null prevTask is written through a separate
        // call.
        if (data?.prevTask == null) {
            writer?.A("prev_task")?.D()
        } else {
            writer?.A("prev_task")?.W(Integer.valueOf(data.prevTask))
        }

        writer?.z()
    }
}
