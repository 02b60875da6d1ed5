/*
 * Binds a drawer menu layout of 23 view slots, wiring three included sub-layouts into nested view
 * bindings. The constructor collects the views by id into an array and hands chosen slots and the
 * nested bindings to the base. It then tags the root with itself and marks everything dirty. There
 * are no binding variables, so executeBindings only clears the dirty flags and onFieldChange
 * ignores every change. Each bind helper returns null for an absent include; otherwise it builds a
 * nested binding or throws, naming the first child it could not find.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.app.shtab.R;
import com.app.shtab.ui.custom.AvatarView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DrawerMenuBinding extends TaskHeaderBaseBinding {
   /**
    * Maps 21 view ids to slots 2 to 22. Slots 0 and 1 have no entry; the constructor reads them as
    * the root ConstraintLayout and a LinearLayout.
    */
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * -1 sets every bit, but the constructor's invalidateAll soon replaces it with 1.
    * executeBindings resets it to 0, which is the only value hasPendingBindings reports as idle.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdToIndex.put(R.id.drawer_left_menu, 2);
      viewIdToIndex.put(R.id.header_drawer, 3);
      viewIdToIndex.put(R.id.l_room_filters, 4);
      viewIdToIndex.put(R.id.container_common, 5);
      viewIdToIndex.put(R.id.container_rooms, 6);
      viewIdToIndex.put(R.id.container_teams, 7);
      viewIdToIndex.put(R.id.container_help, 8);
      viewIdToIndex.put(R.id.guideline_help, 9);
      viewIdToIndex.put(R.id.tv_help_title, 10);
      viewIdToIndex.put(R.id.tv_help_description, 11);
      viewIdToIndex.put(R.id.tv_help_faq, 12);
      viewIdToIndex.put(R.id.btn_help_faq, 13);
      viewIdToIndex.put(R.id.line1, 14);
      viewIdToIndex.put(R.id.tv_help_online, 15);
      viewIdToIndex.put(R.id.btn_help_online, 16);
      viewIdToIndex.put(R.id.line2, 17);
      viewIdToIndex.put(R.id.tv_help_social_network, 18);
      viewIdToIndex.put(R.id.btn_youtube, 19);
      viewIdToIndex.put(R.id.btn_vk, 20);
      viewIdToIndex.put(R.id.btn_telegram, 21);
      viewIdToIndex.put(R.id.app_version, 22);
   }

   @Override
   public final void executeBindings() {
      // The binding's own monitor guards every flag read and write in this class.
      synchronized(this) {
         // Nothing is bound from variables, so clearing the flags is the whole rebind.
         this.dirtyFlags = 0L;
      }
   }

   /**
    * True while any flag bit is set, including the -1 start value.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      // Called outside the lock; it schedules a later executeBindings pass.
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The binding observes no fields, so no change ever marks it dirty.
      return false;
   }

   /**
    * Maps the root's views, then passes the resulting array to the private constructor.
    */
   public DrawerMenuBinding(DataBindingComponent component, View root) {
      // The slot count must be one more than the highest index in viewIdToIndex, here 22 + 1 = 23.
      this(component, root, ViewDataBinding.mapBindings(component, root, 23, null, viewIdToIndex));
   }

   // Each cast below must match the layout's view type or construction throws
   // ClassCastException.
   private DrawerMenuBinding(DataBindingComponent component, View root, Object[] views) {
      // The argument order must match the base constructor. Slots 9–12, 14, 15, 17 and 18 are not
      // passed to it. Each included layout is bound in place; a missing required child view fails
      // with its resource name.
      super(component, root, (TextView)views[22], (TextView)views[13], (TextView)views[16], (ImageView)views[21],
            (ImageView)views[20], (ImageView)views[19], (NestedScrollView)views[5], (NestedScrollView)views[8],
            (RelativeLayout)views[6], (RelativeLayout)views[7], bindDrawerContent(views[2]), bindHeader(views[3]),
            bindRoomFilters(views[4]));
      Guideline guidelineHelp = (Guideline)views[9];
      View line1 = (View)views[14];
      View line2 = (View)views[17];
      TextView tvHelpDescription = (TextView)views[11];
      TextView tvHelpFaq = (TextView)views[12];
      TextView tvHelpOnline = (TextView)views[15];
      TextView tvHelpSocialNetwork = (TextView)views[18];
      TextView tvHelpTitle = (TextView)views[10];
      ((ConstraintLayout)views[0]).setTag((Object)null);
      ((LinearLayout)views[1]).setTag((Object)null);
      // Lets the data binding library find this binding again from its root view.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Sets the flags to 1 and asks for a rebind, which only clears them again.
      this.invalidateAll();
   }

   /**
    * Returns null when the drawer include is absent, so the base then holds no drawer content
    * binding. Otherwise it checks seven child ids in order and builds the binding from five of
    * them, casting the include root to ConstraintLayout.
    */
   private static DrawerContentBinding bindDrawerContent(Object drawerView) {
      if (drawerView != null) {
         View drawerRoot = (View)drawerView;
         // missingId always holds the id being checked, so on failure it names the first absent
         // child. For example, if avatar_view is found but iv_icon_help is absent, the throw
         // reports iv_icon_help.
         int missingId = R.id.avatar_view;
         AvatarView avatarView = (AvatarView)androidx.viewbinding.ViewBindings.findChildViewById(drawerRoot, missingId);
         if (avatarView != null) {
            missingId = R.id.iv_icon_help;
            ImageView ivIconHelp = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(drawerRoot, missingId);
            if (ivIconHelp != null) {
               missingId = R.id.iv_icon_rate;
               // iv_icon_rate and iv_icon_room only have to exist; neither is kept.
               if ((ImageView)androidx.viewbinding.ViewBindings.findChildViewById(drawerRoot, missingId) != null) {
                  missingId = R.id.iv_icon_room;
                  if ((ImageView)androidx.viewbinding.ViewBindings.findChildViewById(drawerRoot, missingId) != null) {
                     missingId = R.id.ll_avatar_rate;
                     LinearLayout llAvatarRate = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(drawerRoot, missingId);
                     if (llAvatarRate != null) {
                        missingId = R.id.ll_avatar_room;
                        LinearLayout llAvatarRoom = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(drawerRoot, missingId);
                        if (llAvatarRoom != null) {
                           missingId = R.id.ll_avatar_team;
                           // Cast to FrameLayout; any other view type under this id throws
                           // ClassCastException.
                           FrameLayout llAvatarTeam = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(drawerRoot, missingId);
                           if (llAvatarTeam != null) {
                              return new DrawerContentBinding((ConstraintLayout)drawerRoot, avatarView, ivIconHelp, llAvatarRate, llAvatarRoom, llAvatarTeam);
                           }
                        }
                     }
                  }
               }
            }
         }

         // Reached only when a lookup returned null. getResourceName gives the full
         // package:type/entry name, which becomes the NullPointerException message.
         String resourceName = drawerRoot.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      return null;
   }

   /**
    * Follows the same pattern for the header include. A null include gives null; otherwise iv_add,
    * iv_search and tv_title must all exist under a ConstraintLayout root.
    */
   private static TaskItemBinding2 bindHeader(Object headerView) {
      if (headerView != null) {
         View headerRoot = (View)headerView;
         int missingId = R.id.iv_add;
         ImageView ivAdd = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(headerRoot, missingId);
         if (ivAdd != null) {
            missingId = R.id.iv_search;
            ImageView ivSearch = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(headerRoot, missingId);
            if (ivSearch != null) {
               missingId = R.id.tv_title;
               TextView tvTitle = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(headerRoot, missingId);
               if (tvTitle != null) {
                  return new TaskItemBinding2((ConstraintLayout)headerRoot, ivAdd, ivSearch, tvTitle, 0);
               }
            }
         }

         String resourceName = headerRoot.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      return null;
   }

   /**
    * Follows the same pattern for the room filter include, whose root is cast to LinearLayout. All
    * six children are required and kept, the two titles as AppCompatTextView.
    */
   private static AllInOneBinding bindRoomFilters(Object roomFiltersView) {
      if (roomFiltersView != null) {
         View filtersRoot = (View)roomFiltersView;
         int missingId = R.id.cl_all_in_one;
         ConstraintLayout clAllInOne = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(filtersRoot, missingId);
         if (clAllInOne != null) {
            missingId = R.id.cl_my_tasks;
            ConstraintLayout clMyTasks = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(filtersRoot, missingId);
            if (clMyTasks != null) {
               missingId = R.id.iv_all_in_one;
               ImageView ivAllInOne = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(filtersRoot, missingId);
               if (ivAllInOne != null) {
                  missingId = R.id.iv_my_tasks;
                  ImageView ivMyTasks = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(filtersRoot, missingId);
                  if (ivMyTasks != null) {
                     missingId = R.id.tv_allinone_title;
                     AppCompatTextView tvAllInOneTitle = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(filtersRoot, missingId);
                     if (tvAllInOneTitle != null) {
                        missingId = R.id.tv_my_tasks_title;
                        AppCompatTextView tvMyTasksTitle = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(filtersRoot, missingId);
                        if (tvMyTasksTitle != null) {
                           return new AllInOneBinding((LinearLayout)filtersRoot, clAllInOne, clMyTasks, ivAllInOne, ivMyTasks, tvAllInOneTitle, tvMyTasksTitle);
                        }
                     }
                  }
               }
            }
         }

         String resourceName = filtersRoot.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      return null;
   }
}
