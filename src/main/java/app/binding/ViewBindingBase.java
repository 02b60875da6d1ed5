package app.binding;

import android.view.View;

/**
 * Thin base that forwards all three arguments to the superclass unchanged.
 */
@SuppressWarnings("unchecked")
public abstract class ViewBindingBase extends j2.k_2 {

    public ViewBindingBase(int localFieldCount,
                           View root,
                           Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
