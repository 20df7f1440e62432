/*
 * Abstract history view model that adds a HistoryDao to the base logger and disposables.
 */
package app.download

import app.log.Logger
import app.store.dao.HistoryDao

abstract class HistoryViewModel constructor(
    val userHistoryProvider: HistoryDao,
    logger: Logger
) : BaseHistoryViewModel(logger) {

}
