package app.types

import fe.a_2

/**
 * Subclass fixing a_2's type argument to Array<String>; elements are non-null.
 */
class StringArrayType : a_2<Array<String>>() {}
