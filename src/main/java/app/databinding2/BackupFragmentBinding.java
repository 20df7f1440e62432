/*
 * Holds typed references to the views of the backup screen layout and the BackupFragmentViewModel
 * bound to it. Callers create it through inflate, which inflates R.layout.fragment_backup with the
 * default binding component and casts the result. A concrete subclass supplies setViewModel and
 * the binding logic. The view fields are final and set once in the constructor, so mViewModel is
 * the only mutable state.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.backup.ui.BackupFragmentViewModel;

import com.google.android.material.button.MaterialButton;

import de.drasatia.lawdroid.at.R;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

public abstract class BackupFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AMobSmartBannerContainer adContainer;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton backupButton;
    @NonNull
    public final MaterialButton restoreButton;
    @NonNull
    public final MaterialButton shareButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView listView;
    /**
     * Bindable, so observers can be told when it changes; it stays null until something assigns
     * it.
     */
    @Bindable
    public BackupFragmentViewModel mViewModel;

    /**
     * Arguments arrive in a different order from the field declarations, with the status text and
     * buttons before the list. A subclass must pass its views in exactly this parameter order or
     * they land in the wrong fields.
     */
    public BackupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AMobSmartBannerContainer adContainer, TextView descriptionText, TextView footerText, TextView statusText, MaterialButton backupButton, MaterialButton restoreButton, RecyclerView listView, MaterialButton shareButton, TextView titleText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.backupButton = backupButton;
        this.restoreButton = restoreButton;
        this.listView = listView;
        this.shareButton = shareButton;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    public static BackupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast succeeds only if the binding created for this layout is this type or a subclass
        // of it; any other type fails here with a ClassCastException.
        return (BackupFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_backup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable BackupFragmentViewModel viewModel);

    @Nullable
    public BackupFragmentViewModel getViewModel() {
        return mViewModel;
    }
}
