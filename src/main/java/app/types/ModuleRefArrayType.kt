package app.types

import app.model.status.TaskCoverSettings
import fe.a_2

/**
 * Subclass fixing a_2's type argument to Array<TaskCoverSettings>; non-null elements.
 */
class ModuleRefArrayType : a_2<Array<TaskCoverSettings>>() {}
