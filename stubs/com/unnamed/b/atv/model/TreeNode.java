// Stand-in for the node of AndroidTreeView (com.github.bmelnychuk:atv, package com.unnamed.b.atv), which
// the registry does not serve (catalogue §1; the app holds it under the renamed name we.a_2). Written from
// its callers (app/tree2, app/treeutil, ui/main/menu/DrawerMenuFragment): a node with a value, a parent
// and children, the view holder that draws it, and a click listener. BaseNodeViewHolder makes the view of a
// node: the node's own view (createNodeView) above a container for its children's views.
package com.unnamed.b.atv.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class TreeNode {
    private final Object value;
    private TreeNode parent;
    private final List<TreeNode> children = new ArrayList<>();
    private boolean expanded;
    private BaseNodeViewHolder viewHolder;
    private TreeNodeClickListener clickListener;

    public TreeNode(Object value) {
        this.value = value;
    }

    /** A root: not shown itself, its children are the top level of the tree. */
    public static TreeNode root() {
        return new TreeNode(null);
    }

    public Object getValue() {
        return value;
    }

    public TreeNode getParent() {
        return parent;
    }

    public List<TreeNode> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public TreeNode addChild(TreeNode child) {
        if (child.parent != null) child.parent.deleteChild(child);
        child.parent = this;
        children.add(child);
        return this;
    }

    /** Adds each node as a child; null adds nothing. */
    public TreeNode addChildren(Collection<TreeNode> nodes) {
        if (nodes != null) for (TreeNode node : nodes) addChild(node);
        return this;
    }

    public TreeNode addChildren(TreeNode... nodes) {
        for (TreeNode node : nodes) addChild(node);
        return this;
    }

    /** Detaches the child; returns the index it had, or -1 if it is not a child of this node. */
    public int deleteChild(TreeNode child) {
        int index = children.indexOf(child);
        if (index >= 0) {
            children.remove(index);
            child.parent = null;
        }
        return index;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public TreeNode setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public BaseNodeViewHolder getViewHolder() {
        return viewHolder;
    }

    public TreeNode setViewHolder(BaseNodeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        if (viewHolder != null) viewHolder.mNode = this;
        return this;
    }

    public TreeNodeClickListener getClickListener() {
        return clickListener;
    }

    public TreeNode setClickListener(TreeNodeClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public interface TreeNodeClickListener {
        void onClick(TreeNode node, Object value);
    }

    public abstract static class BaseNodeViewHolder<E> {
        protected final Context context;
        protected AndroidTreeView tView;
        protected TreeNode mNode;
        private View view;
        private ViewGroup nodeItemsView;
        private int containerStyle;

        public BaseNodeViewHolder(Context context) {
            this.context = context;
        }

        /** The view of the node itself; value is the node's value. */
        public abstract View createNodeView(TreeNode node, E value);

        /** The node's view above the (hidden until opened) container of its children's views; made once. */
        @SuppressWarnings("unchecked")
        public View getView() {
            if (view == null) {
                LinearLayout wrapper = new LinearLayout(context);
                wrapper.setOrientation(LinearLayout.VERTICAL);
                View nodeView = createNodeView(mNode, (E) mNode.getValue());
                nodeView.setOnClickListener(v -> tView.onNodeClick(mNode));
                wrapper.addView(nodeView);
                LinearLayout items = new LinearLayout(context, null, 0, getContainerStyle());
                items.setOrientation(LinearLayout.VERTICAL);
                items.setVisibility(View.GONE);
                wrapper.addView(items);
                nodeItemsView = items;
                view = wrapper;
            }
            return view;
        }

        protected void setView(View view, ViewGroup nodeItemsView) {
            this.view = view;
            this.nodeItemsView = nodeItemsView;
        }

        public ViewGroup getNodeItemsView() {
            getView();
            return nodeItemsView;
        }

        public void setTreeView(AndroidTreeView treeView) {
            this.tView = treeView;
        }

        /** The style of the children's container (padding, ...); 0 for none. */
        public int getContainerStyle() {
            return containerStyle;
        }

        public void setContainerStyle(int style) {
            containerStyle = style;
        }

        /** Called when the node is opened (true) or closed (false). */
        public void toggle(boolean active) {
        }

        public void toggleSelectionMode(boolean editMode) {
        }
    }
}
