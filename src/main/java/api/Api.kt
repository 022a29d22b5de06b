package api

/** The session API that the session repositories call. */
interface Api
