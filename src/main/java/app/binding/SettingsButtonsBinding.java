/*
 * View binding for a settings button bar. bind looks up each required child under the given root
 * and throws with the missing view's resource name if one is absent; otherwise it builds the
 * binding through the first constructor. Only the back, save and title views are kept; the buttons
 * container and the divider are checked for presence and then dropped.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R$id;

public final class SettingsButtonsBinding implements androidx.viewbinding.ViewBinding {

    // 0 or 1, depending on which constructor built this binding
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSettingsTitle;

    public SettingsButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBack, @NonNull TextView tvSave,
            @NonNull TextView tvSettingsTitle) {
        this.variant = 0;
        this.rootView = rootView;
        this.tvBack = tvBack;
        this.tvSave = tvSave;
        this.tvSettingsTitle = tvSettingsTitle;
    }

    /**
     * The root must itself be a ConstraintLayout, because it is cast when the binding is built.
     */
    @NonNull
    public static SettingsButtonsBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id to id before the lookup, so a break leaves id naming the view
        // that was missing. For example, an absent tv_save breaks with id holding R.id.tv_save,
        // and the message names that resource.
        missingId: {
            id = R$id.cl_settings_buttons;
            ConstraintLayout clSettingsButtons = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clSettingsButtons == null) {
                break missingId;
            }

            id = R$id.divider;
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R$id.tv_back;
            TextView tvBack = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R$id.tv_save;
            TextView tvSave = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R$id.tv_settings_title;
            TextView tvSettingsTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; this constructor sets variant to 0.
            return new SettingsButtonsBinding((ConstraintLayout) rootView, tvBack, tvSave,
                    tvSettingsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    // the int argument only selects this constructor
    public SettingsButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBack, @NonNull TextView tvSave,
            @NonNull TextView tvSettingsTitle, int marker) {
        // Holds the same fields as the first constructor; variant 1 is the only difference callers
        // can observe.
        this.variant = 1;
        this.rootView = rootView;
        this.tvBack = tvBack;
        this.tvSave = tvSave;
        this.tvSettingsTitle = tvSettingsTitle;
    }
}
