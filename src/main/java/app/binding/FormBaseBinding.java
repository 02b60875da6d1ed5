/*
 * Abstract base for a form binding. It keeps the button, text field and input layout, exposes two
 * of them through getters named after their ids, and offers an inflate helper for the custom text
 * layout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FormBaseBinding extends ViewDataBinding {
   public static final int ZERO;
   public final AppCompatButton button;
   public final AppCompatEditText editText;
   public final TextInputLayout inputLayout;

   static {
      ZERO = 0;
   }

   public FormBaseBinding(Object component, View root, AppCompatButton button, AppCompatEditText editText, TextInputLayout inputLayout) {
      // Passes zero observed-field slots to ViewDataBinding.
      super(component, root, 0);
      this.button = button;
      this.editText = editText;
      this.inputLayout = inputLayout;
   }

   /** The views under their ids' names, as the custom field list reads them. */
   public AppCompatButton getAddItem() {
      return button;
   }

   public AppCompatEditText getEtMessage() {
      return editText;
   }

   public static FormBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // DataBindingUtil.inflate is generic, so its result is cast to FormBaseBinding. If the
      // layout's generated binding is another type, this throws ClassCastException.
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.layout_custom_text, root, attachToRoot);
   }
}
