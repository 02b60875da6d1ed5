package app.types

import com.google.gson.reflect.TypeToken

/**
 * Fixes TypeToken's type argument to Any?, so any value or null fits.
 */
class ObjectType : TypeToken<Any?>() {}
