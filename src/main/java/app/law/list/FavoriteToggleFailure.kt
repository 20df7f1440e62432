package app.law.list

import app.law.entity.LawEntity
import io.reactivex.functions.Consumer

/**
 * Logs a failed favourite toggle; the shown state stays as it was.
 */
class FavoriteToggleFailure(private val law: LawEntity, private val viewModel: IxviTixViewModel) : Consumer<Throwable> {
    /**
     * Only logs. isFavorite is left alone, so the view keeps the state it had before the toggle.
     */
    override fun accept(t: Throwable) {
        viewModel.logger.errorWithException("IxviTixViewModel", t,
                "Error while toggling favourite of law %s: %s", law.machineReadableAbbreviation, t.message)
    }
}
