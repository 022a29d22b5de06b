// Stands in for the obfuscated U3.O_2: a navigation graph, a destination that holds others.
package U3

open class O_2
