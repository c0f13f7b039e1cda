// Stand-in for a state holder the code does not name further.
package holders

class StateHolder
