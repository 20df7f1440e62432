/*
 * Exposes the GarneNex entry an object holds through getItem.
 */
package app.law.registry;

import app.law.entries.GarneNex;

public interface ProviderItemHolder {

	GarneNex getItem();
}
