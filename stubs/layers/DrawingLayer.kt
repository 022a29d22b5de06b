// Stands in for an obfuscated library drawing layer that takes a float value.
package layers

class DrawingLayer {
    var value = 0f
        private set

    fun update(value: Float) {
        this.value = value
    }
}
