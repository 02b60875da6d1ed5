/*
 * Gson type token for a nullable list of nullable TaskStatusModel entries.
 */
package app.types

import app.model.status.TaskStatusModel
import com.google.gson.reflect.TypeToken

class TypeListType : TypeToken<List<TaskStatusModel?>?>() {}
