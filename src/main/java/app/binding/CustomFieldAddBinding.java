/*
 * Abstract data binding for layout_custom_menu, holding its add button and item container; inflate
 * lets DataBindingUtil create the concrete class for that layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

public abstract class CustomFieldAddBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final AppCompatButton addItemButton;

    public final LinearLayout container;

    static {
        NONE = 0;
    }

    public CustomFieldAddBinding(Object _bindingComponent, View _root,
            AppCompatButton addItemButton,
            LinearLayout container) {
        // Zero local fields: the layout observes nothing, so subclasses only need to clear their
        // dirty flags when binding.
        super(_bindingComponent, _root, 0);
        this.addItemButton = addItemButton;
        this.container = container;
    }

    /** The add button under its id's name, as the custom field list reads it. */
    public AppCompatButton getAddItem() {
        return addItemButton;
    }

    public static CustomFieldAddBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.layout_custom_menu, root, attachToRoot);
    }
}
