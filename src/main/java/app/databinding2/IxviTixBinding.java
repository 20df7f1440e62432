/*
 * Drives a law screen from an IxviTixViewModel: nine LiveData values plus a title and subtitle set
 * the title text, favourite, label and share buttons, an error view, a loading indicator and a "no
 * norms" subtitle. Each setter and LiveData change ORs one bit into dirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits under the lock, reads and registers only the
 * LiveData groups whose bits are set, and derives further bits in its local copy to decide which
 * dependent values to read. It then writes each view under the mask of its inputs. Three reusable
 * click listeners forward the current law to the view model.
 */
package app.databinding2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.l4digital.fastscroll.FastScroller;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.ErrorView;
import de.drasatia.lawdroid.ui.ProgressTextIndicator;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

import app.law.entity.LawEntity;
import app.law.list.FavoriteToggleFailure;
import app.law.list.FavoriteToggleSuccess;
import app.law.list.FavoriteToggleTask;
import app.law.list.IxviTixViewModel;

import java.util.List;

public class IxviTixBinding extends LawBinding {

    // view identifiers
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // listeners
    public ItemClickListener itemListener;
    /**
     * Created on the first bind with a non-null view model and reused afterwards; each pass with
     * the view model bit set points them at the current view model.
     */
    public ReadClickListener readListener;
    public FavoriteClickListener favoriteListener;

    // values
    public long dirtyFlags = -1L;

    // views
    public final RelativeLayout rootLayout;
    /**
     * Slot 10; shown while the law is loading or a search runs, with a message chosen by the
     * searching state.
     */
    public final ProgressTextIndicator loadingIndicator;

    static {
        // Views with no bound expression are located by resource id into slots 13 to 18 of the
        // mapBindings array instead of by binding tag.
        VIEW_IDS.put(R.id.fragment_law_root, 13);
        VIEW_IDS.put(R.id.fragment_law_app_bar_layout, 14);
        VIEW_IDS.put(R.id.fragment_law_toolbar, 15);
        VIEW_IDS.put(R.id.fragment_law_bottom_sheet_container_toolbar, 16);
        VIEW_IDS.put(R.id.fragment_law_bottom_sheet_container_recycler_view, 17);
        VIEW_IDS.put(R.id.fragment_law_ad, 18);
    }

    public IxviTixBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: 0 is the root layout, 10 the loading indicator, the rest go to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, VIEW_IDS));
    }

    private IxviTixBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 sizes the listener table for the nine observed LiveData values, local fields 0 to
        // 8 in onFieldChange.
        super(bindingComponent, root, 9,
                (AMobSmartBannerContainer) bindings[18],
                (AppBarLayout) bindings[14],
                (RelativeLayout) bindings[9],
                (RecyclerView) bindings[17],
                (Toolbar) bindings[16],
                (ErrorView) bindings[11],
                (ConstraintLayout) bindings[3],
                (FloatingActionButton) bindings[4],
                (FloatingActionButton) bindings[5],
                (FloatingActionButton) bindings[6],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[12],
                (RecyclerView) bindings[7],
                (FastScroller) bindings[8],
                (CoordinatorLayout) bindings[13],
                (Toolbar) bindings[15]);
        // Binding tags are cleared on the tag-mapped views once captured; the id-mapped views in
        // slots 13 to 18 are left as they are.
        this.contentLayout.setTag(null);
        this.errorView.setTag(null);
        this.emptyLayout.setTag(null);
        this.addButton.setTag(null);
        this.sortButton.setTag(null);
        this.shareButton.setTag(null);
        this.progressLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.sectionList.setTag(null);
        this.fastScroller.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingIndicator = (ProgressTextIndicator) bindings[10];
        this.loadingIndicator.setTag(null);
        // Attaches this binding to the root view under the data binding tag id; invalidateAll then
        // schedules the first full bind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // invalidate
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        // Bit 0x400 lies in no view mask but the error message one, so a title change rebinds only
        // the error view's message.
        synchronized(this) {
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        // Bit 0x200 reformats the "no norms" subtitle and, through the 0x1a80 mask, re-reads
        // searching and rebuilds the indicator message, which also embeds the subtitle.
        synchronized(this) {
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    public final boolean onChangeIsError(int fieldId) {
        // Like every onChange method here, marks its own bit only for a whole-value change (field
        // id 0) and returns true so the base class requests a rebind; other field ids are ignored.
        if (fieldId == 0 /* BR._all */) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit remains, including one set by a change that arrived during a
        // running pass.
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    public final boolean onChangeIsZennoTorLoaded(int fieldId) {
        if (fieldId == 0 /* BR._all */) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x1000; that bit is in every group mask, so each view is
            // rewritten, and it alone triggers the bottom padding.
            this.dirtyFlags = 0x1000L;
        }
        this.requestRebind();
    }

    public final boolean onChangeIsSearching(int fieldId) {
        if (fieldId == 0 /* BR._all */) {
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }

        return false;
    }

    public final boolean onChangeIsShortcutPinningSupported(int fieldId) {
        if (fieldId == 0 /* BR._all */) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    public final boolean onChangeLaw(int fieldId) {
        if (fieldId == 0 /* BR._all */) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    public final boolean onChangeNorms(int fieldId) {
        if (fieldId == 0 /* BR._all */) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }

        return false;
    }

    public final boolean onChangeIsFavorite(int fieldId) {
        if (fieldId == 0 /* BR._all */) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }

    public final boolean onChangeIsZennoTorLoading(int fieldId) {
        if (fieldId == 0 /* BR._all */) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void setViewModel(IxviTixViewModel viewModel) {
        this.mViewModel = viewModel;
        // Bit 0x800 is in every mask except the title, subtitle and padding ones, so a new view
        // model re-reads and re-registers all nine LiveData values and rebinds the listeners.
        synchronized(this) {
            this.dirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    public final boolean onChangeIsLabeled(int fieldId) {
        if (fieldId == 0 /* BR._all */) {
            synchronized(this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step lets a change during this pass set
        // fresh bits and cause another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Title, subtitle and view model are read once into locals so the whole pass works from
        // one set of values even if a setter runs meanwhile.
        String subtitle = this.mSubtitle;
        String title = this.mTitle;
        IxviTixViewModel viewModel = this.mViewModel;
        String noLawNormsText;
        // The subtitle is formatted into the "no norms" string only when the subtitle changed or
        // all views are invalidated.
        if ((dirtyFlags & 0x1200L) != 0L) {
            noLawNormsText = String.format(this.subtitleView.getResources().getString(R.string.fragment_law_no_law_norms), subtitle);
        } else {
            noLawNormsText = null;
        }
        boolean zennoTorLoading;
        boolean zennoTorLoaded;
        boolean searching;
        Boolean searchingValue;
        Boolean zennoTorLoadingValue;
        int errorVisibility;
        String lawName;
        int contentVisibility;
        FavoriteClickListener favoriteClickListener;
        String favoriteTooltip;
        ItemClickListener itemClickListener;
        Drawable favoriteDrawable;
        String favoriteDescription;
        int shareVisibility;
        LiveData isZennoTorLoading;
        Drawable labelDrawable;
        ReadClickListener readClickListener;
        LiveData isSearching;

        // 0x1bff is every input bit except the title's 0x400.
        if ((dirtyFlags & 0x1bffL) != 0L) {
            if ((dirtyFlags & 0x1801L) != 0L) {
                LiveData law;
                if (viewModel != null) {
                    // read viewModel.getLaw()
                    law = viewModel.getLaw();
                } else {
                    law = null;
                }
                // Each LiveData is registered under a fixed slot (law 0, loading 1, pinning 2,
                // loaded 3, favourite 4, error 5, norms 6, searching 7, labels 8), which
                // onFieldChange maps back to the matching bit.
                this.updateLiveDataRegistration(0, law);
                LawEntity lawValue;
                if (law != null) {
                    lawValue = (LawEntity) law.getValue();
                } else {
                    lawValue = null;
                }
                if (lawValue != null) {
                    // read viewModel.getLaw().getValue().name
                    lawName = lawValue.getName();
                } else {
                    lawName = null;
                }
            } else {
                lawName = null;
            }

            // With a null view model the listeners stay null, and the buttons get null click
            // listeners whenever bit 0x800 or 0x1000 is set.
            if ((dirtyFlags & 0x1800L) != 0L && viewModel != null) {
                itemClickListener = this.itemListener;
                if (itemClickListener == null) {
                    itemClickListener = new ItemClickListener();
                    this.itemListener = itemClickListener;
                }
                // Reassigned on every such pass, so after setViewModel the existing listener
                // objects act on the new view model.
                itemClickListener.viewModel = viewModel;
                readClickListener = this.readListener;
                if (readClickListener == null) {
                    readClickListener = new ReadClickListener();
                    this.readListener = readClickListener;
                }
                readClickListener.viewModel = viewModel;
                favoriteClickListener = this.favoriteListener;
                if (favoriteClickListener == null) {
                    favoriteClickListener = new FavoriteClickListener();
                    this.favoriteListener = favoriteClickListener;
                }
                favoriteClickListener.viewModel = viewModel;
            } else {
                favoriteClickListener = null;
                readClickListener = null;
                itemClickListener = null;
            }

            // 0x1882 groups loading, searching, the view model and full invalidation, the same
            // mask that guards the indicator visibility.
            long loadingFlags = dirtyFlags & 0x1882L;
            if (loadingFlags != 0L) {
                if (viewModel != null) {
                    // read viewModel.isZennoTorLoading()
                    isZennoTorLoading = viewModel.isZennoTorLoading();
                } else {
                    isZennoTorLoading = null;
                }
                this.updateLiveDataRegistration(1, isZennoTorLoading);
                if (isZennoTorLoading != null) {
                    zennoTorLoadingValue = (Boolean) isZennoTorLoading.getValue();
                } else {
                    zennoTorLoadingValue = null;
                }
                // Unboxing maps a null LiveData or null value to false; the raw Boolean is kept as
                // a fallback for the second read below.
                zennoTorLoading = ViewDataBinding.safeUnbox(zennoTorLoadingValue);
                if (loadingFlags != 0L) {
                    // Bit 0x10000000 or 0x8000000 records loading or not loading; only 0x8000000
                    // is read later, to fetch the searching state.
                    if (zennoTorLoading) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            } else {
                isZennoTorLoading = null;
                zennoTorLoadingValue = null;
                zennoTorLoading = false;
            }

            long shareFlags = dirtyFlags & 0x1804L;
            if (shareFlags != 0L) {
                LiveData isShortcutPinningSupported;
                if (viewModel != null) {
                    // read viewModel.isShortcutPinningSupported()
                    isShortcutPinningSupported = viewModel.isShortcutPinningSupported();
                } else {
                    isShortcutPinningSupported = null;
                }
                this.updateLiveDataRegistration(2, isShortcutPinningSupported);
                boolean shortcutPinningSupported = ViewDataBinding.safeUnbox(isShortcutPinningSupported != null ? (Boolean) isShortcutPinningSupported.getValue() : null);
                if (shareFlags != 0L) {
                    dirtyFlags |= shortcutPinningSupported ? 0x100000L : 0x80000L;
                }
                // The share button is hidden unless pinning is reported supported; a null value
                // counts as unsupported.
                if (!shortcutPinningSupported) {
                    shareVisibility = View.GONE;
                } else {
                    shareVisibility = View.VISIBLE;
                }
            } else {
                shareVisibility = View.VISIBLE;
            }

            // 0x184a covers loading, loaded and norms, which together decide the "no norms"
            // subtitle.
            long assetsFlags = dirtyFlags & 0x184aL;
            if (assetsFlags != 0L) {
                LiveData isZennoTorLoaded;
                if (viewModel != null) {
                    // read viewModel.isZennoTorLoaded()
                    isZennoTorLoaded = viewModel.isZennoTorLoaded();
                } else {
                    isZennoTorLoaded = null;
                }
                this.updateLiveDataRegistration(3, isZennoTorLoaded);
                zennoTorLoaded = ViewDataBinding.safeUnbox(isZennoTorLoaded != null ? (Boolean) isZennoTorLoaded.getValue() : null);
                if (assetsFlags != 0L) {
                    // Bit 0x40000000 (law loaded) later triggers a fresh read of the loading state
                    // for the "no norms" decision.
                    if (zennoTorLoaded) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x1808L) != 0L) {
                    dirtyFlags |= zennoTorLoaded ? 0x100000000L : 0x80000000L;
                }
                // Content views are hidden only when the law is not loaded. A null value unboxes
                // to false and also hides them.
                if ((dirtyFlags & 0x1808L) != 0L && !zennoTorLoaded) {
                    contentVisibility = View.GONE;
                } else {
                    contentVisibility = View.VISIBLE;
                }
            } else {
                zennoTorLoaded = false;
                contentVisibility = View.VISIBLE;
            }

            long favoriteFlags = dirtyFlags & 0x1810L;
            if (favoriteFlags != 0L) {
                LiveData isFavorite;
                if (viewModel != null) {
                    // read viewModel.isFavorite()
                    isFavorite = viewModel.isFavorite();
                } else {
                    isFavorite = null;
                }
                this.updateLiveDataRegistration(4, isFavorite);
                boolean favorite = ViewDataBinding.safeUnbox(isFavorite != null ? (Boolean) isFavorite.getValue() : null);
                if (favoriteFlags != 0L) {
                    if (favorite) {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x400000L | 0x1000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x200000L | 0x800000L;
                    }
                }
                // A favourite gets the remove tooltip, filled star and remove description;
                // otherwise the add tooltip, outline star and add description.
                if (favorite) {
                    favoriteTooltip = this.addButton.getResources().getString(R.string.fragment_law_tooltip_remove_favorite);
                } else {
                    favoriteTooltip = this.addButton.getResources().getString(R.string.fragment_law_tooltip_add_favorite);
                }
                favoriteDrawable = ViewDataBinding.getDrawableFromResource(this.addButton,
                        favorite ? R.drawable.ic_star_white_24dp : R.drawable.ic_star_outline_white_24dp);
                Resources resources = this.addButton.getResources();
                favoriteDescription = resources.getString(favorite
                        ? R.string.fragment_law_accessibility_remove_favorite
                        : R.string.fragment_law_accessibility_add_favorite);
            } else {
                favoriteTooltip = null;
                favoriteDrawable = null;
                favoriteDescription = null;
            }

            long errorFlags = dirtyFlags & 0x1820L;
            if (errorFlags != 0L) {
                LiveData isError;
                if (viewModel != null) {
                    // read viewModel.isError()
                    isError = viewModel.isError();
                } else {
                    isError = null;
                }
                this.updateLiveDataRegistration(5, isError);
                boolean error = ViewDataBinding.safeUnbox(isError != null ? (Boolean) isError.getValue() : null);
                if (errorFlags != 0L) {
                    dirtyFlags |= error ? 0x400000000L : 0x200000000L;
                }
                // The error view is shown only when isError holds true; null or false hides it.
                if (!error) {
                    errorVisibility = View.GONE;
                } else {
                    errorVisibility = View.VISIBLE;
                }
            } else {
                errorVisibility = View.VISIBLE;
            }

            // 0x1a80 includes the subtitle bit 0x200 because the indicator message formats the
            // subtitle, so a subtitle change alone re-reads searching to pick the right message.
            long searchingFlags = dirtyFlags & 0x1a80L;
            if (searchingFlags != 0L) {
                if (viewModel != null) {
                    // read viewModel.isSearching()
                    isSearching = viewModel.isSearching();
                } else {
                    isSearching = null;
                }
                this.updateLiveDataRegistration(7, isSearching);
                if (isSearching != null) {
                    searchingValue = (Boolean) isSearching.getValue();
                } else {
                    searchingValue = null;
                }
                searching = ViewDataBinding.safeUnbox(searchingValue);
                if (searchingFlags != 0L) {
                    if (searching) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
            } else {
                searchingValue = null;
                isSearching = null;
                searching = false;
            }

            long labelFlags = dirtyFlags & 0x1900L;
            if (labelFlags != 0L) {
                LiveData isLabeled;
                if (viewModel != null) {
                    // read viewModel.getHasLabels()
                    isLabeled = viewModel.getHasLabels();
                } else {
                    isLabeled = null;
                }
                this.updateLiveDataRegistration(8, isLabeled);
                boolean labeled = ViewDataBinding.safeUnbox(isLabeled != null ? (Boolean) isLabeled.getValue() : null);
                if (labelFlags != 0L) {
                    dirtyFlags |= labeled ? 0x4000000L : 0x2000000L;
                }
                // Labels present gives the filled label icon on the sort button, none the outline
                // icon.
                labelDrawable = ViewDataBinding.getDrawableFromResource(this.sortButton,
                        labeled ? R.drawable.ic_label_white_24dp : R.drawable.ic_label_outline_white_24dp);
            } else {
                labelDrawable = null;
            }
        } else {
            // Reached only when the title alone changed; every view setter below except the error
            // message uses a mask without 0x400, so these defaults are not written.
            labelDrawable = null;
            errorVisibility = View.VISIBLE;
            favoriteTooltip = null;
            contentVisibility = View.VISIBLE;
            itemClickListener = null;
            favoriteClickListener = null;
            favoriteDescription = null;
            shareVisibility = View.VISIBLE;
            favoriteDrawable = null;
            readClickListener = null;
            isSearching = null;
            isZennoTorLoading = null;
            lawName = null;
            zennoTorLoading = false;
            zennoTorLoaded = false;
            zennoTorLoadingValue = null;
            searching = false;
            searchingValue = null;
        }

        // the "no law norms" text needs a loaded law, no loading and an empty norm list
        boolean showNoNorms;
        // The law being loaded (0x40000000) can be set by a loaded-only or norms-only change,
        // which does not read loading above. So loading is read again here, falling back to the
        // earlier unboxed value if the LiveData is null.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            // Example: loaded flips to true with only 0x8 set; loading was not read above, so it
            // is fetched here, and showNoNorms becomes true unless loading is true.
            if (viewModel != null) {
                isZennoTorLoading = viewModel.isZennoTorLoading();
            }
            this.updateLiveDataRegistration(1, isZennoTorLoading);
            zennoTorLoading = ViewDataBinding.safeUnbox(isZennoTorLoading != null ? (Boolean) isZennoTorLoading.getValue() : zennoTorLoadingValue);
            if ((dirtyFlags & 0x1882L) != 0L) {
                if (zennoTorLoading) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            showNoNorms = !zennoTorLoading;
        } else {
            showNoNorms = false;
        }
        // A law not loaded overrides the loading result, so showNoNorms holds only when the law
        // is loaded and loading is false.
        long noNormsFlags = dirtyFlags & 0x184aL;
        if (noNormsFlags != 0L) {
            if (!zennoTorLoaded) {
                showNoNorms = false;
            }
            if (noNormsFlags != 0L) {
                // Bit 0x1000000000 marks showNoNorms true and is the only trigger for reading the
                // norm list below.
                if (showNoNorms) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        } else {
            showNoNorms = false;
        }
        boolean normsEmpty;
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            LiveData norms;
            if (viewModel != null) {
                // read viewModel.getListEntities()
                norms = viewModel.getListEntities();
            } else {
                norms = null;
            }
            // The norm list is read and registered under slot 6 only in that case.
            this.updateLiveDataRegistration(6, norms);
            List list;
            if (norms != null) {
                list = (List) norms.getValue();
            } else {
                list = null;
            }
            // A null LiveData or null list counts as empty. Example: size 0 gives true, size 4
            // gives false.
            normsEmpty = (list != null ? list.size() : 0) == 0;
        } else {
            normsEmpty = false;
        }
        // 0x8000000 means loading is false, so the indicator depends on searching; searching is
        // fetched here even if only the loading bit changed, falling back to the Boolean read
        // earlier when the LiveData is null.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (viewModel != null) {
                isSearching = viewModel.isSearching();
            }
            this.updateLiveDataRegistration(7, isSearching);
            searching = ViewDataBinding.safeUnbox(isSearching != null ? (Boolean) isSearching.getValue() : searchingValue);
            if ((dirtyFlags & 0x1a80L) != 0L) {
                if (searching) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
        }
        long indicatorFlags = dirtyFlags & 0x1882L;
        int indicatorVisibility;
        if (indicatorFlags != 0L) {
            boolean busy;
            // Busy when loading or searching. Example: loading false and searching true give busy
            // true and a visible indicator; both false hide it.
            if (zennoTorLoading) {
                busy = true;
            } else {
                busy = searching;
            }
            if (indicatorFlags != 0L) {
                dirtyFlags |= busy ? 0x4000L : 0x2000L;
            }
            if (!busy) {
                indicatorVisibility = View.GONE;
            } else {
                indicatorVisibility = View.VISIBLE;
            }
        } else {
            indicatorVisibility = View.VISIBLE;
        }
        long noNormsVisibilityFlags = dirtyFlags & 0x184aL;
        int noNormsVisibility;
        if (noNormsVisibilityFlags != 0L) {
            // normsEmpty survives only when showNoNorms holds, so the subtitle shows only for a
            // loaded law, not loading, with a null or empty norm list. Example: loaded true,
            // loading false and three norms hide it; zero norms show it.
            if (!showNoNorms) {
                normsEmpty = false;
            }
            if (noNormsVisibilityFlags != 0L) {
                dirtyFlags |= normsEmpty ? 0x40000L : 0x20000L;
            }
            if (!normsEmpty) {
                noNormsVisibility = View.GONE;
            } else {
                noNormsVisibility = View.VISIBLE;
            }
        } else {
            noNormsVisibility = View.VISIBLE;
        }
        String searchingMessage;
        String loadingMessage;
        // Bits 0x4000000000 and 0x2000000000 record searching true or false; each selects which
        // message is formatted with the subtitle.
        if ((dirtyFlags & 0x6000000000L) != 0L) {
            if ((dirtyFlags & 0x4000000000L) != 0L) {
                searchingMessage = String.format(this.loadingIndicator.getResources().getString(R.string.fragment_law_searching), subtitle);
            } else {
                searchingMessage = null;
            }
            loadingMessage = (dirtyFlags & 0x2000000000L) != 0L
                    ? String.format(this.loadingIndicator.getResources().getString(R.string.fragment_law_loading), subtitle)
                    : null;
        } else {
            loadingMessage = null;
            searchingMessage = null;
        }
        long messageFlags = dirtyFlags & 0x1a80L;
        if (messageFlags != 0L) {
            // When searching, the searching message replaces the loading message; otherwise the
            // loading message stands.
            if (searching) {
                loadingMessage = searchingMessage;
            }
        } else {
            loadingMessage = null;
        }
        // batch finished
        if ((dirtyFlags & 0x1808L) != 0L) {
            // All five content views share the one visibility computed from the loaded state.
            this.contentLayout.setVisibility(contentVisibility);
            this.emptyLayout.setVisibility(contentVisibility);
            this.progressLayout.setVisibility(contentVisibility);
            this.sectionList.setVisibility(contentVisibility);
            this.fastScroller.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            this.errorView.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x1400L) != 0L) {
            // The error view's message is the binding's title, rewritten whenever the title or all
            // views change.
            this.errorView.setErrorMessage(title);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            // Content description is guarded for API 4 and tooltip text for API 26, the level that
            // introduced View.setTooltipText.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.addButton.setContentDescription(favoriteDescription);
            }
            this.addButton.setImageDrawable(favoriteDrawable);
            if (ViewDataBinding.getBuildSdkInt() >= 26) {
                this.addButton.setTooltipText(favoriteTooltip);
            }
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            // Favourite toggle on the add button, label management on the sort button, pin
            // shortcut on the share button.
            this.addButton.setOnClickListener(favoriteClickListener);
            this.sortButton.setOnClickListener(itemClickListener);
            this.shareButton.setOnClickListener(readClickListener);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            this.sortButton.setImageDrawable(labelDrawable);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            this.shareButton.setVisibility(shareVisibility);
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            ViewGroup group = this.progressLayout;
            // Bottom padding is the small vertical margin in pixels plus 48 pixels, applied only
            // on a full invalidation since no setter sets 0x1000.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(group, group.getResources().getDimension(R.dimen.activity_vertical_margin_small) + 48.0F);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            // A null law or view model clears the title text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, lawName);
        }
        if ((dirtyFlags & 0x1200L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, noLawNormsText);
        }
        // Subtitle visibility follows the loading, loaded and norms inputs through 0x184a, while
        // its text follows only the subtitle bit.
        if ((dirtyFlags & 0x184aL) != 0L) {
            this.subtitleView.setVisibility(noNormsVisibility);
        }
        if ((dirtyFlags & 0x1882L) != 0L) {
            this.loadingIndicator.setVisibility(indicatorVisibility);
        }
        // Uses the same 0x1a80 mask that chose the message, so a message is written only when
        // searching, the subtitle, the view model or all views changed.
        if (messageFlags != 0L) {
            this.loadingIndicator.setMessage(loadingMessage);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registered slot back to the onChange method that sets its bit; unknown slots
        // return false so no rebind follows.
        switch (localFieldId) {
            case 0 : {
                androidx.lifecycle.MutableLiveData law = (androidx.lifecycle.MutableLiveData) object;
                return this.onChangeLaw(fieldId);
            }
            case 1 : {
                androidx.lifecycle.MutableLiveData isZennoTorLoading = (androidx.lifecycle.MutableLiveData) object;
                return this.onChangeIsZennoTorLoading(fieldId);
            }
            case 2 : {
                androidx.lifecycle.MutableLiveData isShortcutPinningSupported = (androidx.lifecycle.MutableLiveData) object;
                return this.onChangeIsShortcutPinningSupported(fieldId);
            }
            case 3 : {
                androidx.lifecycle.MutableLiveData isZennoTorLoaded = (androidx.lifecycle.MutableLiveData) object;
                return this.onChangeIsZennoTorLoaded(fieldId);
            }
            case 4 : {
                androidx.lifecycle.MutableLiveData isFavorite = (androidx.lifecycle.MutableLiveData) object;
                return this.onChangeIsFavorite(fieldId);
            }
            case 5 : {
                androidx.lifecycle.MutableLiveData isError = (androidx.lifecycle.MutableLiveData) object;
                return this.onChangeIsError(fieldId);
            }
            case 6 : {
                androidx.lifecycle.LiveData norms = (androidx.lifecycle.LiveData) object;
                return this.onChangeNorms(fieldId);
            }
            case 7 : {
                androidx.lifecycle.MutableLiveData isSearching = (androidx.lifecycle.MutableLiveData) object;
                return this.onChangeIsSearching(fieldId);
            }
            case 8 : {
                androidx.lifecycle.MutableLiveData isLabeled = (androidx.lifecycle.MutableLiveData) object;
                return this.onChangeIsLabeled(fieldId);
            }
            default:
                return false;
        }
    }

    // Listener Stub Implementations
    public static class ReadClickListener implements View.OnClickListener {
        /**
         * Set by executeBindings only with a non-null view model, before the listener is attached
         * to the share button.
         */
        public IxviTixViewModel viewModel;

        @Override
        public void onClick(View view) {
            IxviTixViewModel viewModel = this.viewModel;
            LawEntity law = viewModel.getLaw().getValue();
            // A click before the law has loaded does nothing; otherwise the law is posted as a
            // request to add a pinned shortcut.
            if (law != null) {
                viewModel.getRequestAddPinningShortcut().setValue(law);
            }
        }
    }

    public static class FavoriteClickListener implements View.OnClickListener {
        public IxviTixViewModel viewModel;

        @Override
        public void onClick(View view) {
            IxviTixViewModel viewModel = this.viewModel;
            LawEntity law = viewModel.getLaw().getValue();
            if (law != null) {
                // The toggle runs on the RxJava IO scheduler and its result or error is delivered
                // on the Android main thread; the returned Disposable is added to the view model's
                // disposables.
                viewModel.getDisposables().add(io.reactivex.Observable.fromCallable(new FavoriteToggleTask(law, viewModel)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new FavoriteToggleSuccess(law, viewModel), new FavoriteToggleFailure(law, viewModel)));
            }
        }
    }

    public static class ItemClickListener implements View.OnClickListener {
        public IxviTixViewModel viewModel;

        @Override
        public void onClick(View view) {
            IxviTixViewModel viewModel = this.viewModel;
            LawEntity law = viewModel.getLaw().getValue();
            // Posts the loaded law as a request to manage its labels; ignored while the law is
            // null.
            if (law != null) {
                viewModel.getRequestManageLabels().setValue(law);
            }
        }
    }

    /**
     * Returns false for every id; the view model, title and subtitle are set only through their
     * setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
