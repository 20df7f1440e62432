/*
 * Lets a RecyclerViewScrollStateDelegate.RecyclerViewScrollState travel in an Android Parcel by
 * writing its two positions as ints. write gives every object an integer key from an
 * IdentityCollection and writes the key before the fields. When an object comes up again, only its
 * key is written. read takes the key first, either returns the instance already built for it or
 * builds a new one, and then reads the fields in the same order write used. CREATOR starts each
 * read with an empty collection, and getParcel returns the wrapped state.
 */
package de.drasatia.lawdroid.core.helper_classes;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecyclerViewScrollStateDelegate$RecyclerViewScrollState$$Parcelable
    implements Parcelable, ParcelWrapper<RecyclerViewScrollStateDelegate.RecyclerViewScrollState> {
  public RecyclerViewScrollStateDelegate.RecyclerViewScrollState recyclerViewScrollState$$0;

  public RecyclerViewScrollStateDelegate$RecyclerViewScrollState$$Parcelable(RecyclerViewScrollStateDelegate.RecyclerViewScrollState recyclerViewScrollState$$2) {
    recyclerViewScrollState$$0 = recyclerViewScrollState$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(recyclerViewScrollState$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(RecyclerViewScrollStateDelegate.RecyclerViewScrollState recyclerViewScrollState$$1,
      android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 means this object has not been written yet in this pass.
    int identity$$0 = identityMap$$0.getKey(recyclerViewScrollState$$1);
    if (identity$$0 != -1) {
       parcel$$1.writeInt(identity$$0);
    } else {
       // put assigns a new key for the object, and the key is written ahead of the fields.
       parcel$$1.writeInt(identityMap$$0.put(recyclerViewScrollState$$1));
       // lastSelectedItemPosition comes before firstVisibleItemPosition, and read must follow this
       // order; swapping it would put each value into the other field.
       parcel$$1.writeInt(recyclerViewScrollState$$1.lastSelectedItemPosition);
       parcel$$1.writeInt(recyclerViewScrollState$$1.firstVisibleItemPosition);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public RecyclerViewScrollStateDelegate.RecyclerViewScrollState getParcel() {
    return recyclerViewScrollState$$0;
  }

  public static final Creator<RecyclerViewScrollStateDelegate$RecyclerViewScrollState$$Parcelable> CREATOR = new Creator<RecyclerViewScrollStateDelegate$RecyclerViewScrollState$$Parcelable>() {
    @Override
    public RecyclerViewScrollStateDelegate$RecyclerViewScrollState$$Parcelable createFromParcel(
        android.os.Parcel parcel$$2) {
      // Each parcel is read with its own empty IdentityCollection.
      return new RecyclerViewScrollStateDelegate$RecyclerViewScrollState$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public RecyclerViewScrollStateDelegate$RecyclerViewScrollState$$Parcelable[] newArray(int size) {
      return new RecyclerViewScrollStateDelegate$RecyclerViewScrollState$$Parcelable[size];
    }
  };

  public static RecyclerViewScrollStateDelegate.RecyclerViewScrollState read(android.os.Parcel parcel$$3,
      IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // The key was seen earlier in this parcel, so no field data follows it.
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is still reserved points to an object still under construction, and
      // deserialization stops with an exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (RecyclerViewScrollStateDelegate.RecyclerViewScrollState) identityMap$$1.get(identity$$1);
    } else {
      RecyclerViewScrollStateDelegate.RecyclerViewScrollState recyclerViewScrollState$$3;

      // Reserving before the fields are read marks the object as under construction while it is
      // built.
      int key$$0 = identityMap$$1.reserve();
      recyclerViewScrollState$$3 = new RecyclerViewScrollStateDelegate.RecyclerViewScrollState();
      identityMap$$1.put(key$$0, recyclerViewScrollState$$3);
      recyclerViewScrollState$$3.lastSelectedItemPosition = parcel$$3.readInt();
      recyclerViewScrollState$$3.firstVisibleItemPosition = parcel$$3.readInt();
      // Storing the object under the key that write assigned lets later occurrences of that key
      // resolve to this instance.
      identityMap$$1.put(identity$$1, recyclerViewScrollState$$3);
      return recyclerViewScrollState$$3;
    }
  }
}
