/*
 * Binds the backup screen's views to a BackupFragmentViewModel. Four LiveData values drive the
 * description text and the visibility of the share button, the progress indicator and the status
 * text. The setter and the onChange handlers only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. The LiveData slots it registers (0 to 3) are the local field ids that
 * onFieldChange dispatches on, so a LiveData update returns here as a dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.backup.ui.BackupFragmentViewModel;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.ProgressTextIndicator;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

public class FragmentBackupBinding extends BackupFragmentBinding {

    /**
     * Maps the layout ids of views that carry no binding tag to their index in the bindings array.
     * Indexes 5 to 12 are filled through this table; indexes 0 to 4 come from tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits are 0x1 directory-set flag, 0x2 no-backups flag, 0x4 directory value,
     * 0x8 loading flag, 0x10 view model and 0x20 full rebind. Higher bits are set only on the
     * local copy inside executeBindings. The field starts at all ones, but the constructor's
     * invalidateAll replaces that with 0x20.
     */
    public long mDirtyFlags = -1L;

    // views
    public final RelativeLayout rootLayout2;
    public final ProgressTextIndicator progressIndicator;
    public final TextView statusText2;

    static {
        sViewsWithIds.put(R.id.fragment_backup_top_container, 5);
        sViewsWithIds.put(R.id.fragment_backup_subhead_backups, 6);
        sViewsWithIds.put(R.id.fragment_backup_backup_hint, 7);
        sViewsWithIds.put(R.id.fragment_backup_directory_hint, 8);
        sViewsWithIds.put(R.id.fragment_backup_import, 9);
        sViewsWithIds.put(R.id.fragment_backup_export, 10);
        sViewsWithIds.put(R.id.fragment_backup_recycler_view, 11);
        sViewsWithIds.put(R.id.fragment_backup_ad, 12);
    }

    public FragmentBackupBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the length of the bindings array, one slot for each index 0 to 12 cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentBackupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to the base is the number of observable slots, matching registration ids 0
        // to 3 in executeBindings and onFieldChange.
        super(bindingComponent, root, 4
                , (AMobSmartBannerContainer) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (MaterialButton) bindings[10]
                , (MaterialButton) bindings[9]
                , (RecyclerView) bindings[11]
                , (MaterialButton) bindings[2]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[5]
        );
        // Clearing the tags removes the binding markers from the tagged views once they have been
        // located.
        this.descriptionText.setTag(null);
        this.shareButton.setTag(null);
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.progressIndicator = (ProgressTextIndicator) bindings[3];
        this.progressIndicator.setTag(null);
        this.statusText2 = (TextView) bindings[4];
        this.statusText2.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then makes the first
        // executeBindings fill all four bound views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(BackupFragmentViewModel ViewModel) {
        // The model is stored before 0x10 is flagged, so the next pass reads the new model and
        // re-registers its LiveData. Masks 0x31, 0x32, 0x35 and 0x38 all include 0x10.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners, then schedules a rebind instead of binding at once.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    // A fieldId of 0 means that every property of the observable changed.
    public final boolean onChangeBackupDirectoryData(int fieldId) {
        // Only a whole-value change marks bit 0x4. Any other fieldId returns false and reports no
        // change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 falls under masks 0x31 and 0x35, so a change of this LiveData in slot 0 recomputes
     * both the share button and the description text.
     */
    public final boolean onChangeDefaultBackupDirectorySet(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists while any dirty bit remains that executeBindings has not yet taken.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 0x2 is only in mask 0x32, so this change updates nothing but the status text visibility.
     */
    public final boolean onChangeNoBackupsAvailable(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x20 alone already satisfies every mask checked in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackupFragmentViewModel viewModel = this.mViewModel;
        String directoryNotAvailableText = null;
        int shareButtonVisibility;
        int statusTextVisibility;
        boolean defaultBackupDirectorySet;
        int progressIndicatorVisibility;

        // 0x3f covers the six input bits. When none is set, the defaults below are never applied,
        // because every view update is guarded by its own mask.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x35L) != 0) {
                LiveData viewModelDefaultBackupDirectorySet;
                if (viewModel != null) {
                    viewModelDefaultBackupDirectorySet = viewModel.getDefaultBackupDirectorySet();
                } else {
                    viewModelDefaultBackupDirectorySet = null;
                }
                updateLiveDataRegistration(0, viewModelDefaultBackupDirectorySet);
                // safeUnbox turns a missing model, a missing LiveData or a null value into false,
                // so with no view model the directory counts as not set.
                defaultBackupDirectorySet = ViewDataBinding.safeUnbox(viewModelDefaultBackupDirectorySet != null
                        ? (Boolean) viewModelDefaultBackupDirectorySet.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    // The local copy gains one bit per outcome. 0x2000, meaning the directory is
                    // set, later gates reading the directory value.
                    dirtyFlags |= (defaultBackupDirectorySet) ? (0x800L) : (0x400L);
                }
                if ((dirtyFlags & 0x35L) != 0) {
                    dirtyFlags |= (defaultBackupDirectorySet) ? (0x2000L) : (0x1000L);
                }
                // Example: with the directory set and 0x10 dirty, the share button is GONE. With
                // the directory unset it is VISIBLE. When only 0x4 changed it is VISIBLE but not
                // applied, because 0x31 is clear.
                if ((dirtyFlags & 0x31L) != 0 && defaultBackupDirectorySet) {
                    shareButtonVisibility = View.GONE;
                } else {
                    shareButtonVisibility = View.VISIBLE;
                }
            } else {
                defaultBackupDirectorySet = false;
                shareButtonVisibility = View.VISIBLE;
            }
            // Example: noBackupsAvailable true shows the status text; false or a null model hides
            // it.
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelNoBackupsAvailable;
                if (viewModel != null) {
                    viewModelNoBackupsAvailable = viewModel.getNoBackupsAvailable();
                } else {
                    viewModelNoBackupsAvailable = null;
                }
                updateLiveDataRegistration(1, viewModelNoBackupsAvailable);
                boolean noBackupsAvailable = ViewDataBinding.safeUnbox(viewModelNoBackupsAvailable != null
                        ? (Boolean) viewModelNoBackupsAvailable.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= (noBackupsAvailable) ? (0x200L) : (0x100L);
                }
                statusTextVisibility = (noBackupsAvailable) ? (View.VISIBLE) : (View.GONE);
            } else {
                statusTextVisibility = View.VISIBLE;
            }
            // Loading uses slot 3. Slot 2 belongs to the directory value read further down.
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelLoadingAvailableBackups;
                if (viewModel != null) {
                    viewModelLoadingAvailableBackups = viewModel.getLoadingAvailableBackups();
                } else {
                    viewModelLoadingAvailableBackups = null;
                }
                updateLiveDataRegistration(3, viewModelLoadingAvailableBackups);
                boolean loadingAvailableBackups = ViewDataBinding.safeUnbox(viewModelLoadingAvailableBackups != null
                        ? (Boolean) viewModelLoadingAvailableBackups.getValue() : null);
                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= (loadingAvailableBackups) ? (0x80L) : (0x40L);
                }
                progressIndicatorVisibility = (loadingAvailableBackups) ? (View.VISIBLE) : (View.GONE);
            } else {
                progressIndicatorVisibility = View.VISIBLE;
            }
        } else {
            progressIndicatorVisibility = View.VISIBLE;
            shareButtonVisibility = View.VISIBLE;
            statusTextVisibility = View.VISIBLE;
            defaultBackupDirectorySet = false;
        }

        // The directory itself is only read when a default backup directory is set.
        String descriptionTextValue;
        // 0x2000 exists only when the directory flag read true in this pass, so the directory
        // LiveData is fetched and registered in slot 2 only then.
        if ((dirtyFlags & 0x2000L) != 0) {
            LiveData viewModelBackupDirectoryData;
            if (viewModel != null) {
                viewModelBackupDirectoryData = viewModel.getDefaultBackupDirectory();
            } else {
                viewModelBackupDirectoryData = null;
            }
            updateLiveDataRegistration(2, viewModelBackupDirectoryData);
            if (viewModelBackupDirectoryData != null) {
                descriptionTextValue = (String) viewModelBackupDirectoryData.getValue();
            } else {
                descriptionTextValue = null;
            }
        } else {
            descriptionTextValue = null;
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // With no default directory, the resource string replaces any directory value. With
            // one set, the value read above, which may be null, is shown.
            if (!defaultBackupDirectorySet) {
                directoryNotAvailableText = descriptionText.getResources().getString(R.string.fragment_backup_default_backup_directory_not_available);
                descriptionTextValue = directoryNotAvailableText;
            }
        } else {
            // This value is never shown, because setText below runs only under the same 0x35 mask.
            descriptionTextValue = directoryNotAvailableText;
        }

        // Each view is touched only when one of its own input bits, or 0x10 or 0x20, is dirty, so
        // unrelated LiveData changes leave the other views alone.
        if ((dirtyFlags & 0x35L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.shareButton.setVisibility(shareButtonVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.progressIndicator.setVisibility(progressIndicatorVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.statusText2.setVisibility(statusTextVisibility);
        }
    }

    public final boolean onChangeLoadingAvailableBackups(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots: 0 directory-set, 1 no-backups, 2 directory
        // value, 3 loading.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeDefaultBackupDirectorySet(fieldId);
            }
            case 1: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeNoBackupsAvailable(fieldId);
            }
            case 2: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeBackupDirectoryData(fieldId);
            }
            case 3: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                return onChangeLoadingAvailableBackups(fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; the view model is supplied only through setViewModel.
        return false;
    }
}
