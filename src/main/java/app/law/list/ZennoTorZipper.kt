/*
 * A stateless BiFunction that pairs a ZennoTor state with a user-data state, unchanged and in
 * argument order. Since it holds no state, the single object can be shared.
 */
package app.law.list

import app.law.list.IxviTixViewModel.IxviTixViewModelUserData
import app.law.list.IxviTixViewModel.IxviTixViewModelZennoTor
import io.reactivex.functions.BiFunction

object ZennoTorZipper : BiFunction<IxviTixViewModelZennoTor, IxviTixViewModelUserData, Pair<IxviTixViewModelZennoTor, IxviTixViewModelUserData>> {
    override fun apply(zennoTor: IxviTixViewModelZennoTor, favoriteLabelState: IxviTixViewModelUserData): Pair<IxviTixViewModelZennoTor, IxviTixViewModelUserData> {
        return Pair(zennoTor, favoriteLabelState)
    }
}
