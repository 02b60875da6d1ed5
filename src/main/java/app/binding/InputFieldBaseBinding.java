/*
 * Base binding for a comment input row: it holds the row's views, four bindable values and
 * abstract setters for those values. The alias accessors read the value fields directly but write
 * through the abstract setters. A subclass therefore decides how a new value is stored and
 * rebound.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import app.comment.Comment;
import comment.AttachmentList;

public abstract class InputFieldBaseBinding extends androidx.databinding.ViewDataBinding {
    public String textValue;

    public Comment primaryValue;

    public Comment secondaryValue;

    public AttachmentList valueProvider;

    public final ConstraintLayout root;

    public final EditText editText;

    public final TextInputLayout inputLayout;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final ImageView helperIcon;

    public final ConstraintLayout suffixContainer;

    public final TextView titleText;

    public InputFieldBaseBinding(Object _bindingComponent, View _root,
                                 ConstraintLayout root, EditText editText, TextInputLayout inputLayout,
                                 ImageView leadingIcon, ImageView trailingIcon, ImageView helperIcon,
                                 ConstraintLayout suffixContainer, TextView titleText) {
        // 0 means ViewDataBinding tracks no observable local fields for this binding.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.helperIcon = helperIcon;
        this.suffixContainer = suffixContainer;
        this.titleText = titleText;
    }

    /**
     * Each alias setter below delegates to one of these four. The matching alias getter reads the
     * field, so it reflects only what the subclass stored there.
     */
    public abstract void setTextValue(String textValue);

    public abstract void setPrimaryValue(Comment primaryValue);

    public abstract void setSecondaryValue(Comment secondaryValue);

    public abstract void setValueProvider(AttachmentList valueProvider);

    // The comment container's names for these: the answered comment (primaryValue), the comment
    // being edited (secondaryValue) and its row (textValue), the attached files (valueProvider),
    // and the views it reads.
    public Comment getReplyTo() {
        // Returns the field as is; it stays null by default until something assigns it.
        return primaryValue;
    }

    public void setReplyTo(Comment replyTo) {
        setPrimaryValue(replyTo);
    }

    public Comment getEditComment() {
        return secondaryValue;
    }

    public void setEditComment(Comment editComment) {
        setSecondaryValue(editComment);
    }

    /**
     * The edit position is kept as a String, not a number.
     */
    public String getEditPosition() {
        return textValue;
    }

    public void setEditPosition(String editPosition) {
        setTextValue(editPosition);
    }

    public AttachmentList getAttachments() {
        return valueProvider;
    }

    public void setAttachments(AttachmentList attachments) {
        setValueProvider(attachments);
    }

    /**
     * editText, inputLayout, the three icons and titleText have alias getters. root and
     * suffixContainer are reached only through their fields.
     */
    public EditText getCommentText() {
        return editText;
    }

    public TextInputLayout getCommentInput() {
        return inputLayout;
    }

    /**
     * Exposes the leading icon under the close name; the trailing and helper icons below follow as
     * the file and send icons.
     */
    public ImageView getIvClose() {
        return leadingIcon;
    }

    public ImageView getIvFile() {
        return trailingIcon;
    }

    public ImageView getIvSend() {
        return helperIcon;
    }

    public TextView getTvAnswerToComment() {
        return titleText;
    }
}
