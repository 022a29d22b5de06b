// Stands in for the obfuscated w0: wraps a compiled composable body as composable content.
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object w0 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(key: Int, tracked: Boolean, block: Any): @Composable () -> Unit =
        composableLambdaInstance(key, tracked, block) as @Composable () -> Unit
}
