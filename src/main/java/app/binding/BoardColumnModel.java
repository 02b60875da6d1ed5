package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one task card on a board column that its handlers reach: the card's root and the progress shown while an
 * action on the task runs.
 */
public final class BoardColumnModel implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar progress;

    public BoardColumnModel(@NonNull View rootView, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
