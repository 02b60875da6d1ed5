package com.app.shtab.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding.SettingsButtonsBinding;
import com.app.shtab.R;

/**
 * Views of settings_pager_sorting: the settings page header.
 */
public final class SettingsPagerSortingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SettingsButtonsBinding headerSettings;

    private SettingsPagerSortingBinding(@NonNull LinearLayout rootView, @NonNull SettingsButtonsBinding headerSettings) {
        this.rootView = rootView;
        this.headerSettings = headerSettings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsPagerSortingBinding bind(@NonNull View rootView) {
        int id;
        // id names the view that was missing after a break
        missingId: {
            id = R.id.header_settings;
            View headerSettingsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerSettingsView == null) {
                break missingId;
            }
            SettingsButtonsBinding headerSettings = SettingsButtonsBinding.bind(headerSettingsView);

            return new SettingsPagerSortingBinding((LinearLayout) rootView, headerSettings);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
