/*
 * Checks that the clipboard screen lists the text items of the primary clip. Its clear button must
 * empty both the system clipboard and the list. The clip is set before the screen is built,
 * because the screen reads it during creation.
 */
package com.ralrobex.app.security.tool.hot_tools.clipboard;

import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.click;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrobex.app.security.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClipboardCleanerTest {

    private final ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CLIPBOARD_SERVICE);

    /**
     * Reaches through the BaseQuickAdapter to its item list, which leaves out the extra first row
     * that getItemCount counts.
     */
    private static java.util.List<?> data(ClipbSecurityAoardActivity screen) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    @Test
    public void listsTheCopiedTextAndClearEmptiesClipboardAndList() {
        clipboard.setPrimaryClip(ClipData.newPlainText("label", "my secret code 1234"));
        ClipbSecurityAoardActivity screen = Robolectric.buildActivity(ClipbSecurityAoardActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // One text item plus the extra first row gives 2, so the item sits at row 1.
        assertEquals(1 + 1, list.getAdapter().getItemCount());
        View item = row(list, 1);
        assertEquals("my secret code 1234", ((TextView) item.findViewById(R.id.text1)).getText().toString());
        assertEquals(View.GONE, item.findViewById(R.id.checkbox).getVisibility());
        View clear = screen.findViewById(R.id.textViewBottom);
        assertEquals(View.VISIBLE, clear.getVisibility());

        click(clear);

        // After clear the primary clip still exists, but its first item has null text.
        assertNull(clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals(0, data(screen).size());
        assertEquals(View.GONE, clear.getVisibility());
        // A newly built screen shows nothing, so clear leaves no text for a later visit.
        ClipbSecurityAoardActivity reopened = Robolectric.buildActivity(ClipbSecurityAoardActivity.class).setup().get();
        assertEquals(0, data(reopened).size());
    }

    @Test
    public void anItemWithoutTextIsLeftOut() {
        ClipData clip = ClipData.newPlainText("label", "first");
        // This middle item carries only an Intent, so its text is null and it is skipped; first
        // and third remain, with third at index 1.
        clip.addItem(new ClipData.Item(new android.content.Intent("some.ACTION")));
        clip.addItem(new ClipData.Item("third"));
        clipboard.setPrimaryClip(clip);

        ClipbSecurityAoardActivity screen = Robolectric.buildActivity(ClipbSecurityAoardActivity.class).setup().get();

        assertEquals(2, data(screen).size());
        assertEquals("third", ((ClipBean) data(screen).get(1)).getContent());
    }
}
