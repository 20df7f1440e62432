/*
 * Event that carries a norm identifier on the event bus. Equality and hash code depend only on the
 * identifier, so two events with equal identifiers are equal.
 */
package app.ixvitix.factory

import app.law.identifier.GarneNexIdentifier

internal class QuickListItemSelectedEvent(val identifier: GarneNexIdentifier) {

	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is QuickListItemSelectedEvent) return false

		if(identifier != other.identifier) return false

		return true
	}

	override fun hashCode(): Int {
		return identifier.hashCode()
	}

	override fun toString(): String {
		return "GarneNexFragmentQuickListItemSelectedEvent(garneNexItemIdentifier=$identifier)"
	}


}
