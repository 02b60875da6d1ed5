// Stand-in for AndroidTreeView (com.github.bmelnychuk:atv, package com.unnamed.b.atv), which the registry
// does not serve (catalogue §1; the app holds its classes under renamed names, we.a_2). Written from its
// callers (ui/main/menu/DrawerMenuFragment, app/tree2): shows a TreeNode tree as nested views in a scroll
// view; opening a node lays its children's views into the node's container, closing hides them, and a
// click on a node goes to the node's click listener (else the tree's default one) and, with auto toggle
// on, opens or closes the node.
package com.unnamed.b.atv.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;

public class AndroidTreeView {
    private final Context context;
    private final TreeNode root;
    private int containerStyle;
    private boolean applyForRoot;
    private boolean use2dScroll;
    private boolean selectionModeEnabled;
    private boolean autoToggle = true;
    private boolean useDefaultAnimation;
    private TreeNode.TreeNodeClickListener nodeClickListener;
    private View view;

    public AndroidTreeView(Context context, TreeNode root) {
        this.context = context;
        this.root = root;
    }

    public void setUse2dScroll(boolean use2dScroll) {
        this.use2dScroll = use2dScroll;
    }

    public void setDefaultContainerStyle(int style) {
        setDefaultContainerStyle(style, false);
    }

    /** The style of the children's containers; applyForRoot gives it to the top-level container too. */
    public void setDefaultContainerStyle(int style, boolean applyForRoot) {
        this.containerStyle = style;
        this.applyForRoot = applyForRoot;
    }

    public void setDefaultNodeClickListener(TreeNode.TreeNodeClickListener listener) {
        this.nodeClickListener = listener;
    }

    public void setUseAutoToggle(boolean autoToggle) {
        this.autoToggle = autoToggle;
    }

    public boolean isAutoToggle() {
        return autoToggle;
    }

    /** With the default animation, a node's children fade in when it opens. */
    public void setDefaultAnimation(boolean useDefaultAnimation) {
        this.useDefaultAnimation = useDefaultAnimation;
    }

    public boolean isSelectionModeEnabled() {
        return selectionModeEnabled;
    }

    /** Tells the view holder of every node made so far. */
    public void setSelectionModeEnabled(boolean enabled) {
        selectionModeEnabled = enabled;
        toggleSelectionMode(root, enabled);
    }

    private void toggleSelectionMode(TreeNode parent, boolean enabled) {
        for (TreeNode child : parent.getChildren()) {
            if (child.getViewHolder() != null) child.getViewHolder().toggleSelectionMode(enabled);
            toggleSelectionMode(child, enabled);
        }
    }

    /** The tree's view, made on the first call with the root open. */
    public View getView() {
        if (view == null) {
            LinearLayout top = new LinearLayout(context, null, 0, applyForRoot ? containerStyle : 0);
            top.setOrientation(LinearLayout.VERTICAL);
            root.setViewHolder(new RootHolder(context, top));
            ScrollView scroll = new ScrollView(context);
            if (use2dScroll) {
                HorizontalScrollView across = new HorizontalScrollView(context);
                across.addView(top);
                scroll.addView(across);
            } else {
                scroll.addView(top);
            }
            view = scroll;
            expandNode(root);
        }
        return view;
    }

    /** The node's view holder, set up for this tree (a plain text row for a node that has none). */
    public TreeNode.BaseNodeViewHolder getViewHolderForNode(TreeNode node) {
        TreeNode.BaseNodeViewHolder holder = node.getViewHolder();
        if (holder == null) {
            holder = new TextHolder(context);
            node.setViewHolder(holder);
        }
        if (holder.getContainerStyle() == 0) holder.setContainerStyle(containerStyle);
        holder.setTreeView(this);
        return holder;
    }

    /** Opens the node: its container is filled anew with its children's views (open children open too). */
    public void expandNode(TreeNode node) {
        TreeNode.BaseNodeViewHolder holder = getViewHolderForNode(node);
        ViewGroup container = holder.getNodeItemsView();
        container.removeAllViews();
        for (TreeNode child : node.getChildren()) {
            View childView = getViewHolderForNode(child).getView();
            if (childView.getParent() != null) ((ViewGroup) childView.getParent()).removeView(childView);
            container.addView(childView);
            if (child.isExpanded()) expandNode(child);
        }
        container.setVisibility(View.VISIBLE);
        if (useDefaultAnimation) {
            container.setAlpha(0f);
            container.animate().alpha(1f).start();
        }
        node.setExpanded(true);
        holder.toggle(true);
    }

    public void collapseNode(TreeNode node) {
        TreeNode.BaseNodeViewHolder holder = getViewHolderForNode(node);
        holder.getNodeItemsView().setVisibility(View.GONE);
        node.setExpanded(false);
        holder.toggle(false);
    }

    public void toggleNode(TreeNode node) {
        if (node.isExpanded()) collapseNode(node);
        else expandNode(node);
    }

    /** A click on the node's own view. */
    public void onNodeClick(TreeNode node) {
        TreeNode.TreeNodeClickListener listener = node.getClickListener() != null ? node.getClickListener() : nodeClickListener;
        if (listener != null) listener.onClick(node, node.getValue());
        if (autoToggle) toggleNode(node);
    }

    /** The root's holder: its view is the tree's top-level container. */
    private static class RootHolder extends TreeNode.BaseNodeViewHolder<Object> {
        RootHolder(Context context, ViewGroup container) {
            super(context);
            setView(container, container);
        }

        @Override
        public View createNodeView(TreeNode node, Object value) {
            return getView();
        }
    }

    private static class TextHolder extends TreeNode.BaseNodeViewHolder<Object> {
        TextHolder(Context context) {
            super(context);
        }

        @Override
        public View createNodeView(TreeNode node, Object value) {
            TextView text = new TextView(context);
            text.setText(String.valueOf(value));
            return text;
        }
    }
}
