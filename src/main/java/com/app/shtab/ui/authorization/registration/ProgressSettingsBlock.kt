/*
 * Configures a button's progress indicator as a function object: applied to ProgressParams, it
 * sets a white spinner from the fragment's theme and centers it.
 */
package com.app.shtab.ui.authorization.registration

import com.app.shtab.R
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.ProgressParams

internal class ProgressSettingsBlock(
    private val fragment: RegistrationFragment
) : (ProgressParams) -> Unit {
    override fun invoke(extendedSettings: ProgressParams) {
        extendedSettings.progressColor =
            fragment.resources.getColor(R.color.white, fragment.requireActivity().theme)
        extendedSettings.gravity = DrawableButton.GRAVITY_CENTER
    }
}
