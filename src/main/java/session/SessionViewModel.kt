package session

import androidx.lifecycle.ViewModel
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import com.app.shtab.di.AppBus

/**
 * Registered in the view model module with two arguments; no screen asks for it.
 */
class SessionViewModel(bus: AppBus, database: AppDatabase) : ViewModel()
