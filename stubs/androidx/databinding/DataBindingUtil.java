// Stands in for androidx.databinding:databinding-runtime, which the registry lacks: inflates a
// data-binding layout and hands back its binding, found through the mapper by layout id and root tag.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        // The library passes its default component here, null unless setDefaultComponent set one;
        // this stub always passes null.
        return inflate(inflater, layoutId, parent, attachToParent, null);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        int before = parent != null && attachToParent ? parent.getChildCount() : -1;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (before >= 0) {
            return bindAdded(bindingComponent, parent, before, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindAdded(null, content, 0, layoutId);
    }

    public static <T extends ViewDataBinding> T getBinding(View view) {
        return ViewDataBinding.getBinding(view);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    /** Binds the views a layout added to parent from index first on: one root, or a <merge>'s roots. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindAdded(DataBindingComponent bindingComponent,
            ViewGroup parent, int first, int layoutId) {
        int added = parent.getChildCount() - first;
        if (added == 1) {
            return bind(bindingComponent, parent.getChildAt(first), layoutId);
        }
        View[] roots = new View[added];
        for (int i = 0; i < added; i++) roots[i] = parent.getChildAt(first + i);
        return (T) sMapper.getDataBinder(bindingComponent, roots, layoutId);
    }
}
