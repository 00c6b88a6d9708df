/*
 * Provides one shared Encoder for the real-name fields.
 */
package secure

import android.util.Base64

/**
 * Encodes the personal fields of the real-name check (phone, name, ID card) before they are
 * sent: Base64 of their UTF-8 bytes, on one line.
 */
object SecureFields {
    val encoder: Encoder = Encoder()

    class Encoder {
        // NO_WRAP keeps the result on one line; for example, "ab" encodes to "YWI=".
        fun encode(value: String): String =
            Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }
}
