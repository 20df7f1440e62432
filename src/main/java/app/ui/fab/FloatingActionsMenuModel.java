/*
 * Sets the menu's default look. It reads the theme's colorAccent once and exposes it, a white
 * color int and a menu icon resource id through final ObservableField objects that data binding
 * can observe.
 */
package app.ui.fab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;

import androidx.databinding.ObservableField;

public final class FloatingActionsMenuModel {
    public final ObservableField<Integer> label;
    public final ObservableField<ColorStateList> color;
    public final ObservableField<Integer> icon;
    public final ObservableField<Integer> itemIconTint;
    public final ObservableField<ColorStateList> itemColor;

    public FloatingActionsMenuModel(Context context) {
        super();
        TypedValue typedValue = new TypedValue();
        TypedArray array = context.obtainStyledAttributes(typedValue.data, new int[]{de.drasatia.lawdroid.at.R.attr.colorAccent});
        // Index 0 is colorAccent, the only requested attribute, and 0 is returned if it holds no
        // color. recycle must come after this read.
        int accentColor = array.getColor(0, 0);
        array.recycle();
        // label and itemIconTint hold a color int, not text.
        this.label = new ObservableField<>(Integer.valueOf(androidx.core.content.ContextCompat.getColor(context, android.R.color.white)));
        this.color = new ObservableField<>(ColorStateList.valueOf(accentColor));
        this.icon = new ObservableField<>(Integer.valueOf(de.drasatia.lawdroid.at.R.drawable.ic_menu_black_24dp));
        this.itemIconTint = new ObservableField<>(Integer.valueOf(androidx.core.content.ContextCompat.getColor(context, android.R.color.white)));
        this.itemColor = new ObservableField<>(ColorStateList.valueOf(accentColor));

    }
}
