/*
 * Binds the main activity layout: a root ConstraintLayout with a drawer, a coordinator, two
 * fragment hosts, a bottom bar, a navigation view, a floating button, a progress bar and a
 * connection notice. mapBindings gathers ten views into an array. Six of them go to MainBinding,
 * and the rest are only cast here. The only state is a dirty-flag long that invalidateAll() sets
 * and executeBindings() clears; no view is written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.app.shtab.R$id;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class MainActivityBinding extends MainBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets one array slot, from 1 to 9; slot 0 is the root.
        sViewsWithIds.put(R$id.connection_notice, 1);
        sViewsWithIds.put(R$id.progress, 2);
        sViewsWithIds.put(R$id.drawer_layout_main, 3);
        sViewsWithIds.put(R$id.container, 4);
        sViewsWithIds.put(R$id.nav_host_main_fragment, 5);
        sViewsWithIds.put(R$id.bottomAppBar, 6);
        sViewsWithIds.put(R$id.bottomNavigationView, 7);
        sViewsWithIds.put(R$id.fab_create, 8);
        sViewsWithIds.put(R$id.nav_host_drawer_menu_fragment, 9);
    }

    public long mDirtyFlags = -1L;

    /** MainActivity's binding: activity_main as the activity has set it, through the mapper. */
    public static MainActivityBinding bind(View view) {
        return (MainActivityBinding) bind(null, view, com.app.shtab.R.layout.activity_main);
    }

    public MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus the nine mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // MainBinding's parameter order differs from slot order. Slots 6, 7, 1, 3, 8 and 5 supply
        // the app bar, navigation view, notice, drawer, button and fragment host.
        super(bindingComponent, root, (BottomAppBar) bindings[6], (BottomNavigationView) bindings[7],
                (MaterialTextView) bindings[1], (DrawerLayout) bindings[3], (FloatingActionButton) bindings[8],
                (FragmentContainerView) bindings[5]);
        // These casts still check the view types at construction; a different type in the layout
        // throws ClassCastException.
        CoordinatorLayout containerAdd = (CoordinatorLayout) bindings[4];
        FragmentContainerView navHostDrawerMenuFragmentAdd = (FragmentContainerView) bindings[9];
        ProgressBar progressAdd = (ProgressBar) bindings[2];
        ConstraintLayout rootViewAdd = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then stores this binding under the dataBinding tag id so the
        // library can find it from the root view.
        rootViewAdd.setTag((Object) null);
        root.setTag(androidx.databinding.library.R$id.dataBinding, this);
        // Runs after all fields are set, so requestRebind() sees a complete binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
