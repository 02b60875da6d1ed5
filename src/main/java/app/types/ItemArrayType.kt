package app.types

import app.team.TeamCurrencyModel
import com.google.gson.reflect.TypeToken

/**
 * Subclass fixing TypeToken's type argument to Array<TeamCurrencyModel>; adds no members.
 */
class ItemArrayType : TypeToken<Array<TeamCurrencyModel>>() {}
