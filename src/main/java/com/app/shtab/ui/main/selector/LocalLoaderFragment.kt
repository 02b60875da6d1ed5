/*
 * Lets the user pick one file of any type from the system content picker and reports its URI as a
 * SelectorResult.ImageUrl through the inherited onResultSelected. onCreateView inflates the layout
 * and builds a RootViewHolder from the upload button and title, throwing if either view is
 * missing. onViewCreated then puts a debounced click listener on the holder's secondary view that
 * launches the picker. The result launcher is created at construction, and its callback ignores
 * cancelled picks but logs an OK result that carries no URI.
 */
package com.app.shtab.ui.main.selector

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.binding.RootViewHolder
import android.app.Activity
import com.app.shtab.R
import com.app.shtab.utils.debounce
import com.google.android.material.button.MaterialButton
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.MainScope
import app.logging.Logger
import androidx.activity.result.ActivityResultLauncher
import app.selector.BaseResourceFragment

class LocalLoaderFragment : BaseResourceFragment<SelectorDialogFragment>(R.layout.fragment_resource_local_download) {

    private lateinit var binding: RootViewHolder

    /**
     * Registered in a property initializer, so it runs during construction;
     * registerForActivityResult must be called before the fragment reaches STARTED.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only the returned Intent's data URI is used, and a missing Intent or a missing
                // URI both end in the log branch.
                result.data?.data?.let {
                    onResultSelected(SelectorResult.ImageUrl(it))
                } ?: run {
                    Logger.error("Error open file")
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater property; the inflater parameter is not
        // used.
        val view = layoutInflater.inflate(R.layout.fragment_resource_local_download, container, false)
        // Bind the views, failing on the first one that is missing
        var missingId = R.id.btn_upload
        val btnUpload = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton?
        if (btnUpload != null) {
            missingId = R.id.title
            val title = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, missingId) as TextView?
            if (title != null) {
                // The layout root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val root = view as ConstraintLayout
                binding = RootViewHolder(root, btnUpload, title, 1)
                return root
            }
        }
        // Reached when either lookup returned null, for example "Missing required view with ID:
        // ...:id/title" if the button exists but the title does not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.secondary as MaterialButton).apply {
            // When the view tree has no lifecycle owner, a MainScope is used instead, and that
            // scope is not bound to any lifecycle.
            val scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            val onClickListener =
                debounce(scope) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    // Accepts any MIME type, and EXTRA_ALLOW_MULTIPLE false asks for a single
                    // item, which matches reading one URI from result.data.data.
                    intent.type = "*/*"
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)

                    try {
                        // launch throws ActivityNotFoundException when no app handles
                        // ACTION_GET_CONTENT; the error is only logged and no result is sent.
                        launcher.launch(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Handle the situation where there is no available file manager
                        Logger.errorThrowable(e)
                    }
                }

            // Forwards each click to the debounced function so that rapid taps go through
            // debounce.
            setOnClickListener { onClickListener(it) }
        }
    }
}
