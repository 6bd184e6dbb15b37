// Stand-in for the ad SDK's native ad listener (obfuscated d.h.b.a.b.d): the same callbacks as the
// banner listener.
package d.h.b.a.b;

public interface d_2 extends a_2 {
}
