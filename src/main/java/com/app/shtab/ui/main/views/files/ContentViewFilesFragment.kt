/*
 * Fragment that displays the fragment_content_files layout and binds it lazily through a
 * view-binding delegate, with no other behavior.
 */
package com.app.shtab.ui.main.views.files

import by.kirich1409.viewbindingdelegate.viewBinding
import com.app.shtab.R
import com.app.shtab.databinding.FragmentContentFilesBinding
import app.ui.base.BaseFragment as BaseLayoutFragment

class ContentViewFilesFragment :
    BaseLayoutFragment(R.layout.fragment_content_files) {

    private val binding by viewBinding(FragmentContentFilesBinding::bind)

}
