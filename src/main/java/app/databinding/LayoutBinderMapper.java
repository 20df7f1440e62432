/*
 * Maps inflated layout views to their data-binding classes for the data binding library. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small private id, which
 * selects a switch case. Inside that case, the view's tag string, such as
 * "layout/fragment_search_0", picks the concrete binding class, so screen-size folders like
 * layout-sw600dp can get their own class. InnerLayoutIdLookup.sKeys runs the other way, from tag
 * string back to resource id, and getLayoutId reads it. Both tables are filled once in static
 * initializers, and this class only reads them afterwards; collectDependencies lists further
 * mappers from other packages.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.drasatia.lawdroid.at.R;

import app.databinding2.ActionsMenuBinding;
import app.databinding2.ActionButtonBinding;
import app.databinding2.BackupExportConfigurationBindingImpl;
import app.databinding2.BillingBindingImpl;
import app.databinding2.BillingStatusBinding;
import app.databinding2.CheckBoxSettingsBindingImpl;
import app.databinding2.CheckableLabelItemBinding;
import app.databinding2.ChipBinding;
import app.databinding2.ChipTextBindingImpl;
import app.databinding2.DashboardOverviewBinding2;
import app.databinding2.DialogLawAssetsListBinding;
import app.databinding2.DrawableImageBindingImpl;
import app.databinding2.FavoriteItemBinding;
import app.databinding2.FavoriteListFragmentBinding;
import app.databinding2.FavoritesCardBinding;
import app.databinding2.FragmentBackupBinding;
import app.databinding2.FragmentDashboardItemLabelBindingImpl;
import app.databinding2.FragmentDashboardOverviewBindingImpl;
import app.databinding2.FragmentDashboardStatsBindingImpl;
import app.databinding2.FragmentDialogLawLabelSelectBindingImpl;
import app.databinding2.FragmentDalvoNorListBinding2;
import app.databinding2.FragmentGartaVelBinding;
import app.databinding2.FragmentGarneNexListBinding;
import app.databinding2.FragmentGarneNexPagerBinding;
import app.databinding2.FragmentLawProviderGridListBinding;
import app.databinding2.FragmentBrateVikBinding;
import app.databinding2.FragmentSearchBinding;
import app.databinding2.GridLawProviderItemBinding;
import app.databinding2.TextRowBinding;
import app.databinding2.HistoryItemBinding;
import app.databinding2.LabelAddBindingImpl;
import app.databinding2.LabelItemBinding;
import app.databinding2.LabelListBinding;
import app.databinding2.LabelListBindingImpl;
import app.databinding2.LawBottomSheetAssetsBinding;
import app.databinding2.DalvoNorBindingImpl;
import app.databinding2.LawChipBinding;
import app.databinding2.IxviTixBinding;
import app.databinding2.LawInfoCardBinding;
import app.databinding2.LawItemBinding;
import app.databinding2.LawLabelBindingImpl;
import app.databinding2.GartaVelItemBinding;
import app.databinding2.GartaVelItemBinding2;
// import app.databinding2.GartaVelOverviewBinding; (stays out: no screen here inflates fragment_law_list_overview)
import app.databinding2.GarneNexListItemBinding;
import app.databinding2.GarneNexListTwoPaneBindingImpl;
// import app.databinding2.GarneNexListTwoPaneBindingImplAlt; (duplicate of GarneNexListTwoPaneBindingImpl, which builds)
import app.databinding2.GarneNexSectionItemBinding;
import app.databinding2.GarneNexSettingsBindingImpl;
import app.databinding2.LawProviderBinding2;
import app.databinding2.LawSheetBinding;
import app.databinding2.ListItemCheckableBinding;
import app.databinding2.ListRowBinding;
import app.databinding2.ItemImageBindingImpl;
import app.databinding2.PreferenceScreenItemBinding;
import app.databinding2.ProviderErrorBinding;
import app.databinding2.ProviderItemBinding;
import app.databinding2.RootActivityBinding;
import app.databinding2.SearchResultItemBinding;
import app.databinding2.SearchSettingsBinding;
import app.databinding2.TextItemBinding;
import app.databinding2.TitleSubtitleBinding;
import app.databinding2.TrendingLawNormsBinding;
import app.databinding2.TrendingLawsItemBinding;
import app.databinding2.TrendingLawsItemBinding2;
import app.databinding2.TwoLineItemBinding;
import app.databinding2.TwoLineTextBinding;
import app.databinding2.TwoTextItemBinding;
import app.databinding2.WebPageMenuBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, the library type that turns a layout id plus a view into a binding and
 * a tag into a layout id. Both directions use the R.layout ids of the app's R class and tag
 * strings that end in "_0".
 */
public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * The private switch ids run from 1 upward with no gaps or repeats, sorted by layout name. 0 is
   * never used, because SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0
   * as unknown. A new layout needs four things: a constant here, a put in the static block, a case
   * in the switch and, for getLayoutId, an sKeys entry.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  private static final int LAYOUT_FRAGMENTBACKUP = 2;
  private static final int LAYOUT_FRAGMENTBACKUPITEMFILE = 3;
  private static final int LAYOUT_FRAGMENTBILLING = 4;
  private static final int LAYOUT_FRAGMENTBILLINGITEM = 5;
  private static final int LAYOUT_FRAGMENTBILLINGITEMSTATUS = 6;
  private static final int LAYOUT_FRAGMENTDASHBOARDOVERVIEW = 7;
  private static final int LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMCARDFAVORITES = 8;
  private static final int LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMCARDLABELS = 9;
  private static final int LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMLABELCONTAINER = 10;
  private static final int LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMLAWNORMITEM = 11;
  private static final int LAYOUT_FRAGMENTDIALOGBACKUPEXPORTCONFIGURATION = 12;
  private static final int LAYOUT_FRAGMENTDIALOGBACKUPIMPORTCONFIGURATION = 13;
  private static final int LAYOUT_FRAGMENTDIALOGLAWASSETSLIST = 14;
  private static final int LAYOUT_FRAGMENTDIALOGLAWASSETSLISTITEM = 15;
  private static final int LAYOUT_FRAGMENTDIALOGLAWLABELADD = 16;
  private static final int LAYOUT_FRAGMENTDIALOGLAWLABELSELECT = 17;
  private static final int LAYOUT_FRAGMENTDIALOGLAWLABELSELECTITEMLABEL = 18;
  private static final int LAYOUT_FRAGMENTDIALOGLAWNORMITEMLISTSETTINGS = 19;
  private static final int LAYOUT_FRAGMENTDIALOGSEARCHSETTINGS = 20;
  private static final int LAYOUT_FRAGMENTFAVORITELIST = 21;
  private static final int LAYOUT_FRAGMENTHISTORYLIST = 22;
  private static final int LAYOUT_FRAGMENTHISTORYLISTITEM = 23;
  private static final int LAYOUT_FRAGMENTLAW = 24;
  private static final int LAYOUT_FRAGMENTLAWBOTTOMSHEETITEMASSETS = 25;
  private static final int LAYOUT_FRAGMENTLAWBOTTOMSHEETITEMINFO = 26;
  private static final int LAYOUT_FRAGMENTLAWCATEGORY = 27;
  private static final int LAYOUT_FRAGMENTLAWCATEGORYERROR = 28;
  private static final int LAYOUT_FRAGMENTLAWCATEGORYLIST = 29;
  private static final int LAYOUT_FRAGMENTLAWCATEGORYLISTERROR = 30;
  private static final int LAYOUT_FRAGMENTLAWCATEGORYLISTITEMCATEGORY = 31;
  private static final int LAYOUT_FRAGMENTLAWCATEGORYLISTITEMLAW = 32;
  private static final int LAYOUT_FRAGMENTLAWLABEL = 33;
  private static final int LAYOUT_FRAGMENTLAWLABELLIST = 34;
  private static final int LAYOUT_FRAGMENTLAWLABELLISTITEM = 35;
  private static final int LAYOUT_FRAGMENTLAWLIST = 36;
  private static final int LAYOUT_FRAGMENTLAWLISTITEMDIVIDERALLLAWS = 37;
  private static final int LAYOUT_FRAGMENTLAWLISTITEMLAW = 38;
  private static final int LAYOUT_FRAGMENTLAWLISTITEMTRENDINGLAWS = 39;
  private static final int LAYOUT_FRAGMENTLAWLISTOVERVIEW = 40;
  private static final int LAYOUT_FRAGMENTLAWNORM = 41;
  private static final int LAYOUT_FRAGMENTLAWNORMLIST = 42;
  private static final int LAYOUT_FRAGMENTLAWNORMLISTITEMLAWNORM = 43;
  private static final int LAYOUT_FRAGMENTLAWNORMLISTITEMLAWNORMSECTION = 44;
  private static final int LAYOUT_FRAGMENTLAWNORMLISTTWOPANE = 45;
  private static final int LAYOUT_FRAGMENTLAWNORMPAGER = 46;
  private static final int LAYOUT_FRAGMENTLAWPROVIDER = 47;
  private static final int LAYOUT_FRAGMENTLAWPROVIDERERROR = 48;
  private static final int LAYOUT_FRAGMENTLAWPROVIDERGRIDLIST = 49;
  private static final int LAYOUT_FRAGMENTLAWPROVIDERGRIDLISTITEM = 50;
  private static final int LAYOUT_FRAGMENTLAWVIEW = 51;
  private static final int LAYOUT_FRAGMENTSEARCH = 52;
  private static final int LAYOUT_FRAGMENTSETTINGSOVERVIEWITEM = 53;
  private static final int LAYOUT_ITEMGENERALLISTFAVORITELAWLABEL = 54;
  private static final int LAYOUT_ITEMGENERALLISTLAWNORMITEMGROUPHEADER = 55;
  private static final int LAYOUT_ITEMGENERALLISTSEARCHRESULT = 56;
  private static final int LAYOUT_ITEMGRIDFRAGMENTLAWPROVIDERCATEGORY = 57;
  private static final int LAYOUT_ITEMGRIDFRAGMENTLAWPROVIDERTRENDINGLAW = 58;
  private static final int LAYOUT_ITEMGRIDTRENDINGLAW = 59;
  private static final int LAYOUT_ITEMLISTFRAGMENTLAWLAWASSET = 60;
  private static final int LAYOUT_ITEMLISTGRIDLAWCATEGORY = 61;
  private static final int LAYOUT_ITEMLISTLAWNORM = 62;
  private static final int LAYOUT_ITEMLISTLAWNORMSECTION = 63;
  private static final int LAYOUT_ITEMLISTLAWPROVIDERCHECKABLE = 64;
  private static final int LAYOUT_ITEMLISTTRENDINGLAWNORMS = 65;

  /**
   * Maps each R.layout id to one of the private ids above. It is static, so every instance of this
   * mapper shares it, and it is filled once when the class loads. The constructor argument is only
   * an initial capacity, not a limit on entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Each put pairs a resource id with its switch id. A layout left out here is never bound by
    // getDataBinder, even if it has a case, because the lookup yields 0 and the switch is skipped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_backup, LAYOUT_FRAGMENTBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_backup_item_file, LAYOUT_FRAGMENTBACKUPITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing, LAYOUT_FRAGMENTBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_item, LAYOUT_FRAGMENTBILLINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_item_status, LAYOUT_FRAGMENTBILLINGITEMSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_overview, LAYOUT_FRAGMENTDASHBOARDOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_overview_item_card_favorites, LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMCARDFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_overview_item_card_labels, LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMCARDLABELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_overview_item_label_container, LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMLABELCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_overview_item_law_norm_item, LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMLAWNORMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_backup_export_configuration, LAYOUT_FRAGMENTDIALOGBACKUPEXPORTCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_backup_import_configuration, LAYOUT_FRAGMENTDIALOGBACKUPIMPORTCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_law_assets_list, LAYOUT_FRAGMENTDIALOGLAWASSETSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_law_assets_list_item, LAYOUT_FRAGMENTDIALOGLAWASSETSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_law_label_add, LAYOUT_FRAGMENTDIALOGLAWLABELADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_law_label_select, LAYOUT_FRAGMENTDIALOGLAWLABELSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_law_label_select_item_label, LAYOUT_FRAGMENTDIALOGLAWLABELSELECTITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_law_norm_item_list_settings, LAYOUT_FRAGMENTDIALOGLAWNORMITEMLISTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_search_settings, LAYOUT_FRAGMENTDIALOGSEARCHSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_list, LAYOUT_FRAGMENTFAVORITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_list, LAYOUT_FRAGMENTHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_list_item, LAYOUT_FRAGMENTHISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law, LAYOUT_FRAGMENTLAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_bottom_sheet_item_assets, LAYOUT_FRAGMENTLAWBOTTOMSHEETITEMASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_bottom_sheet_item_info, LAYOUT_FRAGMENTLAWBOTTOMSHEETITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_category, LAYOUT_FRAGMENTLAWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_category_error, LAYOUT_FRAGMENTLAWCATEGORYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_category_list, LAYOUT_FRAGMENTLAWCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_category_list_error, LAYOUT_FRAGMENTLAWCATEGORYLISTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_category_list_item_category, LAYOUT_FRAGMENTLAWCATEGORYLISTITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_category_list_item_law, LAYOUT_FRAGMENTLAWCATEGORYLISTITEMLAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_label, LAYOUT_FRAGMENTLAWLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_label_list, LAYOUT_FRAGMENTLAWLABELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_label_list_item, LAYOUT_FRAGMENTLAWLABELLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_list, LAYOUT_FRAGMENTLAWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_list_item_divider_all_laws, LAYOUT_FRAGMENTLAWLISTITEMDIVIDERALLLAWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_list_item_law, LAYOUT_FRAGMENTLAWLISTITEMLAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_list_item_trending_laws, LAYOUT_FRAGMENTLAWLISTITEMTRENDINGLAWS);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_list_overview, LAYOUT_FRAGMENTLAWLISTOVERVIEW); (stays out: no screen here inflates it)
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_norm, LAYOUT_FRAGMENTLAWNORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_norm_list, LAYOUT_FRAGMENTLAWNORMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_norm_list_item_law_norm, LAYOUT_FRAGMENTLAWNORMLISTITEMLAWNORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_norm_list_item_law_norm_section, LAYOUT_FRAGMENTLAWNORMLISTITEMLAWNORMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_norm_list_two_pane, LAYOUT_FRAGMENTLAWNORMLISTTWOPANE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_norm_pager, LAYOUT_FRAGMENTLAWNORMPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_provider, LAYOUT_FRAGMENTLAWPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_provider_error, LAYOUT_FRAGMENTLAWPROVIDERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_provider_grid_list, LAYOUT_FRAGMENTLAWPROVIDERGRIDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_provider_grid_list_item, LAYOUT_FRAGMENTLAWPROVIDERGRIDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_view, LAYOUT_FRAGMENTLAWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_overview_item, LAYOUT_FRAGMENTSETTINGSOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_general_list_favorite_law_label, LAYOUT_ITEMGENERALLISTFAVORITELAWLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_general_list_law_norm_item_group_header, LAYOUT_ITEMGENERALLISTLAWNORMITEMGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_general_list_search_result, LAYOUT_ITEMGENERALLISTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_fragment_law_provider_category, LAYOUT_ITEMGRIDFRAGMENTLAWPROVIDERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_fragment_law_provider_trending_law, LAYOUT_ITEMGRIDFRAGMENTLAWPROVIDERTRENDINGLAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_trending_law, LAYOUT_ITEMGRIDTRENDINGLAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_fragment_law_law_asset, LAYOUT_ITEMLISTFRAGMENTLAWLAWASSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_grid_law_category, LAYOUT_ITEMLISTGRIDLAWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_law_norm, LAYOUT_ITEMLISTLAWNORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_law_norm_section, LAYOUT_ITEMLISTLAWNORMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_law_provider_checkable, LAYOUT_ITEMLISTLAWPROVIDERCHECKABLE);
    // Last put; once this block ends, this class only reads the table, in the two getDataBinder
    // methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_trending_law_norms, LAYOUT_ITEMLISTTRENDINGLAWNORMS);
  }

  /**
   * Builds the binding for a single inflated root view in two steps. First, layoutId goes through
   * INTERNAL_LAYOUT_ID_LOOKUP to pick a case; then the view's tag must equal one of the tag
   * strings in that case, which picks the class. An unknown layout id gives null. A known id with
   * a null tag throws RuntimeException, and a known id whose tag matches no string in its case
   * throws IllegalArgumentException naming the layout and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.fragment_search the lookup returns 52, LAYOUT_FRAGMENTSEARCH. For a
    // resource id never put into the table it returns the SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from 1 up are real entries, so 0 means the layout is not one of these. In that case
    // the tag is never read, and a view without a tag does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read as an Object and compared with String.equals below. A tag that is not a
      // String never matches, so it ends in the IllegalArgumentException of its case.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so a known layout fails here with a
      // RuntimeException rather than with the IllegalArgumentException of its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case tests exact, case-sensitive string equality against tags of the form
      // folder/name_0. The folder part (layout, layout-sw600dp, layout-sw720dp) is what lets one
      // layout id yield different binding classes. A case with a single test accepts only the
      // plain layout folder.
      switch(localizedLayoutId) {
        // Example: an activity_main root tagged "layout/activity_main_0" yields a
        // RootActivityBinding. The same view tagged "layout-sw600dp/activity_main_0" would skip
        // the return and reach the throw.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new RootActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKUP: {
          if ("layout/fragment_backup_0".equals(tag)) {
            return new FragmentBackupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backup is invalid. Received: " + tag);
        }
        // The binding class name does not follow the layout name here: fragment_backup_item_file
        // builds LawItemBinding. When tracing a screen, start from the layout name in the tag
        // rather than from the class name.
        case  LAYOUT_FRAGMENTBACKUPITEMFILE: {
          if ("layout/fragment_backup_item_file_0".equals(tag)) {
            return new LawItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backup_item_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLING: {
          if ("layout/fragment_billing_0".equals(tag)) {
            return new BillingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGITEM: {
          if ("layout/fragment_billing_item_0".equals(tag)) {
            return new LawInfoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGITEMSTATUS: {
          if ("layout/fragment_billing_item_status_0".equals(tag)) {
            return new BillingStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_item_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARDOVERVIEW: {
          if ("layout/fragment_dashboard_overview_0".equals(tag)) {
            return new FragmentDashboardOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMCARDFAVORITES: {
          if ("layout/fragment_dashboard_overview_item_card_favorites_0".equals(tag)) {
            return new FavoritesCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_overview_item_card_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMCARDLABELS: {
          if ("layout/fragment_dashboard_overview_item_card_labels_0".equals(tag)) {
            // The labels card builds DashboardOverviewBinding2, a different class from
            // FragmentDashboardOverviewBindingImpl used for the dashboard overview itself, so
            // changes to one do not reach the other.
            return new DashboardOverviewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_overview_item_card_labels is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMLABELCONTAINER: {
          if ("layout/fragment_dashboard_overview_item_label_container_0".equals(tag)) {
            return new FragmentDashboardItemLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_overview_item_label_container is invalid. Received: " + tag);
        }
        // fragment_dashboard_overview_item_law_norm_item builds TwoLineItemBinding, while
        // item_list_law_norm further down builds TwoLineTextBinding. The two names are close, so
        // check the tag before editing either class.
        case  LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMLAWNORMITEM: {
          if ("layout/fragment_dashboard_overview_item_law_norm_item_0".equals(tag)) {
            return new TwoLineItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_overview_item_law_norm_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGBACKUPEXPORTCONFIGURATION: {
          if ("layout/fragment_dialog_backup_export_configuration_0".equals(tag)) {
            return new BackupExportConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_backup_export_configuration is invalid. Received: " + tag);
        }
        // The import dialog layout is bound by CheckBoxSettingsBindingImpl, a different class from
        // the export dialog's BackupExportConfigurationBindingImpl above. Changes to one dialog's
        // binding do not carry over to the other.
        case  LAYOUT_FRAGMENTDIALOGBACKUPIMPORTCONFIGURATION: {
          if ("layout/fragment_dialog_backup_import_configuration_0".equals(tag)) {
            return new CheckBoxSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_backup_import_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGLAWASSETSLIST: {
          if ("layout/fragment_dialog_law_assets_list_0".equals(tag)) {
            return new DialogLawAssetsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_law_assets_list is invalid. Received: " + tag);
        }
        // Two asset item layouts exist. fragment_dialog_law_assets_list_item builds
        // ItemImageBindingImpl here, while item_list_fragment_law_law_asset builds
        // DrawableImageBindingImpl further down.
        case  LAYOUT_FRAGMENTDIALOGLAWASSETSLISTITEM: {
          if ("layout/fragment_dialog_law_assets_list_item_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_law_assets_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGLAWLABELADD: {
          if ("layout/fragment_dialog_law_label_add_0".equals(tag)) {
            return new LabelAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_law_label_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGLAWLABELSELECT: {
          if ("layout/fragment_dialog_law_label_select_0".equals(tag)) {
            return new FragmentDialogLawLabelSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_law_label_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGLAWLABELSELECTITEMLABEL: {
          if ("layout/fragment_dialog_law_label_select_item_label_0".equals(tag)) {
            return new CheckableLabelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_law_label_select_item_label is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGLAWNORMITEMLISTSETTINGS: {
          if ("layout/fragment_dialog_law_norm_item_list_settings_0".equals(tag)) {
            return new GarneNexSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_law_norm_item_list_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSEARCHSETTINGS: {
          if ("layout/fragment_dialog_search_settings_0".equals(tag)) {
            return new SearchSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_search_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITELIST: {
          if ("layout/fragment_favorite_list_0".equals(tag)) {
            return new FavoriteListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYLIST: {
          if ("layout/fragment_history_list_0".equals(tag)) {
            return new ActionsMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYLISTITEM: {
          if ("layout/fragment_history_list_item_0".equals(tag)) {
            return new HistoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAW: {
          if ("layout/fragment_law_0".equals(tag)) {
            return new IxviTixBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWBOTTOMSHEETITEMASSETS: {
          if ("layout/fragment_law_bottom_sheet_item_assets_0".equals(tag)) {
            return new LawBottomSheetAssetsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_bottom_sheet_item_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWBOTTOMSHEETITEMINFO: {
          if ("layout/fragment_law_bottom_sheet_item_info_0".equals(tag)) {
            return new LawSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_bottom_sheet_item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWCATEGORY: {
          if ("layout/fragment_law_category_0".equals(tag)) {
            return new DalvoNorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWCATEGORYERROR: {
          if ("layout/fragment_law_category_error_0".equals(tag)) {
            return new ActionButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_category_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWCATEGORYLIST: {
          if ("layout/fragment_law_category_list_0".equals(tag)) {
            return new FragmentDalvoNorListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_category_list is invalid. Received: " + tag);
        }
        // The category list error layout builds ProviderItemBinding, while
        // fragment_law_provider_error further down builds ProviderErrorBinding. The two error
        // screens have separate binding classes.
        case  LAYOUT_FRAGMENTLAWCATEGORYLISTERROR: {
          if ("layout/fragment_law_category_list_error_0".equals(tag)) {
            return new ProviderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_category_list_error is invalid. Received: " + tag);
        }
        // fragment_law_category_list_item_category builds TextItemBinding. The law norm group
        // header item further down builds TextRowBinding, a separate class.
        case  LAYOUT_FRAGMENTLAWCATEGORYLISTITEMCATEGORY: {
          if ("layout/fragment_law_category_list_item_category_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_category_list_item_category is invalid. Received: " + tag);
        }
        // The law item inside the category list builds GartaVelItemBinding, while
        // fragment_law_list_item_law further down builds GartaVelItemBinding2. They are separate
        // classes for separate layouts.
        case  LAYOUT_FRAGMENTLAWCATEGORYLISTITEMLAW: {
          if ("layout/fragment_law_category_list_item_law_0".equals(tag)) {
            return new GartaVelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_category_list_item_law is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWLABEL: {
          if ("layout/fragment_law_label_0".equals(tag)) {
            return new LawLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_label is invalid. Received: " + tag);
        }
        // fragment_law_label_list has three folder variants, and each gets its own class:
        // ListRowBinding for the plain folder, LabelListBinding for sw600dp and
        // LabelListBindingImpl for sw720dp. On a device whose smallest width is 700dp, Android
        // inflates the sw600dp file, so the tag is "layout-sw600dp/fragment_law_label_list_0" and
        // LabelListBinding is returned. The tests are exact matches, so their order does not
        // change the result.
        case  LAYOUT_FRAGMENTLAWLABELLIST: {
          if ("layout/fragment_law_label_list_0".equals(tag)) {
            return new ListRowBinding(component, view);
          }
          if ("layout-sw600dp/fragment_law_label_list_0".equals(tag)) {
            return new LabelListBinding(component, view);
          }
          if ("layout-sw720dp/fragment_law_label_list_0".equals(tag)) {
            return new LabelListBindingImpl(component, view);
          }
          // Any other tag for this layout ends here, including a folder not tested above, such as
          // layout-land.
          throw new IllegalArgumentException("The tag for fragment_law_label_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWLABELLISTITEM: {
          if ("layout/fragment_law_label_list_item_0".equals(tag)) {
            return new LabelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_label_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWLIST: {
          if ("layout/fragment_law_list_0".equals(tag)) {
            return new FragmentGartaVelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_list is invalid. Received: " + tag);
        }
        // The all-laws divider builds TrendingLawsItemBinding, while the trending laws item two
        // cases down builds TrendingLawsItemBinding2. The numbering does not follow the layout
        // names.
        case  LAYOUT_FRAGMENTLAWLISTITEMDIVIDERALLLAWS: {
          if ("layout/fragment_law_list_item_divider_all_laws_0".equals(tag)) {
            return new TrendingLawsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_list_item_divider_all_laws is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWLISTITEMLAW: {
          if ("layout/fragment_law_list_item_law_0".equals(tag)) {
            return new GartaVelItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_list_item_law is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWLISTITEMTRENDINGLAWS: {
          if ("layout/fragment_law_list_item_trending_laws_0".equals(tag)) {
            return new TrendingLawsItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_list_item_trending_laws is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWLISTOVERVIEW: {
          if ("layout/fragment_law_list_overview_0".equals(tag)) {
            // return new GartaVelOverviewBinding(component, view); (stays out: no screen here inflates it)
          }
          throw new IllegalArgumentException("The tag for fragment_law_list_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWNORM: {
          if ("layout/fragment_law_norm_0".equals(tag)) {
            return new WebPageMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_norm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWNORMLIST: {
          if ("layout/fragment_law_norm_list_0".equals(tag)) {
            return new FragmentGarneNexListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_norm_list is invalid. Received: " + tag);
        }
        // The sw720dp test comes before the plain one, but since each is an exact match the order
        // has no effect. A device with a smallest width of 800dp produces the sw720dp tag and gets
        // TitleSubtitleBinding; a plain-folder tag gets TwoTextItemBinding.
        case  LAYOUT_FRAGMENTLAWNORMLISTITEMLAWNORM: {
          if ("layout-sw720dp/fragment_law_norm_list_item_law_norm_0".equals(tag)) {
            return new TitleSubtitleBinding(component, view);
          }
          if ("layout/fragment_law_norm_list_item_law_norm_0".equals(tag)) {
            return new TwoTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_norm_list_item_law_norm is invalid. Received: " + tag);
        }
        // Two section layouts exist. fragment_law_norm_list_item_law_norm_section builds
        // GarneNexListItemBinding here, and item_list_law_norm_section builds
        // GarneNexSectionItemBinding further down.
        case  LAYOUT_FRAGMENTLAWNORMLISTITEMLAWNORMSECTION: {
          if ("layout/fragment_law_norm_list_item_law_norm_section_0".equals(tag)) {
            return new GarneNexListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_norm_list_item_law_norm_section is invalid. Received: " + tag);
        }
        // Both qualified folders build the same GarneNexListTwoPaneBindingImpl, and there is no
        // plain "layout/" test. This layout can only be bound from an sw600dp or sw720dp
        // inflation; a plain-folder tag throws below.
        case  LAYOUT_FRAGMENTLAWNORMLISTTWOPANE: {
          if ("layout-sw600dp/fragment_law_norm_list_two_pane_0".equals(tag)) {
            return new GarneNexListTwoPaneBindingImpl(component, view);
          }
          if ("layout-sw720dp/fragment_law_norm_list_two_pane_0".equals(tag)) {
            return new GarneNexListTwoPaneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_norm_list_two_pane is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWNORMPAGER: {
          if ("layout/fragment_law_norm_pager_0".equals(tag)) {
            return new FragmentGarneNexPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_norm_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWPROVIDER: {
          if ("layout/fragment_law_provider_0".equals(tag)) {
            return new LawProviderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWPROVIDERERROR: {
          if ("layout/fragment_law_provider_error_0".equals(tag)) {
            return new ProviderErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_provider_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWPROVIDERGRIDLIST: {
          if ("layout/fragment_law_provider_grid_list_0".equals(tag)) {
            return new FragmentLawProviderGridListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_provider_grid_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWPROVIDERGRIDLISTITEM: {
          if ("layout/fragment_law_provider_grid_list_item_0".equals(tag)) {
            return new GridLawProviderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_provider_grid_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWVIEW: {
          if ("layout/fragment_law_view_0".equals(tag)) {
            return new FragmentBrateVikBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSOVERVIEWITEM: {
          if ("layout/fragment_settings_overview_item_0".equals(tag)) {
            return new PreferenceScreenItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_overview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERALLISTFAVORITELAWLABEL: {
          if ("layout/item_general_list_favorite_law_label_0".equals(tag)) {
            return new FavoriteItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_general_list_favorite_law_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERALLISTLAWNORMITEMGROUPHEADER: {
          if ("layout/item_general_list_law_norm_item_group_header_0".equals(tag)) {
            return new TextRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_general_list_law_norm_item_group_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERALLISTSEARCHRESULT: {
          if ("layout/item_general_list_search_result_0".equals(tag)) {
            return new SearchResultItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_general_list_search_result is invalid. Received: " + tag);
        }
        // Three chip-like item layouts have separate classes:
        // item_grid_fragment_law_provider_category builds ChipBinding, the provider trending law
        // item builds ChipTextBindingImpl, and item_grid_trending_law builds LawChipBinding.
        case  LAYOUT_ITEMGRIDFRAGMENTLAWPROVIDERCATEGORY: {
          if ("layout/item_grid_fragment_law_provider_category_0".equals(tag)) {
            return new ChipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_fragment_law_provider_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDFRAGMENTLAWPROVIDERTRENDINGLAW: {
          if ("layout/item_grid_fragment_law_provider_trending_law_0".equals(tag)) {
            return new ChipTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_fragment_law_provider_trending_law is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDTRENDINGLAW: {
          if ("layout/item_grid_trending_law_0".equals(tag)) {
            return new LawChipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_trending_law is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTFRAGMENTLAWLAWASSET: {
          if ("layout/item_list_fragment_law_law_asset_0".equals(tag)) {
            return new DrawableImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_fragment_law_law_asset is invalid. Received: " + tag);
        }
        // item_list_grid_law_category builds FragmentDashboardStatsBindingImpl. The class name
        // points at the dashboard, so go by the tag when looking for the category grid item's
        // binding.
        case  LAYOUT_ITEMLISTGRIDLAWCATEGORY: {
          if ("layout/item_list_grid_law_category_0".equals(tag)) {
            return new FragmentDashboardStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_grid_law_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTLAWNORM: {
          if ("layout/item_list_law_norm_0".equals(tag)) {
            return new TwoLineTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_law_norm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTLAWNORMSECTION: {
          if ("layout/item_list_law_norm_section_0".equals(tag)) {
            return new GarneNexSectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_law_norm_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTLAWPROVIDERCHECKABLE: {
          if ("layout/item_list_law_provider_checkable_0".equals(tag)) {
            return new ListItemCheckableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_law_provider_checkable is invalid. Received: " + tag);
        }
        // Like every case above, this one ends in a return or a throw. No break is needed, and
        // control never runs into a following case or out of the switch from a matched case.
        case  LAYOUT_ITEMLISTTRENDINGLAWNORMS: {
          if ("layout/item_list_trending_law_norms_0".equals(tag)) {
            return new TrendingLawNormsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_trending_law_norms is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every switch case returns or throws. Null tells
    // the caller that this mapper does not know the layout.
    return null;
  }

  /**
   * Multi-view form, for layouts whose inflation yields several root views. It returns null for a
   * null or empty array and throws RuntimeException when a known layout's first view has no tag.
   * In every other path it also returns null, so this mapper builds no binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes first so that views[0] below cannot throw for a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 for a resource id not in the table, in
    // which case no tag is read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known ones whose first view has a tag. The tag value
    // itself is not compared with anything.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. Several tags can map to one id:
   * "layout-sw600dp/fragment_law_norm_list_two_pane_0" and
   * "layout-sw720dp/fragment_law_norm_list_two_pane_0" both give
   * R.layout.fragment_law_norm_list_two_pane.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. That is the same 0 an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and get yields null for an unknown tag. Auto-unboxing that
    // null would throw NullPointerException, so the next line tests for null before returning.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable names are registered for lookup.
    return null;
  }

  /**
   * Lists three further mappers: the androidx base adapters mapper, a second DataBinderMapperImpl
   * from another package, and FabDataBinderMapper. The list and every mapper in it are created
   * anew on each call, so a caller may change the list without affecting this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three adds below, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.jalravan.android.core.DataBinderMapperImpl());
    result.add(new app.ui.fab.FabDataBinderMapper());
    return result;
  }

  /**
   * Keeps the tag-to-layout table in its own nested class. Java initializes a nested class on
   * first use, so sKeys is filled when it is first read, as in getLayoutId, not when the outer
   * class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings, including the folder and the _0 suffix; values are R.layout ids.
     * There is one entry per tag, so layouts with qualifier folders have more than one key. That
     * is why this map holds more entries than INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // Tags here must match the strings tested in getDataBinder character for character. A tag
      // present in one place but not the other makes the two lookup directions disagree.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/fragment_backup_0", R.layout.fragment_backup);
      sKeys.put("layout/fragment_backup_item_file_0", R.layout.fragment_backup_item_file);
      sKeys.put("layout/fragment_billing_0", R.layout.fragment_billing);
      sKeys.put("layout/fragment_billing_item_0", R.layout.fragment_billing_item);
      sKeys.put("layout/fragment_billing_item_status_0", R.layout.fragment_billing_item_status);
      sKeys.put("layout/fragment_dashboard_overview_0", R.layout.fragment_dashboard_overview);
      sKeys.put("layout/fragment_dashboard_overview_item_card_favorites_0", R.layout.fragment_dashboard_overview_item_card_favorites);
      sKeys.put("layout/fragment_dashboard_overview_item_card_labels_0", R.layout.fragment_dashboard_overview_item_card_labels);
      sKeys.put("layout/fragment_dashboard_overview_item_label_container_0", R.layout.fragment_dashboard_overview_item_label_container);
      sKeys.put("layout/fragment_dashboard_overview_item_law_norm_item_0", R.layout.fragment_dashboard_overview_item_law_norm_item);
      sKeys.put("layout/fragment_dialog_backup_export_configuration_0", R.layout.fragment_dialog_backup_export_configuration);
      sKeys.put("layout/fragment_dialog_backup_import_configuration_0", R.layout.fragment_dialog_backup_import_configuration);
      sKeys.put("layout/fragment_dialog_law_assets_list_0", R.layout.fragment_dialog_law_assets_list);
      sKeys.put("layout/fragment_dialog_law_assets_list_item_0", R.layout.fragment_dialog_law_assets_list_item);
      sKeys.put("layout/fragment_dialog_law_label_add_0", R.layout.fragment_dialog_law_label_add);
      sKeys.put("layout/fragment_dialog_law_label_select_0", R.layout.fragment_dialog_law_label_select);
      sKeys.put("layout/fragment_dialog_law_label_select_item_label_0", R.layout.fragment_dialog_law_label_select_item_label);
      sKeys.put("layout/fragment_dialog_law_norm_item_list_settings_0", R.layout.fragment_dialog_law_norm_item_list_settings);
      sKeys.put("layout/fragment_dialog_search_settings_0", R.layout.fragment_dialog_search_settings);
      sKeys.put("layout/fragment_favorite_list_0", R.layout.fragment_favorite_list);
      sKeys.put("layout/fragment_history_list_0", R.layout.fragment_history_list);
      sKeys.put("layout/fragment_history_list_item_0", R.layout.fragment_history_list_item);
      sKeys.put("layout/fragment_law_0", R.layout.fragment_law);
      sKeys.put("layout/fragment_law_bottom_sheet_item_assets_0", R.layout.fragment_law_bottom_sheet_item_assets);
      sKeys.put("layout/fragment_law_bottom_sheet_item_info_0", R.layout.fragment_law_bottom_sheet_item_info);
      sKeys.put("layout/fragment_law_category_0", R.layout.fragment_law_category);
      sKeys.put("layout/fragment_law_category_error_0", R.layout.fragment_law_category_error);
      sKeys.put("layout/fragment_law_category_list_0", R.layout.fragment_law_category_list);
      sKeys.put("layout/fragment_law_category_list_error_0", R.layout.fragment_law_category_list_error);
      sKeys.put("layout/fragment_law_category_list_item_category_0", R.layout.fragment_law_category_list_item_category);
      sKeys.put("layout/fragment_law_category_list_item_law_0", R.layout.fragment_law_category_list_item_law);
      sKeys.put("layout/fragment_law_label_0", R.layout.fragment_law_label);
      sKeys.put("layout/fragment_law_label_list_0", R.layout.fragment_law_label_list);
      // fragment_law_label_list is listed under three tags, and all resolve to the same resource
      // id, matching the three-way choice in getDataBinder.
      sKeys.put("layout-sw600dp/fragment_law_label_list_0", R.layout.fragment_law_label_list);
      sKeys.put("layout-sw720dp/fragment_law_label_list_0", R.layout.fragment_law_label_list);
      sKeys.put("layout/fragment_law_label_list_item_0", R.layout.fragment_law_label_list_item);
      sKeys.put("layout/fragment_law_list_0", R.layout.fragment_law_list);
      sKeys.put("layout/fragment_law_list_item_divider_all_laws_0", R.layout.fragment_law_list_item_divider_all_laws);
      sKeys.put("layout/fragment_law_list_item_law_0", R.layout.fragment_law_list_item_law);
      sKeys.put("layout/fragment_law_list_item_trending_laws_0", R.layout.fragment_law_list_item_trending_laws);
      // sKeys.put("layout/fragment_law_list_overview_0", R.layout.fragment_law_list_overview); (stays out: no screen here inflates it)
      sKeys.put("layout/fragment_law_norm_0", R.layout.fragment_law_norm);
      sKeys.put("layout/fragment_law_norm_list_0", R.layout.fragment_law_norm_list);
      // Two tags map to one id here. Order of puts does not matter in a HashMap, so listing
      // sw720dp first has no effect on lookups.
      sKeys.put("layout-sw720dp/fragment_law_norm_list_item_law_norm_0", R.layout.fragment_law_norm_list_item_law_norm);
      sKeys.put("layout/fragment_law_norm_list_item_law_norm_0", R.layout.fragment_law_norm_list_item_law_norm);
      sKeys.put("layout/fragment_law_norm_list_item_law_norm_section_0", R.layout.fragment_law_norm_list_item_law_norm_section);
      // The two-pane layout has only qualified tags, so getLayoutId returns 0 for
      // "layout/fragment_law_norm_list_two_pane_0", just as getDataBinder throws for that tag.
      sKeys.put("layout-sw600dp/fragment_law_norm_list_two_pane_0", R.layout.fragment_law_norm_list_two_pane);
      sKeys.put("layout-sw720dp/fragment_law_norm_list_two_pane_0", R.layout.fragment_law_norm_list_two_pane);
      sKeys.put("layout/fragment_law_norm_pager_0", R.layout.fragment_law_norm_pager);
      sKeys.put("layout/fragment_law_provider_0", R.layout.fragment_law_provider);
      sKeys.put("layout/fragment_law_provider_error_0", R.layout.fragment_law_provider_error);
      sKeys.put("layout/fragment_law_provider_grid_list_0", R.layout.fragment_law_provider_grid_list);
      sKeys.put("layout/fragment_law_provider_grid_list_item_0", R.layout.fragment_law_provider_grid_list_item);
      sKeys.put("layout/fragment_law_view_0", R.layout.fragment_law_view);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_settings_overview_item_0", R.layout.fragment_settings_overview_item);
      sKeys.put("layout/item_general_list_favorite_law_label_0", R.layout.item_general_list_favorite_law_label);
      sKeys.put("layout/item_general_list_law_norm_item_group_header_0", R.layout.item_general_list_law_norm_item_group_header);
      sKeys.put("layout/item_general_list_search_result_0", R.layout.item_general_list_search_result);
      sKeys.put("layout/item_grid_fragment_law_provider_category_0", R.layout.item_grid_fragment_law_provider_category);
      sKeys.put("layout/item_grid_fragment_law_provider_trending_law_0", R.layout.item_grid_fragment_law_provider_trending_law);
      sKeys.put("layout/item_grid_trending_law_0", R.layout.item_grid_trending_law);
      sKeys.put("layout/item_list_fragment_law_law_asset_0", R.layout.item_list_fragment_law_law_asset);
      sKeys.put("layout/item_list_grid_law_category_0", R.layout.item_list_grid_law_category);
      sKeys.put("layout/item_list_law_norm_0", R.layout.item_list_law_norm);
      sKeys.put("layout/item_list_law_norm_section_0", R.layout.item_list_law_norm_section);
      sKeys.put("layout/item_list_law_provider_checkable_0", R.layout.item_list_law_provider_checkable);
      sKeys.put("layout/item_list_trending_law_norms_0", R.layout.item_list_trending_law_norms);
    }
  }
}
