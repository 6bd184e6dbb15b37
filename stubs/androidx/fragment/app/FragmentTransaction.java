// Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX Fragment library): collects
// replace operations and carries them out on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragment takes the place of those in the container (0: no container). */
    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        ops.add(() -> manager.replace(containerId, fragment, tag));
        return this;
    }

    /** Carried out at once. */
    public void commit() {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
    }
}
