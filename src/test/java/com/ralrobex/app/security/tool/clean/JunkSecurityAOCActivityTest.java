/*
 * Checks the junk-clean result screen: the cleaned size passed in the intent appears under the
 * animation once it has played, and the close button finishes the screen. The wait helper
 * alternates real sleeps, so the animation's loading thread can deliver, with runs of the main
 * looper. It stops once the given view becomes visible.
 */
package com.ralrobex.app.security.tool.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.hot_tools.HotToolsTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class JunkSecurityAOCActivityTest {

    /** Lets the animation load (on Lottie's own thread) and run until the view shows. */
    static void waitUntilVisible(View view) throws InterruptedException {
        // At most 100 rounds: about 2 s of real sleep and 20 s of looper time before it gives up,
        // leaving the asserts to fail.
        for (int i = 0; i < 100 && view.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @Test
    public void showsTheCleanedSizeOnceTheAnimationEnds() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JunkSecurityAOCActivity.class)
                .putExtra("result_value", "12 MB");
        JunkSecurityAOCActivity activity = Robolectric.buildActivity(JunkSecurityAOCActivity.class, intent)
                .setup().get();
        TextView result = activity.findViewById(R.id.junk_clean_result);

        waitUntilVisible(result);

        assertEquals(View.VISIBLE, result.getVisibility());
        // The result is the passed size, one space, then the junk_clean_safe string.
        assertEquals("12 MB " + activity.getString(R.string.junk_clean_safe), result.getText().toString());
        HotToolsTesting.click(activity.findViewById(R.id.close));
        assertTrue(activity.isFinishing());
    }
}
