package app.types

import fe.a_2

/**
 * Fixes a_2's type argument to List<Int?>; elements may be null.
 */
class IntegerListType : a_2<List<Int?>>() {}
