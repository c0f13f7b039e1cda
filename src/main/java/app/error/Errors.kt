package app.error

/** The server answered with an error whose ApiError body carried this message. */
class ApiFailure(message: String) : Exception(message)

/** The server could not be reached, or the connection failed. */
class NetworkError(message: String) : Exception(message)

/** A body could not be decoded. */
class ParseError(message: String) : Exception(message)

/** Any other failure. */
class UnknownError(message: String) : Exception(message)
