package app.types

import app.model.status.TaskStatusModel
import fe.a_2

/**
 * Both the array and its TaskStatusModel elements are nullable here.
 */
class TypeArrayType : a_2<Array<TaskStatusModel?>?>() {}
