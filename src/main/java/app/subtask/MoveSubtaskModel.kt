/*
 * Holds a column name and a previous task id for moving a subtask; equality, hash and the string
 * form all use both fields.
 */
package app.subtask

class MoveSubtaskModel(
    val column: String = "subtask_position",
    val prevTask: Int? = 0
) 
{
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is MoveSubtaskModel)
            return false
        if (column != other.column)
            return false
        if (prevTask != other.prevTask)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = column.hashCode()
        // A null prevTask hashes as 0, so it shares a hash with prevTask 0, while equals still
        // tells the two apart.
        result = 31 * result + (prevTask?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MoveSubtaskModel(column=$column," +
                " prev_task=$prevTask)"
    }
}
