/*
 * Base binding that pairs a nested TaskItemBinding with a ProgressBar. It also has a view model
 * slot whose setter triggers the abstract setProgressVariable().
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

public abstract class ProgressBarBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final TaskItemBinding actionBar;

    public final ProgressBar progressBar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProgressBarBaseBinding(Object _bindingComponent, View _root,
                                  TaskItemBinding actionBar, ProgressBar progressBar) {
        super(_bindingComponent, _root, 0);
        this.actionBar = actionBar;
        this.progressBar = progressBar;
    }

    public abstract void setProgressVariable();

    /** The layout's view model variable; nothing in the layout reads it. */
    private Object vm;

    public Object getVm() {
        return vm;
    }

    /**
     * Stores the value before calling setProgressVariable(). That method takes no argument, and vm
     * is private, so it can read the value back only through getVm().
     */
    public void setVm(Object vm) {
        this.vm = vm;
        setProgressVariable();
    }
}
