package app.types

import app.model.status.TaskCoverSettings
import com.google.gson.reflect.TypeToken

/**
 * Subclass fixing TypeToken's type argument to List<TaskCoverSettings>; non-null elements.
 */
class ModuleRefListType : TypeToken<List<TaskCoverSettings>>() {}
