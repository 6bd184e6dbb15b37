// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment library), with the members the app
// calls. Its FragmentManager moves it through the lifecycle below.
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

    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public boolean isAdded() {
        return manager != null && activity != null;
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public Resources getResources() {
        return attached().getResources();
    }

    public FragmentManager getChildFragmentManager() {
        if (children == null) {
            children = new FragmentManager(null, this);
            children.moveTo(state);
        }
        return children;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public View getView() {
        return view;
    }

    /** The result comes back to onActivityResult through the host activity. */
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
                // The library calls onAttach(Context), which in turn calls this deprecated
                // onAttach(Activity); the stub calls only the latter.
                onAttach(activity);
                onCreate(savedState);
            } else if (next == VIEW_CREATED) {
                // Only onCreateView runs for the view step here; the library Fragment also calls
                // onViewCreated, onActivityCreated and onViewStateRestored after it.
                createView(LayoutInflater.from(activity));
                savedState = null;
            } else if (next == STARTED) {
                onStart();
            } else {
                onResume();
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
                onPause();
            } else if (state == STARTED) {
                onStop();
            } else if (state == VIEW_CREATED) {
                onDestroyView();
                if (view != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view = null;
            } else {
                // The library calls onDetach after onDestroy; this stub has no onDetach and just
                // drops the activity.
                onDestroy();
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
