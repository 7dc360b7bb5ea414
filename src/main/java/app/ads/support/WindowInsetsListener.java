/*
 * Callback that takes a view and its WindowInsetsCompat and returns a WindowInsetsCompat.
 */
package app.ads.support;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
