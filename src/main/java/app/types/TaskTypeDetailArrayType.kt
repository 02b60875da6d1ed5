package app.types

import app.model2.TaskTypeDetailModel
import fe.a_2

/**
 * Both the array and its TaskTypeDetailModel elements are nullable here.
 */
class TaskTypeDetailArrayType : a_2<Array<TaskTypeDetailModel?>?>() {}
