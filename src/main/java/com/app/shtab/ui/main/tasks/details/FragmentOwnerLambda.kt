/*
 * Wraps a fragment as a no-argument function that returns that same fragment.
 */
package com.app.shtab.ui.main.tasks.details

import androidx.fragment.app.Fragment

internal class FragmentOwnerLambda(private val fragment: Fragment) : () -> Any {
    override fun invoke() = fragment
}
