/*
 * Builds on BaseSessionRepository with the same three dependencies, also exposing each as a public
 * property.
 */
package app.session

import api.Api
import repository.BaseSessionRepository
import storage.SessionStorage
import storage.Storage

public class SessionRepository(
    public val api: Api,
    public val sessionStorage: SessionStorage,
    public val storage: Storage,
) : BaseSessionRepository(
        api = api,
        sessionStorage = sessionStorage,
        storage = storage,
    ) {
    /**
     * Starts at zero; public and mutable, so any caller can change it.
     */
    public var counter: Int = 0
}
