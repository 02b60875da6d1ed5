/*
 * Holds app-wide session state in one Koin-backed object, mostly stored in shared preferences
 * under fixed keys, with a few in-memory caches in front of them. authorize stores the token and
 * user and raises the authorized flag. accessToken, baseUrl and isAuthorized read that state back,
 * loading it from preferences on first use. Each setter opens a new editor on the shared
 * AppPreferences and writes its values. logout wipes every key except the base URL, drops the
 * flags and restarts Koin so injected components are rebuilt.
 */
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
     * Looked up at each call, so once logout has restarted Koin, new lookups use the fresh
     * context; the lazy delegates below resolve only on their first access.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    @JvmStatic
    val preferences: AppPreferences by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /** The name the push token manager and the profile screen read the preferences under. */
    val storage: AppPreferences get() = preferences
    val localData: AppPreferences get() = preferences
    val appBus: AppBus by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * In-memory shortcut for isAuthorized; authorize sets it and logout clears it.
     */
    val authorizedFlag = AtomicBoolean(false)
    val resetFlag = AtomicBoolean(false)

    @Volatile
    private var baseUri: Uri? = null

    @Volatile
    var completeToken: CompleteTokenModel? = null

    val currentUserDetail = MutableLiveData<UserDetailModel?>()
    private val currentTeamIdLiveData = MutableLiveData<Int?>()

    /**
     * Returns the current user detail, not anything based on currentTeamId.
     */
    @JvmStatic
    val currentTeam: UserDetailModel? get() = currentUserDetail.value

    val isAuthorized: Boolean get() {
        // Falls back to the stored flag while the in-memory one is false, for example in a new
        // process after an earlier authorize.
        return if (!authorizedFlag.get()) {
            preferences.preferences.getBoolean("LOCAL_DATA_AUTHORIZED", false)
        } else {
            true
        }
    }

    var baseUrl: String
        get() {
            if (baseUri == null) {
                // Loaded once from preferences; any exception while reading or parsing becomes a
                // NotAuthorizedException.
                try {
                    baseUri = preferences.preferences.getString("LOCAL_DATA_BASE_URL", null).let { Uri.parse(it) }
                } catch (exception: Exception) {
                    throw NotAuthorizedException("User not Authorized. BaseUrl missing " + exception.message)
                }
            }
            if (baseUri != null) {
                return (baseUri ?: throw NotAuthorizedException("User not Authorized. BaseUrl missing")).toString()
            } else
                throw NotAuthorizedException("User not Authorized. BaseUrl missing")
        }
        set(url) {
            baseUri = if (url.last() == '/') {
                Uri.parse(url)
            } else {
                Uri.parse("$url/")
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            preferences.editor = preferences.preferences.edit()
            preferences.editor?.putString("LOCAL_DATA_BASE_URL", baseUri.toString())
            preferences.editor?.apply()
        }

    val accessToken: String get() {
        // The token is parsed from its stored JSON only while the cache is null, so a token set by
        // authorize is not read again.
        if (completeToken == null) {
            completeToken = preferences.preferences.getString("LOCAL_DATA_COMPLETE_TOKEN", null)?.let {
                Gson().fromJson(it, CompleteTokenModel::class.java)
            }
        }
        // A missing token and an empty access token both mean not authorized.
        if (completeToken == null || completeToken?.accessToken.isNullOrEmpty())
            throw NotAuthorizedException("User not Authorized. AccessToken Missing")
        if (completeToken == null) {
            completeToken = preferences.preferences.getString("LOCAL_DATA_COMPLETE_TOKEN", null)?.let {
                Gson().fromJson(it, CompleteTokenModel::class.java)
            }
        }

        return completeToken?.accessToken!!
    }

    fun getLanguage2(): String = currentLanguage

    /** The same language, as the page view passes it to the page editor. */
    fun getLocale(): String = currentLanguage

    /** The form the drawer's team switch calls. */
    fun saveTeamId(id: Int) {
        currentTeamId = id
    }

    val currentLanguage: String get() {
        val defaultLanguage = Locale.getDefault().language
        // Uses the device language when no language has been stored.
        return preferences.preferences.getString("LOCAL_DATA_LANG", defaultLanguage) ?: Locale.getDefault().language
    }

    var currentTeamId: Int
        // Read back from the key the setter writes; -1 while no team is chosen.
        get() = preferences.preferences.getInt("LOCAL_DATA_CURRENT_TEAM", -1)
        set(id) {
            // LiveData observers are told before the value is persisted; setting value must run on
            // the main thread.
            currentTeamIdLiveData.value = id
            preferences.editor = preferences.preferences.edit()
            preferences.editor?.putInt("LOCAL_DATA_CURRENT_TEAM", id)
            preferences.editor?.apply()
        }

    /**
     * Set when the start screen has loaded the profile and the teams (the wizard's last step writes
     * the same key), so the next start refreshes the profile without asking for authorization.
     */
    var isStarted: Boolean
        get() = preferences.preferences.getBoolean("LOCAL_DATA_STARTED", false)
        set(value) {
            preferences.editor = preferences.preferences.edit()
            preferences.editor?.putBoolean("LOCAL_DATA_STARTED", value)
            preferences.editor?.apply()
        }

    fun authorize(model: AuthorizationModel) {
        // The in-memory flag and the bus are raised first, so readers see the user as authorized
        // before the asynchronous write finishes.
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
        // Read before clearing, since clear removes every key.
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
        // The application instance is fetched before stopKoin and then passed to startKoin to
        // rebuild the dependency graph for the next session.
        val app = App.AppAccessor.getInstance()
        stopKoin()
        startKoin(app)
    }

    /**
     * TokenCompleteListener compares this with a freshly fetched token to decide whether the
     * fetched token must be sent.
     */
    data class TokenData(val token: String, val active: Boolean)

    fun saveUserDeviceToken(tokenData: TokenData) {
        preferences.editor = preferences.preferences.edit()
        preferences.editor?.putString("LOCAL_DATA_USER_DEVICE_TOKEN", tokenData.token)
        preferences.editor?.putBoolean("LOCAL_DATA_USER_DEVICE_TOKEN_ACTIVE", tokenData.active)
        preferences.editor?.apply()
    }

    var pendingRegistrationEmail: String?
        get() = preferences.preferences.getString("LOCAL_DATA_PENDING_REGISTRATION_EMAIL", null)
        set(email) {
            preferences.editor = preferences.preferences.edit()
            preferences.editor?.putString("LOCAL_DATA_PENDING_REGISTRATION_EMAIL", email)
            // commit writes synchronously, unlike the other setters; AuthorizationActivity reads
            // this key to pick its start screen, and a null email removes the key.
            preferences.editor?.commit()
        }
}
