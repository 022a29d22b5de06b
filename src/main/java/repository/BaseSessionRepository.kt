package repository

import api.Api
import storage.SessionStorage
import storage.Storage

/** Base of the session repositories, built over the session API and its storages. */
abstract class BaseSessionRepository(
    private val api: Api,
    private val sessionStorage: SessionStorage,
    private val storage: Storage,
)
