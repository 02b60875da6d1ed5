package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Always 0 and assigned only in the static block.
     */
    public static final int DEFAULT_VALUE;

    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerViewBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    /**
     * Subclasses decide what this setter does; it takes no argument.
     */
    public abstract void setListVariable();
}
