/*
 * Holds the seven views of the phone field editor as final fields set once in the constructor. It
 * has no inflate or bind, so whoever builds it must find each view itself and pass it in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of dialog_custom_field_phone_edit, the phone custom field editor; PhoneEditDialog looks them up.
 */
public final class CardContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnApply;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final MaterialCheckBox checkbox;

    @NonNull
    public final AppCompatEditText etName;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final TextInputLayout inputName;

    @NonNull
    public final TextInputLayout inputPhone;

    // the int argument only selects this constructor
    public CardContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnApply,
            @NonNull AppCompatButton btnCancel,
            @NonNull MaterialCheckBox checkbox,
            @NonNull AppCompatEditText etName,
            @NonNull AppCompatEditText etPhone,
            @NonNull TextInputLayout inputName,
            @NonNull TextInputLayout inputPhone,
            int marker) {
        // Nothing is checked or copied: the @NonNull marks are not enforced at run time, so a null
        // passed in stays null.
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
        this.checkbox = checkbox;
        this.etName = etName;
        this.etPhone = etPhone;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
    }

    /**
     * Declared as ConstraintLayout rather than View, so callers can use the root as a layout
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
