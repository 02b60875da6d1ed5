package app.types

import app.team.TeamCurrencyModel
import fe.a_2

/**
 * Subclass fixing a_2's type argument to Array<TeamCurrencyModel>; adds no members.
 */
class ItemArrayType : a_2<Array<TeamCurrencyModel>>() {}
