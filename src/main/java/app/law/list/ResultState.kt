package app.law.list

/**
 * Base type of the law norm results
 */
sealed class ResultState
