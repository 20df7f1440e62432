package app.ui.fab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;

import e0.l.j;

public final class FloatingActionsMenuModel {
    public final j<Integer> labelColor;
    public final j<ColorStateList> labelTint;
    public final j<Integer> iconRes;
    public final j<Integer> fabColor;
    public final j<ColorStateList> fabTint;

    public FloatingActionsMenuModel(Context context) {
        super();
        TypedValue typedValue = new TypedValue();
        // A single attribute is requested, so index 0 below refers to it.
        TypedArray array = context.obtainStyledAttributes(typedValue.data, new int[]{GarneNexViewModel.colorAccent});
        // Falls back to 0, a fully transparent colour, when the attribute does not resolve. Both
        // tints then use it.
        int accentColor = array.getColor(0, 0);
        // Recycled right after the read. The array must not be used after this line.
        array.recycle();
        this.labelColor = new j<>(Integer.valueOf(e0.i.e.a.a(context, android.R.color.white)));
        this.labelTint = new j<>(ColorStateList.valueOf(accentColor));
        this.iconRes = new j<>(Integer.valueOf(DrawableIds.ic_menu_black_24dp));
        this.fabColor = new j<>(Integer.valueOf(e0.i.e.a.a(context, android.R.color.white)));
        this.fabTint = new j<>(ColorStateList.valueOf(accentColor));

    }
}
