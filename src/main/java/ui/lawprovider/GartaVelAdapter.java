/*
 * Fills each law provider row from a LawItem and wires its two buttons to optional listeners. Text
 * and the info flag come straight from the item. Whether the laws button shows comes from the
 * registry's info for the item's id.
 */
package ui.lawprovider;

import androidx.databinding.ViewDataBinding;

import app.law.registry.LawItem;
import app.law.registry.LawProviderRegistry;
import app.ui.list.BindingAdapter;

import app.databinding2.LawProviderItemBinding;

import java.util.List;

public final class GartaVelAdapter extends BindingAdapter {
    public final LawProviderRegistry lawRepository;

    public interface OnItemClickListener {
        void onItemClick(final LawItem item);
    }

    public interface OnFavoriteClickListener {
        void onFavoriteClick(final LawItem item);
    }

    /**
     * Both are public and may be null. The click handlers read them at click time, so a listener
     * set after binding still takes effect.
     */
    public OnItemClickListener itemClickListener;
    public OnFavoriteClickListener favoriteClickListener;

    public GartaVelAdapter(LawProviderRegistry lawRepository, List<LawItem> laws, int variableId) {
        super(laws, variableId);

        this.lawRepository = lawRepository;
    }

    @Override
    public void bindItem(ViewDataBinding binding, int i) {
        final LawProviderItemBinding lawProviderItemBinding = (LawProviderItemBinding) binding;
        final LawItem law = (LawItem) getItem(i);

        lawProviderItemBinding.setName(law.getInitials());
        lawProviderItemBinding.setDescription(law.getTitle());
        lawProviderItemBinding.setCaption(law.getContents());
        lawProviderItemBinding.setInfoVisible(law.getOfflineAvailable());

        lawProviderItemBinding.setLawsVisible(lawRepository.getProviderInfo(law.getId()).isEnabled());

        // A new click listener is set on every bind and replaces the one from the row's previous
        // item, so a rebound row reports the law it currently shows.
        lawProviderItemBinding.lawsButton.setOnClickListener((v) -> {
            if(itemClickListener != null) {
                itemClickListener.onItemClick(law);
            }
        });
        lawProviderItemBinding.infoButton.setOnClickListener((v) -> {
            if(favoriteClickListener != null) {
                favoriteClickListener.onFavoriteClick(law);
            }
        });
    }
}
