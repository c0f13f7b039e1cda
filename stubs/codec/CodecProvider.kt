// Stand-in for a service type a service loader found no implementation of.
package codec

interface CodecProvider
