/*
 * Data-binding base holding a LinearLayout container and a CustomFiledTitleView, with no view
 * model; inflate builds it from layout_custom_email through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.shtab.ui.main.tasks.details.customfields.CustomFiledTitleView;

public abstract class CustomFieldContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final CustomFiledTitleView titleView;

    public CustomFieldContainerBinding(Object _bindingComponent, View _root, LinearLayout containerLayout, CustomFiledTitleView titleView) {
        // Zero local fields, so this binding tracks no observable objects.
        super(_bindingComponent, _root, 0);
        this.containerLayout = containerLayout;
        this.titleView = titleView;
    }

    public static CustomFieldContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Returns whatever binding the registered mapper creates for the layout, cast to this type
        // on return.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.layout_custom_email, root, attachToRoot);
    }
}
