package storage

/** General storage used beside the session storage. */
interface Storage
