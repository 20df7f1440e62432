/*
 * Singleton TypeToken with no data; every use shares one instance.
 */
package app.types.tokens

object EmptyToken : TypeToken()
