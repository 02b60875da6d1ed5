/*
 * Holds the three rule labels of the password check, for digits, Latin letters and symbols, under
 * a LinearLayout root. The public constructor stores the views it is given, and getRoot returns
 * that root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;

/**
 * Views of layout_password_validation_view, a merge layout inflated into PasswordValidationView: one label for each password rule.
 */
public final class PasswordValidationViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView digitsCount;

    @NonNull
    public final AppCompatTextView latinCharsCount;

    @NonNull
    public final AppCompatTextView symbolsCount;

    /**
     * No lookup or null check runs here; a caller passing the wrong views gets them stored as they
     * are.
     */
    public PasswordValidationViewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView digitsCount,
            @NonNull AppCompatTextView latinCharsCount,
            @NonNull AppCompatTextView symbolsCount) {
        this.rootView = rootView;
        this.digitsCount = digitsCount;
        this.latinCharsCount = latinCharsCount;
        this.symbolsCount = symbolsCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
