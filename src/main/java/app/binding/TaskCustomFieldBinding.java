/*
 * Data-binding base with no view fields or view model; inflate builds it from
 * layout_custom_duration, and the constructor forwards its reordered arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TaskCustomFieldBinding extends ViewDataBinding {

    public TaskCustomFieldBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static TaskCustomFieldBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.layout_custom_duration, root, attachToRoot);
    }
}
