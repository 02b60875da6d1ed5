package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

/**
 * One button, plus separate confirm and cancel handler setters that every implementation must
 * provide.
 */
public abstract class ButtonActionBinding extends j2.k_2 {

    public static final int NONE;

    public final MaterialButton button;

    static {
        NONE = 0;
    }

    public ButtonActionBinding(Object _bindingComponent, View _root,
            MaterialButton button) {
        super(0, _root, _bindingComponent);
        this.button = button;
    }

    public abstract void setConfirmHandler();

    public abstract void setCancelHandler();
}
