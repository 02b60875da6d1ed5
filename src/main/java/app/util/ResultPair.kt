package app.util

/** Two results handed on together, such as a created task lock and the task it was made for. */
data class ResultPair<out A, out B>(val first: A, val second: B)
