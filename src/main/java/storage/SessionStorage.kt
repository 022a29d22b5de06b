package storage

/** Where the current session is kept. */
interface SessionStorage
