/*
 * Describes one navigation step toward the law assets list dialog: the action id from the
 * generated resource class plus two arguments, a required identifier and an optional display name.
 * The constructor fills the values map and the getters read it back. getArguments copies the same
 * entries into a Bundle under the same keys, for the navigation library to hand to the
 * destination. equals and hashCode compare the two argument values, and hashCode, like toString,
 * also folds in the action id.
 */
package app.law.list;

import android.os.Bundle;
import android.os.Parcelable;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action from the law fragment to the law assets list dialog.
 */
public class ActionIxviTixToLawAssetsListDialog implements androidx.navigation.NavDirections {

    /**
     * Holds the action's arguments under the same keys that getArguments() writes into the bundle.
     */
    public final HashMap values;

    public ActionIxviTixToLawAssetsListDialog(GarneNexIdentifierParcelable garneNexIdentifier, String lawDisplayName, EmptyArgs parameter) {
        values = new HashMap<>();
        // The identifier is checked up front, so the map is always constructed with a non-null
        // garneNexIdentifier; lawDisplayName may be null.
        if (garneNexIdentifier == null) {
            throw new IllegalArgumentException("Argument \"garneNexIdentifier\" is marked as non-null but was passed a null value.");
        }
        values.put("garneNexIdentifier", garneNexIdentifier);
        values.put("lawDisplayName", lawDisplayName);
    }

    public String getLawDisplayName() {
        return (String) values.get("lawDisplayName");
    }

    public GarneNexIdentifierParcelable getGarneNexIdentifier() {
        return (GarneNexIdentifierParcelable) values.get("garneNexIdentifier");
    }

    @Override
    public Bundle getArguments() {
        Bundle _args = new Bundle();
        if (values.containsKey("garneNexIdentifier")) {
            GarneNexIdentifierParcelable garneNexIdentifier = (GarneNexIdentifierParcelable) values.get("garneNexIdentifier");
            // The type tests are on the declared class, not on the object. putParcelable is chosen
            // when the class is Parcelable or the value is null, putSerializable when the class is
            // only Serializable, and otherwise the call throws.
            if (Parcelable.class.isAssignableFrom(GarneNexIdentifierParcelable.class) || garneNexIdentifier == null) {
                _args.putParcelable("garneNexIdentifier", Parcelable.class.cast(garneNexIdentifier));
            } else if (Serializable.class.isAssignableFrom(GarneNexIdentifierParcelable.class)) {
                _args.putSerializable("garneNexIdentifier", Serializable.class.cast(garneNexIdentifier));
            } else {
                throw new UnsupportedOperationException(GarneNexIdentifierParcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // The constructor always writes this key, so a null display name still ends up in the
        // bundle as a null string entry.
        if (values.containsKey("lawDisplayName")) {
            _args.putString("lawDisplayName", (String) values.get("lawDisplayName"));
        }
        return _args;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionIxviTixToLawAssetsListDialog.class != object.getClass()) {
            return false;
        }
        ActionIxviTixToLawAssetsListDialog that = (ActionIxviTixToLawAssetsListDialog) object;
        // Key presence is compared before the values, so a missing key and a key mapped to null
        // are not treated as equal.
        if (values.containsKey("garneNexIdentifier") != that.values.containsKey("garneNexIdentifier")) {
            return false;
        }
        if (getGarneNexIdentifier() != null ? !getGarneNexIdentifier().equals(that.getGarneNexIdentifier()) : that.getGarneNexIdentifier() != null) {
            return false;
        }
        if (values.containsKey("lawDisplayName") != that.values.containsKey("lawDisplayName")) {
            return false;
        }
        if (getLawDisplayName() != null ? !getLawDisplayName().equals(that.getLawDisplayName()) : that.getLawDisplayName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getGarneNexIdentifier() != null ? getGarneNexIdentifier().hashCode() : 0);
        result = 31 * result + (getLawDisplayName() != null ? getLawDisplayName().hashCode() : 0);
        // Worked example: with identifier hash h and a null display name, result goes 1, then 31 +
        // h, then 961 + 31h, then 29791 + 961h plus the action id, all in wrapping int arithmetic.
        result = 31 * result + R.id.action_ixviTix_to_lawAssetsListDialogFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionIxviTixToLawAssetsListDialogFragment(actionId=" + R.id.action_ixviTix_to_lawAssetsListDialogFragment + "){"
                + "garneNexIdentifier=" + getGarneNexIdentifier()
                + ", lawDisplayName=" + getLawDisplayName()
                + "}";
    }

    @Override
    public int getActionId() {
        // The navigation controller uses this id to look up the action and its destination in the
        // graph.
        return R.id.action_ixviTix_to_lawAssetsListDialogFragment;
    }
}
