/*
 * Abstract ViewDataBinding base whose constructor reorders its arguments into the component, root
 * and field-count order that the superclass expects.
 */
package app.binding;

import android.view.View;

@SuppressWarnings("unchecked")
public abstract class ViewBindingBase extends androidx.databinding.ViewDataBinding {

    public ViewBindingBase(int localFieldCount,
                           View root,
                           Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
