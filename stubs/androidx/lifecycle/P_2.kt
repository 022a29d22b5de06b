// Stand-in for an obfuscated no-argument callback: the open row's action.
package androidx.lifecycle

fun interface P_2 {
    operator fun invoke()
}
