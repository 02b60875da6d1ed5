package app.types

import app.model.status.TaskStatusModel
import fe.a_2

/**
 * Both the list and its TaskStatusModel elements are nullable here.
 */
class TypeListType : a_2<List<TaskStatusModel?>?>() {}
