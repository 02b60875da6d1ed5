/*
 * Base binding that holds a single MaterialTextView.
 */
package app.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public abstract class MaterialTextViewBaseBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialTextView textView;

    public MaterialTextViewBaseBinding(Object _bindingComponent, View _root, MaterialTextView textView) {
        // 1 asks ViewDataBinding to reserve one observable local field, unlike the 0 that the
        // other base bindings pass.
        super(_bindingComponent, _root, 1);
        this.textView = textView;
    }

}
