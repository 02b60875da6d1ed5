package editoractions

/**
 * netModule keeps one as a single; no caller reads a member of it.
 */
class PasswordRule
