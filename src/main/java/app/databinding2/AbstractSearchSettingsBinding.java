/*
 * Declares a data-binding base for the search settings dialog layout, holding three text views,
 * five check boxes and a recycler view list. It also holds a SearchSettingsViewModel that
 * subclasses bind through setSettings. The static inflate builds an instance from that layout
 * using the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.search.settings.SearchSettingsViewModel;
import de.drasatia.lawdroid.at.R;

public abstract class AbstractSearchSettingsBinding extends ViewDataBinding {
    public final CheckBox fifthCheckBox;
    public final CheckBox fourthCheckBox;
    public final CheckBox firstCheckBox;
    public final RecyclerView list;
    public SearchSettingsViewModel mSettings;
    public final TextView summaryView;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Argument order: title, subtitle and summary views, the first three check boxes, the list,
     * then the fourth and fifth check boxes.
     */
    public AbstractSearchSettingsBinding(Object obj, View root, int i, TextView textView, TextView textView2, TextView textView3, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, RecyclerView recyclerView, CheckBox checkBox4, CheckBox checkBox5) {
        super(obj, root, i);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.summaryView = textView3;
        this.firstCheckBox = checkBox;
        this.secondCheckBox = checkBox2;
        this.thirdCheckBox = checkBox3;
        this.list = recyclerView;
        this.fourthCheckBox = checkBox4;
        this.fifthCheckBox = checkBox5;
    }

    public static AbstractSearchSettingsBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false for attaching, so the returned root has no parent and the
        // caller must place it. The cast relies on the layout producing a subclass of this type.
        return (AbstractSearchSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_search_settings, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setSettings(SearchSettingsViewModel settings);
}
