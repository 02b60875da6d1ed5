package api

/**
 * The API App injects (lazily, and never reads); no call names a member of it.
 */
interface NewApi
