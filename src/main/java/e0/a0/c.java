package e0.a0;

import androidx.annotation.NonNull;

import e0.r.p;

/**
 * Represents an object with an associated {@link a}.
 */

public interface c extends p {
    /**
     * Returns {@link a} associated with
     * this class.
     *
     * @return {@link a} that will provide a {@code SavedState},
     * associated with this owner.
     */
    @NonNull
    a getSavedStateRegistry();
}
