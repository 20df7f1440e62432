/*
 * Drives a web page screen from five LiveData values of GarneNexFragmentViewModel: night mode,
 * menu visibility, native mode, keep screen on and background colour. setViewModel stores the
 * model and marks it dirty. executeBindings then reads each LiveData it needs, registers it under
 * a fixed local field slot from 0 to 4, and applies visibility, background and keep screen on to
 * the views. When a registered LiveData changes, onFieldChange maps its slot to a dirty bit, so
 * the next pass recomputes only the affected outputs. mDirtyFlags is the shared state and is
 * touched inside synchronized blocks on this binding.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ixvitix.factory.GarneNexFragmentViewModel;

import de.drasatia.lawdroid.at.R;
import de.jalravan.android.floatingactionsmenu.FloatingActionsMenu;

/*
 * A concrete implementation of data binding.
 */
public class WebPageMenuBinding extends GarneNexBinding {

    /**
     * Bits: 1 night mode, 2 menu visible, 4 native mode, 8 keep screen on, 0x10 background colour,
     * 0x20 view model, 0x40 full refresh. Higher bits are set only in the local copy made by
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public WebPageMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private WebPageMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to the parent matches the LiveData slots 0 to 4 used by
        // updateLiveDataRegistration below. The four views come from array slots 0 to 3.
        super(bindingComponent, root, 5, (TextView) bindings[1], (CoordinatorLayout) bindings[0],
                (WebView) bindings[2], (FloatingActionsMenu) bindings[3]);
        this.titleView.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.webView.setTag(null);
        this.actionsMenu.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 night mode, 1 menu, 2
        // native mode, 3 keep screen on, 4 background colour. Any other slot returns false.
        switch (localFieldId) {
            case 0 : {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelDarkTheme(fieldId);
            }
            case 1 : {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelActionsMenuVisible(fieldId);
            }
            case 2 : {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelError(fieldId);
            }
            case 3 : {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelKeepScreenOn(fieldId);
            }
            case 4 : {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelBackgroundColor(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModelDarkTheme(int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which reports that a rebind is needed. The
        // other four handlers follow the same pattern with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelActionsMenuVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelKeepScreenOn(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBackgroundColor(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GarneNexFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is part of every source mask in executeBindings, so a new model recomputes
            // every output. Night mode and background colour are still read only on the path their
            // derived bits select.
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final GarneNexFragmentViewModel viewModel = this.mViewModel;
        int actionsMenuVisibility;
        int webViewVisibility;
        boolean noError;
        boolean keepScreenOn;
        int titleViewVisibility;
        // Mask 0x7f means any source bit is set. With none set, every output keeps a default that
        // is never applied, because each write below is gated by its own mask.
        if ((dirtyFlags & 0x7fL) != 0) {
            long actionsMenuFlags = dirtyFlags & 0x62L;
            // Starts GONE in this branch, so the title view stays hidden unless native mode turns
            // it on below.
            titleViewVisibility = View.GONE;
            if (actionsMenuFlags != 0) {
                LiveData viewModelActionsMenuVisible;
                if (viewModel != null) {
                    viewModelActionsMenuVisible = viewModel.isMenuVisible();
                } else {
                    viewModelActionsMenuVisible = null;
                }
                updateLiveDataRegistration(1, viewModelActionsMenuVisible);
                // With no model the LiveData is null; safeUnbox turns the missing value into
                // false, so the menu is hidden.
                boolean actionsMenuVisible = ViewDataBinding.safeUnbox(viewModelActionsMenuVisible != null
                        ? (Boolean) viewModelActionsMenuVisible.getValue() : null);
                if (actionsMenuFlags != 0) {
                    dirtyFlags |= actionsMenuVisible ? 0x4000L : 0x2000L;
                }
                if (!actionsMenuVisible) {
                    actionsMenuVisibility = View.GONE;
                } else {
                    actionsMenuVisibility = View.VISIBLE;
                }
            } else {
                actionsMenuVisibility = View.VISIBLE;
            }
            // Native mode is read when it, the model, the full refresh, night mode or background
            // colour is dirty (mask 0x75). Visibility, dark theme and background all depend on it.
            if ((dirtyFlags & 0x75L) != 0) {
                LiveData viewModelError;
                if (viewModel != null) {
                    viewModelError = viewModel.isNativeMode();
                } else {
                    viewModelError = null;
                }
                updateLiveDataRegistration(2, viewModelError);
                boolean error = ViewDataBinding.safeUnbox(viewModelError != null
                        ? (Boolean) viewModelError.getValue() : null);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (error) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    // In native mode (isNativeMode) the web view is hidden and the text view shown.
                    webViewVisibility = error ? View.GONE : View.VISIBLE;
                    if (error) {
                        titleViewVisibility = View.VISIBLE;
                    }
                } else {
                    // Reached when only night mode or background colour changed. These defaults
                    // are not applied, since the visibility write is also gated by 0x64.
                    webViewVisibility = View.VISIBLE;
                    titleViewVisibility = View.VISIBLE;
                }
                // noError gates the dark theme: the dark background applies only to the web view
                // (not in native mode).
                noError = !error;
                if ((dirtyFlags & 0x75L) != 0) {
                    if (noError) {
                        // 0x10000 is the derived bit that lets the night mode LiveData be read
                        // further down; 0x8000 skips that read.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                noError = false;
                webViewVisibility = View.VISIBLE;
                titleViewVisibility = View.VISIBLE;
            }
            // Keep screen on is read under mask 0x68, and a null value becomes false.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelKeepScreenOn;
                if (viewModel != null) {
                    viewModelKeepScreenOn = viewModel.getKeepScreenOn();
                } else {
                    viewModelKeepScreenOn = null;
                }
                updateLiveDataRegistration(3, viewModelKeepScreenOn);
                keepScreenOn = ViewDataBinding.safeUnbox(viewModelKeepScreenOn != null
                        ? (Boolean) viewModelKeepScreenOn.getValue() : null);
            } else {
                keepScreenOn = false;
            }
        } else {
            actionsMenuVisibility = View.VISIBLE;
            noError = false;
            keepScreenOn = false;
            titleViewVisibility = View.VISIBLE;
            webViewVisibility = View.VISIBLE;
        }
        Boolean darkTheme;
        // Night mode is read and registered only when native mode is off; otherwise darkTheme
        // stays null.
        if ((dirtyFlags & 0x10000L) != 0) {
            LiveData viewModelDarkTheme;
            if (viewModel != null) {
                viewModelDarkTheme = viewModel.isNightMode();
            } else {
                viewModelDarkTheme = null;
            }
            updateLiveDataRegistration(0, viewModelDarkTheme);
            if (viewModelDarkTheme != null) {
                darkTheme = (Boolean) viewModelDarkTheme.getValue();
            } else {
                darkTheme = null;
            }
        } else {
            darkTheme = null;
        }
        long darkBackgroundFlags = dirtyFlags & 0x75L;
        boolean useDarkBackground;
        if (darkBackgroundFlags != 0) {
            // darkTheme is unboxed whenever noError is true; a null darkTheme value counts as
            // false.
            useDarkBackground = ViewDataBinding.safeUnbox(Boolean.valueOf(noError ? ViewDataBinding.safeUnbox(darkTheme) : false));
            if (darkBackgroundFlags != 0) {
                if (useDarkBackground) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            useDarkBackground = false;
        }
        int backgroundColor;
        // The model's background colour is read only when the dark background is not in use (bit
        // 0x200); a null value unboxes to 0.
        if ((dirtyFlags & 0x200L) != 0) {
            LiveData viewModelBackgroundColor;
            if (viewModel != null) {
                viewModelBackgroundColor = viewModel.getBackgroundColor();
            } else {
                viewModelBackgroundColor = null;
            }
            updateLiveDataRegistration(4, viewModelBackgroundColor);
            backgroundColor = ViewDataBinding.safeUnbox(viewModelBackgroundColor != null
                    ? (Integer) viewModelBackgroundColor.getValue() : null);
        } else {
            backgroundColor = 0;
        }
        long backgroundFlags = dirtyFlags & 0x75L;
        // Worked cases: native mode false with night mode true gives noError true,
        // useDarkBackground true and the fixed dark colour. Native mode true gives noError false,
        // sets bit 0x200 and uses the model's colour, or 0 (fully transparent) when that LiveData
        // holds no value.
        if (backgroundFlags != 0) {
            if (useDarkBackground) {
                View view = this.coordinatorLayout;
                // Context.getColor exists from API 23; older devices fall back to the Resources
                // overload.
                backgroundColor = Build.VERSION.SDK_INT >= 23 ? view.getContext().getColor(R.color.mat_grey_dark_content)
                        : view.getResources().getColor(R.color.mat_grey_dark_content);
            }
        } else {
            backgroundColor = 0;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.titleView.setVisibility(titleViewVisibility);
            this.webView.setVisibility(webViewVisibility);
        }
        if (backgroundFlags != 0) {
            // A new ColorDrawable is created on each write, even when the colour value has not
            // changed.
            this.coordinatorLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.coordinatorLayout.setKeepScreenOn(keepScreenOn);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.actionsMenu.setVisibility(actionsMenuVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
