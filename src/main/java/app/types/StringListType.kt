package app.types

import fe.a_2

/**
 * Fixes a_2's type argument to List<String?>; elements may be null.
 */
class StringListType : a_2<List<String?>>() {}
