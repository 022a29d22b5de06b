// Stands in for the obfuscated n0.f0_2: a state holding one value.
package n0

class f0_2(@JvmField var value: Any?)
