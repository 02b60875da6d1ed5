package com.app.shtab.ui.authorization.registration

import com.app.shtab.R
import app.config.ExtendedSettings

internal class ProgressSettingsBlock(
    private val fragment: RegistrationFragment
) : (ExtendedSettings) -> Unit {
    /**
     * Resolves the color with the activity theme, so this must run while the fragment is attached.
     */
    override fun invoke(extendedSettings: ExtendedSettings) {
        extendedSettings.limitOverride =
            fragment.resources.getColor(R.color.white, fragment.requireActivity().theme)
        extendedSettings.level = 2
    }
}
