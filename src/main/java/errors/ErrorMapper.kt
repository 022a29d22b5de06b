package errors

/** Goes with an error state binding into the support callbacks, which call none of its members. */
class ErrorMapper
