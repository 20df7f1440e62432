/*
 * Binds a search settings dialog: five checkboxes two-way bound to boolean settings, and a hint
 * whose visibility follows the settings' enabled flag. setSettings sets bit 0x40. executeBindings
 * then registers six ObservableBooleans in slots 0 to 5, so a later change to any of them comes
 * back through onFieldChange as one of bits 0x1 to 0x20. A checkbox is refreshed when its own bit,
 * 0x40 or the invalidate-all bit 0x80 is pending. The inverse listeners are installed only on a
 * pass where 0x80 is set, and they write user clicks into the same booleans. The headings and the
 * recycler view are captured by id and have no expressions.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.search.settings.SearchSettingsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.drasatia.lawdroid.at.R;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;

public class SearchSettingsBinding extends AbstractSearchSettingsBinding {

    /**
     * Pending-change bits: one bit per registered boolean from 0x1 to 0x20, 0x40 for replaced
     * settings and 0x80 for everything. Bits 0x100 and 0x200 are set only on the local copy inside
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    public final ScrollView rootScroll;
    public final TextView emptyHint;
    // The listeners below write the checkbox states back into the settings
    public InverseBindingListener settingsGeneralOptionAndroidWidgetCompoundButtonOnInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads from the view, so the value is the state the user just toggled.
            boolean callbackArg_0 = SearchSettingsBinding.this.firstCheckBox.isChecked();
            SearchSettingsViewModel settings = SearchSettingsBinding.this.mSettings;
            if (settings != null) {
                ObservableBoolean settingsFastGarneNexSearchEnabled = settings.fastGarneNexSearchEnabled;
                if (settingsFastGarneNexSearchEnabled != null) {
                    settingsFastGarneNexSearchEnabled.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the second checkbox into searchWordEnabled, which is also the field that sets that
     * box's checked state.
     */
    public InverseBindingListener settingsAdvancedOptionAndroidWidgetCompoundButtonOnInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = SearchSettingsBinding.this.secondCheckBox.isChecked();
            SearchSettingsViewModel settings = SearchSettingsBinding.this.mSettings;
            if (settings != null) {
                ObservableBoolean settingsSearchWordEnabled = settings.searchWordEnabled;
                if (settingsSearchWordEnabled != null) {
                    settingsSearchWordEnabled.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the third checkbox into exactSearchEnabled.
     */
    public InverseBindingListener settingsProvidersOptionAndroidWidgetCompoundButtonOnInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = SearchSettingsBinding.this.thirdCheckBox.isChecked();
            SearchSettingsViewModel settings = SearchSettingsBinding.this.mSettings;
            if (settings != null) {
                ObservableBoolean settingsExactSearchEnabled = settings.exactSearchEnabled;
                if (settingsExactSearchEnabled != null) {
                    settingsExactSearchEnabled.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the fourth checkbox into searchLawNormsEnabled.
     */
    public InverseBindingListener settingsSearchOptionAndroidWidgetCompoundButtonOnInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = SearchSettingsBinding.this.fourthCheckBox.isChecked();
            SearchSettingsViewModel settings = SearchSettingsBinding.this.mSettings;
            if (settings != null) {
                ObservableBoolean settingsSearchLawNormsEnabled = settings.searchLawNormsEnabled;
                if (settingsSearchLawNormsEnabled != null) {
                    settingsSearchLawNormsEnabled.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the fifth checkbox into searchLawsEnabled.
     */
    public InverseBindingListener settingsExtraOptionAndroidWidgetCompoundButtonOnInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = SearchSettingsBinding.this.fifthCheckBox.isChecked();
            SearchSettingsViewModel settings = SearchSettingsBinding.this.mSettings;
            if (settings != null) {
                ObservableBoolean settingsSearchLawsEnabled = settings.searchLawsEnabled;
                if (settingsSearchLawsEnabled != null) {
                    settingsSearchLawsEnabled.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Views without expressions, found by id: the three headings go to slots 7 to 9 and the
     * recycler view to slot 10 of the eleven-slot array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.fragment_dialog_search_settings_heading_general, 7);
        VIEW_IDS.put(R.id.fragment_dialog_search_settings_heading_advanced, 8);
        VIEW_IDS.put(R.id.fragment_dialog_search_settings_heading_providers, 9);
        VIEW_IDS.put(R.id.fragment_dialog_search_settings_recycler_view, 10);
    }
    public SearchSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private SearchSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves one registration slot per observed boolean. Array slots 1 to 5 are the
        // checkboxes, slot 6 the hint, and slots 7 to 10 the views mapped by id.
        super(bindingComponent, root, 6, (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[9],
                (CheckBox) bindings[5], (CheckBox) bindings[3], (CheckBox) bindings[4], (RecyclerView) bindings[10],
                (CheckBox) bindings[2], (CheckBox) bindings[1]);
        firstCheckBox.setTag(null);
        secondCheckBox.setTag(null);
        thirdCheckBox.setTag(null);
        fourthCheckBox.setTag(null);
        fifthCheckBox.setTag(null);
        rootScroll = (ScrollView) bindings[0];
        rootScroll.setTag(null);
        emptyHint = (TextView) bindings[6];
        emptyHint.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setSettings(SearchSettingsViewModel settings) {
        // Only 0x40 is set, but 0x40 is in every boolean's mask. All six are therefore re-read and
        // re-registered against the new settings object.
        this.mSettings = settings;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask, so it refreshes every view. It is also the only bit that
            // installs the inverse listeners.
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot-to-bit mapping is: 0 fastGarneNexSearchEnabled, 1 enabled, 2 searchLawsEnabled,
        // 3 searchLawNormsEnabled, 4 searchWordEnabled, 5 exactSearchEnabled. The case handler
        // names do not reflect these fields.
        switch (localFieldId) {
            // Each case marks the bit for its slot as 1 << slot. For example, a change in slot 3
            // sets 0x8, which refreshes the fourth checkbox.
            case 0: {
                ObservableBoolean settingsOption = (ObservableBoolean) object;
                return onChangeGeneralOption(fieldId);
            }
            case 1: {
                ObservableBoolean settingsOption = (ObservableBoolean) object;
                return onChangeAdvancedOption(fieldId);
            }
            case 2: {
                ObservableBoolean settingsOption = (ObservableBoolean) object;
                return onChangeExtraOption(fieldId);
            }
            case 3: {
                ObservableBoolean settingsOption = (ObservableBoolean) object;
                return onChangeProvidersOption(fieldId);
            }
            case 4: {
                ObservableBoolean settingsOption = (ObservableBoolean) object;
                return onChangeRecyclerOption(fieldId);
            }
            case 5: {
                ObservableBoolean settingsOption = (ObservableBoolean) object;
                return onChangeSearchOption(fieldId);
            }
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1, feeds the first checkbox. Field id 0 signals the boolean's own value
     * change, and returning true asks the runtime for a rebind; other ids are ignored.
     */
    public final boolean onChangeGeneralOption(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, feeds only the hint's visibility.
     */
    public final boolean onChangeAdvancedOption(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, feeds the fifth checkbox.
     */
    public final boolean onChangeExtraOption(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, feeds the fourth checkbox.
     */
    public final boolean onChangeProvidersOption(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, feeds the second checkbox.
     */
    public final boolean onChangeRecyclerOption(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, feeds the third checkbox.
     */
    public final boolean onChangeSearchOption(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so a change that arrives during this run sets a fresh
            // bit and triggers another pass.
            this.dirtyFlags = 0L;
        }
        SearchSettingsViewModel settings = this.mSettings;
        int emptyHintVisibility;
        boolean searchLawNormsEnabledValue;
        boolean searchWordEnabledValue;
        boolean exactSearchEnabledValue;
        boolean fastGarneNexSearchEnabledValue;
        boolean searchLawsEnabledValue;

        // 0xff is any input bit. When none is set, every value falls to its default, but no view
        // is touched, since every update below needs one of these bits.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Each boolean is re-read when its own bit, 0x40 or 0x80 is set; here 0xc1 is 0x1 |
            // 0x40 | 0x80.
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableBoolean settingsFastGarneNexSearchEnabled;
                if (settings != null) {
                    // read settings.fastGarneNexSearchEnabled
                    settingsFastGarneNexSearchEnabled = settings.fastGarneNexSearchEnabled;
                } else {
                    settingsFastGarneNexSearchEnabled = null;
                }
                // Registers slot 0 so that changes to this field reach onFieldChange. A null field
                // drops the earlier registration and reads as false.
                updateRegistration(0, settingsFastGarneNexSearchEnabled);
                if (settingsFastGarneNexSearchEnabled != null) {
                    fastGarneNexSearchEnabledValue = settingsFastGarneNexSearchEnabled.get();
                } else {
                    fastGarneNexSearchEnabledValue = false;
                }
            } else {
                fastGarneNexSearchEnabledValue = false;
            }
            // Mask 0xc2 means the enabled flag changed, new settings arrived, or everything is
            // stale.
            long enabledDirtyFlags = dirtyFlags & 0xc2L;
            if (enabledDirtyFlags != 0L) {
                ObservableBoolean settingsEnabled;
                if (settings != null) {
                    // read settings.enabled
                    settingsEnabled = settings.enabled;
                } else {
                    settingsEnabled = null;
                }
                updateRegistration(1, settingsEnabled);
                boolean enabledValue;
                if (settingsEnabled != null) {
                    enabledValue = settingsEnabled.get();
                } else {
                    enabledValue = false;
                }
                if (enabledDirtyFlags != 0L) {
                    dirtyFlags |= enabledValue ? 0x200L : 0x100L;
                }
                // the hint is hidden (View.GONE) while enabled
                if (enabledValue) {
                    emptyHintVisibility = View.GONE;
                } else {
                    emptyHintVisibility = View.VISIBLE;
                }
            } else {
                // Outside that mask the default VISIBLE is never applied, because the hint is
                // updated under the same mask.
                emptyHintVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableBoolean settingsSearchLawsEnabled;
                if (settings != null) {
                    // read settings.searchLawsEnabled
                    settingsSearchLawsEnabled = settings.searchLawsEnabled;
                } else {
                    settingsSearchLawsEnabled = null;
                }
                // Slot 2 watches searchLawsEnabled; like every slot here, it is re-pointed
                // whenever the settings object changes.
                updateRegistration(2, settingsSearchLawsEnabled);
                if (settingsSearchLawsEnabled != null) {
                    searchLawsEnabledValue = settingsSearchLawsEnabled.get();
                } else {
                    searchLawsEnabledValue = false;
                }
            } else {
                searchLawsEnabledValue = false;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableBoolean settingsSearchLawNormsEnabled;
                if (settings != null) {
                    // read settings.searchLawNormsEnabled
                    settingsSearchLawNormsEnabled = settings.searchLawNormsEnabled;
                } else {
                    settingsSearchLawNormsEnabled = null;
                }
                updateRegistration(3, settingsSearchLawNormsEnabled);
                if (settingsSearchLawNormsEnabled != null) {
                    searchLawNormsEnabledValue = settingsSearchLawNormsEnabled.get();
                } else {
                    searchLawNormsEnabledValue = false;
                }
            } else {
                searchLawNormsEnabledValue = false;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableBoolean settingsSearchWordEnabled;
                if (settings != null) {
                    // read settings.searchWordEnabled
                    settingsSearchWordEnabled = settings.searchWordEnabled;
                } else {
                    settingsSearchWordEnabled = null;
                }
                updateRegistration(4, settingsSearchWordEnabled);
                if (settingsSearchWordEnabled != null) {
                    searchWordEnabledValue = settingsSearchWordEnabled.get();
                } else {
                    searchWordEnabledValue = false;
                }
            } else {
                searchWordEnabledValue = false;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableBoolean settingsExactSearchEnabled;
                if (settings != null) {
                    // read settings.exactSearchEnabled
                    settingsExactSearchEnabled = settings.exactSearchEnabled;
                } else {
                    settingsExactSearchEnabled = null;
                }
                // Slot 5 watches exactSearchEnabled, the last of the six registrations.
                updateRegistration(5, settingsExactSearchEnabled);
                if (settingsExactSearchEnabled != null) {
                    exactSearchEnabledValue = settingsExactSearchEnabled.get();
                } else {
                    exactSearchEnabledValue = false;
                }
            } else {
                exactSearchEnabledValue = false;
            }
        } else {
            // With no bit set, nothing below runs, so these defaults never reach a view.
            exactSearchEnabledValue = false;
            searchLawsEnabledValue = false;
            emptyHintVisibility = View.VISIBLE;
            searchWordEnabledValue = false;
            fastGarneNexSearchEnabledValue = false;
            searchLawNormsEnabledValue = false;
        }
        // Example: with settings null, every checkbox is set unchecked and the hint is shown. The
        // library's setChecked does nothing when the box already has the requested state, so an
        // inverse listener's write does not loop back through the view.
        if ((dirtyFlags & 0xc1L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, fastGarneNexSearchEnabledValue);
        }
        // This runs only when invalidate-all is pending, which the constructor guarantees. Later
        // setSettings calls keep the same listeners, and these read mSettings at click time. The
        // null argument means no separate OnCheckedChangeListener is attached.
        if ((0x80L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, settingsGeneralOptionAndroidWidgetCompoundButtonOnInverseBindingListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, settingsAdvancedOptionAndroidWidgetCompoundButtonOnInverseBindingListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, null, settingsProvidersOptionAndroidWidgetCompoundButtonOnInverseBindingListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fourthCheckBox, null, settingsSearchOptionAndroidWidgetCompoundButtonOnInverseBindingListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fifthCheckBox, null, settingsExtraOptionAndroidWidgetCompoundButtonOnInverseBindingListener);
        }
        // The second box follows searchWordEnabled, the third exactSearchEnabled, the fourth
        // searchLawNormsEnabled and the fifth searchLawsEnabled. Each matches the field its
        // inverse listener writes.
        if ((dirtyFlags & 0xd0L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, searchWordEnabledValue);
        }
        if ((0xe0L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, exactSearchEnabledValue);
        }
        if ((0xc8L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fourthCheckBox, searchLawNormsEnabledValue);
        }
        if ((0xc4L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fifthCheckBox, searchLawsEnabledValue);
        }
        // Example: enabled true gives GONE, while false, a null flag or null settings gives
        // VISIBLE.
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.emptyHint.setVisibility(emptyHintVisibility);
        }
    }

        /**
         * Rejects every variable id; the settings arrive only through setSettings.
         */
        @Override
        public boolean setVariable(int variableId, Object variable) {
                return false;
        }
}
