package editoractions

import com.app.shtab.datasource.api.datasource.LoginDatasource

/**
 * The account calls (login, registration, activation, restore, logout), built by netModule for the
 * base URL it is asked with.
 */
class LoginRepository(val loginDatasource: LoginDatasource)
