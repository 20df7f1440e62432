package e0.a;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;

import e0.r.p;

/**
 * Every owner of a dispatcher must also implement p.
 */
public interface c extends p {
    /**
     * Returns the {@link OnBackPressedDispatcher} of this owner.
     *
     * @return The {@code OnBackPressedDispatcher} of this owner.
     */
    @NonNull
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
