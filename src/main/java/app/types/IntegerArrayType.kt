package app.types

import com.google.gson.reflect.TypeToken

/**
 * Fixes TypeToken's type argument to Array<Int?>; elements may be null.
 */
class IntegerArrayType : TypeToken<Array<Int?>>() {}
