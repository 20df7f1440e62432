/*
 * Shows one list that mixes GarneNex rows with group heading strings and picks a layout for each
 * row by item type. View type 1 marks a GarneNex and inflates lawLayoutId, and any other item gets
 * type 0 and groupLayoutId. bindItem fills a heading from its string, mapping two keys to
 * localized texts, or fills a law row from the GarneNex and its provider in the registry. getLaws
 * and getSelectedItemList read filteredItems, so they follow the current filter.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.drasatia.lawdroid.at.R;

import androidx.databinding.DataBindingUtil;

import app.databinding2.AbstractListItemBinding;
import app.databinding2.TitleBinding;
import app.law.entries.GarneNex;
import app.law.provider.LawProvider;
import app.law.registry.LawItem;
import app.law.registry.LawProviderRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Mixes GarneNex rows with group heading rows given as strings, each with its own layout.
 */
public final class MixedListAdapter extends BindingAdapter<ViewDataBinding, Object> {

    public final Context context;

    public final LawProviderRegistry lawRepository;

    /**
     * The base class stores lawLayoutId as layoutId, but inflation goes through this class's own
     * onCreateViewHolder, which chooses between both layouts.
     */
    public MixedListAdapter(Context context, LawProviderRegistry lawRepository,
                     List<Object> items, @LayoutRes int lawLayoutId, @LayoutRes int groupLayoutId) {
        super(items, lawLayoutId);
        this.context = context;
        this.lawRepository = lawRepository;
        this.lawLayoutId = lawLayoutId;
        this.groupLayoutId = groupLayoutId;
    }

    public final int lawLayoutId;

    public final int groupLayoutId;

    @Override
    public int getItemViewType(int position) {
        // getItem returns null past the end of the filtered list, and that case gets type 0.
        return getItem(position) instanceof GarneNex ? 1 : 0;
    }

    /**
     * Collects the GarneNex entries of filteredItems in display order and skips headings. With no
     * filter applied, filteredItems is the full item list.
     */
    public List<GarneNex> getLaws() {
        List<GarneNex> laws = new ArrayList<>();
        for (Object item : filteredItems) {
            if (item instanceof GarneNex) {
                laws.add((GarneNex) item);
            }
        }
        return laws;
    }

    /**
     * Selection keys are adapter positions, so they are resolved against the current filtered
     * list, and keys at or past its end are skipped along with heading rows. Example: keys 1 and 5
     * over [heading, lawA, lawB] give position 1 → lawA, while 5 is at least the size 3 and is
     * dropped, which returns [lawA].
     */
    public List<GarneNex> getSelectedItemList() {
        List<GarneNex> selectedLawNorms = new ArrayList<>();
        List<Object> selectedItems = new ArrayList<>();
        List<Integer> selectedPositions = new ArrayList<>(selection.size());
        for(int i = 0; i < selection.size(); i++) {
            selectedPositions.add(selection.keyAt(i));
        }
        for(Integer position : selectedPositions) {
            int pos = position;
            if (pos < filteredItems.size()) {
                selectedItems.add(filteredItems.get(pos));
            }
        }
        for(Object item : selectedItems){
            if(item instanceof GarneNex) {
                selectedLawNorms.add((GarneNex) item);
            }
        }

        return selectedLawNorms;
    }

    @NonNull
    @Override
    public BindingViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parentView, int viewType) {
        final ViewDataBinding binding;
        // viewType comes from getItemViewType, where 1 means a GarneNex row and anything else a
        // heading.
        if (viewType == 1) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), lawLayoutId, parentView, false);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), groupLayoutId, parentView, false);
        }
        final BindingViewHolder<ViewDataBinding> viewHolder = new BindingViewHolder<>(binding);
        // Listeners are attached here because this override replaces
        // BindingAdapter.onCreateViewHolder, where they would otherwise be set.
        setTouchListener(binding.getRoot(), viewHolder);
        setLongClickListener(binding.getRoot(), viewHolder);
        return viewHolder;
    }

    @Override
    public void bindItem(ViewDataBinding binding, int position) {
        Object item = getItem(position);

        // The cast to AbstractListItemBinding relies on lawLayoutId producing that binding, just
        // as heading rows rely on groupLayoutId producing a TitleBinding.
        if (getItem(position) instanceof GarneNex) {
            AbstractListItemBinding listItemBinding = (AbstractListItemBinding) binding;
            GarneNex norm = (GarneNex) item;
            // With a variant, the title is the variant followed by the display abbreviation, so
            // variant "A" and abbreviation "XYZ" give "A XYZ". Otherwise the plain abbreviation
            // and name are shown.
            if(norm.hasVariant) {
                listItemBinding.setTitle(String.format("%s %s", norm.variant, norm.getDisplayAbbreviation()));
                listItemBinding.setSubtitle(norm.variantName);
            } else {
                listItemBinding.setTitle(norm.abbreviation);
                listItemBinding.setSubtitle(norm.name);
            }

            // Both lookups use the row's providerId. The summary is the provider item's title, and
            // the row is active when the provider info holds the norm's machine abbreviation.
            LawItem law = lawRepository.getProvider(norm.providerId);
            LawProvider info = lawRepository.getProviderInfo(norm.providerId);
            listItemBinding.setSummary(law.getTitle());
            final boolean isActive = info.hasLawAbbreviation(norm.machineAbbreviation);
            listItemBinding.setActive(isActive);
        } else {
            TitleBinding titleBinding = (TitleBinding) binding;
            String title = (String) item;

            // The keys group_law and group_norm are replaced by localized headings, and any other
            // string is shown as it is.
            if (title.equals("group_law")) {
                title = context.getString(R.string.group_type_laws);
            } else if (title.equals("group_norm")) {
                title = context.getString(R.string.group_type_norms);
            }

            titleBinding.setTitle(title);
        }
    }
}
