// Stand-in for a Firebase Sessions holder the code passes to an executor factory and never reads.
package sessions

class AdHolder
