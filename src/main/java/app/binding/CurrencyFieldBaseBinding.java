package app.binding;

import android.view.View;

import com.app.shtab.utils.CurrencyEditText;

public abstract class CurrencyFieldBaseBinding extends j2.k_2 {
    public static final int DEFAULT_VALUE;

    public final CurrencyEditText currencyEdit;

    static {
        // Set only here and always 0.
        DEFAULT_VALUE = 0;
    }

    public CurrencyFieldBaseBinding(Object _bindingComponent, View _root, CurrencyEditText currencyEdit) {
        // The leading 0 is passed to the parent unchanged.
        super(0, _root, _bindingComponent);
        this.currencyEdit = currencyEdit;
    }

}
