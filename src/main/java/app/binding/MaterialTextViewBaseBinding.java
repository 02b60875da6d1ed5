package app.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public abstract class MaterialTextViewBaseBinding extends j2.k_2 {
    public final MaterialTextView textView;

    public MaterialTextViewBaseBinding(Object _bindingComponent, View _root, MaterialTextView textView) {
        // Passes 1 as the first argument to the parent, where the other base bindings here pass 0.
        super(1, _root, _bindingComponent);
        this.textView = textView;
    }

}
