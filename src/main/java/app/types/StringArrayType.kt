package app.types

import com.google.gson.reflect.TypeToken

/**
 * Subclass fixing TypeToken's type argument to Array<String>; elements are non-null.
 */
class StringArrayType : TypeToken<Array<String>>() {}
