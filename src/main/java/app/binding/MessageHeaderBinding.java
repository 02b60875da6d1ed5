/*
 * Binds a message header view without data binding. bind looks up each required child under the
 * given view. It either returns a binding that holds six of them with the view as root, or throws
 * naming the first child it could not find. Nothing is cached or observed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;
import androidx.viewbinding.ViewBinding;

public final class MessageHeaderBinding implements ViewBinding {
   public final View root;
   public final ImageView closeIcon;
   public final ImageView forwardIcon;
   public final ImageView shareIcon;
   public final TextView headerText;
   public final TextView sendTimeText;
   public final TextView senderNameText;

   public MessageHeaderBinding(View root, ImageView closeIcon, ImageView forwardIcon, ImageView shareIcon, TextView headerText, TextView sendTimeText, TextView senderNameText) {
      this.root = root;
      this.closeIcon = closeIcon;
      this.forwardIcon = forwardIcon;
      this.shareIcon = shareIcon;
      this.headerText = headerText;
      this.sendTimeText = sendTimeText;
      this.senderNameText = senderNameText;
   }

   /**
    * Eight ids are checked in a fixed order. clBottom and clTop must exist but are not kept; then
    * come the three icons and the three texts. Any view type works as the root, and it is stored
    * without a cast.
    */
   public static MessageHeaderBinding bind(View view) {
      // missingId is advanced before each lookup. For example, if clBottom and clTop exist but
      // ivClose does not, the message ends with the resource name of ivClose.
      int missingId = R.id.clBottom;
      if ((ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) != null) {
         missingId = R.id.clTop;
         if ((ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) != null) {
            missingId = R.id.ivClose;
            ImageView closeIcon = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (closeIcon != null) {
               missingId = R.id.ivForward;
               ImageView forwardIcon = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
               if (forwardIcon != null) {
                  missingId = R.id.ivShare;
                  ImageView shareIcon = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                  if (shareIcon != null) {
                     missingId = R.id.tvHeader;
                     TextView headerText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                     if (headerText != null) {
                        missingId = R.id.tvSendTime;
                        TextView sendTimeText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                        if (sendTimeText != null) {
                           missingId = R.id.tvSenderName;
                           TextView senderNameText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                           if (senderNameText != null) {
                              return new MessageHeaderBinding(view, closeIcon, forwardIcon, shareIcon, headerText, sendTimeText, senderNameText);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName returns the full package:type/entry name, which becomes the
      // NullPointerException message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final View getRoot() {
      // Returns the view passed to bind, not a looked-up child.
      return this.root;
   }
}
