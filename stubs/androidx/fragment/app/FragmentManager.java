// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment library): holds the
// fragments of an activity, or the child fragments of a fragment, and keeps them in its state.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    static final String SAVED = "androidx.fragment.app.FragmentManager";

    private final FragmentActivity activity;
    private final Fragment parent;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private int state;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    FragmentActivity host() {
        return parent == null ? activity : parent.getActivity();
    }

    /** The view with the given id in the activity, or in the parent fragment's view; null for 0. */
    ViewGroup container(int id) {
        if (id == 0) {
            return null;
        }
        View root = parent == null ? activity.getWindow().getDecorView() : parent.getView();
        View container = root == null ? null : root.findViewById(id);
        if (!(container instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id));
        }
        return (ViewGroup) container;
    }

    /** Removes the fragments in the container (none for id 0), then adds this one. */
    void replace(int containerId, Fragment fragment, String tag) {
        if (fragment.manager != null) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        if (containerId != 0) {
            for (Fragment f : new ArrayList<>(fragments)) {
                if (f.containerId == containerId) {
                    remove(f);
                }
            }
        }
        fragment.containerId = containerId;
        fragment.tag = tag;
        fragment.manager = this;
        fragments.add(fragment);
        fragment.moveTo(state);
    }

    void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.moveTo(0);
            fragment.manager = null;
        }
    }

    void moveTo(int state) {
        this.state = state;
        for (Fragment f : new ArrayList<>(fragments)) {
            if (f.manager == this) {
                f.moveTo(state);
            }
        }
    }

    /** Each fragment's class, place, arguments and the state it saves in onSaveInstanceState. */
    ArrayList<Bundle> save() {
        ArrayList<Bundle> saved = new ArrayList<>();
        for (Fragment f : fragments) {
            Bundle state = new Bundle();
            f.onSaveInstanceState(state);
            if (f.children != null) {
                state.putParcelableArrayList(SAVED, f.children.save());
            }
            Bundle b = new Bundle();
            b.putString("class", f.getClass().getName());
            b.putInt("container", f.containerId);
            b.putString("tag", f.tag);
            b.putBundle("arguments", f.getArguments());
            b.putBundle("state", state);
            saved.add(b);
        }
        return saved;
    }

    /** Re-creates saved fragments; they get their saved state in onCreate and view creation. */
    void restore(ArrayList<Bundle> saved) {
        if (saved == null) {
            return;
        }
        for (Bundle b : saved) {
            Fragment f;
            try {
                f = (Fragment) Class.forName(b.getString("class")).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + b.getString("class"), e);
            }
            f.setArguments(b.getBundle("arguments"));
            f.savedState = b.getBundle("state");
            f.getChildFragmentManager().restore(f.savedState.getParcelableArrayList(SAVED));
            replace(b.getInt("container"), f, b.getString("tag"));
        }
    }
}
