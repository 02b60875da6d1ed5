/*
 * Holds the container and title view of the custom field layout that data binding fills, and
 * inflates that layout through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.app.shtab.ui.main.tasks.details.customfields.CustomFiledTitleView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCustomFieldBinding extends ViewDataBinding {
    public static final int layoutVariant = 0;
    public final LinearLayout container;
    public final CustomFiledTitleView titleView;

    public AbstractCustomFieldBinding(Object bindingComponent, View root, LinearLayout container, CustomFiledTitleView titleView) {
        // Passes 0 as the local field count, so this binding watches no observable value.
        super(bindingComponent, root, 0);
        this.container = container;
        this.titleView = titleView;
    }


    /**
     * DataBindingUtil builds the binding class registered for layout_custom_link, and the result
     * is cast to this type.
     */
    public static AbstractCustomFieldBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.layout_custom_link, root, attachToRoot);
    }
}
