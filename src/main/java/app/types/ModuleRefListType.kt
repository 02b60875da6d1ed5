package app.types

import app.model.status.TaskCoverSettings
import fe.a_2

/**
 * Subclass fixing a_2's type argument to List<TaskCoverSettings>; non-null elements.
 */
class ModuleRefListType : a_2<List<TaskCoverSettings>>() {}
