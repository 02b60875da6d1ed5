package app.types

import app.datasource.DataSourceModel
import com.google.gson.reflect.TypeToken

/**
 * Subclass fixing TypeToken's type argument to Array<DataSourceModel>; adds no members.
 */
class ModelArrayType : TypeToken<Array<DataSourceModel>>() {}
