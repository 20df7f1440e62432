/*
 * Holds the six check boxes of the backup import configuration dialog together with a
 * BackupConfiguration. Subclasses implement setConfiguration, and getConfiguration returns
 * whatever mConfiguration currently holds.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import h.a.a.a.e.g.BackupConfiguration;
import de.drasatia.lawdroid.at.R;

public abstract class ImportConfigurationBinding extends ViewDataBinding {

    /**
     * The configuration the binding holds; it is null until something assigns it.
     */
    public BackupConfiguration mConfiguration;

    public ImportConfigurationBinding(Object _bindingComponent, View _root, int
            _localFieldCount, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox
            thirdCheckBox, CheckBox fourthCheckBox, CheckBox fifthCheckBox, CheckBox sixthCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.sixthCheckBox = sixthCheckBox;
    }

    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final CheckBox fourthCheckBox;
    public final CheckBox fifthCheckBox;
    public final CheckBox sixthCheckBox;

    public abstract void setConfiguration(BackupConfiguration Configuration);

    public BackupConfiguration getConfiguration() {
        return mConfiguration;
    }

    /**
     * Inflates the dialog layout with no parent and without attaching it, using the default
     * binding component. The cast expects that layout to yield a subclass of this type.
     */
    public static ImportConfigurationBinding inflate(LayoutInflater inflater) {
        return (ImportConfigurationBinding) ViewDataBinding.inflateInternal(inflater, R.layout
                .fragment_dialog_backup_import_configuration, null, false, DataBindingUtil.getDefaultComponent());
    }
}
