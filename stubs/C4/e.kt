// Stand-in for a type of a library the code does not name.
package C4

interface e
