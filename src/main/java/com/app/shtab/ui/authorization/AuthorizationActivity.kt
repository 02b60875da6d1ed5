/*
 * Hosts the screens shown before login. It applies the language saved by LocaleHelper, binds the
 * authorization view model, and builds the navigation graph by hand, so a pending registration
 * email starts the user at the confirmation screen. Later locale changes from the view model are
 * applied to the running activity.
 */
package com.app.shtab.ui.authorization

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.binding.AuthorizationBinding
import com.app.shtab.R
import com.app.shtab.services.ShtabSettings
import app.locale2.LocaleHelper
import logging.debug
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class AuthorizationActivity : AppCompatActivity() {

    private val viewModel: AuthorizationViewModel by viewModel()
    private lateinit var binding: AuthorizationBinding

    override fun attachBaseContext(newBase: Context) {
        val defaultLanguage = Locale.getDefault().language
        // Read before super.attachBaseContext so resources load in the chosen language; the device
        // language is the default.
        val locale = PreferenceManager.getDefaultSharedPreferences(newBase).getString("Locale.Helper.Selected.Language", defaultLanguage)
        super.attachBaseContext(LocaleHelper.setLocale(newBase, locale))
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authorization)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Read straight from the key behind ShtabSettings.pendingRegistrationEmail.
        val pendingRegistrationEmail = ShtabSettings.preferences.preferences.getString("LOCAL_DATA_PENDING_REGISTRATION_EMAIL", null)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_not_authorized_fragment) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.not_authorized_navigation)

        // The start destination must change before the graph is set on the controller; an empty or
        // missing email keeps the graph's own start.
        if (pendingRegistrationEmail?.isNotEmpty() == true) {
            graph.setStartDestination(R.id.RegistrationConfirmFragment)
        }
        navHostFragment.navController.graph = graph

        viewModel.locale.observe(this) {
            debug("AuthorizationActivity.localeChanged() it = $it")
            LocaleHelper.setLocale(this, it.language)
        }
    }
}
