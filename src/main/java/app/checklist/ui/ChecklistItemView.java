/*
 * Builds a checklist row by inflating its layout into itself and binding its child views, then
 * switches the row's text between a done and an open look. setDone reads the binding the
 * constructor creates. A missing child view makes construction throw instead of leaving the
 * binding unset.
 */
package app.checklist.ui;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.ArrowItemBinding;
import app.theme.ContextColors;

public final class ChecklistItemView extends ConstraintLayout {

    /**
     * Assigned only once all five child views are found; holds this view and those children.
     */
    public final ArrowItemBinding binding;

    public ChecklistItemView(Context context) {
        super(context, null, 0);

        LayoutInflater.from(context).inflate(R.layout.layout_card_checklist, this);

        // id always holds the last id looked up, so when a lookup returns null the exception below
        // names that view; for example, if menu is missing, the message names R.id.menu's
        // resource.
        int id = R.id.checkbox;
        CheckBox checkBox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(this, id);
        if (checkBox != null) {
            id = R.id.edit_text;
            TextInputEditText editText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(this, id);
            if (editText != null) {
                id = R.id.menu;
                ImageView menu = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(this, id);
                if (menu != null) {
                    id = R.id.move_icon;
                    ImageView moveIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(this, id);
                    if (moveIcon != null) {
                        id = R.id.textInputLayout;
                        TextInputLayout textInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(this, id);
                        if (textInputLayout != null) {
                            binding = new ArrowItemBinding(this, checkBox, editText, menu, moveIcon, textInputLayout, 4);

                            // Fills the parent's width and takes only the height its content
                            // needs.
                            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                            // Long presses on the text field go to a listener given this row.
                            editText.setOnLongClickListener(new ItemLongClickListener(this));
                            return;
                        }
                    }
                }
            }
        }

        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Done text gets the body color, and the strike-through bit is ORed into the paint flags; open
     * text gets black, and that bit is cleared with AND NOT. Other flags are kept, and calling the
     * same branch twice changes nothing further.
     */
    public void setDone(boolean done) {
        if (done) {
            Context context = getContext();
            Object lock = ContextColors.lock;
            ((TextInputEditText) binding.image).setTextColor(ContextColors.Resolver.resolve(context, R.color.body));

            ((TextInputEditText) binding.image).setPaintFlags(((TextInputEditText) binding.image).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            Context context = getContext();
            Object lock = ContextColors.lock;
            ((TextInputEditText) binding.image).setTextColor(ContextColors.Resolver.resolve(context, R.color.black));

            ((TextInputEditText) binding.image).setPaintFlags(((TextInputEditText) binding.image).getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }
}
