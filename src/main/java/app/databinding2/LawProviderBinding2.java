/*
 * Binds a LawProviderFragmentViewModel to a provider screen. setViewModel and six observables of
 * the view model set bits in mDirtyFlags, and executeBindings turns a snapshot of those bits into
 * text, visibility, padding and progress updates. Each observable has its own local field slot, 0
 * to 5, registered through updateRegistration during a pass and reported back through
 * onFieldChange. The error area is a ViewStub, and any binding inflated from it is flushed at the
 * end of every pass. A null view model makes every observable read as false and the provider as
 * absent.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.law.registry.LawItem;
import ui.lawprovider.LawProviderFragmentViewModel;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.GridRecyclerView;
import de.drasatia.lawdroid.ui.ProgressTextIndicator;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

public class LawProviderBinding2 extends LawProviderBinding {

    /**
     * These views are found by id and placed in slots 11 to 15. Slots 0 to 10 are filled by
     * mapBindings without an id entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit layout: 1 hasCategories, 2 hasTrendingLaws, 4 isTrendingLoaded, 8 providerObservable, 16
     * isLoadingTrending, 32 isError, 64 view model replaced and 128 full invalidation. Higher bits
     * are added only to the local copy inside executeBindings. The word stays -1 until the
     * constructor's invalidateAll sets it.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final TextView titleText2;
    public final MaterialCardView titleCard;
    public final TextView subtitleText;
    public final MaterialCardView subtitleCard;
    public final TextView footerText;

    static {
        sViewsWithIds.put(R.id.fragment_law_provider_error_stub, 11);
        sViewsWithIds.put(R.id.fragment_law_provider_container, 12);
        sViewsWithIds.put(R.id.fragment_law_provider_heading_trending_laws, 13);
        sViewsWithIds.put(R.id.fragment_law_provider_heading_categories, 14);
        sViewsWithIds.put(R.id.fragment_law_provider_ad, 15);
    }

    public LawProviderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private LawProviderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 6 reserves the observer slots that updateRegistration uses with ids 0 to
        // 5. Slot 11 is wrapped in a ViewStubProxy so the stub can be tracked both before and
        // after inflation.
        super(bindingComponent, root, 6, (TextView)bindings[2], (AMobSmartBannerContainer)bindings[15], (LinearLayout)bindings[1], (ScrollView)bindings[12], new androidx.databinding.ViewStubProxy((ViewStub)bindings[11]), (TextView)bindings[14], (TextView)bindings[13], (ProgressTextIndicator)bindings[10], (GridRecyclerView)bindings[8], (GridRecyclerView)bindings[5]);

        this.emptyText.setTag((Object)null);
        this.contentLayout.setTag((Object)null);
        // Links any binding inflated from the stub back to this one. executeBindings later reaches
        // that binding through getBinding.
        this.dataStub.setContainingBinding(this);
        this.progressIndicator.setTag((Object)null);
        this.lawGrid.setTag((Object)null);
        this.providerGrid.setTag((Object)null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleText2 = (TextView)bindings[3];
        this.titleText2.setTag((Object)null);
        this.titleCard = (MaterialCardView)bindings[4];
        this.titleCard.setTag((Object)null);
        this.subtitleText = (TextView)bindings[6];
        this.subtitleText.setTag((Object)null);
        this.subtitleCard = (MaterialCardView)bindings[7];
        this.subtitleCard.setTag((Object)null);
        this.footerText = (TextView)bindings[9];
        this.footerText.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The root carries this binding under the library's dataBinding key, and invalidateAll
        // schedules the first full pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 128 is set, but every mask tested in executeBindings contains it, so this
            // forces a complete rebind that includes the padding step.
            this.mDirtyFlags = 128;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under: 0 hasCategories, 1
        // hasTrendingLaws, 2 isTrendingLoaded, 3 providerObservable, 4 isLoadingTrending and 5
        // isError. Each handler sets the bit that the matching block in executeBindings tests.
        switch (localFieldId) {
            case 0:
                return this.onChangeVisible(fieldId);
            case 1:
                return this.onChangeExpanded(fieldId);
            case 2:
                return this.onChangeLoading(fieldId);
            case 3:
                return this.onChangeLawField(fieldId);
            case 4:
                return this.onChangeSelected(fieldId);
            case 5:
                return this.onChangeEmpty(fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, which an observable sends when its whole value changes, marks the slot
     * dirty. Returning true tells the library a rebind is needed, and any other id is ignored. The
     * five handlers below follow the same pattern with bits 2, 4, 8, 16 and 32.
     */
    public final boolean onChangeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeExpanded(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeLawField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeEmpty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(LawProviderFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 64 is in every view-model mask, so a new view model re-reads all six observables
            // and moves each registration over to it.
            this.mDirtyFlags |= 64;
        }

        // Property listeners are notified first, and then requestRebind schedules executeBindings.
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change reported while views update
        // lands in the fresh word and leads to another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LawProviderFragmentViewModel viewModel = this.mViewModel;
        int categoriesEmptyVisibility;
        int categoriesVisibility;
        int trendingEmptyVisibility;
        boolean trendingLoaded;
        LawItem provider;
        boolean hasProvider;
        String providerTitle;
        ObservableBoolean isLoadingTrending;
        boolean loadingTrending;
        int errorVisibility;
        int trendingVisibility;
        // 0xff covers all eight stored bits. If none is set, every value takes its default from
        // the else branch, and no apply step below fires, because each one tests some of these
        // bits.
        if ((dirtyFlags & 0xffL) != 0L) {
            // 0xc1 is hasCategories plus bits 64 and 128. The other groups below follow the same
            // pattern: 0xc2 trending, 0xd4 loaded and loading, 0xc8 provider, 0xd0 loading and
            // 0xe0 error.
            long categoriesFlags = dirtyFlags & 0xc1L;
            if (categoriesFlags != 0L) {
                ObservableBoolean hasCategories;
                if (viewModel != null) {
                    hasCategories = viewModel.hasCategories;
                } else {
                    hasCategories = null;
                }

                // Registering slot 0 moves the listener to the current observable. Passing null,
                // as happens with a null view model, drops the old listener.
                this.updateRegistration(0, hasCategories);
                boolean categoriesAvailable;
                if (hasCategories != null) {
                    categoriesAvailable = hasCategories.get();
                } else {
                    categoriesAvailable = false;
                }

                if (categoriesFlags != 0L) {
                    if (categoriesAvailable) {
                        dirtyFlags |= 32768L;
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 16384L;
                        dirtyFlags |= 65536L;
                    }
                }

                // The grid and footerText are opposites. For example, hasCategories true makes
                // lawGrid VISIBLE and footerText GONE, and false gives the reverse.
                categoriesEmptyVisibility = categoriesAvailable ? View.GONE : View.VISIBLE;
                categoriesVisibility = categoriesAvailable ? View.VISIBLE : View.GONE;
            } else {
                // These defaults never reach a view, because the step that applies them below
                // tests the same 0xc1 mask.
                categoriesEmptyVisibility = View.VISIBLE;
                categoriesVisibility = View.VISIBLE;
            }

            long trendingFlags = dirtyFlags & 0xc2L;
            if (trendingFlags != 0L) {
                ObservableBoolean hasTrendingLaws;
                if (viewModel != null) {
                    hasTrendingLaws = viewModel.hasTrendingLaws;
                } else {
                    hasTrendingLaws = null;
                }

                this.updateRegistration(1, hasTrendingLaws);
                boolean trendingAvailable;
                if (hasTrendingLaws != null) {
                    trendingAvailable = hasTrendingLaws.get();
                } else {
                    trendingAvailable = false;
                }

                if (trendingFlags != 0L) {
                    if (trendingAvailable) {
                        dirtyFlags |= 524288L;
                        dirtyFlags |= 8388608L;
                    } else {
                        dirtyFlags |= 262144L;
                        dirtyFlags |= 4194304L;
                    }
                }

                trendingVisibility = trendingAvailable ? View.VISIBLE : View.GONE;
                trendingEmptyVisibility = trendingAvailable ? View.GONE : View.VISIBLE;
            } else {
                trendingEmptyVisibility = View.VISIBLE;
                trendingVisibility = View.VISIBLE;
            }

            // 0xd4 also contains bit 16, so a change to isLoadingTrending re-reads
            // isTrendingLoaded too, which the card step needs.
            long loadedFlags = dirtyFlags & 0xd4L;
            if (loadedFlags != 0L) {
                ObservableBoolean isTrendingLoaded;
                if (viewModel != null) {
                    isTrendingLoaded = viewModel.isTrendingLoaded;
                } else {
                    isTrendingLoaded = null;
                }

                this.updateRegistration(2, isTrendingLoaded);
                if (isTrendingLoaded != null) {
                    trendingLoaded = isTrendingLoaded.get();
                } else {
                    trendingLoaded = false;
                }

                if (loadedFlags != 0L) {
                    if (trendingLoaded) {
                        // Bit 0x200000 tells the card step after this block that trending data is
                        // loaded. Only then does that step consult isLoadingTrending.
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }
            } else {
                trendingLoaded = false;
            }

            long providerFlags = dirtyFlags & 0xc8L;
            if (providerFlags != 0L) {
                androidx.databinding.ObservableField providerObservable;
                if (viewModel != null) {
                    providerObservable = viewModel.providerObservable;
                } else {
                    providerObservable = null;
                }

                this.updateRegistration(3, providerObservable);
                if (providerObservable != null) {
                    provider = (LawItem)providerObservable.get();
                } else {
                    provider = null;
                }

                hasProvider = provider != null;
                if (providerFlags != 0L) {
                    if (hasProvider) {
                        // Bit 0x2000 records that a provider exists, which gates reading its
                        // contents after this block.
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }

                providerTitle = provider != null ? provider.getTitle() : null;
            } else {
                provider = null;
                providerTitle = null;
                hasProvider = false;
            }

            // This block uses its own mask 0xd0, which lacks bit 4. When only isTrendingLoaded
            // changed, loadingTrending stays false here and is fetched again by the card step.
            if ((dirtyFlags & 0xd0L) != 0L) {
                if (viewModel != null) {
                    isLoadingTrending = viewModel.isLoadingTrending;
                } else {
                    isLoadingTrending = null;
                }

                this.updateRegistration(4, isLoadingTrending);
                if (isLoadingTrending != null) {
                    loadingTrending = isLoadingTrending.get();
                } else {
                    loadingTrending = false;
                }
            } else {
                isLoadingTrending = null;
                loadingTrending = false;
            }

            long errorFlags = dirtyFlags & 0xe0L;
            if (errorFlags != 0L) {
                ObservableBoolean isError;
                if (viewModel != null) {
                    isError = viewModel.isError;
                } else {
                    isError = null;
                }

                this.updateRegistration(5, isError);
                boolean error;
                if (isError != null) {
                    error = isError.get();
                } else {
                    error = false;
                }

                if (errorFlags != 0L) {
                    dirtyFlags |= error ? 512L : 256L;
                }

                // isError true gives VISIBLE and false gives GONE. The VISIBLE default in the else
                // branch goes unused, because the stub step tests the same 0xe0 mask.
                errorVisibility = error ? View.VISIBLE : View.GONE;
            } else {
                errorVisibility = View.VISIBLE;
            }
        } else {
            provider = null;
            providerTitle = null;
            isLoadingTrending = null;
            categoriesEmptyVisibility = View.VISIBLE;
            categoriesVisibility = View.VISIBLE;
            trendingEmptyVisibility = View.VISIBLE;
            trendingLoaded = false;
            errorVisibility = View.VISIBLE;
            trendingVisibility = View.VISIBLE;
            loadingTrending = false;
            hasProvider = false;
        }

        // Contents are fetched only when bit 0x2000 was set in this pass, which means provider is
        // non-null.
        String providerDescription = (dirtyFlags & 0x2000L) != 0L && provider != null ? provider.getContents() : null;
        // Trending cards need the loading state even if only the loaded flag changed
        boolean showTrendingCards;
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (viewModel != null) {
                isLoadingTrending = viewModel.isLoadingTrending;
            }

            // Re-registering slot 4 with the same observable keeps a single listener. With a null
            // view model, isLoadingTrending stays null and the slot is cleared.
            this.updateRegistration(4, isLoadingTrending);
            if (isLoadingTrending != null) {
                loadingTrending = isLoadingTrending.get();
            }

            showTrendingCards = !loadingTrending;
        } else {
            showTrendingCards = false;
        }

        // When the provider group is dirty, a missing provider gives "" and a present provider
        // gives its contents. Otherwise the value is null and no view is written with it.
        String providerText = (dirtyFlags & 0xc8L) != 0L ? (!hasProvider ? "" : providerDescription) : null;
        long cardFlags = dirtyFlags & 0xd4L;
        int cardVisibility;
        // The cards show only when trending data is loaded and not loading. For example, loaded
        // true with loading false gives VISIBLE, loaded true with loading true gives GONE, and
        // loaded false gives GONE in every case.
        if (cardFlags != 0L) {
            if (!trendingLoaded) {
                showTrendingCards = false;
            }

            if (cardFlags != 0L) {
                dirtyFlags |= showTrendingCards ? 2048L : 1024L;
            }

            cardVisibility = showTrendingCards ? View.VISIBLE : View.GONE;
        } else {
            cardVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0xc8L) != 0L) {
            // emptyText receives the provider title, which is null when there is no provider.
            // titleText2 receives the text worked out above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, providerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, providerText);
        }

        // Runs only on invalidateAll, because 0x80 is the full-invalidation bit alone.
        // getDimension yields pixels, so a dimension of 48 px gives a bottom padding of 48 + 20 =
        // 68 px.
        if ((dirtyFlags & 0x80L) != 0L) {
            LinearLayout layout = this.contentLayout;
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(layout, layout.getResources().getDimension(R.dimen.dialog_padding_bottom) + 20.0F);
        }

        // Once inflated, the stub is no longer touched here. Before that, setting a ViewStub
        // VISIBLE inflates it, so isError true brings in the error layout and false keeps it GONE.
        if ((dirtyFlags & 0xe0L) != 0L && !this.dataStub.isInflated()) {
            this.dataStub.getViewStub().setVisibility(errorVisibility);
        }

        if ((dirtyFlags & 0xd0L) != 0L) {
            // The indicator follows isLoadingTrending directly and is inactive when the view model
            // is null.
            this.progressIndicator.setIsActive(loadingTrending);
        }

        if ((dirtyFlags & 0xc1L) != 0L) {
            this.lawGrid.setVisibility(categoriesVisibility);
            this.footerText.setVisibility(categoriesEmptyVisibility);
        }

        if ((dirtyFlags & 0xc2L) != 0L) {
            this.providerGrid.setVisibility(trendingVisibility);
            this.subtitleText.setVisibility(trendingEmptyVisibility);
        }

        if ((dirtyFlags & 0xd4L) != 0L) {
            this.titleCard.setVisibility(cardVisibility);
            this.subtitleCard.setVisibility(cardVisibility);
        }

        // Any binding inflated from the stub, linked through setContainingBinding, gets its
        // pending updates flushed in the same pass. Nothing runs while getBinding returns null.
        ViewDataBinding stubBinding = this.dataStub.getBinding();
        if (stubBinding != null) {
            stubBinding.executePendingBindings();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id. The view model arrives only through setViewModel.
        return false;
    }
}
