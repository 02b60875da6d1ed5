/*
 * Returns the fragment's arguments bundle, throwing IllegalStateException with the fragment named
 * when it has none.
 */
package com.app.shtab.ui.main.tasks.details

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(val fragment: Fragment) : () -> Bundle {
    override fun invoke() = fragment.arguments ?: error("Fragment ${fragment} has null arguments")
}
