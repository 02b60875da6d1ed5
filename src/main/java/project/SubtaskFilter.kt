package project

/**
 * The main view model takes it at construction and reads nothing from it.
 */
class SubtaskFilter
