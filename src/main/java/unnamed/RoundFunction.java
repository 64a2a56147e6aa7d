/*
 * Single-method interface, so a lambda or method reference can implement it.
 */
package unnamed;

/** One round over a shared KeccakState; the byte arrays are passed through. */
interface RoundFunction {
    void transform(byte[] input, byte[] output);
}
