/*
 * Holds five byte arrays and exposes one accessor per array that turns its bytes into a String by
 * UTF-8 decoding.
 */
package app.core

object TextConstants {

	val bytesA = byteArrayOf()

	val bytesB = byteArrayOf()

	val bytesC = byteArrayOf()

	val bytesD = byteArrayOf()

	val bytesE = byteArrayOf()


	/**
	 * Malformed UTF-8 sequences are replaced in the result, not rejected.
	 */
	fun decode(bytes: ByteArray): String {
		return bytes.toString(Charsets.UTF_8);
	}

	fun decodeA(): String {
		return decode(bytesA);
	}

	fun decodeB(): String {
		return decode(bytesB);
	}

	fun decodeC(): String {
		return decode(bytesC);
	}

	fun decodeD(): String {
		return decode(bytesD);
	}

	fun decodeE(): String {
		return decode(bytesE);
	}

}
