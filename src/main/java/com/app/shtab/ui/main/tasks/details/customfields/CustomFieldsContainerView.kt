/*
 * A vertical LinearLayout that inflates the custom fields layout and builds its binding from the
 * required RecyclerView by hand. adapter and viewModel are lateinit and are assigned by setUpView,
 * so reading either one before that call throws.
 */
package com.app.shtab.ui.main.tasks.details.customfields

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.shtab.R
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel
import app.binding.ListItemBinding2
import tasks2.CustomFieldListener

class CustomFieldsContainerView(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {

    val binding: ListItemBinding2
    /**
     * Resolved lazily from the current team's id on first access; it falls back to 0 when there is
     * no current team.
     */
    val userId: Int by lazy { ShtabSettings.currentTeam?.id ?: 0 }
    var clickListener: CustomFieldListener? = null
    lateinit var adapter: CustomFieldsAdapter
    lateinit var viewModel: TaskDetailsViewModel

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_custom_fields_container, this)
        // Inflation must supply a view with this id. If it does not, construction fails with an
        // exception that names the missing resource.
        val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(this, R.id.recyclerview) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.recyclerview)
            )
        binding = ListItemBinding2(this, recyclerView)
        orientation = VERTICAL
    }
}
