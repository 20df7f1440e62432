/*
 * Wraps a FilterStateDelegate.FilterState so it can travel in an Android Parcel, carrying its
 * filter text, enabled flag and last selected position. write and read keep object identity
 * through Parceler's IdentityCollection: each object gets an integer key, and an object seen again
 * is written as its key alone. read must take the fields in exactly the order write puts them.
 * CREATOR rebuilds a wrapper by calling read with a new collection, and getParcel returns the
 * wrapped object.
 */
package de.drasatia.lawdroid.core.helper_classes;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterStateDelegate$FilterState$$Parcelable
    implements Parcelable, ParcelWrapper<de.drasatia.lawdroid.core.helper_classes.FilterStateDelegate.FilterState> {
  public de.drasatia.lawdroid.core.helper_classes.FilterStateDelegate.FilterState filterState$$0;

  public FilterStateDelegate$FilterState$$Parcelable(de.drasatia.lawdroid.core.helper_classes.FilterStateDelegate.FilterState filterState$$2) {
    filterState$$0 = filterState$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(filterState$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.drasatia.lawdroid.core.helper_classes.FilterStateDelegate.FilterState filterState$$1, android.os.Parcel parcel$$1,
      int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an object not yet written in this pass, which leads to the full write
    // below.
    int identity$$0 = identityMap$$0.getKey(filterState$$1);
    if (identity$$0 != -1) {
       parcel$$1.writeInt(identity$$0);
    } else {
       // The key goes first so read can look it up before it touches any field.
       parcel$$1.writeInt(identityMap$$0.put(filterState$$1));
       parcel$$1.writeString(filterState$$1.filterString);
       // The boolean is stored as 1 or 0; read treats only 1 as true.
       parcel$$1.writeInt(filterState$$1.filterEnabled ? 1 : 0);
       parcel$$1.writeInt(filterState$$1.lastSelectedFilterItemPosition);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public FilterStateDelegate.FilterState getParcel() {
    return filterState$$0;
  }

  public static final Creator<FilterStateDelegate$FilterState$$Parcelable> CREATOR = new Creator<FilterStateDelegate$FilterState$$Parcelable>() {
    @Override
    public FilterStateDelegate$FilterState$$Parcelable createFromParcel(
        android.os.Parcel parcel$$2) {
      // A new IdentityCollection for each parcel, so keys from one parcel never resolve against
      // another.
      return new FilterStateDelegate$FilterState$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public FilterStateDelegate$FilterState$$Parcelable[] newArray(int size) {
      return new FilterStateDelegate$FilterState$$Parcelable[size];
    }
  };

  public static de.drasatia.lawdroid.core.helper_classes.FilterStateDelegate.FilterState read(
      android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known index refers to an object already read from this parcel.
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is still reserved belongs to an object that is only partly built, so returning
      // it would hand back an incomplete instance.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.drasatia.lawdroid.core.helper_classes.FilterStateDelegate.FilterState) identityMap$$1.get(identity$$1);
    } else {
      de.drasatia.lawdroid.core.helper_classes.FilterStateDelegate.FilterState filterState$$3;
      // The slot is reserved before the object is built, so the object is registered before any of
      // its fields are read.
      int key$$0 = identityMap$$1.reserve();
      filterState$$3 = new de.drasatia.lawdroid.core.helper_classes.FilterStateDelegate.FilterState();
      identityMap$$1.put(key$$0, filterState$$3);
      filterState$$3.filterString = parcel$$3.readString();
      filterState$$3.filterEnabled = parcel$$3.readInt() == 1;
      filterState$$3.lastSelectedFilterItemPosition = parcel$$3.readInt();
      // The object is also stored under the key written by write, so later references to that key
      // in this parcel return this same instance.
      identityMap$$1.put(identity$$1, filterState$$3);
      return filterState$$3;
    }
  }
}
