package app.types

import fe.a_2

/**
 * Fixes a_2's type argument to Array<Int?>; elements may be null.
 */
class IntegerArrayType : a_2<Array<Int?>>() {}
