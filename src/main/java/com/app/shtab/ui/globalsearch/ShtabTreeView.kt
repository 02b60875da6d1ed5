package com.app.shtab.ui.globalsearch

import android.content.Context
import android.util.AttributeSet
import com.app.shtab.domain.enums.ViewTypeEnum
import app.tree.c_2
import io.github.caldavex.view.treeview.TreeView

class ShtabTreeView(context: Context, attrs: AttributeSet?) :
    TreeView<GlobalSearchItem>(context, attrs, 0) {
    /**
     * Folders go through w0. Every other type, including a null type, goes to m1.
     */
    override fun a(node: c_2<GlobalSearchItem>, holder: TreeView.b_2) {
        if (node.a().type == ViewTypeEnum.FOLDER) {
            w0(node, holder)
        } else {
            m1.a(node, holder)
        }
    }
}
