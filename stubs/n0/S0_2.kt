// Stands in for the obfuscated n0.S0_2: a state holding one value.
package n0

class S0_2(@JvmField var value: Any?)
