/*
 * Reacts to any fragment result by having the fragment reload the task's executor list; the
 * request key and bundle are ignored.
 */
package com.app.shtab.ui.main.tasks.details

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class RefreshResultListener(private val fragment: TaskInfoFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.getTaskExecutorList()
    }
}
