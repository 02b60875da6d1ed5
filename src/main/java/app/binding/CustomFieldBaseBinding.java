package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.shtab.ui.main.tasks.details.customfields.CustomFiledTitleView;

/**
 * Base for custom field bindings. It holds the title view and the container, and both are fixed at
 * construction.
 */
public abstract class CustomFieldBaseBinding extends j2.k_2 {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CustomFiledTitleView title;

    static {
        DEFAULT_VALUE = 0;
    }

    public CustomFieldBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        LinearLayout container, CustomFiledTitleView title) {
        super(0, _root, _bindingComponent);
        this.container = container;
        this.title = title;
    }
}
