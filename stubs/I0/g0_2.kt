// Stands in for the obfuscated I0.g0_2: a drawing layer that takes a float value.
package I0

class g0_2 {
    var value = 0f
        private set

    fun l(value: Float) {
        this.value = value
    }
}
