package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

/**
 * One button, plus separate confirm and cancel handler setters that every implementation must
 * provide.
 */
public abstract class ButtonActionBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final MaterialButton button;

    static {
        NONE = 0;
    }

    public ButtonActionBinding(Object _bindingComponent, View _root,
            MaterialButton button) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }

    public abstract void setConfirmHandler();

    public abstract void setCancelHandler();
}
