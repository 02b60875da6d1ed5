package com.app.shtab.services

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.app.shtab.di.App
import com.app.shtab.di.AppBus
import com.app.shtab.di.startKoin
import com.app.shtab.domain.exceptions.NotAuthorizedException
import com.app.shtab.domain.models.users.AuthorizationModel
import com.app.shtab.domain.models.users.CompleteTokenModel
import com.google.gson.Gson
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import app.prefs.AppPreferences
import usermodel.UserDetailModel
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

object ShtabSettings : KoinComponent {

    /**
     * Resolves against the globally started container at call time, but the lazy properties below
     * keep whatever instance they first got.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    val preferences: AppPreferences by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val appBus: AppBus by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val authorizedFlag = AtomicBoolean(false)
    private val resetFlag = AtomicBoolean(false)

    @Volatile
    private var baseUrl: Uri? = null

    @Volatile
    private var completeToken: CompleteTokenModel? = null

    private val teamLiveData = MutableLiveData<UserDetailModel?>()
    private val currentTeamIdLiveData = MutableLiveData<Int?>()

    val currentTeam: UserDetailModel? get() = teamLiveData.value

    /**
     * The in-memory flag is checked first; otherwise the persisted flag is used, so authorization
     * survives a process restart.
     */
    fun isAuthorized(): Boolean {
        return if (!authorizedFlag.get()) {
            preferences.preferences.getBoolean("LOCAL_DATA_AUTHORIZED", false)
        } else {
            true
        }
    }

    /**
     * Cached after the first read. Any failure while reading or parsing the stored URL is rethrown
     * as NotAuthorizedException.
     */
    fun getBaseUrl(): Uri {
        if (baseUrl == null) {
            try {
                baseUrl = preferences.preferences.getString("LOCAL_DATA_BASE_URL", null).let { Uri.parse(it) }
            } catch (exception: Exception) {
                throw NotAuthorizedException("User not Authorized. BaseUrl missing " + exception.message)
            }
        }
        if (baseUrl != null) {
            return baseUrl ?: throw NotAuthorizedException("User not Authorized. BaseUrl missing")
        } else
            throw NotAuthorizedException("User not Authorized. BaseUrl missing")
    }

    /**
     * Loads the token JSON from preferences on first use. Throws NotAuthorizedException when
     * nothing is stored or the access token is null or empty.
     */
    fun getAccessToken(): String {
        if (completeToken == null) {
            completeToken = preferences.preferences.getString("LOCAL_DATA_COMPLETE_TOKEN", null)?.let {
                Gson().fromJson(it, CompleteTokenModel::class.java)
            }
        }
        if (completeToken == null || completeToken?.accessToken.isNullOrEmpty())
            throw NotAuthorizedException("User not Authorized. AccessToken Missing")
        if (completeToken == null) {
            completeToken = preferences.preferences.getString("LOCAL_DATA_COMPLETE_TOKEN", null)?.let {
                Gson().fromJson(it, CompleteTokenModel::class.java)
            }
        }

        return completeToken?.accessToken!!
    }

    /**
     * The stored language wins; otherwise the device locale's language code is used.
     */
    fun getLanguage2(): String {
        val defaultLanguage = Locale.getDefault().language
        return preferences.preferences.getString("LOCAL_DATA_LANG", defaultLanguage) ?: Locale.getDefault().language
    }

    /**
     * Forces a trailing slash, e.g. "host/api" becomes "host/api/". An empty url throws
     * NoSuchElementException from last().
     */
    fun setBaseUrl(url: String) {
        baseUrl = if (url.last() == '/') {
            Uri.parse(url)
        } else {
            Uri.parse("$url/")
        }
        preferences.editor = preferences.preferences.edit()
        preferences.editor?.putString("LOCAL_DATA_BASE_URL", baseUrl.toString())
        preferences.editor?.apply()
    }

    /**
     * LiveData.value must be set on the main thread; the id is then persisted asynchronously with
     * apply().
     */
    fun setCurrentTeamId(id: Int) {
        currentTeamIdLiveData.value = id
        preferences.editor = preferences.preferences.edit()
        preferences.editor?.putInt("LOCAL_DATA_CURRENT_TEAM", id)
        preferences.editor?.apply()
    }

    /**
     * The in-memory flag, the bus and the cached token change before the asynchronous apply(), so
     * they are current even if the write has not landed.
     */
    fun authorize(model: AuthorizationModel) {
        authorizedFlag.set(true)
        appBus.setIsAuthorized(true)

        completeToken = model.completeToken
        preferences.editor = preferences.preferences.edit()
        preferences.editor?.putString("LOCAL_DATA_USER", model.loginUserFormModel.json)
        preferences.editor?.putString("LOCAL_DATA_COMPLETE_TOKEN", model.completeToken.json)
        preferences.editor?.putBoolean("LOCAL_DATA_AUTHORIZED", true)
        preferences.editor?.apply()
    }

    fun logout() {
        // Read before clear(), which would otherwise wipe it.
        val baseUrl = preferences.preferences.getString("LOCAL_DATA_BASE_URL", null)
        preferences.editor = preferences.preferences.edit()
        preferences.editor?.clear()
        preferences.editor?.apply()
        // The server address survives logout
        if (baseUrl != null) {
            preferences.editor = preferences.preferences.edit()
            preferences.editor?.putString("LOCAL_DATA_BASE_URL", baseUrl)
            preferences.editor?.apply()
        }
        authorizedFlag.set(false)
        resetFlag.set(false)
        appBus.setIsAuthorized(false)
        val app = App.AppAccessor.getInstance()
        // Restarting Koin rebuilds its singletons so no state from the logged-out session is kept.
        stopKoin()
        startKoin(app)
    }

    data class TokenData(val token: String, val active: Boolean)

    fun saveUserDeviceToken(tokenData: TokenData) {
        preferences.editor = preferences.preferences.edit()
        preferences.editor?.putString("LOCAL_DATA_USER_DEVICE_TOKEN", tokenData.token)
        preferences.editor?.putBoolean("LOCAL_DATA_USER_DEVICE_TOKEN_ACTIVE", tokenData.active)
        preferences.editor?.apply()
    }

    /**
     * commit() writes synchronously, so the email is on disk before returning;
     * AuthorizationActivity reads it when created.
     */
    fun setPendingRegistrationEmail(email: String) {
        preferences.editor = preferences.preferences.edit()
        preferences.editor?.putString("LOCAL_DATA_PENDING_REGISTRATION_EMAIL", email)
        preferences.editor?.commit()
    }
}
