/*
 * Resolves Android data binding objects for this module's layouts: given a layout resource id and
 * an inflated root view, it chooses and constructs the matching binding class, and given a root
 * tag string it returns the layout resource id. Two static tables drive this.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small internal number that the switch in
 * getDataBinder dispatches on, and InnerLayoutIdLookup.sKeys turns a tag such as
 * "layout/fragment_law_0" back into a resource id. Inside a case, the root view's tag decides
 * which configuration variant of the layout was inflated, so one resource id can yield different
 * binding classes. Layouts not listed here yield null or 0, and collectDependencies returns four
 * further mappers alongside this one.
 */
package de.drasatia.lawdroid;

import databinding.ActivityMainBinding;
import databinding.FragmentBackupBinding;
import databinding.FragmentBackupItemFileBinding;
import databinding.FragmentBillingBinding;
import databinding.FragmentBillingItemBinding;
import databinding.FragmentBillingItemStatusBinding;
import databinding.FragmentDashboardOverviewBinding;
import databinding.FragmentDashboardOverviewItemCardFavoritesBinding;
import databinding.FragmentDashboardOverviewItemCardLabelsBinding;
import databinding.FragmentDashboardOverviewItemLabelContainerBinding;
import databinding.FragmentDashboardOverviewItemLawNormItemBinding;
import databinding.FragmentDashboardOverviewItemTipLongClickBinding;
import databinding.FragmentDialogBackupExportConfigurationBinding;
import databinding.FragmentDialogBackupImportConfigurationBinding;
import databinding.FragmentDialogLawAssetsListBinding;
import databinding.FragmentDialogLawAssetsListItemBinding;
import databinding.FragmentDialogLawLabelAddBinding;
import databinding.FragmentDialogLawLabelSelectBinding;
import databinding.FragmentDialogLawLabelSelectItemLabelBinding;
import databinding.FragmentDialogLawNormItemListSettingsBinding;
import databinding.FragmentDialogSearchSettingsBinding;
import databinding.FragmentFavoriteListBinding;
import databinding.FragmentHistoryListBinding;
import databinding.FragmentHistoryListItemBinding;
import databinding.FragmentIntroGeneralSettingsBinding;
import databinding.FragmentIntroGeneralSettingsLawProviderItemBinding;
import databinding.FragmentLawBinding;
import databinding.FragmentLawBottomSheetItemAssetsBinding;
import databinding.FragmentLawBottomSheetItemInfoBinding;
import databinding.FragmentLawCategoryBinding;
import databinding.FragmentLawCategoryErrorBinding;
import databinding.FragmentLawCategoryListBinding;
import databinding.FragmentLawCategoryListErrorBinding;
import databinding.FragmentLawCategoryListItemCategoryBinding;
import databinding.FragmentLawCategoryListItemLawBinding;
import databinding.FragmentLawLabelBinding;
import databinding.FragmentLawLabelListBinding;
import databinding.FragmentLawLabelListItemBinding;
import databinding.FragmentLawLabelListSw600dpBinding;
import databinding.FragmentLawLabelListSw720dpBinding;
import databinding.FragmentLawListBinding;
import databinding.FragmentLawListItemDividerAllLawsBinding;
import databinding.FragmentLawListItemLawBinding;
import databinding.FragmentLawListItemTrendingLawsBinding;
import databinding.FragmentLawListOverviewBinding;
import databinding.FragmentLawNormBinding;
import databinding.FragmentLawNormListBinding;
import databinding.FragmentLawNormListItemLawNormBinding;
import databinding.FragmentLawNormListItemLawNormSectionBinding;
import databinding.FragmentLawNormListItemLawNormSw720dpBinding;
import databinding.FragmentLawNormListTwoPaneSw600dpBinding;
import databinding.FragmentLawNormListTwoPaneSw720dpBinding;
import databinding.FragmentLawNormPagerBinding;
import databinding.FragmentLawNormPopupBinding;
import databinding.FragmentLawNormTableBinding;
import databinding.FragmentLawProviderBinding;
import databinding.FragmentLawProviderErrorBinding;
import databinding.FragmentLawProviderGridListBinding;
import databinding.FragmentLawProviderGridListItemBinding;
import databinding.FragmentLawViewBinding;
import databinding.FragmentSearchBinding;
import databinding.FragmentSettingsOverviewItemBinding;
import databinding.ItemGeneralListFavoriteLawLabelBinding;
import databinding.ItemGeneralListLawNormItemGroupHeaderBinding;
import databinding.ItemGeneralListSearchResultBinding;
import databinding.ItemGridFragmentLawProviderCategoryBinding;
import databinding.ItemGridFragmentLawProviderTrendingLawBinding;
import databinding.ItemGridTrendingLawBinding;
import databinding.ItemListFragmentLawLawAssetBinding;
import databinding.ItemListGridLawCategoryBinding;
import databinding.ItemListLawNormBinding;
import databinding.ItemListLawNormSectionBinding;
import databinding.ItemListLawProviderCheckableBinding;
import databinding.ItemListTrendingLawNormsBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import util.StringFormatter;

import de.drasatia.lawdroid.at.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 70 with no gaps or repeats, one per layout resource
   * rather than one per configuration variant. 0 is not used, which matters because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value not above 0
   * as a layout this mapper does not own. A new layout therefore needs the next unused positive
   * number, a put in the static block below and a matching case in the switch.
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

  private static final int LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMTIPLONGCLICK = 12;

  private static final int LAYOUT_FRAGMENTDIALOGBACKUPEXPORTCONFIGURATION = 13;

  private static final int LAYOUT_FRAGMENTDIALOGBACKUPIMPORTCONFIGURATION = 14;

  private static final int LAYOUT_FRAGMENTDIALOGLAWASSETSLIST = 15;

  private static final int LAYOUT_FRAGMENTDIALOGLAWASSETSLISTITEM = 16;

  private static final int LAYOUT_FRAGMENTDIALOGLAWLABELADD = 17;

  private static final int LAYOUT_FRAGMENTDIALOGLAWLABELSELECT = 18;

  private static final int LAYOUT_FRAGMENTDIALOGLAWLABELSELECTITEMLABEL = 19;

  private static final int LAYOUT_FRAGMENTDIALOGLAWNORMITEMLISTSETTINGS = 20;

  private static final int LAYOUT_FRAGMENTDIALOGSEARCHSETTINGS = 21;

  private static final int LAYOUT_FRAGMENTFAVORITELIST = 22;

  private static final int LAYOUT_FRAGMENTHISTORYLIST = 23;

  private static final int LAYOUT_FRAGMENTHISTORYLISTITEM = 24;

  private static final int LAYOUT_FRAGMENTINTROGENERALSETTINGS = 25;

  private static final int LAYOUT_FRAGMENTINTROGENERALSETTINGSLAWPROVIDERITEM = 26;

  /**
   * Number 27 is what R.layout.fragment_law becomes in the lookup table; the switch then compares
   * the root tag against "layout/fragment_law_0" for it.
   */
  private static final int LAYOUT_FRAGMENTLAW = 27;

  private static final int LAYOUT_FRAGMENTLAWBOTTOMSHEETITEMASSETS = 28;

  private static final int LAYOUT_FRAGMENTLAWBOTTOMSHEETITEMINFO = 29;

  private static final int LAYOUT_FRAGMENTLAWCATEGORY = 30;

  private static final int LAYOUT_FRAGMENTLAWCATEGORYERROR = 31;

  private static final int LAYOUT_FRAGMENTLAWCATEGORYLIST = 32;

  private static final int LAYOUT_FRAGMENTLAWCATEGORYLISTERROR = 33;

  private static final int LAYOUT_FRAGMENTLAWCATEGORYLISTITEMCATEGORY = 34;

  private static final int LAYOUT_FRAGMENTLAWCATEGORYLISTITEMLAW = 35;

  private static final int LAYOUT_FRAGMENTLAWLABEL = 36;

  /**
   * Number 37 stands for the fragment_law_label_list resource as a whole; its case accepts three
   * root tags (default, sw600dp and sw720dp folders) and builds a different binding class for
   * each.
   */
  private static final int LAYOUT_FRAGMENTLAWLABELLIST = 37;

  private static final int LAYOUT_FRAGMENTLAWLABELLISTITEM = 38;

  private static final int LAYOUT_FRAGMENTLAWLIST = 39;

  private static final int LAYOUT_FRAGMENTLAWLISTITEMDIVIDERALLLAWS = 40;

  private static final int LAYOUT_FRAGMENTLAWLISTITEMLAW = 41;

  private static final int LAYOUT_FRAGMENTLAWLISTITEMTRENDINGLAWS = 42;

  private static final int LAYOUT_FRAGMENTLAWLISTOVERVIEW = 43;

  private static final int LAYOUT_FRAGMENTLAWNORM = 44;

  private static final int LAYOUT_FRAGMENTLAWNORMLIST = 45;

  /**
   * Number 46 covers two variants of fragment_law_norm_list_item_law_norm, the default folder and
   * layout-sw720dp, each with its own binding class.
   */
  private static final int LAYOUT_FRAGMENTLAWNORMLISTITEMLAWNORM = 46;

  private static final int LAYOUT_FRAGMENTLAWNORMLISTITEMLAWNORMSECTION = 47;

  /**
   * Number 48 covers fragment_law_norm_list_two_pane, for which only the sw600dp and sw720dp
   * variants are accepted; no plain "layout/" tag is matched in its case or listed in sKeys.
   */
  private static final int LAYOUT_FRAGMENTLAWNORMLISTTWOPANE = 48;

  private static final int LAYOUT_FRAGMENTLAWNORMPAGER = 49;

  private static final int LAYOUT_FRAGMENTLAWNORMPOPUP = 50;

  private static final int LAYOUT_FRAGMENTLAWNORMTABLE = 51;

  private static final int LAYOUT_FRAGMENTLAWPROVIDER = 52;

  private static final int LAYOUT_FRAGMENTLAWPROVIDERERROR = 53;

  private static final int LAYOUT_FRAGMENTLAWPROVIDERGRIDLIST = 54;

  private static final int LAYOUT_FRAGMENTLAWPROVIDERGRIDLISTITEM = 55;

  private static final int LAYOUT_FRAGMENTLAWVIEW = 56;

  private static final int LAYOUT_FRAGMENTSEARCH = 57;

  private static final int LAYOUT_FRAGMENTSETTINGSOVERVIEWITEM = 58;

  private static final int LAYOUT_ITEMGENERALLISTFAVORITELAWLABEL = 59;

  private static final int LAYOUT_ITEMGENERALLISTLAWNORMITEMGROUPHEADER = 60;

  private static final int LAYOUT_ITEMGENERALLISTSEARCHRESULT = 61;

  private static final int LAYOUT_ITEMGRIDFRAGMENTLAWPROVIDERCATEGORY = 62;

  private static final int LAYOUT_ITEMGRIDFRAGMENTLAWPROVIDERTRENDINGLAW = 63;

  private static final int LAYOUT_ITEMGRIDTRENDINGLAW = 64;

  private static final int LAYOUT_ITEMLISTFRAGMENTLAWLAWASSET = 65;

  private static final int LAYOUT_ITEMLISTGRIDLAWCATEGORY = 66;

  private static final int LAYOUT_ITEMLISTLAWNORM = 67;

  private static final int LAYOUT_ITEMLISTLAWNORMSECTION = 68;

  private static final int LAYOUT_ITEMLISTLAWPROVIDERCHECKABLE = 69;

  /**
   * 70 is the highest number and also the count of layouts, matching the capacity of 70 given to
   * INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_ITEMLISTTRENDINGLAWNORMS = 70;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above. It is public and its
   * contents are mutable, so code elsewhere could add entries, while both getDataBinder overloads
   * only read it. SparseIntArray keeps int keys without boxing and answers 0 for ids it does not
   * hold, which serves as the "not this mapper's layout" signal.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it. Each
    // put pairs a resource id from R.layout with its internal number; for example
    // R.layout.activity_main maps to 1, so a later get(R.layout.activity_main) returns 1 and
    // selects the first case of the switch.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_overview_item_tip_long_click, LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMTIPLONGCLICK);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_general_settings, LAYOUT_FRAGMENTINTROGENERALSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_general_settings_law_provider_item, LAYOUT_FRAGMENTINTROGENERALSETTINGSLAWPROVIDERITEM);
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
    // Only one put for fragment_law_label_list even though three folder variants exist: Android
    // gives all variants of a layout the same resource id, and the variant is told apart later by
    // the root view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_label_list, LAYOUT_FRAGMENTLAWLABELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_label_list_item, LAYOUT_FRAGMENTLAWLABELLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_list, LAYOUT_FRAGMENTLAWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_list_item_divider_all_laws, LAYOUT_FRAGMENTLAWLISTITEMDIVIDERALLLAWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_list_item_law, LAYOUT_FRAGMENTLAWLISTITEMLAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_list_item_trending_laws, LAYOUT_FRAGMENTLAWLISTITEMTRENDINGLAWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_list_overview, LAYOUT_FRAGMENTLAWLISTOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_norm, LAYOUT_FRAGMENTLAWNORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_norm_list, LAYOUT_FRAGMENTLAWNORMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_norm_list_item_law_norm, LAYOUT_FRAGMENTLAWNORMLISTITEMLAWNORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_norm_list_item_law_norm_section, LAYOUT_FRAGMENTLAWNORMLISTITEMLAWNORMSECTION);
    // The two-pane layout also gets a single entry; whichever width folder supplied the inflated
    // file, the lookup yields 48 and the tag then picks the binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_norm_list_two_pane, LAYOUT_FRAGMENTLAWNORMLISTTWOPANE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_norm_pager, LAYOUT_FRAGMENTLAWNORMPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_norm_popup, LAYOUT_FRAGMENTLAWNORMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_norm_table, LAYOUT_FRAGMENTLAWNORMTABLE);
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
    // Last of the 70 puts. A layout left out of this block is never bound by this mapper, even if
    // it has a case below, because its lookup returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_trending_law_norms, LAYOUT_ITEMLISTTRENDINGLAWNORMS);
  }

  /**
   * Builds the binding for a single root view in two steps: the resource id becomes an internal
   * number through INTERNAL_LAYOUT_ID_LOOKUP, and then the view's tag selects the exact binding
   * class. It returns null only when the layout id is not in the table. For an owned layout it
   * either returns a new binding built from the view and component or throws, so null means "not
   * this module's layout" rather than a failed match. Example: R.layout.fragment_search with a
   * view tagged "layout/fragment_search_0" goes to 57, then to case LAYOUT_FRAGMENTSEARCH, then to
   * a new FragmentSearchBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids missing from the table come back as 0 here, so they skip the whole block and end at the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper owns. For other layouts the view is not
      // touched at all, so a null view fails with NullPointerException here only when the layout
      // id is known.
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a variant, so it is treated as a hard error
      // instead of a null result, which this method keeps for layouts it does not own.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internal number from 1 to 70 has a case, and each case ends in a return or a throw,
      // so control never falls out of the switch into the null return.
      switch(localizedLayoutId) {
        // Pattern shared by all cases: the literal "layout/<resource name>_0" is compared with the
        // tag by calling equals on the literal. This match is exact and case-sensitive and simply
        // yields false for a tag that is not a String. On a match the binding is constructed from
        // the same view and component.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(view, component);
          }
          // Reached when the tag belongs to some other layout or variant, for example a root
          // tagged "layout/fragment_backup_0" passed with R.layout.activity_main. The received tag
          // is handed to StringFormatter.format together with the fixed text to build the message.
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_main is invalid. Received: ", tag));
        }
        // Internal number 2. A view tagged "layout/fragment_backup_item_file_0" does not match
        // here despite the shared start, because equals compares the whole string.
        case  LAYOUT_FRAGMENTBACKUP: {
          if ("layout/fragment_backup_0".equals(tag)) {
            return new FragmentBackupBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_backup is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBACKUPITEMFILE: {
          if ("layout/fragment_backup_item_file_0".equals(tag)) {
            return new FragmentBackupItemFileBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_backup_item_file is invalid. Received: ", tag));
        }
        // With layoutId R.layout.fragment_billing the lookup gives 4 and control lands here. The
        // root must then be tagged "layout/fragment_billing_0", otherwise the
        // IllegalArgumentException below is thrown instead of a null result.
        case  LAYOUT_FRAGMENTBILLING: {
          if ("layout/fragment_billing_0".equals(tag)) {
            return new FragmentBillingBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_billing is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBILLINGITEM: {
          if ("layout/fragment_billing_item_0".equals(tag)) {
            return new FragmentBillingItemBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_billing_item is invalid. Received: ", tag));
        }
        // Number 6. The billing-item tag "layout/fragment_billing_item_0" shares its start with
        // this tag but differs after "item_", so a billing-item root passed with this layout id
        // fails.
        case  LAYOUT_FRAGMENTBILLINGITEMSTATUS: {
          if ("layout/fragment_billing_item_status_0".equals(tag)) {
            return new FragmentBillingItemStatusBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_billing_item_status is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDASHBOARDOVERVIEW: {
          if ("layout/fragment_dashboard_overview_0".equals(tag)) {
            return new FragmentDashboardOverviewBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_dashboard_overview is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMCARDFAVORITES: {
          if ("layout/fragment_dashboard_overview_item_card_favorites_0".equals(tag)) {
            return new FragmentDashboardOverviewItemCardFavoritesBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_dashboard_overview_item_card_favorites is invalid. Received: ", tag));
        }
        // Number 9, the labels card of the dashboard overview. The favorites card (8) and the
        // label container (10) are neighbouring resources with their own cases, so the id and the
        // tag must name the same one of the three.
        case  LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMCARDLABELS: {
          if ("layout/fragment_dashboard_overview_item_card_labels_0".equals(tag)) {
            return new FragmentDashboardOverviewItemCardLabelsBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_dashboard_overview_item_card_labels is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMLABELCONTAINER: {
          if ("layout/fragment_dashboard_overview_item_label_container_0".equals(tag)) {
            return new FragmentDashboardOverviewItemLabelContainerBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_dashboard_overview_item_label_container is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMLAWNORMITEM: {
          if ("layout/fragment_dashboard_overview_item_law_norm_item_0".equals(tag)) {
            return new FragmentDashboardOverviewItemLawNormItemBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_dashboard_overview_item_law_norm_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDASHBOARDOVERVIEWITEMTIPLONGCLICK: {
          if ("layout/fragment_dashboard_overview_item_tip_long_click_0".equals(tag)) {
            return new FragmentDashboardOverviewItemTipLongClickBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_dashboard_overview_item_tip_long_click is invalid. Received: ", tag));
        }
        // The export and import configuration dialogs are distinct resources with distinct numbers
        // (13 and 14). Swapping their layout ids at a call site surfaces as the
        // IllegalArgumentException below, not as a wrong binding.
        case  LAYOUT_FRAGMENTDIALOGBACKUPEXPORTCONFIGURATION: {
          if ("layout/fragment_dialog_backup_export_configuration_0".equals(tag)) {
            return new FragmentDialogBackupExportConfigurationBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_dialog_backup_export_configuration is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDIALOGBACKUPIMPORTCONFIGURATION: {
          if ("layout/fragment_dialog_backup_import_configuration_0".equals(tag)) {
            return new FragmentDialogBackupImportConfigurationBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_dialog_backup_import_configuration is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDIALOGLAWASSETSLIST: {
          if ("layout/fragment_dialog_law_assets_list_0".equals(tag)) {
            return new FragmentDialogLawAssetsListBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_dialog_law_assets_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDIALOGLAWASSETSLISTITEM: {
          if ("layout/fragment_dialog_law_assets_list_item_0".equals(tag)) {
            return new FragmentDialogLawAssetsListItemBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_dialog_law_assets_list_item is invalid. Received: ", tag));
        }
        // Numbers 17 to 19 cover the label add dialog, the label select dialog and the select
        // dialog's item row. Each constructs a different binding type, but the return type is the
        // common ViewDataBinding base, so the concrete class follows only from which case ran.
        case  LAYOUT_FRAGMENTDIALOGLAWLABELADD: {
          if ("layout/fragment_dialog_law_label_add_0".equals(tag)) {
            return new FragmentDialogLawLabelAddBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_dialog_law_label_add is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDIALOGLAWLABELSELECT: {
          if ("layout/fragment_dialog_law_label_select_0".equals(tag)) {
            return new FragmentDialogLawLabelSelectBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_dialog_law_label_select is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDIALOGLAWLABELSELECTITEMLABEL: {
          if ("layout/fragment_dialog_law_label_select_item_label_0".equals(tag)) {
            return new FragmentDialogLawLabelSelectItemLabelBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_dialog_law_label_select_item_label is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDIALOGLAWNORMITEMLISTSETTINGS: {
          if ("layout/fragment_dialog_law_norm_item_list_settings_0".equals(tag)) {
            return new FragmentDialogLawNormItemListSettingsBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_dialog_law_norm_item_list_settings is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDIALOGSEARCHSETTINGS: {
          if ("layout/fragment_dialog_search_settings_0".equals(tag)) {
            return new FragmentDialogSearchSettingsBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_dialog_search_settings is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTFAVORITELIST: {
          if ("layout/fragment_favorite_list_0".equals(tag)) {
            return new FragmentFavoriteListBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_favorite_list is invalid. Received: ", tag));
        }
        // The history list (23) and its item row (24) are separate resources; passing a row root
        // with the list's layout id throws below.
        case  LAYOUT_FRAGMENTHISTORYLIST: {
          if ("layout/fragment_history_list_0".equals(tag)) {
            return new FragmentHistoryListBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_history_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHISTORYLISTITEM: {
          if ("layout/fragment_history_list_item_0".equals(tag)) {
            return new FragmentHistoryListItemBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_history_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTINTROGENERALSETTINGS: {
          if ("layout/fragment_intro_general_settings_0".equals(tag)) {
            return new FragmentIntroGeneralSettingsBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_intro_general_settings is invalid. Received: ", tag));
        }
        // Number 26, the law provider row of the intro general settings layout. It is separate
        // from item_list_law_provider_checkable (69) and fragment_law_provider_grid_list_item
        // (55), each of which is bound by its own case.
        case  LAYOUT_FRAGMENTINTROGENERALSETTINGSLAWPROVIDERITEM: {
          if ("layout/fragment_intro_general_settings_law_provider_item_0".equals(tag)) {
            return new FragmentIntroGeneralSettingsLawProviderItemBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_intro_general_settings_law_provider_item is invalid. Received: ", tag));
        }
        // Number 27. The case accepts only the default-folder tag; a root from any qualified
        // folder of this layout would reach the throw.
        case  LAYOUT_FRAGMENTLAW: {
          if ("layout/fragment_law_0".equals(tag)) {
            return new FragmentLawBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWBOTTOMSHEETITEMASSETS: {
          if ("layout/fragment_law_bottom_sheet_item_assets_0".equals(tag)) {
            return new FragmentLawBottomSheetItemAssetsBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_bottom_sheet_item_assets is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWBOTTOMSHEETITEMINFO: {
          if ("layout/fragment_law_bottom_sheet_item_info_0".equals(tag)) {
            return new FragmentLawBottomSheetItemInfoBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_bottom_sheet_item_info is invalid. Received: ", tag));
        }
        // Number 30. fragment_law_category and fragment_law_category_error get different bindings,
        // so binding the error layout requires the error layout's id (31) and its own tag.
        case  LAYOUT_FRAGMENTLAWCATEGORY: {
          if ("layout/fragment_law_category_0".equals(tag)) {
            return new FragmentLawCategoryBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_category is invalid. Received: ", tag));
        }
        // Number 31. Error layouts are bound like any other, and their tags differ from the
        // non-error layout only by the "_error" part, which the exact equals check distinguishes.
        case  LAYOUT_FRAGMENTLAWCATEGORYERROR: {
          if ("layout/fragment_law_category_error_0".equals(tag)) {
            return new FragmentLawCategoryErrorBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_category_error is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWCATEGORYLIST: {
          if ("layout/fragment_law_category_list_0".equals(tag)) {
            return new FragmentLawCategoryListBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_category_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWCATEGORYLISTERROR: {
          if ("layout/fragment_law_category_list_error_0".equals(tag)) {
            return new FragmentLawCategoryListErrorBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_category_list_error is invalid. Received: ", tag));
        }
        // Numbers 34 and 35 are the two row types of the category list, a category row and a law
        // row, each with its own tag and binding.
        case  LAYOUT_FRAGMENTLAWCATEGORYLISTITEMCATEGORY: {
          if ("layout/fragment_law_category_list_item_category_0".equals(tag)) {
            return new FragmentLawCategoryListItemCategoryBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_category_list_item_category is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWCATEGORYLISTITEMLAW: {
          if ("layout/fragment_law_category_list_item_law_0".equals(tag)) {
            return new FragmentLawCategoryListItemLawBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_category_list_item_law is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWLABEL: {
          if ("layout/fragment_law_label_0".equals(tag)) {
            return new FragmentLawLabelBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_label is invalid. Received: ", tag));
        }
        // Three variants of one resource, each with its own binding class. The checks are
        // independent exact matches, so their order has no effect on the result. Example: on a
        // device whose smallest width selects the sw600dp folder, the root carries
        // "layout-sw600dp/fragment_law_label_list_0" and the first branch returns
        // FragmentLawLabelListSw600dpBinding.
        case  LAYOUT_FRAGMENTLAWLABELLIST: {
          if ("layout-sw600dp/fragment_law_label_list_0".equals(tag)) {
            return new FragmentLawLabelListSw600dpBinding(view, component);
          }
          if ("layout/fragment_law_label_list_0".equals(tag)) {
            return new FragmentLawLabelListBinding(view, component);
          }
          // The sw720dp variant. A tag from any other qualifier, for example one starting
          // "layout-land/", matches none of the three checks and throws below.
          if ("layout-sw720dp/fragment_law_label_list_0".equals(tag)) {
            return new FragmentLawLabelListSw720dpBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_label_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWLABELLISTITEM: {
          if ("layout/fragment_law_label_list_item_0".equals(tag)) {
            return new FragmentLawLabelListItemBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_label_list_item is invalid. Received: ", tag));
        }
        // Number 39. The law list, its three row layouts (40, 41, 42) and the overview (43) are
        // each matched separately by their own exact tags.
        case  LAYOUT_FRAGMENTLAWLIST: {
          if ("layout/fragment_law_list_0".equals(tag)) {
            return new FragmentLawListBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWLISTITEMDIVIDERALLLAWS: {
          if ("layout/fragment_law_list_item_divider_all_laws_0".equals(tag)) {
            return new FragmentLawListItemDividerAllLawsBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_list_item_divider_all_laws is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWLISTITEMLAW: {
          if ("layout/fragment_law_list_item_law_0".equals(tag)) {
            return new FragmentLawListItemLawBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_list_item_law is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWLISTITEMTRENDINGLAWS: {
          if ("layout/fragment_law_list_item_trending_laws_0".equals(tag)) {
            return new FragmentLawListItemTrendingLawsBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_list_item_trending_laws is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWLISTOVERVIEW: {
          if ("layout/fragment_law_list_overview_0".equals(tag)) {
            return new FragmentLawListOverviewBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_list_overview is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWNORM: {
          if ("layout/fragment_law_norm_0".equals(tag)) {
            return new FragmentLawNormBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_norm is invalid. Received: ", tag));
        }
        // Number 45 accepts only the default-folder tag, unlike the item layout (46) and the
        // two-pane layout (48) that follow, which have width-qualified variants.
        case  LAYOUT_FRAGMENTLAWNORMLIST: {
          if ("layout/fragment_law_norm_list_0".equals(tag)) {
            return new FragmentLawNormListBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_norm_list is invalid. Received: ", tag));
        }
        // Two variants, layout-sw720dp and the default folder. There is no sw600dp branch here, so
        // a root tagged "layout-sw600dp/fragment_law_norm_list_item_law_norm_0" would throw.
        case  LAYOUT_FRAGMENTLAWNORMLISTITEMLAWNORM: {
          if ("layout-sw720dp/fragment_law_norm_list_item_law_norm_0".equals(tag)) {
            return new FragmentLawNormListItemLawNormSw720dpBinding(view, component);
          }
          if ("layout/fragment_law_norm_list_item_law_norm_0".equals(tag)) {
            return new FragmentLawNormListItemLawNormBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_norm_list_item_law_norm is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWNORMLISTITEMLAWNORMSECTION: {
          if ("layout/fragment_law_norm_list_item_law_norm_section_0".equals(tag)) {
            return new FragmentLawNormListItemLawNormSectionBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_norm_list_item_law_norm_section is invalid. Received: ", tag));
        }
        // Only qualified variants are matched in this case: "layout-sw600dp/..." and
        // "layout-sw720dp/...". A root tagged "layout/fragment_law_norm_list_two_pane_0" matches
        // neither and throws, and getLayoutId returns 0 for that tag because sKeys has no such key
        // either.
        case  LAYOUT_FRAGMENTLAWNORMLISTTWOPANE: {
          if ("layout-sw600dp/fragment_law_norm_list_two_pane_0".equals(tag)) {
            return new FragmentLawNormListTwoPaneSw600dpBinding(view, component);
          }
          if ("layout-sw720dp/fragment_law_norm_list_two_pane_0".equals(tag)) {
            return new FragmentLawNormListTwoPaneSw720dpBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_norm_list_two_pane is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWNORMPAGER: {
          if ("layout/fragment_law_norm_pager_0".equals(tag)) {
            return new FragmentLawNormPagerBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_norm_pager is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWNORMPOPUP: {
          if ("layout/fragment_law_norm_popup_0".equals(tag)) {
            return new FragmentLawNormPopupBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_norm_popup is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWNORMTABLE: {
          if ("layout/fragment_law_norm_table_0".equals(tag)) {
            return new FragmentLawNormTableBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_norm_table is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWPROVIDER: {
          if ("layout/fragment_law_provider_0".equals(tag)) {
            return new FragmentLawProviderBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_provider is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWPROVIDERERROR: {
          if ("layout/fragment_law_provider_error_0".equals(tag)) {
            return new FragmentLawProviderErrorBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_provider_error is invalid. Received: ", tag));
        }
        // Number 54, the provider grid list. Its cells use fragment_law_provider_grid_list_item
        // (55), which is bound with that id and tag through the next case.
        case  LAYOUT_FRAGMENTLAWPROVIDERGRIDLIST: {
          if ("layout/fragment_law_provider_grid_list_0".equals(tag)) {
            return new FragmentLawProviderGridListBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_provider_grid_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAWPROVIDERGRIDLISTITEM: {
          if ("layout/fragment_law_provider_grid_list_item_0".equals(tag)) {
            return new FragmentLawProviderGridListItemBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_provider_grid_list_item is invalid. Received: ", tag));
        }
        // Number 56. fragment_law_view is a different resource from fragment_law (27); their tags
        // differ in the "_view" part, so each matches only its own case.
        case  LAYOUT_FRAGMENTLAWVIEW: {
          if ("layout/fragment_law_view_0".equals(tag)) {
            return new FragmentLawViewBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_law_view is invalid. Received: ", tag));
        }
        // Number 57, the fragment_search layout. The search settings dialog is a separate resource
        // (21), so "layout/fragment_dialog_search_settings_0" never matches here.
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_search is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSETTINGSOVERVIEWITEM: {
          if ("layout/fragment_settings_overview_item_0".equals(tag)) {
            return new FragmentSettingsOverviewItemBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_settings_overview_item is invalid. Received: ", tag));
        }
        // The item layouts from here to the end of the switch (numbers 59 to 70) follow the same
        // single-variant pattern as the single-variant fragment layouts above.
        case  LAYOUT_ITEMGENERALLISTFAVORITELAWLABEL: {
          if ("layout/item_general_list_favorite_law_label_0".equals(tag)) {
            return new ItemGeneralListFavoriteLawLabelBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for item_general_list_favorite_law_label is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMGENERALLISTLAWNORMITEMGROUPHEADER: {
          if ("layout/item_general_list_law_norm_item_group_header_0".equals(tag)) {
            return new ItemGeneralListLawNormItemGroupHeaderBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for item_general_list_law_norm_item_group_header is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMGENERALLISTSEARCHRESULT: {
          if ("layout/item_general_list_search_result_0".equals(tag)) {
            return new ItemGeneralListSearchResultBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for item_general_list_search_result is invalid. Received: ", tag));
        }
        // Numbers 62 and 63 are the category and trending-law grid cells of the law provider
        // layouts; item_grid_trending_law (64) is a third, independent grid cell layout.
        case  LAYOUT_ITEMGRIDFRAGMENTLAWPROVIDERCATEGORY: {
          if ("layout/item_grid_fragment_law_provider_category_0".equals(tag)) {
            return new ItemGridFragmentLawProviderCategoryBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for item_grid_fragment_law_provider_category is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMGRIDFRAGMENTLAWPROVIDERTRENDINGLAW: {
          if ("layout/item_grid_fragment_law_provider_trending_law_0".equals(tag)) {
            return new ItemGridFragmentLawProviderTrendingLawBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for item_grid_fragment_law_provider_trending_law is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMGRIDTRENDINGLAW: {
          if ("layout/item_grid_trending_law_0".equals(tag)) {
            return new ItemGridTrendingLawBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for item_grid_trending_law is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMLISTFRAGMENTLAWLAWASSET: {
          if ("layout/item_list_fragment_law_law_asset_0".equals(tag)) {
            return new ItemListFragmentLawLawAssetBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for item_list_fragment_law_law_asset is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMLISTGRIDLAWCATEGORY: {
          if ("layout/item_list_grid_law_category_0".equals(tag)) {
            return new ItemListGridLawCategoryBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for item_list_grid_law_category is invalid. Received: ", tag));
        }
        // Numbers 67 and 68, item_list_law_norm and its section layout, are separate resources
        // from the fragment_law_norm_list_item layouts (46, 47) and have no width variants here.
        case  LAYOUT_ITEMLISTLAWNORM: {
          if ("layout/item_list_law_norm_0".equals(tag)) {
            return new ItemListLawNormBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for item_list_law_norm is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMLISTLAWNORMSECTION: {
          if ("layout/item_list_law_norm_section_0".equals(tag)) {
            return new ItemListLawNormSectionBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for item_list_law_norm_section is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMLISTLAWPROVIDERCHECKABLE: {
          if ("layout/item_list_law_provider_checkable_0".equals(tag)) {
            return new ItemListLawProviderCheckableBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for item_list_law_provider_checkable is invalid. Received: ", tag));
        }
        // Last case, number 70. There is no default branch; the lookup holds only the numbers 1 to
        // 70, and each of them has a case above.
        case  LAYOUT_ITEMLISTTRENDINGLAWNORMS: {
          if ("layout/item_list_trending_law_norms_0".equals(tag)) {
            return new ItemListTrendingLawNormsBinding(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for item_list_trending_law_norms is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP; any resource id not
    // put in the static block gets 0 from the lookup and lands here.
    return null;
  }

  /**
   * Overload for layouts bound from several root views. It returns null for an empty array without
   * reading the table. For an owned layout it requires the first view to carry a tag and then also
   * returns null, so every path that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot go out of bounds; a null array fails here
    // instead, with NullPointerException.
    if(views.length == 0) {
      return null;
    }
    // Same resource-id-to-internal-number lookup as the single-view overload, with 0 for ids not
    // listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the other entries of views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for owned layouts whose first root has a tag.
    return null;
  }

  /**
   * Works in the reverse direction, from a root tag string to the R.layout id, through
   * InnerLayoutIdLookup.sKeys. Variant tags collapse to one id:
   * "layout-sw720dp/fragment_law_label_list_0" and "layout/fragment_law_label_list_0" both return
   * R.layout.fragment_law_label_list. Any tag not in the map, and a null tag, yield 0, which
   * stands for "unknown" because Android resource ids are nonzero.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap accepts a null key, so get(null) would also give null and then 0; the guard returns
    // that same 0 without the lookup.
    if (tag == null) {
      return 0;
    }
    // Integer rather than int, because a missing key comes back as null; unboxing it directly
    // would throw NullPointerException, hence the null check on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Each call returns a new ArrayList holding four newly constructed mappers: the androidx
   * base-adapters mapper followed by three mappers of other modules. Because the list is built
   * fresh on each call, callers can keep or change it without affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four add calls below; adding a further dependency only makes the list
    // grow past that initial size.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.jalravan.android.core.DataBinderMapperImpl());
    result.add(new de.jalravan.android.core.intro.DataBinderMapperImpl());
    result.add(new de.jalravan.android.floatingactionsmenu.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId. It has 74 keys for 70 resources
   * because variant tags are listed separately: three for fragment_law_label_list, and two each
   * for fragment_law_norm_list_item_law_norm and fragment_law_norm_list_two_pane. Its static block
   * runs on first use of this nested class, independently of the outer class's initialisation.
   */
  public static final class InnerLayoutIdLookup {
    // Maps layout tags to their layout resource ids.
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(74);

    static {
      // The keys are the exact tag strings that the switch in getDataBinder compares against, so
      // the two must stay in step. A tag listed here but not matched in its case would get a
      // resource id from getLayoutId and then throw in getDataBinder.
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
      sKeys.put("layout/fragment_dashboard_overview_item_tip_long_click_0", R.layout.fragment_dashboard_overview_item_tip_long_click);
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
      sKeys.put("layout/fragment_intro_general_settings_0", R.layout.fragment_intro_general_settings);
      sKeys.put("layout/fragment_intro_general_settings_law_provider_item_0", R.layout.fragment_intro_general_settings_law_provider_item);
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
      // Three keys, one value: all fragment_law_label_list variants map to the same resource id,
      // matching the single lookup entry for that layout. getLayoutId cannot tell them apart; only
      // the tag check in getDataBinder can.
      sKeys.put("layout-sw600dp/fragment_law_label_list_0", R.layout.fragment_law_label_list);
      sKeys.put("layout/fragment_law_label_list_0", R.layout.fragment_law_label_list);
      sKeys.put("layout-sw720dp/fragment_law_label_list_0", R.layout.fragment_law_label_list);
      sKeys.put("layout/fragment_law_label_list_item_0", R.layout.fragment_law_label_list_item);
      sKeys.put("layout/fragment_law_list_0", R.layout.fragment_law_list);
      sKeys.put("layout/fragment_law_list_item_divider_all_laws_0", R.layout.fragment_law_list_item_divider_all_laws);
      sKeys.put("layout/fragment_law_list_item_law_0", R.layout.fragment_law_list_item_law);
      sKeys.put("layout/fragment_law_list_item_trending_laws_0", R.layout.fragment_law_list_item_trending_laws);
      sKeys.put("layout/fragment_law_list_overview_0", R.layout.fragment_law_list_overview);
      sKeys.put("layout/fragment_law_norm_0", R.layout.fragment_law_norm);
      sKeys.put("layout/fragment_law_norm_list_0", R.layout.fragment_law_norm_list);
      // The sw720dp and default variants of the law norm list item share one resource id, just as
      // they share internal number 46.
      sKeys.put("layout-sw720dp/fragment_law_norm_list_item_law_norm_0", R.layout.fragment_law_norm_list_item_law_norm);
      sKeys.put("layout/fragment_law_norm_list_item_law_norm_0", R.layout.fragment_law_norm_list_item_law_norm);
      sKeys.put("layout/fragment_law_norm_list_item_law_norm_section_0", R.layout.fragment_law_norm_list_item_law_norm_section);
      // Only qualified keys exist for the two-pane layout, in line with its case in getDataBinder;
      // the plain "layout/" form is absent and returns 0.
      sKeys.put("layout-sw600dp/fragment_law_norm_list_two_pane_0", R.layout.fragment_law_norm_list_two_pane);
      sKeys.put("layout-sw720dp/fragment_law_norm_list_two_pane_0", R.layout.fragment_law_norm_list_two_pane);
      sKeys.put("layout/fragment_law_norm_pager_0", R.layout.fragment_law_norm_pager);
      sKeys.put("layout/fragment_law_norm_popup_0", R.layout.fragment_law_norm_popup);
      sKeys.put("layout/fragment_law_norm_table_0", R.layout.fragment_law_norm_table);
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
      // Last of the 74 puts, matching the initial capacity given to sKeys.
      sKeys.put("layout/item_list_trending_law_norms_0", R.layout.item_list_trending_law_norms);
    }
  }
}
