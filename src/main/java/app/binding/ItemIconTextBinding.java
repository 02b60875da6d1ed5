package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import j2.f_2;
import j2.k_2;

public final class ItemIconTextBinding extends ItemHeaderBinding {

    public long dirtyFlags = -1;


    /**
     * roots must hold at least one view, since roots[0] becomes the binding root. An empty array
     * throws ArrayIndexOutOfBoundsException.
     */
    public ItemIconTextBinding(f_2 bindingComponent, View[] roots) {
        // No id map is passed. The 5 slots cover indices 0 to 4, all of which the constructor
        // reads.
        this(bindingComponent, roots, k_2.n(bindingComponent, roots, 5, null, null));
    }

    private ItemIconTextBinding(f_2 bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Each bound view has its plain tag cleared before s(roots) and k() run.
        this.avatarImage.setTag(null);
        this.logoImage.setTag(null);
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        s(roots);
        k();
    }

    @Override
    public void k() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        q();
    }

    @Override
    public boolean i() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void f() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
