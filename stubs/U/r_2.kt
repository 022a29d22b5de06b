// Stand-in for the obfuscated type U.r, which NodeChangeTracker only takes as a constructor value.
package U

class r_2
