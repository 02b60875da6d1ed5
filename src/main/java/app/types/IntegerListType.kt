package app.types

import com.google.gson.reflect.TypeToken

/**
 * Fixes TypeToken's type argument to List<Int?>; elements may be null.
 */
class IntegerListType : TypeToken<List<Int?>>() {}
