package app.subtask

/**
 * Registered in the repository module (built without arguments); no screen asks for it.
 */
class SubtaskHelper
