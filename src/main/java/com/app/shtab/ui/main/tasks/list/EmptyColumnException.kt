/*
 * Exception with the fixed message "empty column" and no other data.
 */
package com.app.shtab.ui.main.tasks.list

class EmptyColumnException : Exception("empty column")
