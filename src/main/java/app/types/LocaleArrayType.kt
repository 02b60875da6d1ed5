package app.types

import fe.a_2
import java.util.Locale

/**
 * Subclass fixing a_2's type argument to Array<Locale>; elements are non-null.
 */
class LocaleArrayType : a_2<Array<Locale>>() {}
