package app.types

import fe.a_2

/**
 * Fixes a_2's type argument to Any?, so any value or null fits.
 */
class ObjectType : a_2<Any?>() {}
