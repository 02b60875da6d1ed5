/*
 * Holds eleven views of a color picker layout with a search list, each in a final field that is
 * set once by a subclass through the constructor. No view model and no inflate helper are defined
 * here, so binding data and inflating are left to subclasses and callers.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.skydoves.colorpickerview.ColorPickerView;

public abstract class ColorPickerBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ColorPickerView colorPicker;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView hexText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView rgbText;
    @NonNull
    public final TextInputEditText searchInput;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout topLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order differs from the field order, so a subclass must pass title, rgb and hex
     * text, the top and bottom layouts, the picker, the progress bar, the list, the search input,
     * then the empty and hint text.
     */
    public ColorPickerBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        TextView titleText, TextView rgbText, TextView hexText, ConstraintLayout topLayout,
        ConstraintLayout bottomLayout, ColorPickerView colorPicker, ProgressBar progressBar,
        RecyclerView listView, TextInputEditText searchInput, TextView emptyText,
        TextView hintText) {
        // Passes 0 observable local fields, so this base registers no field for change tracking.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.rgbText = rgbText;
        this.hexText = hexText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.colorPicker = colorPicker;
        this.progressBar = progressBar;
        this.listView = listView;
        this.searchInput = searchInput;
        this.emptyText = emptyText;
        this.hintText = hintText;
    }
}
