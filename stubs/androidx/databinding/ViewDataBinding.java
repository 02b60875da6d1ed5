// Stands in for androidx.databinding:databinding-runtime, which the registry lacks: the base of the
// binding classes in app/binding. It maps a layout's views into the binding's slots, runs pending
// bindings on the main thread, and rebinds when a registered LiveData or Observable field changes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    private static final String BINDING_TAG = "binding_";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final DataBindingComponent mBindingComponent;
    private final FieldListener[] mFieldListeners;
    private final Runnable mRebind = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        // On API 19 and up the library's rebind first checks that the root is attached to a window
        // and, if not, waits for it to be attached; this stub runs the bindings at once.
        executePendingBindings();
    };
    private final DefaultLifecycleObserver mOnStart = new DefaultLifecycleObserver() {
        @Override
        public void onStart(LifecycleOwner owner) {
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mExecuting;
    private boolean mRegistering;
    private LifecycleOwner mLifecycleOwner;
    private ViewDataBinding mContainingBinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mFieldListeners = new FieldListener[localFieldCount];
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Bindings without layout variables keep this answer: no variable took the value. */
    public boolean setVariable(int variableId, Object value) {
        // The library declares setVariable abstract, so generated bindings override it; here a
        // binding that does not gets false.
        return false;
    }

    /** Runs the pending bindings on the next main-loop turn, or once the lifecycle owner starts. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The library posts rebinds as Choreographer frame callbacks on API 16 and up; this stub
        // posts them to a main-looper Handler instead.
        MAIN.post(mRebind);
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        executeOwnBindings();
    }

    /** The including binding's executeBindings runs an included binding's bindings with this. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeOwnBindings();
    }

    private void executeOwnBindings() {
        if (mExecuting) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mExecuting = true;
        try {
            // Unlike the library, no OnRebindCallback is asked first, so nothing can halt or
            // observe a rebind.
            executeBindings();
        } finally {
            mExecuting = false;
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** LiveData fields are observed with this owner; bindings wait while it is below STARTED. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStart);
        }
        for (FieldListener listener : mFieldListeners) {
            if (listener != null) listener.stop();
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mOnStart);
        }
        for (FieldListener listener : mFieldListeners) {
            if (listener != null) listener.start();
        }
    }

    /** An included layout's binding: its rebinds run with this binding's. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) included.mContainingBinding = this;
    }

    public DataBindingComponent getBindingComponent() {
        return mBindingComponent;
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return register(localFieldId, observable);
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return register(localFieldId, observable);
    }

    /** Keeps slot localFieldId listening to target; false when it already did. */
    private boolean register(int localFieldId, Object target) {
        FieldListener old = mFieldListeners[localFieldId];
        if (old != null && old.target == target) {
            return false;
        }
        if (old != null) {
            old.stop();
            mFieldListeners[localFieldId] = null;
        }
        if (target == null) {
            return old != null;
        }
        // The library's listeners reach the binding through weak references; this one holds it
        // strongly, so the observable or LiveData it listens to keeps this binding reachable until
        // stop() runs.
        FieldListener listener = new FieldListener(localFieldId, target);
        mFieldListeners[localFieldId] = listener;
        mRegistering = true;
        try {
            listener.start();
        } finally {
            mRegistering = false;
        }
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        // observe() hands the current value over at once; executeBindings already read it
        if (!mRegistering && onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    private final class FieldListener extends Observable.OnPropertyChangedCallback implements Observer<Object> {
        final int localFieldId;
        final Object target;

        FieldListener(int localFieldId, Object target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void start() {
            if (target instanceof LiveData) {
                if (mLifecycleOwner != null) ((LiveData<Object>) target).observe(mLifecycleOwner, this);
            } else {
                ((Observable) target).addOnPropertyChangedCallback(this);
            }
        }

        @SuppressWarnings("unchecked")
        void stop() {
            if (target instanceof LiveData) {
                ((LiveData<Object>) target).removeObserver(this);
            } else {
                ((Observable) target).removeOnPropertyChangedCallback(this);
            }
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            handleFieldChange(localFieldId, sender, propertyId);
        }
    }

    protected void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) setRootTag(view);
    }

    /** The binding of an inflated layout, through the mapper (the generated XBinding.bind(View) calls it). */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T getBinding(View view) {
        if (view == null) return null;
        @SuppressWarnings("unchecked")
        T binding = (T) view.getTag(androidx.databinding.library.R.id.dataBinding);
        return binding;
    }

    /**
     * Public, not protected: com.app.shtab.DataBinderMapperImpl maps some layouts itself.
     * Walks the views of an inflated layout into an array of numBindings slots: a view tagged
     * "layout/NAME_N" or "binding_N" goes to slot N, another view to the slot viewsWithIds gives
     * its id. Where includes lists an included layout under a tagged view, that view's child with
     * the tag "layout/INCLUDED_0" is bound through the mapper and its binding fills the slot.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        walk(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) walk(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void walk(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return; // already bound by another binding
        }
        int slot = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                slot = slotOf(text, text.lastIndexOf('_') + 1);
            } else if (text.startsWith(BINDING_TAG)) {
                slot = slotOf(text, BINDING_TAG.length());
            }
        }
        if (slot < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            put(bindings, viewsWithIds.get(view.getId(), -1), view);
        } else {
            put(bindings, slot, view);
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int includeRow = includes != null && slot >= 0 && slot < includes.layouts.length ? slot : -1;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includeRow < 0 ? -1 : includeIndex(includes, includeRow, child.getTag());
            if (include < 0) {
                walk(component, child, bindings, includes, viewsWithIds, false);
            } else {
                // The library also binds an included merge layout that spans several sibling
                // views, and moves on to the next listed include after each match; this stub binds
                // only the one tagged child and matches the first listed name each time.
                put(bindings, includes.indexes[includeRow][include],
                        DataBindingUtil.bind(component, child, includes.layoutIds[includeRow][include]));
            }
        }
    }

    private static int includeIndex(IncludedLayouts includes, int row, Object tag) {
        if (includes.layouts[row] == null || !(tag instanceof String)) return -1;
        String text = (String) tag;
        int slash = text.indexOf('/');
        if (!text.startsWith("layout") || slash < 0 || !text.endsWith("_0")) return -1;
        String name = text.substring(slash + 1, text.length() - 2);
        String[] names = includes.layouts[row];
        for (int i = 0; i < names.length; i++) {
            if (name.equals(names[i])) return i;
        }
        return -1;
    }

    private static int slotOf(String tag, int start) {
        if (start <= 0 || start >= tag.length()) return -1;
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) return -1;
        }
        return Integer.parseInt(tag.substring(start));
    }

    private static void put(Object[] bindings, int slot, Object value) {
        if (slot >= 0 && slot < bindings.length && bindings[slot] == null) bindings[slot] = value;
    }

    /** The layouts included under a tagged view: names, the slots their bindings take, layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
