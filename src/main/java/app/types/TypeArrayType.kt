/*
 * Gson type token for a nullable array of nullable TaskStatusModel entries.
 */
package app.types

import app.model.status.TaskStatusModel
import com.google.gson.reflect.TypeToken

class TypeArrayType : TypeToken<Array<TaskStatusModel?>?>() {}
