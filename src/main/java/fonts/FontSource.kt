package fonts

/** Where a custom font comes from. */
interface FontSource
