/*
 * Abstract data binding for a layout with an add button and a linear container. The concrete
 * binding supplies both views through the constructor, and inflate() creates an instance from
 * layout_custom_phone_view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

@SuppressWarnings("unchecked")
public abstract class BaseAddItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int includeIndex = 0;

    public final AppCompatButton addItemButton;

    public final LinearLayout container;

    public BaseAddItemBinding(Object bindingComponent, View root,
                              AppCompatButton addItem,
                              LinearLayout container) {
        // Zero observable local fields are declared, so the base class tracks no observed fields
        // for this binding.
        super(bindingComponent, root, 0);
        this.addItemButton = addItem;
        this.container = container;
    }

    /** The add button under its id's name, as the custom field list reads it. */
    public AppCompatButton getAddItem() {
        return addItemButton;
    }

    public static BaseAddItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.layout_custom_phone_view, root, attachToRoot);
    }
}
