// Stand-in for the obfuscated mutable set a1.r0 that nodes.NodeSet keeps its entries in.
package a1

class r0_2(initialCapacity: Int) : HashSet<Any?>(initialCapacity)
