package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Base for layouts with an item container and an add-item button. It passes 0 as the first super
 * argument.
 */
@SuppressWarnings("unchecked")
public abstract class BaseAddItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int includeIndex = 0;

    public final AppCompatButton addItemButton;

    public final LinearLayout container;

    public BaseAddItemBinding(Object bindingComponent, View root,
                              AppCompatButton addItem,
                              LinearLayout container) {
        super(bindingComponent, root, 0);
        this.addItemButton = addItem;
        this.container = container;
    }
}
