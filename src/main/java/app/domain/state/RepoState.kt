package app.domain.state

/** A state that a repository publishes to its observers. */
interface RepoState
