// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX Fragment library): an Activity
// whose fragments follow its lifecycle, save with it and get the results of the activities they
// start.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Passes its lifecycle steps on to its FragmentManager and sends activity results back to the
 * fragment that asked for them.
 */
public class FragmentActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this, null);
    /** Fragments that started an activity for a result; index + 1 goes in the request code's high bits. */
    private final ArrayList<Fragment> requesters = new ArrayList<>();

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fragments.restore(savedInstanceState.getParcelableArrayList(FragmentManager.SAVED));
        }
        fragments.moveTo(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveTo(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.moveTo(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.moveTo(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.moveTo(Fragment.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.moveTo(0);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(FragmentManager.SAVED, fragments.save());
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (!requesters.contains(fragment)) {
            requesters.add(fragment);
        }
        // A request code wider than 16 bits is masked here, unlike the library, which throws
        // IllegalArgumentException for it.
        startActivityForResult(intent, ((requesters.indexOf(fragment) + 1) << 16) | (requestCode & 0xffff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 16) - 1;
        if (index < 0 || index >= requesters.size()) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (requesters.get(index).isAdded()) {
            requesters.get(index).onActivityResult(requestCode & 0xffff, resultCode, data);
        }
    }
}
