/*
 * Binds a BrateVikFragmentViewModel to a screen with a tab layout and view pager, an empty-state
 * text, a failure container with a retry button, and a progress indicator. The view model's
 * areBrateVikItemsAvailable, loadingFailed and isLoading LiveData are registered as local fields
 * 0, 1 and 2. Their changes reach onFieldChange and set dirty bits 1, 2 and 4; setViewModel sets 8
 * and invalidateAll sets 16. executeBindings takes and clears the bits under the lock, derives
 * each visibility, and writes a view only when a bit it depends on is set. The empty text depends
 * on all three sources, so it is recomputed whenever any bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.ProgressTextIndicator;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;
import app.bratevik.viewmodel.BrateVikFragmentViewModel;
import app.ui.click.ViewClickListener;

public class FragmentBrateVikBinding extends BrateVikBinding implements ViewClickListener.ClickTarget {
    /**
     * Gives mapBindings the array slots 7 to 10 for the root coordinator, toolbar, snackbar anchor
     * and ad container, found by id.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 items available, 2 loading failed, 4 loading, 8 view model, 16 full rebind. The -1
     * start value is replaced by 16 in the constructor.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final TextView emptyText;
    public final LinearLayout failedContainer;
    public final Button retryButton;
    public final ProgressTextIndicator progressIndicator;
    /**
     * Created once in the constructor with this binding as target and id 1, so the retry button
     * always gets the same listener object.
     */
    public final View.OnClickListener retryClickListener;

    static {
        viewsWithIds.put(R.id.fragment_law_view_root, 7);
        viewsWithIds.put(R.id.toolbar, 8);
        viewsWithIds.put(R.id.fragment_law_view_snack_bar_anchor, 9);
        viewsWithIds.put(R.id.fragment_law_view_ad, 10);
    }

    public FragmentBrateVikBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewsWithIds));
    }

    // The bound views are mapped first so they can be handed to the super constructor.
    private FragmentBrateVikBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Three local fields, one per LiveData; slots 1 and 2 (tab layout and pager) and the by-id
        // views go to the super constructor.
        super(bindingComponent, view, 3, (AMobSmartBannerContainer) bindings[10], (CoordinatorLayout) bindings[7],
                (View) bindings[9], (TabLayout) bindings[1], (ViewPager) bindings[2], (Toolbar) bindings[8]);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[3];
        this.emptyText.setTag(null);
        this.failedContainer = (LinearLayout) bindings[4];
        this.failedContainer.setTag(null);
        this.retryButton = (Button) bindings[5];
        this.retryButton.setTag(null);
        this.progressIndicator = (ProgressTextIndicator) bindings[6];
        this.progressIndicator.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.retryClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(BrateVikFragmentViewModel Variable) {
        this.viewModel = Variable;
        synchronized (this) {
            // Bit 8 is in masks 25, 26, 28 and 31, so a new view model refreshes every visibility;
            // the retry listener, under mask 16, is not re-attached.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * Local field 0 is areBrateVikItemsAvailable. Any other field id means nothing changed for this
     * binding.
     */
    public final boolean onChangeViewModelPrimary(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 2 is isLoading: its bit 4 feeds the progress indicator (mask 28) and the empty text
     * (mask 31).
     */
    public final boolean onChangeViewModelTertiary(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is in every mask, including mask 16, which attaches the retry listener.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BrateVikFragmentViewModel Variable = this.viewModel;
        int emptyTextVisibility = View.VISIBLE;
        LiveData liveData2;
        Boolean bool2;
        boolean hasBrateVikContent;
        int contentVisibility;
        LiveData liveData3;
        Boolean bool3;
        boolean isFailed;
        int failedVisibility;
        boolean isLoading;
        int progressVisibility;
        // Bits above 16 are set only in the local copy j and record which way each branch went.
        // Two of them, 32768 and 128, are read back below to decide extra reads.
        if ((j & 31) != 0) {
            long j3 = j & 25;
            if (j3 != 0) {
                if (Variable != null) {
                    liveData2 = Variable.areBrateVikItemsAvailable;
                } else {
                    liveData2 = null;
                }
                // Re-points local field 0 at the current view model's LiveData; a null view model
                // registers null.
                updateLiveDataRegistration(0, liveData2);
                if (liveData2 != null) {
                    bool2 = (Boolean) liveData2.getValue();
                } else {
                    bool2 = null;
                }
                hasBrateVikContent = ViewDataBinding.safeUnbox(bool2);
                if (j3 != 0) {
                    if (hasBrateVikContent) {
                        j |= 1024;
                    } else {
                        j |= 512;
                    }
                }
                // Example: items available true gives tabs and pager VISIBLE (0); false, null or
                // no view model gives GONE (8).
                if (hasBrateVikContent) {
                    contentVisibility = View.VISIBLE;
                } else {
                    contentVisibility = View.GONE;
                }
            } else {
                liveData2 = null;
                bool2 = null;
                hasBrateVikContent = false;
                contentVisibility = View.VISIBLE;
            }
            long j4 = j & 26;
            if (j4 != 0) {
                if (Variable != null) {
                    liveData3 = Variable.loadingFailed;
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(1, liveData3);
                if (liveData3 != null) {
                    bool3 = (Boolean) liveData3.getValue();
                } else {
                    bool3 = null;
                }
                isFailed = ViewDataBinding.safeUnbox(bool3);
                if (j4 != 0) {
                    if (isFailed) {
                        j |= 16384;
                    } else {
                        j |= 8192;
                    }
                }
                if (isFailed) {
                    failedVisibility = View.VISIBLE;
                } else {
                    failedVisibility = View.GONE;
                }
            } else {
                liveData3 = null;
                bool3 = null;
                isFailed = false;
                failedVisibility = View.VISIBLE;
            }
            // isLoading is read whenever any bit is set, not only under mask 28, because the empty
            // text needs it for every change.
            LiveData liveData;
            if (Variable != null) {
                liveData = Variable.isLoading;
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(2, liveData);
            Boolean bool;
            if (liveData != null) {
                bool = (Boolean) liveData.getValue();
            } else {
                bool = null;
            }
            isLoading = ViewDataBinding.safeUnbox(bool);
            if ((j & 28) != 0) {
                j = isLoading ? j | 4096 : j | 2048;
            }
            if ((j & 31) != 0) {
                if (isLoading) {
                    j |= 65536;
                } else {
                    j |= 32768;
                }
            }
            if ((j & 28) != 0) {
                if (isLoading) {
                    progressVisibility = View.VISIBLE;
                } else {
                    progressVisibility = View.GONE;
                }
            } else {
                progressVisibility = View.VISIBLE;
            }
        } else {
            liveData2 = null;
            bool2 = null;
            hasBrateVikContent = false;
            contentVisibility = View.VISIBLE;
            liveData3 = null;
            bool3 = null;
            isFailed = false;
            failedVisibility = View.VISIBLE;
            isLoading = false;
            progressVisibility = View.VISIBLE;
        }
        // Bit 32768 means not loading. Only then does item availability matter to the empty text,
        // so it is read again here even when its own bit was clean.
        if ((j & 32768) != 0) {
            if (Variable != null) {
                liveData2 = Variable.areBrateVikItemsAvailable;
            }
            updateLiveDataRegistration(0, liveData2);
            if (liveData2 != null) {
                bool2 = (Boolean) liveData2.getValue();
            }
            hasBrateVikContent = ViewDataBinding.safeUnbox(bool2);
            if ((j & 25) != 0) {
                if (hasBrateVikContent) {
                    j |= 1024;
                } else {
                    j |= 512;
                }
            }
        }
        // From here hasBrateVikContent means loading or items available; the tab visibility was
        // already computed from availability alone.
        if ((j & 31) != 0) {
            if (isLoading) {
                hasBrateVikContent = true;
            }
            if ((j & 31) != 0) {
                if (hasBrateVikContent) {
                    j |= 256;
                } else {
                    j |= 128;
                }
            }
        } else {
            hasBrateVikContent = false;
        }
        // Bit 128 means neither loading nor items available. Only then is loadingFailed needed for
        // the empty text, so it is read even if bit 2 was clean.
        if ((j & 128) != 0) {
            if (Variable != null) {
                liveData3 = Variable.loadingFailed;
            }
            updateLiveDataRegistration(1, liveData3);
            if (liveData3 != null) {
                bool3 = (Boolean) liveData3.getValue();
            }
            isFailed = ViewDataBinding.safeUnbox(bool3);
            if ((j & 26) != 0) {
                if (isFailed) {
                    j |= 16384;
                } else {
                    j |= 8192;
                }
            }
        }
        // isFailed now means loading, items available or loading failed. Example: all three false
        // leaves the empty text VISIBLE (0), and any one true hides it (8).
        if ((j & 31) != 0) {
            if (hasBrateVikContent) {
                isFailed = true;
            }
            if ((j & 31) != 0) {
                if (isFailed) {
                    j |= 64;
                } else {
                    j |= 32;
                }
            }
            if (isFailed) {
                emptyTextVisibility = View.GONE;
            }
        }
        if ((j & 25) != 0) {
            this.tabLayout.setVisibility(contentVisibility);
            this.viewPager.setVisibility(contentVisibility);
        }
        if ((j & 31) != 0) {
            this.emptyText.setVisibility(emptyTextVisibility);
        }
        if ((j & 26) != 0) {
            this.failedContainer.setVisibility(failedVisibility);
        }
        // Only a full rebind attaches the listener, since it is a final object that never changes.
        if ((j & 16) != 0) {
            this.retryButton.setOnClickListener(this.retryClickListener);
        }
        if ((j & 28) != 0) {
            this.progressIndicator.setVisibility(progressVisibility);
        }
    }

    /**
     * Field 1 is loadingFailed: bit 2 feeds the failure container (mask 26) and the empty text
     * (mask 31).
     */
    public final boolean onChangeViewModelSecondary(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field indices match the registration order in executeBindings: 0 availability, 1
        // failure, 2 loading.
        switch (i) {
            case 0:
                return onChangeViewModelPrimary(i2);
            case 1:
                return onChangeViewModelSecondary(i2);
            case 2:
                return onChangeViewModelTertiary(i2);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the view model is set through setViewModel.
        return false;
    }
}
