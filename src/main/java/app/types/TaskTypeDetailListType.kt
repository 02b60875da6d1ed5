/*
 * Gson type token for a nullable list of nullable TaskTypeDetailModel entries.
 */
package app.types

import app.model2.TaskTypeDetailModel
import com.google.gson.reflect.TypeToken

class TaskTypeDetailListType : TypeToken<List<TaskTypeDetailModel?>?>() {}
