// Stand-in for the obfuscated type U.b, which NodeChangeTracker only takes as a constructor value.
package U

class b
