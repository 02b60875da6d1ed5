package app.types

import app.datasource.DataSourceModel
import fe.a_2

/**
 * Subclass fixing a_2's type argument to Array<DataSourceModel>; adds no members.
 */
class ModelArrayType : a_2<Array<DataSourceModel>>() {}
