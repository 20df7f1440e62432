/*
 * Binds law norm entities to recycler rows, picking either an item layout or a section layout for
 * each row. The list itself lives in the base BindingAdapter, and both lookups here read
 * filteredItems, so a position always refers to the currently filtered list rather than the full
 * one. getItemViewType chooses the layout and onCreateViewHolder inflates it and attaches touch
 * and long-click handling. bindItem then fills title and subtitle according to the binding class
 * that was inflated.
 */
package app.garnenex.list;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ItemTextBinding;
import app.databinding2.TwoTextBinding;
import app.law.entity.GarneNexEntity;
import app.ui.list.BindingAdapter;
import app.ui.list.BindingViewHolder;

import de.drasatia.lawdroid.at.R;

import androidx.databinding.DataBindingUtil;

import java.util.List;

/**
 * Adapter to provide items for the law norm recycler view.
 */
public final class GarneNexListAdapter
    extends BindingAdapter<ViewDataBinding, GarneNexEntity> {

  /**
   * Kept so onCreateViewHolder can check the two_pane resource again when it decides on padding.
   */
  public final Resources resources;
  public final int       layoutResId;
  public final int       sectionLayoutResId;
  public final boolean   twoPaneMode;
  public final float     verticalPadding;
  public final float     horizontalPadding;

  public GarneNexListAdapter(
       List<GarneNexEntity> lawItems,
       Resources        resources,
      final boolean           twoPaneMode,
       int              layoutResId,
       int              listSectionLayoutResId) {
    super(lawItems, layoutResId);

    this.resources = resources;
    this.layoutResId = layoutResId;
    this.sectionLayoutResId = listSectionLayoutResId;
    // The caller's flag survives only on devices whose resources report a two-pane layout;
    // elsewhere it is false whatever was passed.
    this.twoPaneMode = resources.getBoolean(R.bool.two_pane) ? twoPaneMode : false;

    // Both dimensions are read once here, so creating a row needs no dimension lookup; they stay
    // floats and are truncated to int pixels when applied.
    verticalPadding = resources.getDimension(R.dimen.list_item_vertical_padding);
    horizontalPadding = resources.getDimension(R.dimen.list_item_horizontal_padding);
  }

  @Override
  public int getItemViewType(int position) {
    // Rows show the filtered items.
    GarneNexEntity item = (GarneNexEntity) filteredItems.get(position);
    // Type 1 means a row with text but no subtitle and selects the section layout. Every other
    // item gets type 0 and the normal item layout, including an item with neither text nor
    // subtitle.
    return !item.hasSubtitle() && item.hasText() ? 1 : 0;
  }

  @Override
  public BindingViewHolder<ViewDataBinding> onCreateViewHolder( ViewGroup parent, int viewType) {
    final ViewDataBinding view;
    // The type values match getItemViewType: 0 inflates layoutResId and anything else inflates
    // sectionLayoutResId.
    if (viewType == 0) {
      view =
          DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false);
    } else {
      view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
              sectionLayoutResId, parent, false);
    }

    BindingViewHolder<ViewDataBinding> viewHolder = new BindingViewHolder<>(view);
    setTouchListener(view.getRoot(), viewHolder);
    setLongClickListener(view.getRoot(), viewHolder);

    // Extra padding is applied only while both the stored flag and the two_pane resource are true;
    // otherwise the layout's own padding stays.
    if (twoPaneMode) {
      // adjust the view's padding to the two-pane resources
      if (resources.getBoolean(R.bool.two_pane)) {
        view.getRoot().setPadding(
            (int) horizontalPadding, (int) verticalPadding, (int) horizontalPadding,
            (int) verticalPadding);
      }
    }

    return viewHolder;
  }

  @Override
  public void bindItem(final ViewDataBinding binding, final int position) {
    GarneNexEntity garneNex = (GarneNexEntity) filteredItems.get(position);

    // The setters are chosen by the concrete binding class, not by the view type. Any binding that
    // is not a TwoTextBinding is cast to ItemTextBinding, so a layout producing a third binding
    // type would throw ClassCastException here.
    if (binding instanceof TwoTextBinding) {
      TwoTextBinding textBinding = (TwoTextBinding) binding;
      if (!garneNex.hasText()) {
        textBinding.setSubtitle(garneNex.getNormKey());
        textBinding.setTitle(garneNex.getAbbreviation());
      } else {
        // With text present, abbreviation and norm key are preferred, and content and summary are
        // used only when those are null. Without text, abbreviation and norm key are set even if
        // they are null.
        textBinding.setTitle(garneNex.getAbbreviation() != null ? garneNex.getAbbreviation() : garneNex.getContent());
        textBinding.setSubtitle(garneNex.getNormKey() != null ? garneNex.getNormKey() : garneNex.getSummary());
      }
    } else {
      ItemTextBinding textBinding = (ItemTextBinding) binding;
      textBinding.setTitle(garneNex.getContent());
      textBinding.setSubtitle(garneNex.getSummary());
    }
  }
}
