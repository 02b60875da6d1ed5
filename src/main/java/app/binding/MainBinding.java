/*
 * Abstract data binding for a layout with a drawer, a bottom app bar and bottom navigation, a
 * create button, a connection notice and a navigation host. It observes no fields.
 * getNavHostMainFragment returns the same host view as the navHostFragment field.
 */
package app.binding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * connectionNotice is the third constructor parameter, between bottomNavigationView and
 * drawerLayout, though it is declared last; callers must follow the parameter order.
 */
public abstract class MainBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final BottomAppBar bottomAppBar;
    public final BottomNavigationView bottomNavigationView;
    public final DrawerLayout drawerLayout;
    public final FloatingActionButton fabCreate;
    public final FragmentContainerView navHostFragment;
    public final MaterialTextView connectionNotice;

    static {
        NONE = 0;
    }

    /** The main host under its id's name (the destination listener pads it). */
    public final FragmentContainerView getNavHostMainFragment() {
        return navHostFragment;
    }

    /**
     * Stores the six views as given, without null checks; the base gets zero local fields because
     * nothing in this layout is observed.
     */
    public MainBinding(Object _bindingComponent, View _root,
            BottomAppBar bottomAppBar,
            BottomNavigationView bottomNavigationView,
            MaterialTextView connectionNotice,
            DrawerLayout drawerLayout,
            FloatingActionButton fabCreate,
            FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, 0);
        this.bottomAppBar = bottomAppBar;
        this.bottomNavigationView = bottomNavigationView;
        this.drawerLayout = drawerLayout;
        this.fabCreate = fabCreate;
        this.navHostFragment = navHostFragment;
        this.connectionNotice = connectionNotice;
    }
}
