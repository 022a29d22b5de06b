// Stand-in for the obfuscated helper Jg.d: h(array) gives the array's elements as a list.
package Jg

object d_2 {
    @JvmStatic
    fun h(elements: Array<Any?>): List<Any?> = elements.asList()
}
