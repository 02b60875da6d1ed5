/*
 * Resolves the filters dialog's views from its root. bind() first picks the list pane among the
 * root's direct children. It then looks up twenty-seven ids into one array whose slot 0 is the
 * root and hands that array to the private constructor, which reads views by fixed position. The
 * last four slots build the Header. The IDS order, the constructor's indices and the Header call
 * must change together.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shtab.R;
import com.app.shtab.ui.custom.SearchWidget;
import com.app.shtab.ui.dialogs.filter.FilterDialogSearchableItem;
import com.app.shtab.ui.dialogs.filter.SlideDialogItem;

/**
 * The filters dialog (dialog_fragment_filters): the search over task names, one row per filter,
 * reset and save, and the pane that slides in with the list of the filter tapped (its header,
 * search field and list). bind() finds each view by id and names the first one that is absent.
 */
public final class FiltersDialogBinding implements androidx.viewbinding.ViewBinding {

  /** The list pane's header (layout_filter_dialog_header): back, the filter's title and reset. */
  public static final class Header implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvContainerTitle;

    @NonNull
    public final TextView tvReset;

    /**
     * Built by bind from the last four slots of its array, once every id has been found; its root
     * is the view under R.id.header.
     */
    public Header(@NonNull ConstraintLayout root, @NonNull TextView tvBack, @NonNull TextView tvContainerTitle,
        @NonNull TextView tvReset) {
      this.root = root;
      this.tvBack = tvBack;
      this.tvContainerTitle = tvContainerTitle;
      this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return root;
    }
  }

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Header header;

  @NonNull
  public final SearchWidget searchView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final View searchLayout;

  @NonNull
  public final SearchView search;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvResetFilter;

  @NonNull
  public final FilterDialogSearchableItem itemDeadline;

  @NonNull
  public final FilterDialogSearchableItem itemDateCreation;

  @NonNull
  public final FilterDialogSearchableItem itemDateCompleted;

  @NonNull
  public final SlideDialogItem itemCreator;

  @NonNull
  public final SlideDialogItem itemStatus;

  @NonNull
  public final SlideDialogItem itemEstimate;

  @NonNull
  public final SlideDialogItem itemExecutor;

  @NonNull
  public final SlideDialogItem itemResponsible;

  @NonNull
  public final SlideDialogItem itemLabel;

  @NonNull
  public final SlideDialogItem itemFinalizing;

  @NonNull
  public final SlideDialogItem itemCardType;

  @NonNull
  public final SlideDialogItem itemStage;

  @NonNull
  public final SlideDialogItem itemContent;

  @NonNull
  public final SlideDialogItem itemPriority;

  @NonNull
  public final SlideDialogItem itemViewType;

  @NonNull
  public final SlideDialogItem itemDatasource;

  /**
   * Reads the array by fixed position: slot 0 is the root and slots 1 to 23 hold IDS entries 0 to
   * 22. Slots 24 to 27 are not read here; they go into header.
   */
  private FiltersDialogBinding(@NonNull View[] views, @NonNull Header header) {
    this.clRoot = (ConstraintLayout) views[0];
    this.container = (ConstraintLayout) views[1];
    this.header = header;
    this.searchView = (SearchWidget) views[2];
    this.recyclerview = (RecyclerView) views[3];
    this.searchLayout = views[4];
    this.search = (SearchView) views[5];
    this.tvSave = (TextView) views[6];
    this.tvResetFilter = (TextView) views[7];
    this.itemDeadline = (FilterDialogSearchableItem) views[8];
    this.itemDateCreation = (FilterDialogSearchableItem) views[9];
    this.itemDateCompleted = (FilterDialogSearchableItem) views[10];
    this.itemCreator = (SlideDialogItem) views[11];
    this.itemStatus = (SlideDialogItem) views[12];
    this.itemEstimate = (SlideDialogItem) views[13];
    this.itemExecutor = (SlideDialogItem) views[14];
    this.itemResponsible = (SlideDialogItem) views[15];
    this.itemLabel = (SlideDialogItem) views[16];
    this.itemFinalizing = (SlideDialogItem) views[17];
    this.itemCardType = (SlideDialogItem) views[18];
    this.itemStage = (SlideDialogItem) views[19];
    this.itemContent = (SlideDialogItem) views[20];
    this.itemPriority = (SlideDialogItem) views[21];
    this.itemViewType = (SlideDialogItem) views[22];
    this.itemDatasource = (SlideDialogItem) views[23];
  }

  /**
   * IDS[i] is stored at views[i + 1], and the constructor's indices and the Header call in bind
   * both rely on that. An id added anywhere but the end shifts them all.
   */
  private static final int[] IDS = {
      R.id.container, R.id.search_view, R.id.recyclerview, R.id.search_layout, R.id.search,
      R.id.tv_save, R.id.tv_reset_filter, R.id.item_deadline, R.id.item_date_creation,
      R.id.item_date_completed, R.id.item_creator, R.id.item_status, R.id.item_estimate,
      R.id.item_executor, R.id.item_responsible, R.id.item_label, R.id.item_finalizing,
      R.id.item_card_type, R.id.item_stage, R.id.item_content, R.id.item_priority,
      R.id.item_view_type, R.id.item_datasource, R.id.tv_back, R.id.tv_container_title,
      R.id.tv_reset, R.id.header};

  @NonNull
  public static FiltersDialogBinding bind(@NonNull View rootView) {
    // One slot more than IDS, for the root at index 0: 27 ids give 28 slots.
    View[] views = new View[IDS.length + 1];
    views[0] = rootView;
    // The list pane (the root's own child "container") is looked in first: the searchable rows
    // above it hold a container, a search_view and a recyclerview of their own.
    View pane = null;
    // The root must be a ViewGroup, or this cast throws ClassCastException before any lookup.
    ViewGroup root = (ViewGroup) rootView;
    // Only direct children are checked, and a later child with the container id replaces an
    // earlier one. With none, pane stays null and every lookup falls through to the search over
    // the whole root.
    for (int i = 0; i < root.getChildCount(); i++) {
      if (root.getChildAt(i).getId() == R.id.container) pane = root.getChildAt(i);
    }
    for (int i = 0; i < IDS.length; i++) {
      // findViewById also matches the pane itself, so R.id.container resolves to the pane. An id
      // that lies outside the pane gives null here.
      views[i + 1] = pane == null ? null : pane.findViewById(IDS[i]);
      // The fallback searches under the root and runs only when the pane lookup misses.
      if (views[i + 1] == null) views[i + 1] = androidx.viewbinding.ViewBindings.findChildViewById(rootView, IDS[i]);
      // Once both searches miss, binding stops at this id and names it; later ids are never looked
      // up.
      if (views[i + 1] == null) {
        String missingId = rootView.getResources().getResourceName(IDS[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // views[27] is R.id.header, and views[24] to [26] are tv_back, tv_container_title and
    // tv_reset, from IDS positions 26 and 23 to 25.
    Header header = new Header((ConstraintLayout) views[27], (TextView) views[24], (TextView) views[25],
        (TextView) views[26]);
    return new FiltersDialogBinding(views, header);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return clRoot;
  }
}
