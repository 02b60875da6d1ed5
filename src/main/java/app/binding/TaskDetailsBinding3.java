package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.shtab.R;
import com.app.shtab.ui.main.page.PageCoverView;
import com.app.shtab.ui.main.tasks.details.EditorWebView;
import com.app.shtab.ui.main.tasks.header.ContentHeader;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.listeners.FileViewModel;

/**
 * Binding for the task details page. Its only bound value is the cover model, which is shown by
 * the cover view.
 */
@SuppressWarnings("unchecked")
public final class TaskDetailsBinding3 extends PageHeaderBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.appbar, 2);
        viewIds.put(R.id.header_view, 3);
        viewIds.put(R.id.menu_scroll_pane, 4);
        viewIds.put(R.id.nested_content, 5);
        viewIds.put(R.id.wv_description, 6);
    }

    /**
     * Bit 1 marks a new cover model and bit 2 a full rebind requested by invalidateAll().
     */
    public long mDirtyFlags;

    @Override
    public final void setCoverModel(@Nullable FileViewModel coverModel) {
        this.coverModel = coverModel;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings() uses to read and clear the flags.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    public TaskDetailsBinding3(Object localFieldCount,
                               View root0,
                               AppBarLayout appBarLayout,
                               CoordinatorLayout coordinatorLayout,
                               ContentHeader contentHeader,
                               PageCoverView pageCoverView, EditorWebView webView) {
        super(localFieldCount, root0, appBarLayout, coordinatorLayout,
                contentHeader, pageCoverView, webView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step keeps any change that arrives during the
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileViewModel coverModel = this.coverModel;
        // Mask 3 covers bit 1 from setCoverModel and bit 2 from invalidateAll(). The state is applied for
        // either, and a null model is passed through as is.
        if ((dirtyFlags & 3) != 0) {
            coverView.setState(coverModel);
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
