/*
 * Checks that the virus screen formats its app-count text from the EXTRA_APP_COUNT extra, and that
 * it shows the same format with 0 when the extra is absent. shownFor runs the activity through
 * Robolectric's full lifecycle and reads back the rendered text.
 */
package com.ralrobex.app.security.tool.safe.virus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.ralrobex.app.security.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VSecurityARActivityTest {

    private String shownFor(Intent intent) {
        VSecurityARActivity screen = Robolectric.buildActivity(VSecurityARActivity.class, intent).setup().get();
        return ((TextView) screen.findViewById(R.id.text_view_app_count)).getText().toString();
    }

    @Test
    public void showsTheCountItIsGivenAndZeroWithout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VSecurityARActivity.class);
        // The copy is taken before putExtra below, which changes intent in place, so this launch
        // carries no count.
        String zero = shownFor(new Intent(intent));

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.v_virus_interface_files_count, 7),
                shownFor(intent.putExtra(VSecurityARActivity.EXTRA_APP_COUNT, 7)));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.v_virus_interface_files_count, 0), zero);
    }
}
