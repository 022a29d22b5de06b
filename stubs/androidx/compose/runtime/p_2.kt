// Stand-in for Compose runtime's obfuscated p.g: fails with the given message.
package androidx.compose.runtime

object p_2 {
    @JvmStatic
    fun g(message: String): Nothing = throw IllegalStateException(message)
}
