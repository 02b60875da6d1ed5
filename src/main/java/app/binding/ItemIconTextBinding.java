/*
 * Binds a layout with more than one root view: mapBindings scans all roots into a 5-slot array
 * using only data-binding tags, since no id table is given. The first root becomes this binding's
 * root, four found views go to the base class, and every root is then tagged with this binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemIconTextBinding extends ItemHeaderBinding {

    public long dirtyFlags = -1;


    public ItemIconTextBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The null id table means views are found only by their data-binding tags, not by id.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, null, null));
    }

    private ItemIconTextBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots are passed in the order the base constructor takes them: 4, 3, 1, then 2.
        super(bindingComponent, roots[0]
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Each bound view has its plain tag cleared before setRootTag(roots) and invalidateAll() run.
        this.headerAvatar.setTag(null);
        this.headerLogo.setTag(null);
        ((View) bindings[0]).setTag(null);
        this.headerText.setTag(null);
        this.headerTitle.setTag(null);
        // Tags each root with this binding, so DataBindingUtil.getBinding on any of them returns
        // it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id: this binding takes no layout variable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
