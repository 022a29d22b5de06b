// Stands in for the obfuscated I0.g0_2: a drawing layer that takes a float value.
package layers

class DrawingLayer {
    var value = 0f
        private set

    fun update(value: Float) {
        this.value = value
    }
}
