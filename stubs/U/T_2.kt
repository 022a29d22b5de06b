// Stand-in for the obfuscated type U.T, which NodeChangeTracker only takes as a constructor value.
package U

class T_2
