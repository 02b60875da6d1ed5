/*
 * Backs the team registration wizard. Each suspend method runs its request on Dispatchers.Default
 * and returns a Resource. createTeam goes through TeamRepository; the other requests use
 * MobileApiDataSource looked up from Koin. The wizard state lives in wizardModel, which the patch
 * methods read and, for the next step, change in place before sending. LiveData fields carry the
 * created team, user messages and a loading flag for the screens.
 */
package com.app.shtab.ui.wizard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.team.InviteTokenModel
import app.team.TeamModel
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import com.app.shtab.datasource.repositories.TeamRepository
import com.app.shtab.di.AppBus
import com.app.shtab.domain.Resource
import com.app.shtab.domain.models.team.CreateTeamBody
import com.app.shtab.domain.models.wizard.RegistrationWizardModel
import com.app.shtab.services.ShtabSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WizardViewModel(bus: AppBus,val database: AppDatabase,val teamRepository: TeamRepository):ViewModel(),KoinComponent {
  suspend fun createTeam(item: CreateTeamBody): Resource<TeamModel> = withContext(Dispatchers.Default) {
    teamRepository.createTeam(item)
  }
  suspend fun detailTeam(id:Int): Resource<TeamModel> {
    // The lazy Koin delegate resolves the data source on its first use inside the call, not when
    // the ViewModel is built.
    val api:MobileApiDataSource by inject()
    return withContext(Dispatchers.Default){
      api.detailTeam(id)
    }
  }
  suspend fun getListMembers(id:Int): Resource<String> {
    val api:MobileApiDataSource by inject()
    return withContext(Dispatchers.Default){
      val res=api.getListMembers(id)
      // Rebuilds a Resource<String> from the response's data, status code and message.
      Resource(res.data,res.statusCode,res.message)
    }
  }
  suspend fun getListPlans(): Resource<String> {
    val api:MobileApiDataSource by inject()
    return withContext(Dispatchers.Default){
      val res=api.getListPlans()
      Resource(res.data,res.statusCode,res.message)
    }
  }
  suspend fun inviteMember(member: InviteTokenModel): Resource<String> {
    val api:MobileApiDataSource by inject()
    return withContext(Dispatchers.Default){
      val res=api.inviteMember(member)
      Resource(res.data,res.statusCode,res.message)
    }
  }
  var pendingToken: String? = null
  var pendingCode: String? = null
  var pendingStep: Int? = null
  val completion = MutableLiveData<TeamModel>()
  val wizardModel = MutableLiveData<RegistrationWizardModel>()
  fun getWizardModel(): RegistrationWizardModel {
    // wizardModel must have a value before any patch call; otherwise the !! throws a
    // NullPointerException.
    return wizardModel.value!!
  }
  suspend fun getRegistrationWizard(): Resource<String> {
    val api:MobileApiDataSource by inject()
    return withContext(Dispatchers.Default) {
        val res=api.getRegistrationWizard();
        Resource(res.data,res.statusCode,res.message)
    }
  }
  suspend fun patchRegistrationWizard(): Resource<String> {
    val api:MobileApiDataSource by inject()
    return withContext(Dispatchers.Default) {
      val item = getWizardModel()
     val res=api.patchRegistrationWizard(item)
      Resource(res.data,res.statusCode,res.message)
    }
  }
  suspend fun patchRegistrationWizardNext(submit:Boolean?): Resource<String> {
    val api:MobileApiDataSource by inject()
    val item = getWizardModel()
    // step must already be set. For example, step 2 becomes 3 before the PATCH. The object is
    // changed in place without setting the LiveData again, so observers are not notified.
    item.step=item.step!! + 1
    item.submitted=submit
    // The role and the team's size chosen on the first step go with it.
    pendingToken?.let { item.role = it }
    pendingCode?.let { item.members_amount = it }
    return withContext(Dispatchers.Default) {
      // This returns the same object as item, so the request includes the step, submitted and
      // pending values set above.
      val res=api.patchRegistrationWizard(getWizardModel())
      Resource(res.data,res.statusCode,res.message)
    }
  }
  suspend fun logout(): Resource<String> {
    val api:MobileApiDataSource by inject()
    return withContext(Dispatchers.Default) {
      val res=api.logoutRequest()
      // Local data and settings are cleared after the logout request returns, whatever status it
      // reports.
      database.clearAll()
      ShtabSettings.logout()
      Resource(res.data,res.statusCode,res.message)
    }}
  val errorMessage = MutableLiveData<String>()
  val successMessage = MutableLiveData<String>()
  val loadingMessage = MutableLiveData<String>()
  val infoMessage = MutableLiveData<String>()
  /**
   * This shares bus.connected, so any write to loading also changes the bus value.
   */
  val loading: MutableLiveData<Boolean> = bus.connected
}
