/*
 * Abstract data binding for fragment_content_view_matrix. It keeps the single back button,
 * reachable as button or through getBtnBack, and two untyped model variables. inflate goes through
 * DataBindingUtil, which builds the concrete binding for that layout; the handler setters are left
 * to subclasses.
 */
package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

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

    /** The layout's variables: the screens' view models. */
    protected Object mMainModel;
    protected Object mMatrixModel;

    public Object getMainModel() {
        return mMainModel;
    }

    /**
     * Only stores the reference; nothing here marks the binding dirty or requests a rebind, so the
     * views do not change on this call.
     */
    public void setMainModel(Object mainModel) {
        mMainModel = mainModel;
    }

    public Object getMatrixModel() {
        return mMatrixModel;
    }

    public void setMatrixModel(Object matrixModel) {
        mMatrixModel = matrixModel;
    }

    /** The back button of fragment_content_view_matrix. */
    public MaterialButton getBtnBack() {
        return button;
    }

    public static ButtonActionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_content_view_matrix, root, attachToRoot);
    }

    public abstract void setConfirmHandler();

    public abstract void setCancelHandler();
}
