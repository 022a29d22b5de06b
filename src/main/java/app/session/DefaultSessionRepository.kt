/*
 * Hands its api and both storages to BaseSessionRepository unchanged, adding no members.
 */
package app.session

import api.Api
import repository.BaseSessionRepository
import storage.SessionStorage
import storage.Storage

public class DefaultSessionRepository(
    api: Api,
    sessionStorage: SessionStorage,
    storage: Storage,
) : BaseSessionRepository(api, sessionStorage, storage)
