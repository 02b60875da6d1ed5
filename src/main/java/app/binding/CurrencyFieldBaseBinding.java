package app.binding;

import android.view.View;

import com.app.shtab.utils.CurrencyEditText;

public abstract class CurrencyFieldBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final CurrencyEditText currencyEdit;

    static {
        // Set only here and always 0.
        DEFAULT_VALUE = 0;
    }

    public CurrencyFieldBaseBinding(Object _bindingComponent, View _root, CurrencyEditText currencyEdit) {
        // The leading 0 is passed to the parent unchanged.
        super(_bindingComponent, _root, 0);
        this.currencyEdit = currencyEdit;
    }

}
