/*
 * Finds the lawNorms entry that matches a user GarneNex entry and emits its index as a
 * UserGarneNexPosition, or -1 when none matches. Exceptions go to onError unless the emitter is
 * disposed.
 */
package app.garnenex.pager

import app.law.entries.GarneNex
import app.law.entity.GarneNexEntity
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class UserPagerPositionLoader(
    val lawNorms: MutableList<GarneNexEntity>,
    val userGarneNex: GarneNex
) : SingleOnSubscribe<GarneNexPagerViewModel.UserGarneNexPosition> {

    override fun subscribe(it: SingleEmitter<GarneNexPagerViewModel.UserGarneNexPosition>) {
        try {
            // A match needs hasVariant, an equal providerId, variant equal to abbreviation, and
            // machineAbbreviation equal to lawMachineReadableAbbreviation. Without a variant, no
            // entry matches and the result is -1 for any list.
            val position = lawNorms.withIndex().firstOrNull { (_, item) ->
                userGarneNex.hasVariant && userGarneNex.providerId == item.providerId
                        && userGarneNex.variant == item.abbreviation
                        && userGarneNex.machineAbbreviation == item.lawMachineReadableAbbreviation
            }
            val idx = position?.index ?: -1
            val clazz = GarneNexPagerViewModel.UserGarneNexPosition(userGarneNex, idx)
            it.onSuccess(clazz)
        } catch (e: Exception) {
            if (!it.isDisposed) it.onError(e)
        }
    }
}
