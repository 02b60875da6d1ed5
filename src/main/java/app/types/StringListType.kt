package app.types

import com.google.gson.reflect.TypeToken

/**
 * Fixes TypeToken's type argument to List<String?>; elements may be null.
 */
class StringListType : TypeToken<List<String?>>() {}
