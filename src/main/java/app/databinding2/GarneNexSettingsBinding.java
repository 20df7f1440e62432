/*
 * Abstract binding base for the norm item list settings dialog layout, keeping the nullable
 * NormItemListViewModel in settings for subclasses to bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.normitem.NormItemListViewModel;
import de.drasatia.lawdroid.at.R;

public abstract class GarneNexSettingsBinding extends ViewDataBinding {

    @Nullable
    public NormItemListViewModel settings;

    public GarneNexSettingsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setSettings(@Nullable NormItemListViewModel settings);
    /**
     * Inflates the layout with no parent and without attaching it, using the library's default
     * binding component; the cast relies on the data binding library creating a subclass of this
     * type for that layout.
     */
    @NonNull
    public static GarneNexSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return (GarneNexSettingsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_dialog_law_norm_item_list_settings,
                null,
                false,
                DataBindingUtil.getDefaultComponent());
    }
}
