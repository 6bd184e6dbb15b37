// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment library), keeping the obfuscated
// member names the app calls. Its FragmentManager moves it through the lifecycle below.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int state;
    int containerId;
    String tag;
    /** The manager this fragment is added to; null when it is not added. */
    FragmentManager manager;
    FragmentManager children;
    Bundle savedState;
    private FragmentActivity activity;
    private Bundle arguments;
    private View view;

    /** onAttach */
    public void a(Activity activity) {
        onAttach(activity);
    }

    public void onAttach(Activity activity) {
    }

    /** onCreate */
    public void c(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView, for classes that override this name instead. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onStart */
    public void ea() {
    }

    /** onResume */
    public void da() {
    }

    /** onPause */
    public void ca() {
    }

    /** onStop */
    public void fa() {
    }

    /** onDestroyView */
    public void aa() {
    }

    /** onDestroy */
    public void Y() {
    }

    /** onSaveInstanceState */
    public void e(Bundle outState) {
    }

    /** onActivityResult */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** getActivity */
    public FragmentActivity q() {
        return activity;
    }

    /** getContext */
    public Context x() {
        return activity;
    }

    /** isAdded */
    public boolean P() {
        return manager != null && activity != null;
    }

    /** getString */
    public String g(int resId) {
        return getResources().getString(resId);
    }

    /** getResources */
    public Resources H() {
        return getResources();
    }

    public Resources getResources() {
        return attached().getResources();
    }

    /** getChildFragmentManager */
    public FragmentManager w() {
        if (children == null) {
            children = new FragmentManager(null, this);
            children.moveTo(state);
        }
        return children;
    }

    /** setArguments */
    public void m(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public View getView() {
        return view;
    }

    /** The result comes back to a(int,int,Intent) through the host activity. */
    public void startActivityForResult(Intent intent, int requestCode) {
        attached().startActivityFromFragment(this, intent, requestCode);
    }

    private FragmentActivity attached() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    /** Brings the fragment up or down to the given state, its child fragments following it. */
    void moveTo(int target) {
        while (state < target) {
            int next = state + 1;
            if (next == CREATED) {
                activity = manager.host();
                a(activity);
                c(savedState);
            } else if (next == VIEW_CREATED) {
                createView(LayoutInflater.from(activity));
                savedState = null;
            } else if (next == STARTED) {
                ea();
            } else {
                da();
            }
            state = next;
            if (children != null) {
                children.moveTo(next);
            }
        }
        while (state > target) {
            if (children != null) {
                children.moveTo(state - 1);
            }
            if (state == RESUMED) {
                ca();
            } else if (state == STARTED) {
                fa();
            } else if (state == VIEW_CREATED) {
                aa();
                if (view != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view = null;
            } else {
                Y();
                activity = null;
            }
            state--;
        }
    }

    /** Creates the view and puts it into its container, if it has one. */
    void createView(LayoutInflater inflater) {
        ViewGroup container = manager.container(containerId);
        view = onCreateView(inflater, container, savedState);
        if (view != null && container != null) {
            container.addView(view);
        }
    }
}
