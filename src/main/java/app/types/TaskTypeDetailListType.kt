package app.types

import app.model2.TaskTypeDetailModel
import fe.a_2

/**
 * Both the list and its TaskTypeDetailModel elements are nullable here.
 */
class TaskTypeDetailListType : a_2<List<TaskTypeDetailModel?>?>() {}
