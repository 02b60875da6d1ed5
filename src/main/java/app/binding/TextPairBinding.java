/*
 * Abstract base that holds two text views, set once by subclass constructors; it passes zero
 * observed fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
   public static final int ZERO;
   public final AppCompatTextView firstText;
   public final AppCompatTextView secondText;

   static {
      ZERO = 0;
   }

   public TextPairBinding(Object component, View root, AppCompatTextView firstText, AppCompatTextView secondText) {
      super(component, root, 0);
      this.firstText = firstText;
      this.secondText = secondText;
   }
}
