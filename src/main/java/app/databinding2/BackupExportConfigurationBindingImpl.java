/*
 * Binds the backup export dialog's views to LiveData fields of its view model in both directions.
 * Each of ten observed LiveData fields owns one bit in mDirtyFlags. A change sets that bit and
 * requests a rebind. executeBindings later snapshots and clears the flags, refreshes only the
 * views tied to set bits, and re-registers observers. In the other direction, the
 * InverseBindingListener fields are installed on the initial bind and copy text and check states
 * back into the view model's MutableLiveData. setViewModel and invalidateAll set the shared 0x400
 * and 0x800 bits, which every mask includes, so they refresh all views.
 */
package app.databinding2;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;

import de.drasatia.lawdroid.fragments.backup.export.BackupExportConfigurationDialogFragmentViewModel;

public class BackupExportConfigurationBindingImpl extends BackupExportConfigurationBinding  {

    /**
     * Maps the ids of the target radio group and the default target button to binding slots 12 and
     * 13. mapBindings finds these two views by id, and executeBindings never updates either of
     * them.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(de.drasatia.lawdroid.at.R.id.fragment_dialog_backup_backup_target_select, 12);
        sViewsWithIds.put(de.drasatia.lawdroid.at.R.id.fragment_dialog_backup_configuration_backup_target_default, 13);
    }
    // views
    @NonNull
    public final ScrollView mboundView0;
    /**
     * Shows customBackupFileUri, or an empty string when that value is null.
     */
    @NonNull
    public final TextView mboundView2;
    /**
     * Shows defaultBackupDirectory, and is set to GONE when that value is null.
     */
    @NonNull
    public final TextView mboundView4;
    /**
     * Visible only while isCustomDirectoryEnabled is false or null.
     */
    @NonNull
    public final TextView mboundView5;
    // listeners that write the views' values back into the view model
    public androidx.databinding.InverseBindingListener fileNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the whole current text on every change. If no view model or no backupFileName
            // LiveData is set yet, the edit stays only in the view.
            String callbackArg_0 = fileNameInput.getText().toString();
            BackupExportConfigurationDialogFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelBackupFileName = viewModel.backupFileName;
                if (viewModelBackupFileName != null) {
                    viewModelBackupFileName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes the settings box state into includeDownloadedLaws. executeBindings reads the same
     * LiveData (slot 0) back into this box, so the two stay paired.
     */
    public androidx.databinding.InverseBindingListener includeSettingsBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = includeSettingsBox.isChecked();
            BackupExportConfigurationDialogFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelIncludeDownloadedLaws = viewModel.includeDownloadedLaws;
                if (viewModelIncludeDownloadedLaws != null) {
                    viewModelIncludeDownloadedLaws.setValue(Boolean.valueOf(checked));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener includeHistoryBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = includeHistoryBox.isChecked();
            BackupExportConfigurationDialogFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelIncludeHistory = viewModel.includeHistory;
                if (viewModelIncludeHistory != null) {
                    viewModelIncludeHistory.setValue(Boolean.valueOf(checked));
                }
            }
        }
    };
    /**
     * Pairs the laws box with includeOpenedLawsLawNorms, which is observed in slot 7.
     */
    public androidx.databinding.InverseBindingListener includeLawsBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = includeLawsBox.isChecked();
            BackupExportConfigurationDialogFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelIncludeOpenedLawsLawNorms = viewModel.includeOpenedLawsLawNorms;
                if (viewModelIncludeOpenedLawsLawNorms != null) {
                    viewModelIncludeOpenedLawsLawNorms.setValue(Boolean.valueOf(checked));
                }
            }
        }
    };
    /**
     * Pairs the favorites box with includeLabels, which is observed in slot 9.
     */
    public androidx.databinding.InverseBindingListener includeFavoritesBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = includeFavoritesBox.isChecked();
            BackupExportConfigurationDialogFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelIncludeLabels = viewModel.includeLabels;
                if (viewModelIncludeLabels != null) {
                    viewModelIncludeLabels.setValue(Boolean.valueOf(checked));
                }
            }
        }
    };
    /**
     * Pairs the notes box with includeFavorites, which is observed in slot 5.
     */
    public androidx.databinding.InverseBindingListener includeNotesBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = includeNotesBox.isChecked();
            BackupExportConfigurationDialogFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelIncludeFavorites = viewModel.includeFavorites;
                if (viewModelIncludeFavorites != null) {
                    viewModelIncludeFavorites.setValue(Boolean.valueOf(checked));
                }
            }
        }
    };
    /**
     * Pairs the all box with includeQuickList, which is observed in slot 3.
     */
    public androidx.databinding.InverseBindingListener includeAllBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = includeAllBox.isChecked();
            BackupExportConfigurationDialogFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelIncludeQuickList = viewModel.includeQuickList;
                if (viewModelIncludeQuickList != null) {
                    viewModelIncludeQuickList.setValue(Boolean.valueOf(checked));
                }
            }
        }
    };
    // one bit per observed live data, 0x400 for the view model, 0x800 for the initial binding
    public long mDirtyFlags = -1L;

    /**
     * Looks up the layout's 14 bound views into an array in one pass over the root, using
     * sViewsWithIds for the two views found by id. It then hands the array to the private
     * constructor.
     */
    public BackupExportConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private BackupExportConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10 as the local field count. This matches the ten LiveData registration slots, 0
        // to 9, used in executeBindings and routed by onFieldChange.
        super(bindingComponent, root, 10
            , (RadioGroup) bindings[12]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[13]
            , (TextInputEditText) bindings[1]
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[8]
            , (CheckBox) bindings[10]
            , (CheckBox) bindings[9]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[11]
            );
        // Clears the marker tags the layout used to locate bound views, since the lookup is done.
        this.backupTargetSelect.setTag(null);
        this.fileNameInput.setTag(null);
        this.includeSettingsBox.setTag(null);
        this.includeHistoryBox.setTag(null);
        this.includeLawsBox.setTag(null);
        this.includeFavoritesBox.setTag(null);
        this.includeNotesBox.setTag(null);
        this.includeAllBox.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag id, which lets the
        // library find the binding again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Queues the first full bind. The 0x800 bit it sets is also what installs the write-back
        // listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(BackupExportConfigurationDialogFragmentViewModel viewModel) {
        // Assigned before the flag and the rebind, so the next executeBindings and every
        // write-back listener see the new model. Each slot's observer moves to the new model's
        // LiveData only when executeBindings re-registers it.
        mViewModel = viewModel;
        synchronized(this) {
            // 0x400 is part of every field mask in executeBindings, so all views refresh from the
            // new model. The listener bit 0x800 stays clear, so the listeners are not installed
            // again.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(48);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row lead to one pass.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x800 alone is enough because every mask in
                // executeBindings includes it, so all views refresh and the listeners are set
                // again.
                mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this returns true from construction, when the flags start at
            // -1 and invalidateAll then sets 0x800, until executeBindings clears them.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Routes by registration slot, not by the handler names: 0 includeDownloadedLaws, 1
        // includeHistory, 2 backupFileName, 3 includeQuickList, 4 defaultBackupDirectory, 5
        // includeFavorites, 6 customBackupFileUri, 7 includeOpenedLawsLawNorms, 8
        // isCustomDirectoryEnabled, 9 includeLabels.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsObservable(fieldId);
            case 1 :
                return onChangeHistoryObservable(fieldId);
            case 2 :
                return onChangeNameObservable(fieldId);
            case 3 :
                return onChangeLawsObservable(fieldId);
            case 4 :
                return onChangeSubtitleObservable(fieldId);
            case 5 :
                return onChangeFavoritesObservable(fieldId);
            case 6 :
                return onChangeDescriptionObservable(fieldId);
            case 7 :
                return onChangeNotesObservable(fieldId);
            case 8 :
                return onChangeEnabledObservable(fieldId);
            case 9 :
                return onChangeAllObservable(fieldId);
        }
        // An unknown slot marks nothing and returns false, so no rebind is requested.
        return false;
    }
    public final boolean onChangeSettingsObservable(int fieldId) {
        // Field id 0 means the observed LiveData's own value changed. The handler then sets its
        // slot's bit (slot n sets 1 << n, here 0x1) and returns true, which makes the base class
        // request a rebind. Each handler below follows this pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHistoryObservable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNameObservable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLawsObservable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleObservable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFavoritesObservable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDescriptionObservable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNotesObservable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledObservable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAllObservable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears under the lock. A LiveData change that arrives while the views are
        // being updated then sets a fresh bit and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BackupExportConfigurationDialogFragmentViewModel viewModel = mViewModel;
        boolean includeDownloadedLawsValue;
        String backupFileNameValue;
        boolean includeQuickListValue;
        int hasDefaultBackupDirectory;
        int defaultBackupDirectoryVisibility;
        boolean includeFavoritesValue;
        String customBackupFileUriValue;
        boolean includeOpenedLawsLawNormsValue;
        int customDirectoryHintVisibility;
        boolean customDirectoryEnabledValue;
        String defaultBackupDirectoryValue;
        boolean includeLabelsValue;
        boolean includeHistoryValue;
        int hasCustomBackupFileUri;

        // 0xfff covers the ten slot bits plus 0x400 and 0x800. When none is set, every value takes
        // its default and no LiveData is read.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // Each slot's mask is its own bit plus 0x400 and 0x800. For slot 0 this gives 0x1 |
            // 0x400 | 0x800 = 0xc01.
            if ((dirtyFlags & 0xc01L) != 0L) {
                LiveData viewModelIncludeDownloadedLaws;
                if (viewModel != null) {
                    viewModelIncludeDownloadedLaws = viewModel.includeDownloadedLaws;
                } else {
                    viewModelIncludeDownloadedLaws = null;
                }
                // Points slot 0's observer at the current LiveData and replaces any earlier one. A
                // null, as with no view model, leaves the slot unobserved.
                updateLiveDataRegistration(0, viewModelIncludeDownloadedLaws);
                // safeUnbox turns a null Boolean into false, so a box is unchecked while its
                // LiveData holds no value.
                includeDownloadedLawsValue = ViewDataBinding.safeUnbox(viewModelIncludeDownloadedLaws != null ? (Boolean) viewModelIncludeDownloadedLaws.getValue() : null);
            } else {
                includeDownloadedLawsValue = false;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                LiveData viewModelIncludeHistory;
                if (viewModel != null) {
                    viewModelIncludeHistory = viewModel.includeHistory;
                } else {
                    viewModelIncludeHistory = null;
                }
                updateLiveDataRegistration(1, viewModelIncludeHistory);
                includeHistoryValue = ViewDataBinding.safeUnbox(viewModelIncludeHistory != null ? (Boolean) viewModelIncludeHistory.getValue() : null);
            } else {
                includeHistoryValue = false;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                LiveData viewModelBackupFileName;
                if (viewModel != null) {
                    viewModelBackupFileName = viewModel.backupFileName;
                } else {
                    viewModelBackupFileName = null;
                }
                updateLiveDataRegistration(2, viewModelBackupFileName);
                if (viewModelBackupFileName != null) {
                    backupFileNameValue = (String) viewModelBackupFileName.getValue();
                } else {
                    backupFileNameValue = null;
                }
            } else {
                backupFileNameValue = null;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                LiveData viewModelIncludeQuickList;
                if (viewModel != null) {
                    viewModelIncludeQuickList = viewModel.includeQuickList;
                } else {
                    viewModelIncludeQuickList = null;
                }
                updateLiveDataRegistration(3, viewModelIncludeQuickList);
                includeQuickListValue = ViewDataBinding.safeUnbox(viewModelIncludeQuickList != null ? (Boolean) viewModelIncludeQuickList.getValue() : null);
            } else {
                includeQuickListValue = false;
            }
            // Example for the default directory: a non-null value gives mboundView4 that text and
            // VISIBLE, while null gives an empty string and GONE.
            long defaultBackupDirectoryFlags = dirtyFlags & 0xc10L;
            if (defaultBackupDirectoryFlags != 0L) {
                LiveData viewModelDefaultBackupDirectory;
                if (viewModel != null) {
                    viewModelDefaultBackupDirectory = viewModel.defaultBackupDirectory;
                } else {
                    viewModelDefaultBackupDirectory = null;
                }
                updateLiveDataRegistration(4, viewModelDefaultBackupDirectory);
                if (viewModelDefaultBackupDirectory != null) {
                    defaultBackupDirectoryValue = (String) viewModelDefaultBackupDirectory.getValue();
                } else {
                    defaultBackupDirectoryValue = null;
                }
                if (defaultBackupDirectoryValue != null) {
                    hasDefaultBackupDirectory = 1;
                } else {
                    hasDefaultBackupDirectory = 0;
                }
                if (defaultBackupDirectoryFlags != 0L) {
                    long flagsWithBranch;
                    long branchFlag;
                    if (hasDefaultBackupDirectory != 0) {
                        flagsWithBranch = dirtyFlags | 0x20000L;
                        branchFlag = 524288L;
                    } else {
                        flagsWithBranch = dirtyFlags | 0x10000L;
                        branchFlag = 262144L;
                    }
                    dirtyFlags = flagsWithBranch | branchFlag;
                }
                if (hasDefaultBackupDirectory == 0) {
                    defaultBackupDirectoryVisibility = View.GONE;
                } else {
                    defaultBackupDirectoryVisibility = View.VISIBLE;
                }
            } else {
                defaultBackupDirectoryValue = null;
                hasDefaultBackupDirectory = 0;
                defaultBackupDirectoryVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData viewModelIncludeFavorites;
                if (viewModel != null) {
                    viewModelIncludeFavorites = viewModel.includeFavorites;
                } else {
                    viewModelIncludeFavorites = null;
                }
                updateLiveDataRegistration(5, viewModelIncludeFavorites);
                includeFavoritesValue = ViewDataBinding.safeUnbox(viewModelIncludeFavorites != null ? (Boolean) viewModelIncludeFavorites.getValue() : null);
            } else {
                includeFavoritesValue = false;
            }
            long customBackupFileUriFlags = dirtyFlags & 0xc40L;
            if (customBackupFileUriFlags != 0L) {
                LiveData viewModelCustomBackupFileUri;
                if (viewModel != null) {
                    viewModelCustomBackupFileUri = viewModel.customBackupFileUri;
                } else {
                    viewModelCustomBackupFileUri = null;
                }
                updateLiveDataRegistration(6, viewModelCustomBackupFileUri);
                if (viewModelCustomBackupFileUri != null) {
                    customBackupFileUriValue = (String) viewModelCustomBackupFileUri.getValue();
                } else {
                    customBackupFileUriValue = null;
                }
                if (customBackupFileUriValue != null) {
                    hasCustomBackupFileUri = 1;
                } else {
                    hasCustomBackupFileUri = 0;
                }
                if (customBackupFileUriFlags != 0L) {
                    dirtyFlags |= hasCustomBackupFileUri != 0 ? 8192L : 4096L;
                }
            } else {
                customBackupFileUriValue = null;
                hasCustomBackupFileUri = 0;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                LiveData viewModelIncludeOpenedLawsLawNorms;
                if (viewModel != null) {
                    viewModelIncludeOpenedLawsLawNorms = viewModel.includeOpenedLawsLawNorms;
                } else {
                    viewModelIncludeOpenedLawsLawNorms = null;
                }
                updateLiveDataRegistration(7, viewModelIncludeOpenedLawsLawNorms);
                includeOpenedLawsLawNormsValue = ViewDataBinding.safeUnbox(viewModelIncludeOpenedLawsLawNorms != null ? (Boolean) viewModelIncludeOpenedLawsLawNorms.getValue() : null);
            } else {
                includeOpenedLawsLawNormsValue = false;
            }
            // Mask 0xd00 is 0x100 | 0x400 | 0x800. Example: true enables backupTargetSelect and
            // sets mboundView5 to GONE. False or null disables the button and shows mboundView5.
            long customDirectoryEnabledFlags = dirtyFlags & 0xd00L;
            if (customDirectoryEnabledFlags != 0L) {
                LiveData viewModelCustomDirectoryEnabled;
                if (viewModel != null) {
                    viewModelCustomDirectoryEnabled = viewModel.isCustomDirectoryEnabled;
                } else {
                    viewModelCustomDirectoryEnabled = null;
                }
                customDirectoryHintVisibility = View.GONE;
                updateLiveDataRegistration(8, viewModelCustomDirectoryEnabled);
                customDirectoryEnabledValue = ViewDataBinding.safeUnbox(viewModelCustomDirectoryEnabled != null ? (Boolean) viewModelCustomDirectoryEnabled.getValue() : null);
                if (customDirectoryEnabledFlags != 0L) {
                    dirtyFlags |= customDirectoryEnabledValue ? 32768L : 16384L;
                }
                if (!customDirectoryEnabledValue) {
                    customDirectoryHintVisibility = View.VISIBLE;
                }
            } else {
                customDirectoryEnabledValue = false;
                customDirectoryHintVisibility = View.VISIBLE;
            }
            // Slot 9 holds includeLabels, whose value checks the favorites box.
            if ((dirtyFlags & 0xe00L) != 0L) {
                LiveData viewModelIncludeLabels;
                if (viewModel != null) {
                    viewModelIncludeLabels = viewModel.includeLabels;
                } else {
                    viewModelIncludeLabels = null;
                }
                updateLiveDataRegistration(9, viewModelIncludeLabels);
                includeLabelsValue = ViewDataBinding.safeUnbox(viewModelIncludeLabels != null ? (Boolean) viewModelIncludeLabels.getValue() : null);
            } else {
                includeLabelsValue = false;
            }
        } else {
            includeHistoryValue = false;
            includeOpenedLawsLawNormsValue = false;
            customDirectoryEnabledValue = false;
            includeDownloadedLawsValue = false;
            backupFileNameValue = null;
            includeLabelsValue = false;
            hasDefaultBackupDirectory = 0;
            hasCustomBackupFileUri = 0;
            defaultBackupDirectoryVisibility = View.VISIBLE;
            includeQuickListValue = false;
            customBackupFileUriValue = null;
            includeFavoritesValue = false;
            customDirectoryHintVisibility = View.VISIBLE;
            defaultBackupDirectoryValue = null;
        }
        // When the custom URI is dirty, a null value becomes an empty string, so mboundView2 is
        // cleared rather than given null. When it is clean, the null is never written, because the
        // later write checks the same mask.
        long customBackupFileUriDirty = dirtyFlags & 0xc40L;
        if (customBackupFileUriDirty != 0L) {
            if (hasCustomBackupFileUri == 0) {
                customBackupFileUriValue = "";
            }
        } else {
            customBackupFileUriValue = null;
        }
        long defaultBackupDirectoryDirty = dirtyFlags & 0xc10L;
        // Same pattern for the default directory: dirty and present gives the value, dirty and
        // null gives an empty string, and clean gives null, which is not written.
        String defaultBackupDirectoryText = defaultBackupDirectoryDirty != 0L ? hasDefaultBackupDirectory != 0 ? defaultBackupDirectoryValue : "" : null;
        if ((dirtyFlags & 0xd00L) != 0L) {
            this.backupTargetSelect.setEnabled(customDirectoryEnabledValue);
            this.mboundView5.setVisibility(customDirectoryHintVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            // The library adapter skips the write when the text already matches. This stops a
            // value the text watcher just wrote back from being set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameInput, backupFileNameValue);
        }
        // Runs only on the initial bind or after invalidateAll. Each listener reads mViewModel
        // when it fires, so a new view model needs no new listeners.
        if ((dirtyFlags & 0x800L) != 0L) {
            // Swaps the watcher stored in the view's tag, so the same watcher is never added twice.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fileNameInput, null, null, null, this.fileNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.includeSettingsBox, null, this.includeSettingsBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.includeHistoryBox, null, this.includeHistoryBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.includeLawsBox, null, this.includeLawsBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.includeFavoritesBox, null, this.includeFavoritesBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.includeNotesBox, null, this.includeNotesBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.includeAllBox, null, this.includeAllBoxandroidCheckedAttrChanged);
        }
        // The adapter changes the box only when the state differs from the current one.
        if ((dirtyFlags & 0xc01L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.includeSettingsBox, includeDownloadedLawsValue);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.includeHistoryBox, includeHistoryValue);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.includeLawsBox, includeOpenedLawsLawNormsValue);
        }
        // The favorites box shows includeLabels, matching its write-back listener.
        if ((dirtyFlags & 0xe00L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.includeFavoritesBox, includeLabelsValue);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            // The notes box shows includeFavorites.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.includeNotesBox, includeFavoritesValue);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            // The all box shows includeQuickList.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.includeAllBox, includeQuickListValue);
        }
        if (customBackupFileUriDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, customBackupFileUriValue);
        }
        if (defaultBackupDirectoryDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, defaultBackupDirectoryText);
            this.mboundView4.setVisibility(defaultBackupDirectoryVisibility);
        }
    }

        @Override
        public boolean setVariable(int variableId, Object variable) {
                return false;
        }
}
