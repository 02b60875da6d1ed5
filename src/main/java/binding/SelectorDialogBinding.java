/*
 * Holds the picker sheet's root, tab strip, back label and pager together for one layout. It only
 * stores the views handed to its constructor and has no inflate or bind, so a caller finds each
 * view and passes it in.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_selector, the picture selector sheet: its tabs, the back action and the pager.
 */
public final class SelectorDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final ViewPager viewPager;

    public SelectorDialogBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull TextView tvBack, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.tvBack = tvBack;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
