/*
 * Wraps an inflated settings_pager_sorting view: the root LinearLayout, the nested binding of the
 * header_settings include, and five SettingsSelectableItemView rows. bind looks up the header
 * first and binds it through SettingsButtonsBinding.bind. It then finds the rows in a fixed id
 * order and passes them as one array to the private constructor, which unpacks them by index. Any
 * view not found stops the lookup and ends in a NullPointerException naming that view's id.
 */
package com.app.shtab.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding.SettingsButtonsBinding;
import com.app.shtab.ui.settings.SettingsSelectableItemView;
import com.app.shtab.R;

/**
 * Views of settings_pager_sorting: the settings page header and the rows of the fields the board can
 * be grouped by.
 */
public final class SettingsPagerSortingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SettingsButtonsBinding headerSettings;

    @NonNull
    public final SettingsSelectableItemView status;
    @NonNull
    public final SettingsSelectableItemView stage;
    @NonNull
    public final SettingsSelectableItemView priority;
    @NonNull
    public final SettingsSelectableItemView executor;
    @NonNull
    public final SettingsSelectableItemView labels;

    /**
     * rows must hold at least five entries in the order status, stage, priority, executor, labels.
     * The indices below are tied to the rowIds order in bind, so reordering one without the other
     * swaps fields, and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private SettingsPagerSortingBinding(@NonNull LinearLayout rootView, @NonNull SettingsButtonsBinding headerSettings,
            @NonNull SettingsSelectableItemView[] rows) {
        this.rootView = rootView;
        this.headerSettings = headerSettings;
        this.status = rows[0];
        this.stage = rows[1];
        this.priority = rows[2];
        this.executor = rows[3];
        this.labels = rows[4];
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
            // The include is bound before any row is checked, so a missing row still throws after
            // this call has succeeded.
            SettingsButtonsBinding headerSettings = SettingsButtonsBinding.bind(headerSettingsView);

            // Keep this order in step with the constructor's indices 0 to 4.
            int[] rowIds = {R.id.status, R.id.stage, R.id.priority, R.id.executor, R.id.labels};
            SettingsSelectableItemView[] rows = new SettingsSelectableItemView[rowIds.length];
            for (int i = 0; i < rowIds.length; i++) {
                // id is set before each lookup so that, on a break, it names the row that was
                // missing; e.g. if priority is absent, the loop breaks at i = 2 with id =
                // R.id.priority.
                id = rowIds[i];
                // The generic result is checked against the array's element type on assignment, so
                // a view of another class throws ClassCastException here rather than counting as
                // missing.
                rows[i] = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (rows[i] == null) {
                    break missingId;
                }
            }

            return new SettingsPagerSortingBinding((LinearLayout) rootView, headerSettings, rows);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
