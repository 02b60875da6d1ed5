package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.app.shtab.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.vanniktech.emoji.EmojiTextView;

/**
 * One holder for several layouts; variant tells which one the views belong to, and the fields of
 * the other layouts stay null:
 * 0 the server settings dialog (dialog_login_settings), 1 the search widget (widget_search_layout),
 * 2 the wizard steps header (item_header_wizard), 3 a view type row (item_task_viewtype),
 * 4 the member search dialog (dialog_executor_control_selection_fragment).
 */
public final class DialogLoginSettingsBinding implements androidx.viewbinding.ViewBinding {
    public final int variant;
    public final ViewGroup rootView;

    public AppCompatButton btnApply;
    public AppCompatButton btnShtabHost;
    public AppCompatEditText etHost;
    public TextInputLayout inputLayout;

    public Guideline guideline;
    public EditText input;
    public ImageView ivClearInput;
    public ImageView magnifier;

    public ImageView imgStep1;
    public ImageView imgStep2;
    public ImageView imgStep3;
    public ImageView imgStep4;

    public MaterialCheckBox cbSelect;
    public EmojiTextView emoji;
    public ImageView icon;
    public TextView tvStatusName;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    /** The view type row's checkbox (variant 3). */
    public MaterialCheckBox getCheckBox() {
        return cbSelect;
    }

    private DialogLoginSettingsBinding(ViewGroup rootView, int variant) {
        this.rootView = rootView;
        this.variant = variant;
    }

    /** Sets variant 0, the server settings dialog. */
    public DialogLoginSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnApply,
            @NonNull AppCompatButton btnShtabHost, @NonNull AppCompatEditText etHost,
            @NonNull TextInputLayout inputLayout) {
        this(rootView, 0);
        this.btnApply = btnApply;
        this.btnShtabHost = btnShtabHost;
        this.etHost = etHost;
        this.inputLayout = inputLayout;
    }

    /** Sets variant 1, the search widget. */
    public DialogLoginSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull EditText input, @NonNull ImageView ivClearInput, @NonNull ImageView magnifier) {
        this(rootView, 1);
        this.guideline = guideline;
        this.input = input;
        this.ivClearInput = ivClearInput;
        this.magnifier = magnifier;
    }

    /** Sets variant 2, the wizard steps; the int argument only selects this constructor. */
    public DialogLoginSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgStep1,
            @NonNull ImageView imgStep2, @NonNull ImageView imgStep3, @NonNull ImageView imgStep4, int marker) {
        this(rootView, 2);
        this.imgStep1 = imgStep1;
        this.imgStep2 = imgStep2;
        this.imgStep3 = imgStep3;
        this.imgStep4 = imgStep4;
    }

    /** Sets variant 3, a view type row; the int argument only selects this constructor. */
    public DialogLoginSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox cbSelect,
            @NonNull EmojiTextView emoji, @NonNull ImageView icon, @NonNull TextView tvStatusName, int marker) {
        this(rootView, 3);
        this.cbSelect = cbSelect;
        this.emoji = emoji;
        this.icon = icon;
        this.tvStatusName = tvStatusName;
    }

    /** Inflates the member search dialog, variant 4. */
    @NonNull
    public static DialogLoginSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_executor_control_selection_fragment, null, false);
        int id = R.id.tab_layout;
        TabLayout tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (tabLayout != null) {
            id = R.id.view_pager;
            ViewPager2 viewPager = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (viewPager != null) {
                DialogLoginSettingsBinding binding = new DialogLoginSettingsBinding((ViewGroup) root, 4);
                binding.tabLayout = tabLayout;
                binding.viewPager = viewPager;
                return binding;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
