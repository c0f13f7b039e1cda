// Stand-in for the one implementation a service loader found, which the code does not name further.
package client

class ServiceProvider
