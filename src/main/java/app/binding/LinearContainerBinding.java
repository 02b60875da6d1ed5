/*
 * Abstract data binding holding one LinearLayoutCompat container; it observes no fields, and
 * CardContainerBindingImpl supplies the view found by the container id.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class LinearContainerBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final LinearLayoutCompat container;

    static {
        NONE = 0;
    }

    public LinearContainerBinding(Object _bindingComponent, View _root,
            LinearLayoutCompat container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
