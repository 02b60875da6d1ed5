package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import app.model.Comment;
import app.value.ValueProvider;

/**
 * Four mutable variables plus eight final views, all set once in the constructor.
 */
public abstract class InputFieldBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * These four variables start null. Only the abstract setters are declared to change them.
     */
    public String textValue;

    public Comment primaryValue;

    public Comment secondaryValue;

    public ValueProvider valueProvider;

    /**
     * This field is separate from the _root view handed to the parent.
     */
    public final ConstraintLayout root;

    public final EditText editText;

    public final TextInputLayout inputLayout;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final ImageView helperIcon;

    public final ConstraintLayout suffixContainer;

    public final TextView titleText;

    public InputFieldBaseBinding(Object _bindingComponent, View _root,
                                 ConstraintLayout root, EditText editText, TextInputLayout inputLayout,
                                 ImageView leadingIcon, ImageView trailingIcon, ImageView helperIcon,
                                 ConstraintLayout suffixContainer, TextView titleText) {
        // The argument order must match the field order, since five ImageView/ConstraintLayout
        // pairs share types and a swap would compile.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.helperIcon = helperIcon;
        this.suffixContainer = suffixContainer;
        this.titleText = titleText;
    }

    public abstract void setTextValue(String textValue);

    public abstract void setPrimaryValue(Comment primaryValue);

    public abstract void setSecondaryValue(Comment secondaryValue);

    public abstract void setValueProvider(ValueProvider valueProvider);
}
