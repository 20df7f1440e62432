/*
 * Abstract binding for a search screen: a text input with a clear button, a results list, a
 * content loading progress bar, a content layout and an ad container. It declares no variables, so
 * it serves only to reach these views. The constructor stores the six views a subclass passes. The
 * static inflate method inflates the search layout with the default binding component and casts
 * the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.drasatia.lawdroid.at.R;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

public abstract class SearchFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AMobSmartBannerContainer adContainer;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    public SearchFragmentBinding(Object bindingComponent, View view,
                                    int localFieldCount,
                                    AMobSmartBannerContainer adContainer, RecyclerView resultsList,
                                    EditText searchInput, ConstraintLayout contentLayout,
                                    ImageButton clearButton, ContentLoadingProgressBar progressBar) {
        super(bindingComponent, view, localFieldCount);
        this.adContainer = adContainer;
        this.resultsList = resultsList;
        this.searchInput = searchInput;
        this.contentLayout = contentLayout;
        this.clearButton = clearButton;
        this.progressBar = progressBar;
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The cast succeeds only if the binding that the library creates for this layout is a
        // subclass of this type.
        return (SearchFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
