package app.logging

import android.os.Build
import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import java.util.regex.Matcher
import java.util.regex.Pattern

@Suppress("unused")
object Logger {
  val trees: ArrayList<Tree2> = ArrayList<Tree2>()
  @Volatile var treeArray: Array<Tree2> = arrayOf()
  // Passes every call on to all trees in treeArray.
  val forest =
      object : Logger.Tree2() {
        override fun debug(message: String?, vararg args: Any?) {
          for (tree in Logger.treeArray) {
            tree.debug(message, *args)
          }
        }

        override fun debugThrowable(t: Throwable?) {
          for (tree in Logger.treeArray) {
            tree.debugThrowable(t)
          }
        }

        override fun errorWithException(e: Exception?, vararg args: Any?) {
          for (tree in Logger.treeArray) {
            tree.errorWithException(e, *args)
          }
        }

        override fun error(message: String?, vararg args: Any?) {
          for (tree in Logger.treeArray) {
            tree.error(message, *args)
          }
        }

        override fun errorThrowable(t: Throwable?) {
          for (tree in Logger.treeArray) {
            tree.errorThrowable(t)
          }
        }

        override fun write(priority: Int, tag: String?, message: String?, t: Throwable?) {
          // Every entry point above is overridden to delegate, so this is reached only if log is
          // called on forest directly.
          throw AssertionError("Missing override for log method.")
        }
      }

  fun debug(message: String?, vararg args: Any?) {
    forest.debug(message, *args)
  }

  fun error(message: String?, vararg args: Any?) {
    forest.error(message, *args)
  }

  fun errorThrowable(t: Throwable?) {
    forest.errorThrowable(t)
  }

  /** An error given as the throwable alone, as the task screen's handlers log it. */
  fun error(t: Throwable?) {
    forest.errorThrowable(t)
  }

  abstract class Tree2 {
    val explicitTag = ThreadLocal<String>()

    open fun debug(message: String?, vararg args: Any?) {
      log(Log.DEBUG, null, message, *args)
    }

    open fun debugThrowable(t: Throwable?) {
      log(Log.DEBUG, t, null)
    }

    open fun errorWithException(e: Exception?, vararg args: Any?) {
      log(Log.ERROR, e, "Не удаётся поделиться файлом", *args)
    }

    open fun error(message: String?, vararg args: Any?) {
      log(Log.ERROR, null, message, *args)
    }

    open fun errorThrowable(t: Throwable?) {
      log(Log.ERROR, t, null)
    }

    abstract fun write(priority: Int, tag: String?, message: String?, t: Throwable?)

    open fun getTag(): String? {
      // The explicit tag is removed once read, so it applies to one log call on this thread.
      val tag = explicitTag.get()
      if (tag != null) {
        explicitTag.remove()
      }
      return tag
    }

    fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
      val tag: String? = getTag()

      var message = message
      // An empty message counts as absent. Only the stack trace is written, or nothing when t is
      // also null.
      if (message != null && message.isEmpty()) {
        message = null
      }

      if (message == null) {
        if (t == null) {
          return
        }
        val writer = StringWriter(256)
        val printWriter = PrintWriter(writer, false)
        t.printStackTrace(printWriter)
        printWriter.flush()
        message = writer.toString()
      } else {
        // Formats only when args are given, so a message with a literal % and no args passes
        // unchanged.
        if (args.isNotEmpty()) {
          message = String.format(message, *args)
        }
        if (t != null) {
          val writer = StringWriter(256)
          val printWriter = PrintWriter(writer, false)
          t.printStackTrace(printWriter)
          printWriter.flush()
          // The message comes first, then a newline, then the stack trace.
          message = "$message\n" + writer.toString()
        }
      }

      write(priority, tag, message, t)
    }
  }

  abstract class DebugTree() : Tree2() {
    final override fun getTag(): String? {
      val superTag = super.getTag()
      if (superTag != null) {
        return superTag
      }

      // Frame 5 is the code that called the logger.
      val stackTrace: Array<StackTraceElement> = Throwable().stackTrace
      // Index 5 assumes this depth: getTag, log, the tree method, forest, then the Logger
      // function. A call path of a different depth tags a different frame.
      if (stackTrace.size <= 5) {
        throw IllegalStateException(
            "Synthetic stacktrace didn't have enough elements: are you using proguard?")
      }
      var tag: String = stackTrace[5].className
      val m: Matcher = ANONYMOUS_CLASS_PATTERN.matcher(tag)
      // Strips trailing anonymous-class suffixes, e.g. "a.Foo$1$2" becomes "a.Foo".
      if (m.find()) {
        tag = m.replaceAll("")
      }

      tag = tag.substring(tag.lastIndexOf('.') + 1)

      // Before API 24 (N), Android log tags are limited to 23 characters.
      if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        tag = tag.substring(0, 23)
      }

      tag += "(${stackTrace[5].lineNumber})"

      return tag
    }

    companion object {
      val ANONYMOUS_CLASS_PATTERN: Pattern = Pattern.compile("(\\\$\\d+)+$")
    }
  }
}
