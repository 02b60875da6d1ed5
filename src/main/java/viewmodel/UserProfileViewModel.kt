package viewmodel

import androidx.lifecycle.ViewModel
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import org.koin.core.component.KoinComponent

/**
 * The profile screen's view model: its logout (UserProfileViewModelLogout) clears this database and
 * resolves the login repository through Koin.
 */
class UserProfileViewModel(val database: AppDatabase) : ViewModel(), KoinComponent
