/*
 * Inflates fragment_token and finds its two edit fields and its submit button, handing them to the
 * token sheet as one object. inflate always ends in bind, which either finds all three views or
 * throws.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.shtab.R;
import com.google.android.material.button.MaterialButton;

/**
 * The view binding of fragment_token (the login screen's hidden token sheet).
 */
public final class FragmentTokenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EditText etBaseUrl;
    @NonNull
    public final EditText etAddSubtask;
    @NonNull
    public final MaterialButton btnSubmitLogin;

    private FragmentTokenBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etBaseUrl,
            @NonNull EditText etAddSubtask, @NonNull MaterialButton btnSubmitLogin) {
        this.rootView = rootView;
        this.etBaseUrl = etBaseUrl;
        this.etAddSubtask = etAddSubtask;
        this.btnSubmitLogin = btnSubmitLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so a given parent only supplies its LayoutParams; the
        // root is added to parent afterwards, and only when attachToParent is set.
        View root = inflater.inflate(R.layout.fragment_token, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTokenBinding bind(@NonNull View rootView) {
        // Views are looked up in the order base URL field, etAddSubtask, button, and id keeps the
        // last id tried: if etAddSubtask is missing, the message names et_add_subtask and the
        // button is never looked up.
        int id = R.id.et_base_url;
        EditText etBaseUrl = ViewBindings.findChildViewById(rootView, id);
        if (etBaseUrl != null) {
            id = R.id.et_add_subtask;
            EditText etAddSubtask = ViewBindings.findChildViewById(rootView, id);
            if (etAddSubtask != null) {
                id = R.id.btn_submit_login;
                MaterialButton btnSubmitLogin = ViewBindings.findChildViewById(rootView, id);
                if (btnSubmitLogin != null) {
                    // The cast throws ClassCastException if the root view is not a
                    // ConstraintLayout.
                    return new FragmentTokenBinding((ConstraintLayout) rootView, etBaseUrl, etAddSubtask, btnSubmitLogin);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
