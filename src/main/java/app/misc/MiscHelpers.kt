/*
 * Gathers small stateless helpers for string building, arithmetic, map filling and listener
 * wiring, marked @JvmStatic so Java callers can call them as static methods on MiscHelpers. The
 * builder variants mutate the StringBuilder they are given and return the builder's whole
 * contents, not just what they appended.
 */
package app.misc

import android.widget.TextView
import java.util.HashMap
import kotlin.jvm.internal.MutablePropertyReference1Impl

object MiscHelpers {
    @JvmStatic
    fun measureChild(
        scope: androidx.compose.ui.layout.c_2,
        width: Int,
        height: Int,
        placement: kg.l_2
    ): p0.j_2 =
        scope.j(width, height, kotlin.collections.f_2.C1(), placement)

    /**
     * Shifts value relative to origin, scales it, then adds offset; for example value 5, origin 1,
     * scale 2 and offset 3 give (5 - 1) * 2 + 3 = 11.
     */
    @JvmStatic
    fun scaleOffset(value: Float, origin: Float, scale: Float, offset: Float): Float =
        (value - origin) * scale + offset

    /**
     * Int arithmetic wraps silently on overflow, so a large hash plus offset times factor can come
     * out negative.
     */
    @JvmStatic
    fun hashWithOffset(s: String, offset: Int, factor: Int): Int =
        (s.hashCode() + offset) * factor

    @JvmStatic
    fun appendObject(base: String, suffix: Any?): String = StringBuilder(base).append(suffix).toString()

    @JvmStatic
    fun joinStrings(prefix: String, suffix: String): String = prefix + suffix

    @JvmStatic
    fun appendBuilder(base: String, sb: StringBuilder): String =
        StringBuilder(base).append(sb as Any).toString()

    /**
     * The caller's builder keeps the appended text; with a builder holding "a", s "b" and c ','
     * the result is "ab,".
     */
    @JvmStatic
    fun appendWithChar(builder: StringBuilder, s: String, c: Char): String {
        builder.append(s)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun appendPair(builder: StringBuilder, a: String, b: String): String {
        builder.append(a)
        builder.append(b)
        return builder.toString()
    }

    /**
     * For prefix "(", 3, separator ", ", 4 and suffix ")" the builder holds "(3, 4)".
     */
    @JvmStatic
    fun buildPairString(prefix: String, i1: Int, separator: String, i2: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(i1).append(separator).append(i2).append(suffix)

    @JvmStatic
    fun mutablePropertyRef(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        factory: kotlin.jvm.internal.l_2
    ): rg.j_2 =
        factory.e(MutablePropertyReference1Impl(owner, name, signature, flags))

    @JvmStatic
    fun throwNull(first: Int, second: Int, type: Class<*>) {
        throw NullPointerException()
    }

    @JvmStatic
    fun putTwoEntries(first: Int, map: HashMap<String, Int>, key1: String, second: Int, key2: String) {
        // Existing values are overwritten, and if key1 equals key2 the second value is the one
        // left in the map.
        map[key1] = first; map[key2] = second
    }

    @JvmStatic
    fun checkNullCast(value: Any?) {
        // Passes only for null; any non-null value, whatever its type, throws ClassCastException.
        if (value != null) throw ClassCastException()
    }

    @JvmStatic
    fun append(builder: StringBuilder, s1: String, s2: String, s3: String, s4: String) {
        builder.append(s1); builder.append(s2); builder.append(s3); builder.append(s4)
    }

    @JvmStatic
    fun setClickHandler(handler: kg.l_2, view: TextView) {
        // setOnClickListener replaces any listener already on the view; the clicked view is passed
        // on to the handler.
        view.setOnClickListener { handler.invoke(it) }
    }

    @JvmStatic
    fun getBooleanOrThrow(source: th.b_2.a_2, index: Int, message: String): Boolean {
        val value = source.c(index)
        kotlin.jvm.internal.h_2.e(value, message)
        return value
    }

    @JvmStatic
    fun concatTwo(base: String, suffix: String): String = StringBuilder(base).append(suffix).toString()
}
