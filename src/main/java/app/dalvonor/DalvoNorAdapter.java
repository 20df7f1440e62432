/*
 * Binds a mixed list to a RecyclerView: each LawEntity becomes a law row inflated from
 * normLayoutId, and each String becomes a header row from categoryLayoutId. getItemViewType picks
 * the layout by the item's class. onCreateViewHolder inflates that layout and registers the base
 * class's touch and long-click listeners on its root view. bindItem then fills the row, using the
 * registry for the provider title and offline state.
 */
package app.dalvonor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding2.LawItemBase;
import app.databinding2.TextItemBase;
import app.law.entity.LawEntity;
import app.law.registry.LawProviderRegistry;
import app.ui.list.BindingAdapter;
import app.ui.list.BindingViewHolder;

import androidx.databinding.DataBindingUtil;

import java.util.List;

public final class DalvoNorAdapter extends BindingAdapter<ViewDataBinding, Object> {
    public final int categoryLayoutId;
    public final int normLayoutId;
    public final LawProviderRegistry repository;

    public DalvoNorAdapter(List<Object> dalvoNorItems, LawProviderRegistry registry, int normLayoutId, int categoryLayoutId) {
        super(dalvoNorItems, normLayoutId);
        this.repository = registry;
        this.normLayoutId = normLayoutId;
        this.categoryLayoutId = categoryLayoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item other than a LawEntity or String, null included, throws, so the list passed in
        // must hold only these two kinds.
        Object itemObject = getItem(position);
        if (itemObject instanceof LawEntity) {
            return 0;
        }
        if (itemObject instanceof String) {
            return 1;
        }
        throw new IllegalStateException("Unknown type");
    }

    @Override
    public BindingViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        // Every view type other than 0 gets the category layout.
        if (viewType == 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), this.normLayoutId, parent, false);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), this.categoryLayoutId, parent, false);
        }
        BindingViewHolder<ViewDataBinding> viewHolder = new BindingViewHolder<>(binding);
        setTouchListener(binding.getRoot(), viewHolder);
        setLongClickListener(binding.getRoot(), viewHolder);
        return viewHolder;
    }

    @Override
    public void bindItem(ViewDataBinding holder, int position) {
        Object item = getItem(position);
        // Dispatch goes by the binding's class, not by the view type, so the norm layout must
        // produce a LawItemBase binding and the category layout a TextItemBase one; a mismatch
        // fails the cast.
        if (holder instanceof LawItemBase) {
            LawItemBase normHolder = (LawItemBase) holder;
            LawEntity lawEntity = (LawEntity) item;
            boolean isStarred = false;
            // The star is the offline flag (the row's icon). A failing lookup must not break
            // binding; the row then shows as not available offline.
            try {
                isStarred = this.repository.getProviderInfo(lawEntity.getProviderId()).isLawDownloaded(lawEntity);
            } catch (Exception e) {
            }
            normHolder.setSummary(lawEntity.getName());
            normHolder.setTitle(lawEntity.getAbbreviation());
            // Unlike the offline lookup above, a failure here is not caught and propagates out of
            // binding.
            normHolder.setSubtitle(this.repository.getProvider(lawEntity.getProviderId()).getTitle());
            normHolder.setStarred(Boolean.valueOf(isStarred));
            return;
        }
        ((TextItemBase) holder).setText((String) item);
    }
}
