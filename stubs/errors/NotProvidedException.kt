// Stand-in for the error of a provider asked for an index it has no value for.
package errors

class NotProvidedException : IllegalStateException("No value is provided for this index")
