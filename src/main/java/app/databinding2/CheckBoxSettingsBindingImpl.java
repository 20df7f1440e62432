/*
 * Keeps six checkboxes and six LiveData flags of the configuration in step in both directions. A
 * flag's value sets its box, and a tick by the user writes the box state back into the flag of the
 * current configuration. boxes() and flags() return their items in one order, so index i pairs a
 * box with its flag, local field slot i and dirty bit 1 << i. Setting the configuration, or a
 * change in a flag, marks bits and requests a rebind, and executeBindings reads and clears them.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import h.a.a.a.e.g.BackupConfiguration;

/**
 * Binds the six checkboxes of the backup import dialog both ways to the configuration's include
 * flags, in layout order: downloaded laws, favourites, quick list, history, labels, opened law
 * views. Dirty bits: 0x1 to 0x20 one per flag, 0x40 the configuration, 0x80 the initial binding.
 */
public class CheckBoxSettingsBindingImpl extends ImportConfigurationBinding {

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x80.
     */
    private long mDirtyFlags = -1L;

    public CheckBoxSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the checkboxes at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private CheckBoxSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots, one for each flag's LiveData.
        super(bindingComponent, root, 6, (CheckBox) bindings[1], (CheckBox) bindings[2], (CheckBox) bindings[3],
                (CheckBox) bindings[4], (CheckBox) bindings[5], (CheckBox) bindings[6]);
        for (int i = 0; i <= 6; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    private CheckBox[] boxes() {
        return new CheckBox[]{firstCheckBox, secondCheckBox, thirdCheckBox, fourthCheckBox, fifthCheckBox, sixthCheckBox};
    }

    /**
     * The order must match boxes(); otherwise a checkbox would read and write another flag.
     */
    private static MutableLiveData<?>[] flags(BackupConfiguration c) {
        return new MutableLiveData<?>[]{c.getIncludeDownloadedLaws(), c.getIncludeFavorites(), c.getIncludeQuickList(),
                c.getIncludeHistory(), c.getIncludeLabels(), c.getIncludeOpenedLawsLawNorms()};
    }

    @Override
    public void setConfiguration(BackupConfiguration configuration) {
        mConfiguration = configuration;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes count; slot i sets bit 1 << i, so slot 3 (history) sets 0x8.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BackupConfiguration configuration = mConfiguration;
        // With no configuration, every entry is null, so each box is unchecked and its earlier
        // LiveData registration is dropped.
        MutableLiveData<?>[] flags = configuration != null ? flags(configuration) : new MutableLiveData<?>[6];
        CheckBox[] boxes = boxes();
        for (int i = 0; i < 6; i++) {
            // A box is refreshed when its own flag changed, or when the configuration or
            // initial-bind bit (0xc0) is set; a dirty value of 0x4 refreshes only the quick list
            // box at index 2.
            if ((dirtyFlags & ((1L << i) | 0xc0L)) != 0L) {
                updateLiveDataRegistration(i, flags[i]);
                Boolean value = flags[i] != null ? (Boolean) flags[i].getValue() : null;
                CompoundButtonBindingAdapter.setChecked(boxes[i], ViewDataBinding.safeUnbox(value));
            }
            // The listeners are attached only on the initial bind. They read mConfiguration when
            // they fire, so they keep working after the configuration is replaced.
            if ((dirtyFlags & 0x80L) != 0L) {
                final int index = i;
                // the user's tick goes back into the flag of the current configuration
                InverseBindingListener checkedChanged = () -> {
                    BackupConfiguration current = mConfiguration;
                    if (current != null) {
                        ((MutableLiveData<Boolean>) flags(current)[index]).setValue(boxes[index].isChecked());
                    }
                };
                // No checked-change listener is set, only the inverse listener that writes the
                // tick back.
                CompoundButtonBindingAdapter.setListeners(boxes[i], null, checkedChanged);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
