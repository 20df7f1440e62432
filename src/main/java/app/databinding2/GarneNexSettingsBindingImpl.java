/*
 * Keeps ten RadioButtons in two-way sync with ObservableBoolean fields of a NormItemListViewModel,
 * and shows or hides fifthRadio from its historyItemListEnabled flag. Each observable is
 * registered under its own local field id, and a change reaches onFieldChange, which ORs that
 * field's bit into dirtyFlags; setSettings and invalidateAll set higher bits that force every
 * observable to be re-read. executeBindings takes the bits under the lock, re-reads and
 * re-registers only the observables whose masks match, then updates checked states and visibility.
 * In the other direction, InverseBindingListeners installed on the first pass copy each radio's
 * checked state back into its observable.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.ui.normitem.NormItemListViewModel;

public class GarneNexSettingsBindingImpl extends GarneNexSettingsBinding {

    // views
    @NonNull
    public final ScrollView scrollView;
    /**
     * Two-way bound to settings.abbreviationAlphabeticalSelected; mapped from slot 1.
     */
    @NonNull
    public final RadioButton firstRadio;
    /**
     * Two-way bound to settings.groupingTypeSelected; it takes slot 10, the last mapped slot.
     */
    @NonNull
    public final RadioButton eleventhRadio;
    /**
     * Two-way bound to settings.abbreviationNumberSelected; mapped from slot 2.
     */
    @NonNull
    public final RadioButton thirdRadio;
    /**
     * Two-way bound to settings.titleAlphabeticalSelected; mapped from slot 3.
     */
    @NonNull
    public final RadioButton fourthRadio;
    /**
     * Two-way bound to settings.dateSelected and visible only while
     * settings.historyItemListEnabled is true; mapped from slot 4.
     */
    @NonNull
    public final RadioButton fifthRadio;
    /**
     * Two-way bound to settings.ascendingSelected; mapped from slot 5.
     */
    @NonNull
    public final RadioButton sixthRadio;
    /**
     * Two-way bound to settings.descendingSelected; mapped from slot 6.
     */
    @NonNull
    public final RadioButton seventhRadio;
    /**
     * Two-way bound to settings.groupingNoneSelected; mapped from slot 7.
     */
    @NonNull
    public final RadioButton eighthRadio;
    /**
     * Two-way bound to settings.groupingLawProviderSelected; mapped from slot 8.
     */
    @NonNull
    public final RadioButton ninthRadio;
    /**
     * Two-way bound to settings.groupingLawSelected; mapped from slot 9.
     */
    @NonNull
    public final RadioButton tenthRadio;
    // listeners
    public InverseBindingListener firstRadioandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when firstRadio's checked state changes and copies it into
        // settings.abbreviationAlphabeticalSelected. ObservableBoolean.set notifies only on a real
        // change, which marks bit 0x4 through onChangeOption2 while the field is registered; the
        // next pass's setChecked then finds the radio already in that state, so the round trip
        // stops.
        @Override
        public void onChange() {
            boolean callbackArg_0 = GarneNexSettingsBindingImpl.this.firstRadio.isChecked();
            ObservableBoolean abbreviationAlphabeticalSelected = null;
            // settings != null
            boolean viewModelJavaLangObjectNull = false;
            // settings.abbreviationAlphabeticalSelected != null
            boolean viewModelAbbreviationAlphabeticalSelectedJavaLangObjectNull = false;


            // Without settings or the target field, the toggle is dropped and the radio keeps the
            // state the user gave it until a later pass rewrites it.
            viewModelJavaLangObjectNull = (settings) != (null);
            if (viewModelJavaLangObjectNull) {


                abbreviationAlphabeticalSelected = settings.abbreviationAlphabeticalSelected;

                viewModelAbbreviationAlphabeticalSelectedJavaLangObjectNull = (abbreviationAlphabeticalSelected) != (null);
                if (viewModelAbbreviationAlphabeticalSelectedJavaLangObjectNull) {


                    abbreviationAlphabeticalSelected.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The same write-back for eleventhRadio into settings.groupingTypeSelected; a real change
     * marks bit 0x80 through onChangeOption7.
     */
    public InverseBindingListener eleventhRadioandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = GarneNexSettingsBindingImpl.this.eleventhRadio.isChecked();
            ObservableBoolean groupingTypeSelected = null;
            // settings != null
            boolean viewModelJavaLangObjectNull = false;
            // settings.groupingTypeSelected != null
            boolean viewModelGroupingTypeSelectedJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (settings) != (null);
            if (viewModelJavaLangObjectNull) {


                groupingTypeSelected = settings.groupingTypeSelected;

                viewModelGroupingTypeSelectedJavaLangObjectNull = (groupingTypeSelected) != (null);
                if (viewModelGroupingTypeSelectedJavaLangObjectNull) {


                    groupingTypeSelected.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The same write-back for thirdRadio into settings.abbreviationNumberSelected; a real change
     * marks bit 0x20 through onChangeOption5.
     */
    public InverseBindingListener thirdRadioandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = GarneNexSettingsBindingImpl.this.thirdRadio.isChecked();
            ObservableBoolean abbreviationNumberSelected = null;
            // settings != null
            boolean viewModelJavaLangObjectNull = false;
            // settings.abbreviationNumberSelected != null
            boolean viewModelAbbreviationNumberSelectedJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (settings) != (null);
            if (viewModelJavaLangObjectNull) {


                abbreviationNumberSelected = settings.abbreviationNumberSelected;

                viewModelAbbreviationNumberSelectedJavaLangObjectNull = (abbreviationNumberSelected) != (null);
                if (viewModelAbbreviationNumberSelectedJavaLangObjectNull) {


                    abbreviationNumberSelected.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The same write-back for fourthRadio into settings.titleAlphabeticalSelected; a real change
     * marks bit 0x40 through onChangeOption6.
     */
    public InverseBindingListener fourthRadioandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = GarneNexSettingsBindingImpl.this.fourthRadio.isChecked();
            ObservableBoolean titleAlphabeticalSelected = null;
            // settings != null
            boolean viewModelJavaLangObjectNull = false;
            // settings.titleAlphabeticalSelected != null
            boolean viewModelTitleAlphabeticalSelectedJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (settings) != (null);
            if (viewModelJavaLangObjectNull) {


                titleAlphabeticalSelected = settings.titleAlphabeticalSelected;

                viewModelTitleAlphabeticalSelectedJavaLangObjectNull = (titleAlphabeticalSelected) != (null);
                if (viewModelTitleAlphabeticalSelectedJavaLangObjectNull) {


                    titleAlphabeticalSelected.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The same write-back for fifthRadio into settings.dateSelected; a real change marks bit 0x8
     * through onChangeOption3.
     */
    public InverseBindingListener fifthRadioandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = GarneNexSettingsBindingImpl.this.fifthRadio.isChecked();
            ObservableBoolean dateSelected = null;
            // settings != null
            boolean viewModelJavaLangObjectNull = false;
            // settings.dateSelected != null
            boolean viewModelDateSelectedJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (settings) != (null);
            if (viewModelJavaLangObjectNull) {


                dateSelected = settings.dateSelected;

                viewModelDateSelectedJavaLangObjectNull = (dateSelected) != (null);
                if (viewModelDateSelectedJavaLangObjectNull) {


                    dateSelected.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The same write-back for sixthRadio into settings.ascendingSelected; a real change marks bit
     * 0x200 through onChangeOption9.
     */
    public InverseBindingListener sixthRadioandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = GarneNexSettingsBindingImpl.this.sixthRadio.isChecked();
            ObservableBoolean ascendingSelected = null;
            // settings != null
            boolean viewModelJavaLangObjectNull = false;
            // settings.ascendingSelected != null
            boolean viewModelAscendingSelectedJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (settings) != (null);
            if (viewModelJavaLangObjectNull) {


                ascendingSelected = settings.ascendingSelected;

                viewModelAscendingSelectedJavaLangObjectNull = (ascendingSelected) != (null);
                if (viewModelAscendingSelectedJavaLangObjectNull) {


                    ascendingSelected.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The same write-back for seventhRadio into settings.descendingSelected; a real change marks
     * bit 0x1 through onChangeOption0.
     */
    public InverseBindingListener seventhRadioandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = GarneNexSettingsBindingImpl.this.seventhRadio.isChecked();
            ObservableBoolean descendingSelected = null;
            // settings != null
            boolean viewModelJavaLangObjectNull = false;
            // settings.descendingSelected != null
            boolean viewModelDescendingSelectedJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (settings) != (null);
            if (viewModelJavaLangObjectNull) {


                descendingSelected = settings.descendingSelected;

                viewModelDescendingSelectedJavaLangObjectNull = (descendingSelected) != (null);
                if (viewModelDescendingSelectedJavaLangObjectNull) {


                    descendingSelected.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The same write-back for eighthRadio into settings.groupingNoneSelected; a real change marks
     * bit 0x400 through onChangeOption10.
     */
    public InverseBindingListener eighthRadioandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = GarneNexSettingsBindingImpl.this.eighthRadio.isChecked();
            ObservableBoolean groupingNoneSelected = null;
            // settings != null
            boolean viewModelJavaLangObjectNull = false;
            // settings.groupingNoneSelected != null
            boolean viewModelGroupingNoneSelectedJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (settings) != (null);
            if (viewModelJavaLangObjectNull) {


                groupingNoneSelected = settings.groupingNoneSelected;

                viewModelGroupingNoneSelectedJavaLangObjectNull = (groupingNoneSelected) != (null);
                if (viewModelGroupingNoneSelectedJavaLangObjectNull) {


                    groupingNoneSelected.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The same write-back for ninthRadio into settings.groupingLawProviderSelected; a real change
     * marks bit 0x2 through onChangeOption1.
     */
    public InverseBindingListener ninthRadioandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = GarneNexSettingsBindingImpl.this.ninthRadio.isChecked();
            ObservableBoolean groupingLawProviderSelected = null;
            // settings != null
            boolean viewModelJavaLangObjectNull = false;
            // settings.groupingLawProviderSelected != null
            boolean viewModelGroupingLawProviderSelectedJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (settings) != (null);
            if (viewModelJavaLangObjectNull) {


                groupingLawProviderSelected = settings.groupingLawProviderSelected;

                viewModelGroupingLawProviderSelectedJavaLangObjectNull = (groupingLawProviderSelected) != (null);
                if (viewModelGroupingLawProviderSelectedJavaLangObjectNull) {


                    groupingLawProviderSelected.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The same write-back for tenthRadio into settings.groupingLawSelected; a real change marks
     * bit 0x10 through onChangeOption4.
     */
    public InverseBindingListener tenthRadioandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = GarneNexSettingsBindingImpl.this.tenthRadio.isChecked();
            ObservableBoolean groupingLawSelected = null;
            // settings != null
            boolean viewModelJavaLangObjectNull = false;
            // settings.groupingLawSelected != null
            boolean viewModelGroupingLawSelectedJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (settings) != (null);
            if (viewModelJavaLangObjectNull) {


                groupingLawSelected = settings.groupingLawSelected;

                viewModelGroupingLawSelectedJavaLangObjectNull = (groupingLawSelected) != (null);
                if (viewModelGroupingLawSelectedJavaLangObjectNull) {


                    groupingLawSelected.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bits 0x1 through 0x400 follow local field ids 0 to 10 (bit = 1 << id), 0x800 marks a new
     * settings object and 0x1000 a full invalidation; the constructor's invalidateAll replaces the
     * initial -1 with 0x1000.
     */
    public long dirtyFlags = -1L;

    public GarneNexSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the ScrollView at 0 and the ten radios at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private GarneNexSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven local fields, one for each ObservableBoolean that executeBindings registers under
        // ids 0 to 10.
        super(bindingComponent, root, 11);
        // initialize components
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        firstRadio = (RadioButton) bindings[1];
        firstRadio.setTag(null);
        eleventhRadio = (RadioButton) bindings[10];
        eleventhRadio.setTag(null);
        thirdRadio = (RadioButton) bindings[2];
        thirdRadio.setTag(null);
        fourthRadio = (RadioButton) bindings[3];
        fourthRadio.setTag(null);
        fifthRadio = (RadioButton) bindings[4];
        fifthRadio.setTag(null);
        sixthRadio = (RadioButton) bindings[5];
        sixthRadio.setTag(null);
        seventhRadio = (RadioButton) bindings[6];
        seventhRadio.setTag(null);
        eighthRadio = (RadioButton) bindings[7];
        eighthRadio.setTag(null);
        ninthRadio = (RadioButton) bindings[8];
        ninthRadio.setTag(null);
        tenthRadio = (RadioButton) bindings[9];
        tenthRadio.setTag(null);

        // Stores this binding on the root view under the library's dataBinding tag, where
        // DataBindingUtil.getBinding looks it up.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets 0x1000, so the first executeBindings reads and registers every observable, applies
        // all states and installs the write-back listeners.
        invalidateAll();
    }

    /**
     * Stores the view model and sets 0x800, which is part of every read mask in executeBindings,
     * so all eleven observables are re-read from the new object and re-registered, dropping
     * listeners on the old ones; passing null unchecks every radio and hides fifthRadio.
     */
    @Override
    public void setSettings(@Nullable NormItemListViewModel variable) {
        this.settings = variable;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * Dispatches by the local field id given to updateRegistration; every id here was registered
     * with an ObservableBoolean, which the casts rely on. Returning true makes the library request
     * a rebind; ids outside 0 to 10 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOption0((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeOption1((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeOption2((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeOption3((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeOption4((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeOption5((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeOption6((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeOption7((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeOption8((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeOption9((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeOption10((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * An ObservableBoolean reports its change with field id 0; that marks bit 0x1 for
     * descendingSelected, and any other field id is ignored.
     */
    public final boolean onChangeOption0(ObservableBoolean Option0, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x2 for groupingLawProviderSelected, which feeds ninthRadio.
     */
    public final boolean onChangeOption1(ObservableBoolean Option1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x4 for abbreviationAlphabeticalSelected, which feeds firstRadio.
     */
    public final boolean onChangeOption2(ObservableBoolean Option2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x8 for dateSelected, which feeds fifthRadio's checked state.
     */
    public final boolean onChangeOption3(ObservableBoolean Option3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x10 for groupingLawSelected, which feeds tenthRadio.
     */
    public final boolean onChangeOption4(ObservableBoolean Option4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x20 for abbreviationNumberSelected, which feeds thirdRadio.
     */
    public final boolean onChangeOption5(ObservableBoolean Option5, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x40 for titleAlphabeticalSelected, which feeds fourthRadio.
     */
    public final boolean onChangeOption6(ObservableBoolean Option6, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x80 for groupingTypeSelected, which feeds eleventhRadio.
     */
    public final boolean onChangeOption7(ObservableBoolean Option7, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x100 for historyItemListEnabled, which drives only fifthRadio's visibility and has no
     * write-back listener.
     */
    public final boolean onChangeOption8(ObservableBoolean Option8, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x200 for ascendingSelected, which feeds sixthRadio.
     */
    public final boolean onChangeOption9(ObservableBoolean Option9, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x400 for groupingNoneSelected, which feeds eighthRadio.
     */
    public final boolean onChangeOption10(ObservableBoolean Option10, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether the initial -1 or one marked between passes, means a pass is
            // due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x1000 alone already matches every mask in executeBindings, so
        // other pending bits add nothing.
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags under the lock lets changes that land during this pass set fresh bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        NormItemListViewModel settings = this.settings;
        // observed
        boolean settingsAbbreviationNumberSelected = false;
        boolean settingsDateSelected = false;
        boolean settingsGroupingLawProviderSelected = false;
        boolean settingsAbbreviationAlphabeticalSelected = false;
        boolean settingsAscendingSelected = false;
        boolean settingsDescendingSelected = false;
        boolean settingsGroupingTypeSelected = false;
        boolean settingsGroupingNoneSelected = false;
        boolean settingsTitleAlphabeticalSelected = false;
        boolean settingsHistoryItemListEnabled = false;
        // VISIBLE is only a default; it reaches the view only when the history block computes a
        // value, because both use the 0x1900 mask.
        int fifthRadioVisibility = View.VISIBLE;
        boolean settingsGroupingLawSelected = false;

        // 0x1fff is the union of all thirteen bits from 0x1 through 0x1000.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each block re-reads one observable when its own bit, the settings bit 0x800 or the
            // invalidation bit 0x1000 is set; here 0x1801 = 0x1000 | 0x800 | 0x1 for
            // descendingSelected. A null settings or field yields false.
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableBoolean descendingSelected = null;
                if (settings != null) {
                    // read settings.descendingSelected
                    descendingSelected = settings.descendingSelected;
                }
                // Binds local field 0 to the current object; a different object or null replaces
                // the previous registration, so a replaced view model's booleans no longer dirty
                // this binding.
                updateRegistration(0, descendingSelected);
                if (descendingSelected != null) {
                    settingsDescendingSelected = descendingSelected.get();
                } else {
                    settingsDescendingSelected = false;
                }
            } else {
                settingsDescendingSelected = false;
            }

            // 0x1802 selects groupingLawProviderSelected under local field 1.
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableBoolean groupingLawProviderSelected = null;
                if (settings != null) {
                    // read settings.groupingLawProviderSelected
                    groupingLawProviderSelected = settings.groupingLawProviderSelected;
                }
                updateRegistration(1, groupingLawProviderSelected);
                if (groupingLawProviderSelected != null) {
                    settingsGroupingLawProviderSelected = groupingLawProviderSelected.get();
                } else {
                    settingsGroupingLawProviderSelected = false;
                }
            } else {
                settingsGroupingLawProviderSelected = false;
            }

            // 0x1804 selects abbreviationAlphabeticalSelected under local field 2.
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableBoolean abbreviationAlphabeticalSelected = null;
                if (settings != null) {
                    // read settings.abbreviationAlphabeticalSelected
                    abbreviationAlphabeticalSelected = settings.abbreviationAlphabeticalSelected;
                }
                updateRegistration(2, abbreviationAlphabeticalSelected);
                if (abbreviationAlphabeticalSelected != null) {
                    settingsAbbreviationAlphabeticalSelected = abbreviationAlphabeticalSelected.get();
                } else {
                    settingsAbbreviationAlphabeticalSelected = false;
                }
            } else {
                settingsAbbreviationAlphabeticalSelected = false;
            }

            // 0x1808 selects dateSelected under local field 3.
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableBoolean dateSelected = null;
                if (settings != null) {
                    // read settings.dateSelected
                    dateSelected = settings.dateSelected;
                }
                updateRegistration(3, dateSelected);
                if (dateSelected != null) {
                    settingsDateSelected = dateSelected.get();
                } else {
                    settingsDateSelected = false;
                }
            } else {
                settingsDateSelected = false;
            }

            // 0x1810 selects groupingLawSelected under local field 4.
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableBoolean groupingLawSelected = null;
                if (settings != null) {
                    // read settings.groupingLawSelected
                    groupingLawSelected = settings.groupingLawSelected;
                }
                updateRegistration(4, groupingLawSelected);
                if (groupingLawSelected != null) {
                    settingsGroupingLawSelected = groupingLawSelected.get();
                } else {
                    settingsGroupingLawSelected = false;
                }
            } else {
                settingsGroupingLawSelected = false;
            }

            // 0x1820 selects abbreviationNumberSelected under local field 5.
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableBoolean abbreviationNumberSelected = null;
                if (settings != null) {
                    // read settings.abbreviationNumberSelected
                    abbreviationNumberSelected = settings.abbreviationNumberSelected;
                }
                updateRegistration(5, abbreviationNumberSelected);
                if (abbreviationNumberSelected != null) {
                    settingsAbbreviationNumberSelected = abbreviationNumberSelected.get();
                } else {
                    settingsAbbreviationNumberSelected = false;
                }
            } else {
                settingsAbbreviationNumberSelected = false;
            }

            // 0x1840 selects titleAlphabeticalSelected under local field 6.
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableBoolean titleAlphabeticalSelected = null;
                if (settings != null) {
                    // read settings.titleAlphabeticalSelected
                    titleAlphabeticalSelected = settings.titleAlphabeticalSelected;
                }
                updateRegistration(6, titleAlphabeticalSelected);
                if (titleAlphabeticalSelected != null) {
                    settingsTitleAlphabeticalSelected = titleAlphabeticalSelected.get();
                } else {
                    settingsTitleAlphabeticalSelected = false;
                }
            } else {
                settingsTitleAlphabeticalSelected = false;
            }

            // 0x1880 selects groupingTypeSelected under local field 7.
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableBoolean groupingTypeSelected = null;
                if (settings != null) {
                    // read settings.groupingTypeSelected
                    groupingTypeSelected = settings.groupingTypeSelected;
                }
                updateRegistration(7, groupingTypeSelected);
                if (groupingTypeSelected != null) {
                    settingsGroupingTypeSelected = groupingTypeSelected.get();
                } else {
                    settingsGroupingTypeSelected = false;
                }
            } else {
                settingsGroupingTypeSelected = false;
            }

            // 0x1900 selects historyItemListEnabled under local field 8; unlike the other blocks,
            // it yields a visibility rather than a checked state.
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableBoolean historyItemListEnabled = null;
                if (settings != null) {
                    // read settings.historyItemListEnabled
                    historyItemListEnabled = settings.historyItemListEnabled;
                }
                updateRegistration(8, historyItemListEnabled);
                if (historyItemListEnabled != null) {
                    settingsHistoryItemListEnabled = historyItemListEnabled.get();
                } else {
                    settingsHistoryItemListEnabled = false;
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (settingsHistoryItemListEnabled) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // For example, history enabled gives VISIBLE, while disabled or missing gives
                // GONE, which takes fifthRadio out of the layout.
                fifthRadioVisibility = (settingsHistoryItemListEnabled) ? View.VISIBLE : View.GONE;
            }

            // 0x1a00 selects ascendingSelected under local field 9.
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableBoolean ascendingSelected = null;
                if (settings != null) {
                    // read settings.ascendingSelected
                    ascendingSelected = settings.ascendingSelected;
                }
                updateRegistration(9, ascendingSelected);
                if (ascendingSelected != null) {
                    settingsAscendingSelected = ascendingSelected.get();
                } else {
                    settingsAscendingSelected = false;
                }
            } else {
                settingsAscendingSelected = false;
            }

            // 0x1c00 selects groupingNoneSelected under local field 10.
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableBoolean groupingNoneSelected = null;
                if (settings != null) {
                    // read settings.groupingNoneSelected
                    groupingNoneSelected = settings.groupingNoneSelected;
                }
                updateRegistration(10, groupingNoneSelected);
                if (groupingNoneSelected != null) {
                    settingsGroupingNoneSelected = groupingNoneSelected.get();
                } else {
                    settingsGroupingNoneSelected = false;
                }
            } else {
                settingsGroupingNoneSelected = false;
            }
        }
        // Each view update uses the same mask as the read that produced its value, so a radio is
        // touched only when its source or the view model changed; for example, a change to
        // groupingLawSelected alone (0x10) skips every setChecked except tenthRadio's.
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstRadio, settingsAbbreviationAlphabeticalSelected);
        }
        // Listeners are set only with the invalidation bit, that is, the first pass after
        // construction or an explicit invalidateAll; the null argument leaves the write-back as
        // the only checked-change handling.
        if ((dirtyFlags & 0x1000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstRadio, null, firstRadioandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.eleventhRadio, null, eleventhRadioandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thirdRadio, null, thirdRadioandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fourthRadio, null, fourthRadioandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fifthRadio, null, fifthRadioandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sixthRadio, null, sixthRadioandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.seventhRadio, null, seventhRadioandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.eighthRadio, null, eighthRadioandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ninthRadio, null, ninthRadioandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.tenthRadio, null, tenthRadioandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.eleventhRadio, settingsGroupingTypeSelected);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thirdRadio, settingsAbbreviationNumberSelected);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fourthRadio, settingsTitleAlphabeticalSelected);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fifthRadio, settingsDateSelected);
        }
        // fifthRadio takes its checked state from dateSelected and its visibility from
        // historyItemListEnabled, each under its own mask.
        if ((dirtyFlags & 0x1900L) != 0) {

            this.fifthRadio.setVisibility(fifthRadioVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sixthRadio, settingsAscendingSelected);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.seventhRadio, settingsDescendingSelected);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.eighthRadio, settingsGroupingNoneSelected);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ninthRadio, settingsGroupingLawProviderSelected);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tenthRadio, settingsGroupingLawSelected);
        }
    }

        /**
         * Accepts no variable through the generic entry point; false reports the id as unknown, so
         * settings must go through setSettings.
         */
        @Override
        public boolean setVariable(int variableId, Object variable) {
                return false;
        }
}
