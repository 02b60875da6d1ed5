/*
 * Returns a Bundle holding host.c under the graphId key when it is nonzero, otherwise
 * Bundle.EMPTY.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import f3.b_2
import v1.c_2

class GraphIdArgsProvider(val host: NavHostFragment) : b_2.b_3 {

    override fun a(): Bundle {
        val graphId = host.c
        return if (graphId != 0) {
            c_2.a("android-support-nav:fragment:graphId" to graphId)
        } else Bundle.EMPTY
    }
}
