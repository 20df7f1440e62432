/*
 * Builds a floating action button that reveals or hides a column of smaller action buttons built
 * from a menu resource. initViews inflates the main button and wires its click, and inflateMenu
 * fills menuItemViews and menuItems in step, so index i in one list matches index i in the other.
 * A click on the main button flips the expanded flag and runs showItem or hideItem for each item
 * whose model is marked expanded. One FloatingActionsMenuModel is bound into the main button and
 * into every item, so the style setters change an object that all of them share.
 */
package de.jalravan.android.floatingactionsmenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.fab.AnimationIds;
import app.ui.fab.FabItemCallback;
import app.ui.fab.FloatingActionsMenuItemModel;
import app.ui.fab.FloatingActionsMenuModel;
import app.ui.fab.ItemClickListener;
import app.ui.fab.binding.FloatingActionsMenuBinding;
import app.ui.fab.binding.FloatingActionsMenuItemBinding;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("RestrictedApi")
public final class FloatingActionsMenu extends ConstraintLayout {

    /**
     * Binding for the main button's layout; its menuLayout child is the container that holds the
     * item views.
     */
    public FloatingActionsMenuBinding binding;
    public androidx.appcompat.view.menu.MenuBuilder menuBuilder;
    /**
     * True only between a main-button click that shows the items and the next collapse.
     */
    public boolean expanded;
    /**
     * Kept in step with menuItems by inflateMenu, which adds to both lists in the same order.
     */
    public List<FloatingActionsMenuItemBinding> menuItemViews;
    public List<FloatingActionsMenuItemModel> menuItems;
    public FloatingActionsMenuModel menuButtonStyle;

    public OnMenuItemClickListener onMenuItemClickListener;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(View view, FloatingActionsMenuItemModel menuItem);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }


    public FloatingActionsMenu(Context context) {
        super(context);
        initViews();
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from every constructor, so the lists and the binding exist before inflateMenu or any
     * setter is called.
     */
    public final void initViews() {
        menuBuilder = new androidx.appcompat.view.menu.MenuBuilder(getContext());
        menuItemViews = new ArrayList<>();
        menuItems = new ArrayList<>();
        menuButtonStyle = new FloatingActionsMenuModel(getContext());

        // Turned off so the items and their animations can draw outside this layout's bounds.
        setClipToPadding(false);
        setClipChildren(false);

        // Inflated against this layout without attaching, so the root gets ConstraintLayout
        // params, which the cast below relies on, and is then added by hand.
        binding = FloatingActionsMenuBinding.inflate(LayoutInflater.from(getContext()), this, false);
        binding.setModel(menuButtonStyle);
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles: a click while expanded collapses the menu, otherwise it marks the menu
                // expanded first so that showItem takes its visible branch.
                if (expanded) {
                    collapse();
                } else if (!expanded) {
                    expanded = true;
                    for (int i = 0; i < menuItemViews.size(); i++) {
                        // Items whose model is not expanded are skipped and stay GONE.
                        if (menuItems.get(i).expanded) {
                            showItem(i);
                        }
                    }
                }
            }
        });

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.getRoot().getLayoutParams();
        // Pins the main button to the bottom-end corner of this layout.
        params.bottomToBottom = getId();
        params.endToEnd = getId();
        binding.getRoot().setLayoutParams(params);
        addView(binding.getRoot(), params);
    }

    /**
     * Can be called while already collapsed; it then hides nothing and only leaves expanded false.
     */
    public void collapse() {
        if (expanded) {
            for (int i = 0; i < menuItemViews.size(); i++) {
                if (menuItems.get(i).expanded) {
                    hideItem(i);
                }
            }
        }
        // Cleared only after the loop, because hideItem plays its animation only while expanded is
        // still true.
        expanded = false;
    }

    public Animation showAnimation = null;
    public Animation hideAnimation = null;

    /**
     * The root is made INVISIBLE first, so the branch depends only on expanded: when true the item
     * becomes VISIBLE and plays the show animation, otherwise it stays INVISIBLE.
     */
    public final void showItem(int position) {
        final FloatingActionsMenuItemBinding itemBinding = menuItemViews.get(position);
        itemBinding.getRoot().setVisibility(INVISIBLE);
        if (expanded && itemBinding.getRoot().getVisibility() == INVISIBLE) {
            itemBinding.getRoot().setVisibility(VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(getContext(), AnimationIds.floating_actions_menu_item_show);
            itemBinding.getRoot().startAnimation(anim);
        } else {
            itemBinding.getRoot().setVisibility(INVISIBLE);
        }
    }

    public final void hideItem(int position) {
        final FloatingActionsMenuItemBinding itemBinding = menuItemViews.get(position);
        // A fresh animation is loaded on each call, so every item gets its own listener.
        Animation anim = AnimationUtils.loadAnimation(getContext(), AnimationIds.floating_actions_menu_item_hide);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is applied only when the animation ends, so the item stays on screen while
                // it fades out.
                itemBinding.getRoot().setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        // When the menu is not expanded or the item is already GONE, it is hidden at once with no
        // animation.
        if (expanded && itemBinding.getRoot().getVisibility() != GONE) {
            itemBinding.getRoot().startAnimation(anim);
        } else {
            itemBinding.getRoot().setVisibility(GONE);
        }
    }

    /**
     * Inflate menu
     *
     * @param menuId menu id to inflate
     */
    public void inflateMenu(int menuId) {
        // Everything is cleared first, so a second call replaces the previous menu instead of
        // appending to it.
        binding.menuLayout.removeAllViews();
        menuItemViews.clear();
        menuItems.clear();
        menuBuilder.clear();
        // Inflating into the MenuBuilder turns the menu resource into MenuItem objects that the
        // loop reads.
        new MenuInflater(getContext()).inflate(menuId, menuBuilder);

        int index;

        for (index = 0; index < menuBuilder.size(); index++) {
            final MenuItem item = menuBuilder.getItem(index);
            final FloatingActionsMenuItemBinding itemBinding =
                    FloatingActionsMenuItemBinding.inflate(LayoutInflater.from(getContext()), binding.menuLayout, false);

            final FloatingActionsMenuItemModel model = new FloatingActionsMenuItemModel(getContext(), item);
            // The item's enabled attribute decides whether it takes part in expanding and
            // collapsing.
            model.setExpanded(item.isEnabled());

            model.addOnPropertyChangedCallback(new FabItemCallback(this));

            itemBinding.setItemModel(model);
            itemBinding.setModel(menuButtonStyle);

            itemBinding.fab.setOnClickListener(new ItemClickListener(this, model));

            View view = itemBinding.getRoot();
            // Items that take part start INVISIBLE, ready for showItem; the others are GONE, so
            // they take no space.
            if (model.expanded) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

            // The cast works because the item was inflated against binding.menuLayout, which gives
            // it LinearLayout params.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            // An 8 dp bottom gap, converted with the system display density; for example, a
            // density of 2.0 gives 16 px.
            params.setMargins(0, 0, 0, (int) (8 * Resources.getSystem().getDisplayMetrics().density));
            params.gravity = Gravity.END;
            view.setLayoutParams(params);
            binding.menuLayout.addView(view);
            menuItemViews.add(itemBinding);
            menuItems.add(model);
        }
    }

    public void setMenuButtonIcon(@DrawableRes int iconRes) {
        menuButtonStyle.icon.set(iconRes);
    }

    public void setMenuButtonTint(@ColorInt int color) {
        menuButtonStyle.label.set(color);
    }

    public void setMenuButtonBackgroundColor(@ColorInt int color) {
        menuButtonStyle.color.set(ColorStateList.valueOf(color));
    }

    public void setMenuItemBackgroundColor(@ColorInt int color) {
        menuButtonStyle.itemColor.set(ColorStateList.valueOf(color));
    }

    public void setMenuItemTint(@ColorInt int color) {
        menuButtonStyle.itemIconTint.set(color);
    }

    /**
     * Linear search that returns the first model with a matching id, or null if none matches or no
     * menu was inflated.
     */
    public FloatingActionsMenuItemModel findItemById(int itemId) {
        for (int i = 0; i < menuItems.size(); i++) {
            if (menuItems.get(i).itemId == itemId) {
                return menuItems.get(i);
            }
        }
        return null;
    }
}
