/*
 * Names four network failure cases: unknown, no network, network not allowed and user abort.
 */
package app.core;

public enum NetworkFailure
{
    UNKNOWN,
    NO_NETWORK,
    NETWORK_NOT_ALLOWED,
    USER_ABORT
}
