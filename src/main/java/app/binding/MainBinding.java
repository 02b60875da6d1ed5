package app.binding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * tvTitle is the third constructor parameter, between bottomNavigation and drawerLayout, though it
 * is declared last; callers must follow the parameter order.
 */
public abstract class MainBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final BottomAppBar bottomAppBar;
    public final BottomNavigationView bottomNavigation;
    public final DrawerLayout drawerLayout;
    public final FloatingActionButton fabAdd;
    public final FragmentContainerView navHostFragment;
    public final MaterialTextView tvTitle;

    static {
        NONE = 0;
    }

    public MainBinding(Object _bindingComponent, View _root,
            BottomAppBar bottomAppBar,
            BottomNavigationView bottomNavigation,
            MaterialTextView tvTitle,
            DrawerLayout drawerLayout,
            FloatingActionButton fabAdd,
            FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, 0);
        this.bottomAppBar = bottomAppBar;
        this.bottomNavigation = bottomNavigation;
        this.drawerLayout = drawerLayout;
        this.fabAdd = fabAdd;
        this.navHostFragment = navHostFragment;
        this.tvTitle = tvTitle;
    }
}
