/*
 * Interface with no members, implemented by LawProviderImpl.
 */
package app.law.remote

interface LawProvider {



}
