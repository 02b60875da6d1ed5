/*
 * Hosts the wizard screens in a portrait-locked activity: it inflates a data-bound layout, binds a
 * Koin-provided view model to it, then starts the navigation graph inside the layout's host
 * fragment with the launching intent's extras.
 */
package com.app.shtab.ui.wizard

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.app.shtab.R
import app.binding.WizardBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class WizardActivity : AppCompatActivity() {

    lateinit var binding: WizardBaseBinding
    /**
     * Resolved lazily by Koin on first access, which happens when it is assigned to the binding.
     */
    private val viewModel: WizardViewModel by viewModel()

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wizard)

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in layout expressions would not refresh the
        // views.
        binding.lifecycleOwner = this

        // This must run after setContentView, because inflating the layout creates the host
        // fragment; the cast throws if that id is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_team_fragment) as NavHostFragment
        val navController: NavController = navHostFragment.navController

        // The graph is set here so the start destination receives the activity's extras
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.authorized_navigation),
            intent.extras
        )
    }
}
