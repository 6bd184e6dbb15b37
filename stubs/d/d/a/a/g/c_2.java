// Stand-in for the chart library's gesture listener (obfuscated d.d.a.a.g.c): told when a drag
// starts and ends, and when it pulls past the first or the last x of the data.
package d.d.a.a.g;

public interface c_2 {
    /** The drag pulled past the first x. */
    void a();

    /** A drag started. */
    void b();

    /** A drag ended. */
    void c();

    /** The drag pulled past the last x. */
    void d();
}
