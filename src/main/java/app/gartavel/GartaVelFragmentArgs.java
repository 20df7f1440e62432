/*
 * Holds the optional provider id handed to the GartaVel screen. fromBundle reads it out of a
 * navigation Bundle into a map keyed by argument name, and equals, hashCode and toString all read
 * that map through the one getter.
 */
package app.gartavel;

import android.os.Bundle;

import java.util.HashMap;

public class GartaVelFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments;

    public GartaVelFragmentArgs() {
        this.arguments = new HashMap();
    }

    public String getInitialLawProviderId() {
        return (String) this.arguments.get("initialLawProviderId");
    }

    public static GartaVelFragmentArgs fromBundle(Bundle __bundle) {
        GartaVelFragmentArgs __result = new GartaVelFragmentArgs();
        // Setting the class loader before reading lets the Bundle unpack values that need this
        // app's classes.
        __bundle.setClassLoader(GartaVelFragmentArgs.class.getClassLoader());
        if (__bundle.containsKey("initialLawProviderId")) {
            __result.arguments.put("initialLawProviderId", __bundle.getString("initialLawProviderId"));
        } else {
            __result.arguments.put("initialLawProviderId", null);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || GartaVelFragmentArgs.class != object.getClass()) {
            return false;
        }
        GartaVelFragmentArgs that = (GartaVelFragmentArgs) object;
        if (this.arguments.containsKey("initialLawProviderId") != that.arguments.containsKey("initialLawProviderId")) {
            return false;
        }
        if (getInitialLawProviderId() != null) {
            if (!getInitialLawProviderId().equals(that.getInitialLawProviderId())) {
                return false;
            }
        } else if (that.getInitialLawProviderId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Example: a null id gives 31 plus 0, which is 31; an id of "a" gives 31 plus 97, which is
        // 128.
        int result = 1 * 31;
        if (getInitialLawProviderId() != null) {
            i = getInitialLawProviderId().hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        return "GartaVelFragmentArgs{initialLawProviderId=" + getInitialLawProviderId() + "}";
    }
}
