/*
 * Wraps an inflated settings_pager_subtask view: its root LinearLayout, the nested binding of the
 * header_settings include and the RadioGroup holding the subtask display choice. bind finds the
 * header first and binds it through SettingsButtonsBinding.bind, then finds the radio group. The
 * first view not found ends the lookup with a NullPointerException carrying that view's resource
 * name.
 */
package com.app.shtab.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding.SettingsButtonsBinding;
import com.app.shtab.R;

/**
 * Views of settings_pager_subtask: the settings page header and the choice of how subtasks show.
 */
public final class SettingsPagerSubtaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SettingsButtonsBinding headerSettings;

    @NonNull
    public final RadioGroup subtaskRadioGroup;

    private SettingsPagerSubtaskBinding(@NonNull LinearLayout rootView,
            @NonNull SettingsButtonsBinding headerSettings,
            @NonNull RadioGroup subtaskRadioGroup) {
        this.rootView = rootView;
        this.headerSettings = headerSettings;
        this.subtaskRadioGroup = subtaskRadioGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsPagerSubtaskBinding bind(@NonNull View rootView) {
        int id;
        // id names the view that was missing after a break
        missingId: {
            id = R.id.header_settings;
            View headerSettingsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerSettingsView == null) {
                break missingId;
            }
            // The header is bound before the radio group is looked up, so a missing group still
            // throws after this call has run.
            SettingsButtonsBinding headerSettings = SettingsButtonsBinding.bind(headerSettingsView);

            // id is reassigned before this lookup so that a break below reports
            // subtask_radio_group, not header_settings.
            id = R.id.subtask_radio_group;
            RadioGroup subtaskRadioGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtaskRadioGroup == null) {
                break missingId;
            }

            // The root is cast, so bind needs a LinearLayout as its argument.
            return new SettingsPagerSubtaskBinding((LinearLayout) rootView, headerSettings, subtaskRadioGroup);
        }
        // id holds whichever of the two lookups failed, as it was last set before the break.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
