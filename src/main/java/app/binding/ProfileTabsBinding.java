/*
 * Binds a profile screen with tabs, a pager and a progress bar. mapBindings fills seven slots, and
 * bindHeader() builds a TaskItemBinding from the included header in slot 2. That header and the
 * progress bar in slot 4 go to ProgressBarBaseBinding. No expressions are bound, so the dirty
 * flags only record that a pass was requested, and executeBindings() clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;
import com.app.shtab.ui.custom.AvatarView;

@SuppressWarnings("unchecked")
public final class ProfileTabsBinding extends ProgressBarBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();


    static {
        viewIds.put(R.id.header_user_profile, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.progress, 4);
        viewIds.put(R.id.tab_layout, 5);
        viewIds.put(R.id.pager, 6);
    }

    public long mDirtyFlags = -1;

    public ProfileTabsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    private ProfileTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindHeader() runs before the superclass constructor receives its result, so a missing
        // header child throws before any tags are changed.
        super(bindingComponent, view, bindHeader(bindings), ((ProgressBar) bindings[4]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // Binds the included profile header; throws if one of its required child views is missing.
    private static TaskItemBinding bindHeader(Object[] bindings) {
        Object header = bindings[2];
        if (header != null) {
            View view1 = (View) header;
            // One variable holds the id being looked up, so after a failed lookup it names the
            // missing view in the exception. For example, if avatar_view is found but cv_exit is
            // not, the message names cv_exit.
            int R_id_avatar_view = R.id.avatar_view;
            AvatarView avatarView = (AvatarView) androidx.viewbinding.ViewBindings.findChildViewById(view1, R_id_avatar_view);
            if (avatarView != null) {
                R_id_avatar_view = R.id.cv_exit;
                CardView exitCV = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view1, R_id_avatar_view);
                if (exitCV != null) {
                    R_id_avatar_view = R.id.iv_exit;
                    ImageView exitIV = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view1, R_id_avatar_view);
                    if (exitIV != null) {
                        R_id_avatar_view = R.id.iv_settings;
                        ImageView settingsIV = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view1, R_id_avatar_view);
                        if (settingsIV != null) {
                            R_id_avatar_view = R.id.tv_title;
                            TextView titleTV = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view1, R_id_avatar_view);
                            if (titleTV != null) {
                                // All five children were found, in the order avatar_view, cv_exit,
                                // iv_exit, iv_settings, tv_title. The header root itself is cast
                                // to ConstraintLayout.
                                return new TaskItemBinding((ConstraintLayout) view1, avatarView, exitCV, exitIV, settingsIV, titleTV, 0);
                            }
                        }
                    }
                }
            }
            // getResourceName turns the id into its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view1.getResources().getResourceName(R_id_avatar_view)));
        }
        // A null slot 2 skips every lookup and yields null rather than an exception.
        return null;
    }

    @Override
    public final void setProgressVariable() {
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
