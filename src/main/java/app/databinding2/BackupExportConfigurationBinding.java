/*
 * Declares typed view references and a view model slot for the backup export configuration dialog
 * layout: a target radio group with a selectable and a default button, a file name field, and six
 * include check boxes. The inflate factory builds the concrete binding through the data binding
 * library. That subclass fills these fields and implements setViewModel. Callers then use the
 * fields directly and call setViewModel to start data flowing between the views and the model.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.drasatia.lawdroid.fragments.backup.export.BackupExportConfigurationDialogFragmentViewModel;
import de.drasatia.lawdroid.at.R;

public abstract class BackupExportConfigurationBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup backupTargetGroup;

    @NonNull
    public final RadioButton backupTargetSelect;

    @NonNull
    public final RadioButton backupTargetDefault;

    @NonNull
    public final TextInputEditText fileNameInput;

    @NonNull
    public final CheckBox includeSettingsBox;

    @NonNull
    public final CheckBox includeHistoryBox;

    @NonNull
    public final CheckBox includeLawsBox;

    @NonNull
    public final CheckBox includeFavoritesBox;

    @NonNull
    public final CheckBox includeNotesBox;

    @NonNull
    public final CheckBox includeAllBox;

    /**
     * Holds the last view model passed to setViewModel, and is null until then. The subclass reads
     * it at each rebind and inside every write-back listener.
     */
    public BackupExportConfigurationDialogFragmentViewModel mViewModel;

    /**
     * Receives views already looked up from the inflated layout. The local field count tells the
     * base class how many observable slots it must track.
     */
    public BackupExportConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioGroup backupTargetGroup
        , RadioButton backupTargetSelect
        , RadioButton backupTargetDefault
        , TextInputEditText fileNameInput
        , CheckBox includeSettingsBox
        , CheckBox includeHistoryBox
        , CheckBox includeLawsBox
        , CheckBox includeFavoritesBox
        , CheckBox includeNotesBox
        , CheckBox includeAllBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backupTargetGroup = backupTargetGroup;
        this.backupTargetSelect = backupTargetSelect;
        this.backupTargetDefault = backupTargetDefault;
        this.fileNameInput = fileNameInput;
        this.includeSettingsBox = includeSettingsBox;
        this.includeHistoryBox = includeHistoryBox;
        this.includeLawsBox = includeLawsBox;
        this.includeFavoritesBox = includeFavoritesBox;
        this.includeNotesBox = includeNotesBox;
        this.includeAllBox = includeAllBox;
    }

    @Nullable
    public BackupExportConfigurationDialogFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BackupExportConfigurationDialogFragmentViewModel viewModel);

    @NonNull
    public static BackupExportConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller, such as a dialog, places
        // the returned root itself. The result of the library's inflation is cast to this type.
        return (BackupExportConfigurationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_backup_export_configuration, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
