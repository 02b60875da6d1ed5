/*
 * Holds two chips as a ViewBinding whose root is the first chip.
 */
package app.binding;

import android.view.View;

import com.google.android.material.chip.Chip;

public final class ChipPairHolder implements androidx.viewbinding.ViewBinding {
    public final Chip firstChip;
    public final Chip secondChip;

    public ChipPairHolder(Chip firstChip, Chip secondChip) {
        this.firstChip = firstChip;
        this.secondChip = secondChip;
    }

    @Override
    public final View getRoot() {
        // The second chip can be reached only through its field.
        return firstChip;
    }
}
