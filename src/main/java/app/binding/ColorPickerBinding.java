/*
 * Abstract data binding for a color picker layout. It holds the picker view, the saved-colors
 * flexbox, the hex input and preview, the progress and error views, and the picker and saved
 * panels, and it leaves setColorHandler to subclasses. It observes no fields, so the base is built
 * with a local field count of 0.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.skydoves.colorpickerview.ColorPickerView;

public abstract class ColorPickerBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final ColorPickerView colorPickerView;
    public final FlexboxLayout flexboxColors;
    public final TextInputEditText inputHex;
    public final ConstraintLayout layoutPicker;
    public final ConstraintLayout layoutSaved;
    public final ProgressBar progressBar;
    public final TextView tvDone;
    public final TextView tvError;
    public final TextView tvHex;
    public final TextView tvPreview;
    public final TextView tvTitle;

    static {
        NONE = 0;
    }

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field order.
     * Each view is stored by name, so swapping two arguments of the same type, such as two of the
     * TextViews, compiles and binds the wrong view.
     */
    public ColorPickerBinding(Object _bindingComponent, View _root,
            TextView tvTitle,
            TextView tvPreview,
            TextView tvHex,
            ConstraintLayout layoutPicker,
            ConstraintLayout layoutSaved,
            ColorPickerView colorPickerView,
            FlexboxLayout flexboxColors,
            ProgressBar progressBar,
            TextInputEditText inputHex,
            TextView tvError,
            TextView tvDone) {
        super(_bindingComponent, _root, 0);
        this.colorPickerView = colorPickerView;
        this.flexboxColors = flexboxColors;
        this.inputHex = inputHex;
        this.layoutPicker = layoutPicker;
        this.layoutSaved = layoutSaved;
        this.progressBar = progressBar;
        this.tvDone = tvDone;
        this.tvError = tvError;
        this.tvHex = tvHex;
        this.tvPreview = tvPreview;
        this.tvTitle = tvTitle;
    }

    public abstract void setColorHandler();
}
