package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBaseBinding extends j2.k_2 {
    /**
     * Always 0 and assigned only in the static block.
     */
    public static final int DEFAULT_VALUE;

    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerViewBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(0, _root, _bindingComponent);
        this.recyclerView = recyclerView;
    }

    /**
     * Subclasses decide what this setter does; it takes no argument.
     */
    public abstract void setListVariable();
}
