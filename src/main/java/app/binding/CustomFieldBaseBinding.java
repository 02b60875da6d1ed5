/*
 * Holds a layout's container and title view in final fields set once by a subclass. inflate()
 * turns layout_custom_users into a binding through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.shtab.ui.main.tasks.details.customfields.CustomFiledTitleView;

public abstract class CustomFieldBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CustomFiledTitleView title;

    static {
        DEFAULT_VALUE = 0;
    }

    public CustomFieldBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        LinearLayout container, CustomFiledTitleView title) {
        // Passes 0 observable local fields, so no field change is tracked by this base.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.title = title;
    }

    public static CustomFieldBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.layout_custom_users, root, attachToRoot);
    }
}
