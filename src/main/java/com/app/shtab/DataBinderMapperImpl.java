package com.app.shtab;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.binding.CustomFieldContainerBindingImpl;
import app.binding.ExecutorListBindingImpl;
import app.binding.TaskListBindingImpl;
import app.binding.AuthorizationBindingImpl;
import app.binding.CustomFieldAddBindingImpl;
import app.binding.CardContainerBindingImpl;
import app.binding.TaskLabelsModalBinding;
import app.binding.BackButtonTitleBinding;
import app.binding.TaskDetailsBinding2;
import app.binding.MainActivityBinding;
import app.binding.CustomFieldTitleBinding;
import app.binding.TaskPriorityListBinding;
import app.binding.TaskDetailsBinding3;
import app.binding.ProfileTabsBinding;
import app.binding.CommentInputBinding;
import app.binding.CustomFieldsListBinding;
import app.binding.TaskResponsibleListBinding;
import app.binding.DrawerMenuBinding;
import app.binding.ProgressBinding;
import app.binding.ProgressBarBinding;
import app.binding.AddItemFormBinding;
import app.binding.TaskStageListBinding;
import app.binding.GlobalSearchBinding;
import app.binding.LoadingBinding;
import app.binding.CommentsBinding;
import app.binding.TextActionCardBinding;
import app.binding.ReportsBinding;
import app.binding.CustomFieldBinding;
import app.binding.TaskStatusSheetBinding;
import app.binding.LoginBinding;
import app.binding.WizardBinding;
import app.binding.ReportsMenuBinding;
import app.binding.TitleBinding;
import app.binding.WizardStep1Binding;
import app.binding.CustomFieldTextBinding;
import app.binding.CollapsibleHeaderBinding;
import app.binding.CardContainerBinding;
import app.binding.TariffSelectBinding;
import app.binding.PasswordChangeConfirmBinding;
import app.binding.WizardInviteBinding;
import app.binding.CustomDateFieldBinding;
import app.binding.FilterDialogBinding;
import app.binding.SelectCostBindingImpl;
import app.binding.RegistrationBindingImpl;
import app.binding.WizardPagerBindingImpl;
import app.binding.TaskCustomFieldBindingImpl;
import app.binding.SelectCostWizardBindingImpl;
import app.binding.RegistrationConfirmBindingImpl;
import app.binding.WizardStep4Binding;
import app.binding.CustomFieldItemBinding;
import app.binding.FileItemBinding;
import app.binding.TaskSelectBinding;
import app.binding.PasswordChangeBinding;
import app.binding.RegistrationSuccessBinding;
import app.binding.CreateTaskModalBinding;
import app.binding.CustomFieldTitleBinding3;
import app.binding.ItemIconTextBinding;
import app.binding.GetDateCalendarBinding;
import app.binding.PasswordChangeBinding2;
import app.binding.DeadlineDialogBinding;
import app.binding.FragmentHostBinding;
import app.binding.TeamNavigationBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import com.app.shtab.ui.custom.AvatarView;
import com.app.shtab.ui.main.page.PageCoverView;
import com.app.shtab.ui.main.tasks.details.EditorWebView;
import com.app.shtab.ui.main.tasks.header.ContentHeader;
import com.app.shtab.utils.NumberTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Turns a layout resource id and its inflated root view into the binding class for that layout.
 * The lookup has two steps: the resource id becomes a local number, then a switch on that number
 * checks the root's tag and builds the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 62 with no gaps. 0 is never used, because the lookup returns 0 for a
     * layout it does not hold. getDataBinder splits these ids at 50 between two switches.
     */
    private static final int LAYOUT_ACTIVITYAUTHORIZATION = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_ACTIVITYSTART = 3;
    private static final int LAYOUT_ACTIVITYWIZARD = 4;
    private static final int LAYOUT_CUSTOMFIELDSLABELSPOPUP = 5;
    private static final int LAYOUT_DIALOGFRAGMENTTASKCONNECTIONS = 6;
    private static final int LAYOUT_DIALOGFRAGMENTTASKCREATE = 7;
    private static final int LAYOUT_DIALOGFRAGMENTTASKDEADLINE = 8;
    private static final int LAYOUT_DIALOGFRAGMENTTASKEXECUTOR = 9;
    private static final int LAYOUT_DIALOGFRAGMENTTASKLABEL = 10;
    private static final int LAYOUT_DIALOGFRAGMENTTASKPRIORITY = 11;
    private static final int LAYOUT_DIALOGFRAGMENTTASKRESPONSIBLE = 12;
    private static final int LAYOUT_DIALOGFRAGMENTTASKSTAGE = 13;
    private static final int LAYOUT_DIALOGFRAGMENTTASKSTATUS = 14;
    private static final int LAYOUT_FRAGMENTAPPS = 15;
    private static final int LAYOUT_FRAGMENTBILLING1 = 16;
    private static final int LAYOUT_FRAGMENTBILLING2 = 17;
    private static final int LAYOUT_FRAGMENTBILLING3 = 18;
    private static final int LAYOUT_FRAGMENTCHANGEPASSOWORD = 19;
    private static final int LAYOUT_FRAGMENTCONTENTVIEWCALENDAR = 20;
    private static final int LAYOUT_FRAGMENTCONTENTVIEWLIST = 21;
    private static final int LAYOUT_FRAGMENTCONTENTVIEWMATRIX = 22;
    private static final int LAYOUT_FRAGMENTCONTENTVIEWPAGE = 23;
    private static final int LAYOUT_FRAGMENTDRAWERMENU = 24;
    private static final int LAYOUT_FRAGMENTGLOBALSEARCH = 25;
    private static final int LAYOUT_FRAGMENTLOGIN = 26;
    private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 27;
    private static final int LAYOUT_FRAGMENTPASSWORDCHANGECONFIRM = 28;
    private static final int LAYOUT_FRAGMENTREGISTRATION = 29;
    private static final int LAYOUT_FRAGMENTREGISTRATIONCONFIRM = 30;
    private static final int LAYOUT_FRAGMENTREGISTRATIONSUCCESS = 31;
    private static final int LAYOUT_FRAGMENTRESTOREACCOUNT = 32;
    private static final int LAYOUT_FRAGMENTTASKINFO = 33;
    private static final int LAYOUT_FRAGMENTUSERPROFILE = 34;
    private static final int LAYOUT_FRAGMENTUSERPROFILECALENDAR = 35;
    private static final int LAYOUT_FRAGMENTUSERPROFILECHART = 36;
    private static final int LAYOUT_FRAGMENTUSERPROFILESCREENSHOTS = 37;
    private static final int LAYOUT_FRAGMENTUSERPROFILESTATISTICTS = 38;
    private static final int LAYOUT_FRAGMENTWIZARD = 39;
    private static final int LAYOUT_FRAGMENTWIZARDSTEP1 = 40;
    private static final int LAYOUT_FRAGMENTWIZARDSTEP2 = 41;
    private static final int LAYOUT_FRAGMENTWIZARDSTEP3 = 42;
    private static final int LAYOUT_FRAGMENTWIZARDSTEP4 = 43;
    private static final int LAYOUT_ITEMTASKINPUTCOMMENT = 44;
    private static final int LAYOUT_LAYOUTCOMMENTCONTAINER = 45;
    private static final int LAYOUT_LAYOUTCUSTOMCOST = 46;
    private static final int LAYOUT_LAYOUTCUSTOMDATE = 47;
    private static final int LAYOUT_LAYOUTCUSTOMDURATION = 48;
    private static final int LAYOUT_LAYOUTCUSTOMEMAIL = 49;
    private static final int LAYOUT_LAYOUTCUSTOMFILES = 50;
    private static final int LAYOUT_LAYOUTCUSTOMLINK = 51;
    private static final int LAYOUT_LAYOUTCUSTOMMENU = 52;
    private static final int LAYOUT_LAYOUTCUSTOMNUMBER = 53;
    private static final int LAYOUT_LAYOUTCUSTOMPHONEVIEW = 54;
    private static final int LAYOUT_LAYOUTCUSTOMTEXT = 55;
    private static final int LAYOUT_LAYOUTCUSTOMUSERS = 56;
    private static final int LAYOUT_LAYOUTFILTERDIALOGITEM = 57;
    private static final int LAYOUT_LAYOUTFILTERDIALOGITEMSEARCH = 58;
    private static final int LAYOUT_LAYOUTPAGECOVER = 59;
    private static final int LAYOUT_LAYOUTPHONEITEMS = 60;
    private static final int LAYOUT_POPUPLAYOUTCONTAINDERCURRENCY = 61;
    private static final int LAYOUT_VIEWPOPUPLINKMENU = 62;

    /**
     * Keys are R.layout ids and values are the local ids above. The capacity of 62 equals the
     * number of entries put in the static block.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

    static {
        // Each value must equal the LAYOUT_ constant for the same layout, because getDataBinder
        // switches on these numbers. A second put for a key already present would replace the
        // earlier value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authorization, 1);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 2);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, 3);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wizard, 4);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_fields_labels_popup, 5);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_task_connections, 6);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_task_create, 7);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_task_deadline, 8);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_task_executor, 9);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_task_label, 10);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_task_priority, 11);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_task_responsible, 12);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_task_stage, 13);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_task_status, 14);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apps, 15);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing1, 16);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing2, 17);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing3, 18);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_passoword, 19);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_view_calendar, 20);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_view_list, 21);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_view_matrix, 22);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_view_page, 23);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drawer_menu, 24);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_global_search, 25);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 26);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, 27);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_change_confirm, 28);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, 29);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_confirm, 30);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_success, 31);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restore_account, 32);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_info, 33);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, 34);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile_calendar, 35);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile_chart, 36);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile_screenshots, 37);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile_statisticts, 38);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wizard, 39);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wizard_step1, 40);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wizard_step2, 41);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wizard_step3, 42);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wizard_step4, 43);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_input_comment, 44);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_container, 45);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_cost, 46);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_date, 47);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_duration, 48);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_email, 49);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_files, 50);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_link, 51);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_menu, 52);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_number, 53);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_phone_view, 54);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_text, 55);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_users, 56);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_dialog_item, 57);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_dialog_item_search, 58);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_cover, 59);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_items, 60);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_layout_containder_currency, 61);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_popup_link_menu, 62);
    }

    /**
     * Returns the mappers of the libraries this module depends on, so layouts from those libraries
     * can also be bound. The list capacity of 2 matches the two entries.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, and local ids start at 1, so 0
        // means the layout is not one of this mapper's. Such an id skips every check and ends at
        // the null return, which leaves the layout to another mapper. For example,
        // R.layout.layout_custom_link maps to 51 and is resolved in the second switch.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Every case below compares this tag exactly against a string of the form
            // "layout/<name>_0". A root view with no tag fails here with RuntimeException before
            // any case runs, rather than returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYAUTHORIZATION: {
                    // A tag for a different layout, or any other suffix, is rejected with
                    // IllegalArgumentException naming the received tag. No case falls back to
                    // another binding class, and every case below follows this pattern.
                    if ("layout/activity_authorization_0".equals(tag)) {
                        // Binding class names do not follow the layout names; activity_start, for
                        // instance, gets FragmentHostBinding. The case label is the only link
                        // between a layout and its class.
                        return new AuthorizationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_authorization is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTART: {
                    if ("layout/activity_start_0".equals(tag)) {
                        return new FragmentHostBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWIZARD: {
                    if ("layout/activity_wizard_0".equals(tag)) {
                        return new TeamNavigationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wizard is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMFIELDSLABELSPOPUP: {
                    if ("layout/custom_fields_labels_popup_0".equals(tag)) {
                        return new CardContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_fields_labels_popup is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTTASKCONNECTIONS: {
                    if ("layout/dialog_fragment_task_connections_0".equals(tag)) {
                        return new TaskSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_task_connections is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTTASKCREATE: {
                    if ("layout/dialog_fragment_task_create_0".equals(tag)) {
                        return new CreateTaskModalBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_task_create is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTTASKDEADLINE: {
                    if ("layout/dialog_fragment_task_deadline_0".equals(tag)) {
                        return new DeadlineDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_task_deadline is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTTASKEXECUTOR: {
                    if ("layout/dialog_fragment_task_executor_0".equals(tag)) {
                        return new ExecutorListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_task_executor is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTTASKLABEL: {
                    if ("layout/dialog_fragment_task_label_0".equals(tag)) {
                        return new TaskLabelsModalBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_task_label is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTTASKPRIORITY: {
                    if ("layout/dialog_fragment_task_priority_0".equals(tag)) {
                        return new TaskPriorityListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_task_priority is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTTASKRESPONSIBLE: {
                    if ("layout/dialog_fragment_task_responsible_0".equals(tag)) {
                        return new TaskResponsibleListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_task_responsible is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTTASKSTAGE: {
                    if ("layout/dialog_fragment_task_stage_0".equals(tag)) {
                        return new TaskStageListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_task_stage is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTTASKSTATUS: {
                    if ("layout/dialog_fragment_task_status_0".equals(tag)) {
                        return new TaskStatusSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_task_status is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAPPS: {
                    if ("layout/fragment_apps_0".equals(tag)) {
                        return new ReportsMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBILLING1: {
                    if ("layout/fragment_billing1_0".equals(tag)) {
                        return new TariffSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_billing1 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBILLING2: {
                    if ("layout/fragment_billing2_0".equals(tag)) {
                        return new SelectCostBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_billing2 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBILLING3: {
                    if ("layout/fragment_billing3_0".equals(tag)) {
                        return new SelectCostWizardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_billing3 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHANGEPASSOWORD: {
                    if ("layout/fragment_change_passoword_0".equals(tag)) {
                        return new PasswordChangeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_change_passoword is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONTENTVIEWCALENDAR: {
                    if ("layout/fragment_content_view_calendar_0".equals(tag)) {
                        return new GetDateCalendarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_content_view_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONTENTVIEWLIST: {
                    if ("layout/fragment_content_view_list_0".equals(tag)) {
                        return new TaskListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_content_view_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONTENTVIEWMATRIX: {
                    if ("layout/fragment_content_view_matrix_0".equals(tag)) {
                        return new BackButtonTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_content_view_matrix is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONTENTVIEWPAGE: {
                    if ("layout/fragment_content_view_page_0".equals(tag)) {
                        // The layout has 7 view slots, indices 0 to 6, and viewIds supplies
                        // the views found by id. Each index below must match the slot of the view
                        // it names. Otherwise the cast throws ClassCastException, and that
                        // exception leaves getDataBinder.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, TaskDetailsBinding3.viewIds);
                        AppBarLayout appBar = (AppBarLayout) bindings[2];
                        CoordinatorLayout coordinator = (CoordinatorLayout) bindings[0];
                        ContentHeader header = (ContentHeader) bindings[3];
                        // cast only to check the view type; the binding does not keep it
                        NestedScrollView scrollView = (NestedScrollView) bindings[4];
                        // contentLayout is not passed to the binding either. A layout edit that
                        // changes its view type still fails here with ClassCastException.
                        LinearLayout contentLayout = (LinearLayout) bindings[5];
                        PageCoverView pageCover = (PageCoverView) bindings[1];
                        EditorWebView editor = (EditorWebView) bindings[6];
                        TaskDetailsBinding3 binding = new TaskDetailsBinding3(component, view, appBar, coordinator, header, pageCover, editor);
                        // The value -1L sets all 64 dirty bits, so the first binding pass
                        // evaluates every expression in the layout, not only those marked dirty
                        // later.
                        binding.mDirtyFlags = -1L;
                        // mapBindings has already located the views through these tags, so the
                        // tags are cleared here. This must stay after mapBindings, which needs the
                        // tags to find the views.
                        binding.coordinator.setTag(null);
                        binding.coverView.setTag(null);
                        // Stores the binding under the library's dataBinding key. This keyed tag
                        // is separate from the plain tag checked above, and it lets a later lookup
                        // of the binding for this root view find this instance.
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        // Runs last, once the fields, tags and view-to-binding link are all in
                        // place, so the rebind it requests works on a fully built binding.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_content_view_page is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDRAWERMENU: {
                    if ("layout/fragment_drawer_menu_0".equals(tag)) {
                        return new DrawerMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_drawer_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGLOBALSEARCH: {
                    if ("layout/fragment_global_search_0".equals(tag)) {
                        return new GlobalSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_global_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNOTIFICATIONS: {
                    if ("layout/fragment_notifications_0".equals(tag)) {
                        return new TitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPASSWORDCHANGECONFIRM: {
                    if ("layout/fragment_password_change_confirm_0".equals(tag)) {
                        return new PasswordChangeConfirmBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_password_change_confirm is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREGISTRATION: {
                    if ("layout/fragment_registration_0".equals(tag)) {
                        return new RegistrationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREGISTRATIONCONFIRM: {
                    if ("layout/fragment_registration_confirm_0".equals(tag)) {
                        return new RegistrationConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_registration_confirm is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREGISTRATIONSUCCESS: {
                    if ("layout/fragment_registration_success_0".equals(tag)) {
                        return new RegistrationSuccessBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_registration_success is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRESTOREACCOUNT: {
                    if ("layout/fragment_restore_account_0".equals(tag)) {
                        return new PasswordChangeBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_restore_account is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTASKINFO: {
                    if ("layout/fragment_task_info_0".equals(tag)) {
                        return new TaskDetailsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_task_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUSERPROFILE: {
                    if ("layout/fragment_user_profile_0".equals(tag)) {
                        return new ProfileTabsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUSERPROFILECALENDAR: {
                    if ("layout/fragment_user_profile_calendar_0".equals(tag)) {
                        return new ProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_profile_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUSERPROFILECHART: {
                    if ("layout/fragment_user_profile_chart_0".equals(tag)) {
                        return new ProgressBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_profile_chart is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUSERPROFILESCREENSHOTS: {
                    if ("layout/fragment_user_profile_screenshots_0".equals(tag)) {
                        return new LoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_profile_screenshots is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUSERPROFILESTATISTICTS: {
                    if ("layout/fragment_user_profile_statisticts_0".equals(tag)) {
                        return new ReportsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_profile_statisticts is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWIZARD: {
                    if ("layout/fragment_wizard_0".equals(tag)) {
                        return new WizardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wizard is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWIZARDSTEP1: {
                    if ("layout/fragment_wizard_step1_0".equals(tag)) {
                        return new WizardStep1Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wizard_step1 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWIZARDSTEP2: {
                    if ("layout/fragment_wizard_step2_0".equals(tag)) {
                        return new WizardInviteBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wizard_step2 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWIZARDSTEP3: {
                    if ("layout/fragment_wizard_step3_0".equals(tag)) {
                        return new WizardPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wizard_step3 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWIZARDSTEP4: {
                    if ("layout/fragment_wizard_step4_0".equals(tag)) {
                        return new WizardStep4Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wizard_step4 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTASKINPUTCOMMENT: {
                    if ("layout/item_task_input_comment_0".equals(tag)) {
                        // The layout has 15 slots, indices 0 to 14. Each index must match its
                        // view's slot, as in the page case. The binding constructor keeps 8 of
                        // these views.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null, CommentInputBinding.viewIds);
                        // casts only to check the view types; not every view is kept by the binding
                        ImageView replyIcon = (ImageView) bindings[3];
                        ConstraintLayout inputLayout = (ConstraintLayout) bindings[8];
                        AvatarView replyAvatar = (AvatarView) bindings[5];
                        ConstraintLayout replyLayout = (ConstraintLayout) bindings[1];
                        EditText commentInput = (EditText) bindings[14];
                        TextInputLayout commentInputLayout = (TextInputLayout) bindings[13];
                        ImageView replyCloseButton = (ImageView) bindings[4];
                        ImageView cameraButton = (ImageView) bindings[10];
                        ImageView sendButton = (ImageView) bindings[12];
                        ImageView mentionButton = (ImageView) bindings[11];
                        ImageView attachButton = (ImageView) bindings[9];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        View divider = (View) bindings[2];
                        TextView replyText = (TextView) bindings[7];
                        TextView replyAuthor = (TextView) bindings[6];
                        // Arguments follow the constructor's parameter order, not the index order
                        // above. replyLayout and rootLayout share a type, and so do the three
                        // ImageView buttons, so swapping two of them would compile and bind the
                        // wrong views.
                        CommentInputBinding binding = new CommentInputBinding(component, view, replyLayout, commentInput, commentInputLayout, replyCloseButton, sendButton, attachButton, rootLayout, replyText);
                        binding.mDirtyFlags = -1L;
                        binding.root.setTag(null);
                        binding.suffixContainer.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_task_input_comment is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOMMENTCONTAINER: {
                    if ("layout/layout_comment_container_0".equals(tag)) {
                        // This layout, layout_page_cover and layout_phone_items take their roots
                        // as a View array, so here the single root is wrapped in a one-element
                        // array. The same three layouts are handled again in the View[] overload,
                        // so their tag strings and classes must stay identical in both methods.
                        return new CommentsBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_comment_container is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCUSTOMCOST: {
                    if ("layout/layout_custom_cost_0".equals(tag)) {
                        return new CustomFieldTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_cost is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCUSTOMDATE: {
                    if ("layout/layout_custom_date_0".equals(tag)) {
                        return new CustomDateFieldBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_date is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCUSTOMDURATION: {
                    if ("layout/layout_custom_duration_0".equals(tag)) {
                        return new TaskCustomFieldBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_duration is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCUSTOMEMAIL: {
                    if ("layout/layout_custom_email_0".equals(tag)) {
                        return new CustomFieldItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_email is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCUSTOMFILES: {
                    if ("layout/layout_custom_files_0".equals(tag)) {
                        return new CustomFieldTitleBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_files is invalid. Received: " + tag);
                }
            }
            // Every case in the switch above either returns or throws, so control reaches this
            // point only for a local id that matched none of them, which means 51 to 62. The guard
            // limits the second switch to ids above LAYOUT_LAYOUTCUSTOMFILES (50). A new layout
            // numbered 50 or below belongs in the first switch, and one above 50 belongs in this
            // one.
            if(localizedLayoutId > LAYOUT_LAYOUTCUSTOMFILES) {
                switch(localizedLayoutId) {
                    case  LAYOUT_LAYOUTCUSTOMLINK: {
                        if ("layout/layout_custom_link_0".equals(tag)) {
                            return new CustomFieldContainerBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_custom_link is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LAYOUTCUSTOMMENU: {
                        if ("layout/layout_custom_menu_0".equals(tag)) {
                            return new CustomFieldAddBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_custom_menu is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LAYOUTCUSTOMNUMBER: {
                        if ("layout/layout_custom_number_0".equals(tag)) {
                            return new CustomFieldTitleBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_custom_number is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LAYOUTCUSTOMPHONEVIEW: {
                        if ("layout/layout_custom_phone_view_0".equals(tag)) {
                            return new CustomFieldsListBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_custom_phone_view is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LAYOUTCUSTOMTEXT: {
                        if ("layout/layout_custom_text_0".equals(tag)) {
                            return new AddItemFormBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_custom_text is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LAYOUTCUSTOMUSERS: {
                        if ("layout/layout_custom_users_0".equals(tag)) {
                            return new CustomFieldBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_custom_users is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LAYOUTFILTERDIALOGITEM: {
                        if ("layout/layout_filter_dialog_item_0".equals(tag)) {
                            // The layout has 5 slots, indices 0 to 4. Unlike the two cases above,
                            // all five views are passed to the binding, so every cast here also
                            // supplies a field.
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, CollapsibleHeaderBinding.sViewsWithIds);
                            NumberTextView counter = (NumberTextView) bindings[3];
                            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                            AppCompatImageView checkIcon = (AppCompatImageView) bindings[1];
                            AppCompatImageView arrowIcon = (AppCompatImageView) bindings[4];
                            TextView title = (TextView) bindings[2];
                            // checkIcon and arrowIcon share a type, so swapping them in this call
                            // would compile and bind each to the other's view.
                            CollapsibleHeaderBinding binding = new CollapsibleHeaderBinding(component, view, counter, rootLayout, checkIcon, arrowIcon, title);
                            binding.mDirtyFlags = -1L;
                            binding.container.setTag(null);
                            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for layout_filter_dialog_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LAYOUTFILTERDIALOGITEMSEARCH: {
                        if ("layout/layout_filter_dialog_item_search_0".equals(tag)) {
                            return new FilterDialogBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_filter_dialog_item_search is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LAYOUTPAGECOVER: {
                        if ("layout/layout_page_cover_0".equals(tag)) {
                            return new FileItemBinding(component, new View[]{view});
                        }
                        throw new IllegalArgumentException("The tag for layout_page_cover is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LAYOUTPHONEITEMS: {
                        if ("layout/layout_phone_items_0".equals(tag)) {
                            return new ItemIconTextBinding(component, new View[]{view});
                        }
                        throw new IllegalArgumentException("The tag for layout_phone_items is invalid. Received: " + tag);
                    }
                    case  LAYOUT_POPUPLAYOUTCONTAINDERCURRENCY: {
                        if ("layout/popup_layout_containder_currency_0".equals(tag)) {
                            return new CardContainerBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for popup_layout_containder_currency is invalid. Received: " + tag);
                    }
                    case  LAYOUT_VIEWPOPUPLINKMENU: {
                        if ("layout/view_popup_link_menu_0".equals(tag)) {
                            return new TextActionCardBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for view_popup_link_menu is invalid. Received: " + tag);
                    }
                }
            }
        }
        // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP. A listed layout never
        // gets here, because each of the 62 local ids has a case that returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before the lookup, so views[0] below always exists.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and the remaining roots are handed to the
            // binding unchecked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only three layouts accept several roots. Any other layout listed in the lookup has a
            // positive local id here but matches no case. It returns null without a tag error,
            // although the single-view method would bind it.
            switch(localizedLayoutId) {
                case  LAYOUT_LAYOUTCOMMENTCONTAINER: {
                    if ("layout/layout_comment_container_0".equals(tag)) {
                        return new CommentsBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_comment_container is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPAGECOVER: {
                    if ("layout/layout_page_cover_0".equals(tag)) {
                        return new FileItemBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_page_cover is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPHONEITEMS: {
                    if ("layout/layout_phone_items_0".equals(tag)) {
                        return new ItemIconTextBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_phone_items is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
}
