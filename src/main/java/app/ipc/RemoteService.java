/*
 * Marker interface for Binder-backed remote services; it declares no members beyond those
 * inherited from IInterface.
 */
package app.ipc;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
