/*
 * Gson type token for a nullable array of nullable TaskTypeDetailModel entries.
 */
package app.types

import app.model2.TaskTypeDetailModel
import com.google.gson.reflect.TypeToken

class TaskTypeDetailArrayType : TypeToken<Array<TaskTypeDetailModel?>?>() {}
