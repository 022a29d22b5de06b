package ads

/** Supplies the ad rows of a story list; the screens hand it to their StoryAdapter. */
interface AdProvider
