package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Exposes only the inner container, which CardContainerBindingImpl takes from slot 1.
 */
public abstract class LinearContainerBinding extends j2.k_2 {

    public static final int NONE;

    public final LinearLayoutCompat container;

    static {
        NONE = 0;
    }

    public LinearContainerBinding(Object _bindingComponent, View _root,
            LinearLayoutCompat container) {
        super(0, _root, _bindingComponent);
        this.container = container;
    }
}
