package app.types

import com.google.gson.reflect.TypeToken
import java.util.Locale

/**
 * Subclass fixing TypeToken's type argument to Array<Locale>; elements are non-null.
 */
class LocaleArrayType : TypeToken<Array<Locale>>() {}
