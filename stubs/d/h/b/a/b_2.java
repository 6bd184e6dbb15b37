// Stand-in for the ad SDK's load error (obfuscated d.h.b.a.b): says why no ad was delivered.
package d.h.b.a;

public class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
