// Stand-in for the measurement SDK's consent states under their minified name.
package b2;

public enum L0_2 {
    UNINITIALIZED,
    DENIED,
    GRANTED
}
