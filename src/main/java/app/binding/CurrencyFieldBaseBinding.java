/*
 * Base binding that holds one CurrencyEditText and inflates the custom number layout through
 * DataBindingUtil.
 */
package app.binding;

import android.view.View;

import com.app.shtab.utils.CurrencyEditText;

public abstract class CurrencyFieldBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final CurrencyEditText currencyEdit;

    static {
        DEFAULT_VALUE = 0;
    }

    public CurrencyFieldBaseBinding(Object _bindingComponent, View _root, CurrencyEditText currencyEdit) {
        // 0 tells ViewDataBinding there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.currencyEdit = currencyEdit;
    }

    /**
     * The returned type is whatever binding the mapper registers for that layout; a mismatch
     * throws ClassCastException here.
     */
    public static CurrencyFieldBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.layout_custom_number, root, attachToRoot);
    }
}
