// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat library); the app uses
// only what FragmentActivity gives it.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
