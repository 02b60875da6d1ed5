/*
 * Binds a comment input layout whose only expression ties the root's visibility to the primary
 * comment. setPrimaryValue() or invalidateAll() sets a bit in mDirtyFlags and calls
 * requestRebind(). executeBindings() then takes and clears the flags under the object's lock, and
 * if bit 4 or 16 is set it passes whether a primary comment exists to ImageBindingsKt.setVisible
 * for root. The secondary value, the text and the attachment list are only stored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.ImageBindingsKt;
import app.comment.Comment;
import comment.AttachmentList;

@SuppressWarnings("unchecked")
public final class CommentInputBinding extends InputFieldBaseBinding {
    /**
     * Bit 4 marks a new primary value and bit 16 a full rebind from invalidateAll().
     */
    public long mDirtyFlags;

    /**
     * Maps view ids to slots in a bindings array. The slots run from 2 to 14, and this class reads
     * none of them itself.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.line, 2);
        viewIds.put(R.id.answer_icon, 3);
        viewIds.put(R.id.ivClose, 4);
        viewIds.put(R.id.avatar_view, 5);
        viewIds.put(R.id.tv_answer_to_user_name, 6);
        viewIds.put(R.id.tv_answer_to_comment, 7);
        viewIds.put(R.id.answer_layout, 8);
        viewIds.put(R.id.iv_send, 9);
        viewIds.put(R.id.iv_emojies, 10);
        viewIds.put(R.id.iv_search, 11);
        viewIds.put(R.id.iv_file, 12);
        viewIds.put(R.id.input_layout, 13);
        viewIds.put(R.id.et_comment, 14);
    }

    /**
     * The first argument is passed on as the binding component, and the views go to
     * InputFieldBaseBinding in the given order.
     */
    public CommentInputBinding(Object localFieldCount, View root0,
                               ConstraintLayout root,
                               EditText mainInput,
                               TextInputLayout inputLayout,
                               ImageView startButton,
                               ImageView centerButton,
                               ImageView endButton,
                               ConstraintLayout endLayout,
                               TextView titleTextView
    ) {
        super(localFieldCount, root0, root, mainInput, inputLayout, startButton, centerButton, endButton,
                endLayout, titleTextView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed in one locked block. A bit that a setter sets during this
        // pass is therefore kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Comment comment = primaryValue;

        // 0x14 is 4 | 16. With a null primary value after invalidateAll() (flags 16), setVisible
        // receives false; after setPrimaryValue(comment) (flags 4), it receives true.
        if ((dirtyFlags & 0x14L) != 0) {
            ImageBindingsKt.setVisible(root, comment != null);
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
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void setPrimaryValue(@Nullable Comment primaryValue) {
        // Only this setter sets a dirty bit and calls requestRebind(). The other setters just store their
        // value.
        this.primaryValue = primaryValue;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setSecondaryValue(@Nullable Comment secondaryValue) {
        // Stored only. No dirty bit is set and executeBindings() never reads this value, so the view does not
        // react to it.
        this.secondaryValue = secondaryValue;
    }

    @Override
    public final void setTextValue(@Nullable String textValue) {
        this.textValue = textValue;
    }

    @Override
    public final void setValueProvider(@Nullable AttachmentList valueProvider) {
        this.valueProvider = valueProvider;
    }
}
