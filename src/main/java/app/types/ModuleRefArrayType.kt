package app.types

import app.model.status.TaskCoverSettings
import com.google.gson.reflect.TypeToken

/**
 * Subclass fixing TypeToken's type argument to Array<TaskCoverSettings>; non-null elements.
 */
class ModuleRefArrayType : TypeToken<Array<TaskCoverSettings>>() {}
