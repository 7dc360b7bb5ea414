/*
 * Tests the game booster grid, its app picker and its boost animation against the real
 * game-package database. Database calls go through a single-thread executor because Room refuses
 * the main thread. The singleton database is closed on that executor after every test. The picker
 * stores or deletes a GamePackage row as its checkbox changes. The tests pause and resume the
 * booster so the grid rereads the stored games, which drops any whose package is gone.
 */
package com.ralrobex.app.security.tool.hot_tools.game;

import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.click;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.installApp;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.next;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.row;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.rowText;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrobex.app.security.tool.R;
import com.security.base.db.game_boost.GamePackage;
import com.security.base.db.game_boost.GamePackageDao;
import com.security.base.db.game_boost.GamePackageDatabaseManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class GameBoosterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One worker for every database call, so calls run in submission order and off the main
     * thread.
     */
    private final ExecutorService db = Executors.newSingleThreadExecutor();

    @After
    public void closeDatabase() throws Exception {
        // The close queues behind any earlier work on the same worker, and get() waits for it
        // before the executor shuts down.
        db.submit(() -> GamePackageDatabaseManager.getInstance().getDatabase(context).close()).get();
        db.shutdown();
    }

    /** Room refuses the main thread, which the test runs on. */
    private <T> T onDb(Callable<T> work) throws Exception {
        // get() blocks until the work finishes and rethrows its failure wrapped in an
        // ExecutionException.
        return db.submit(work).get();
    }

    private GamePackageDao dao() {
        return GamePackageDatabaseManager.getInstance().getDatabase(context).getDao();
    }

    private static List<?> cells(RecyclerView grid) {
        // The data includes the add cell, so a grid with no stored games has size 1.
        return ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
    }

    @Test
    public void pickedGameShowsInTheGridAndLeavesItWhenUninstalled() throws Exception {
        installApp("com.example.racing", "Racing");
        ActivityController<SecurityAGBActivity> booster = Robolectric.buildActivity(SecurityAGBActivity.class).setup();
        RecyclerView grid = booster.get().findViewById(R.id.recyclerView);
        String add = booster.get().getString(R.string.add);
        waitFor("the add cell", () -> rowText(grid, 0, R.id.appName).equals(add));
        assertEquals(1, cells(grid).size());

        click(row(grid, 0));
        GSecurityALActivity picker = next(booster.get(), GSecurityALActivity.class);
        RecyclerView apps = picker.findViewById(R.id.recyclerView);
        waitFor("the installed apps", () -> rowText(apps, 0, R.id.txtName).equals("Racing"));
        View pickerRow = row(apps, 0);
        // The added label appears at once while the row is written in the background, so the test
        // polls the database for it.
        click(pickerRow.findViewById(R.id.checkBox));
        assertEquals(View.VISIBLE, pickerRow.findViewById(R.id.txtAdded).getVisibility());
        waitFor("the stored game", () -> onDbQuietly(() -> dao().findByPackageName("com.example.racing")) != null);

        // Pausing and resuming reloads the grid: the stored game comes first and the add cell
        // moves to position 1.
        booster.pause().resume();
        waitFor("the game in the grid", () -> rowText(grid, 0, R.id.appName).equals("Racing"));
        assertEquals(add, rowText(grid, 1, R.id.appName));

        // After the package is removed, the next reload leaves the game out of the grid and
        // deletes its stored row.
        shadowOf(context.getPackageManager()).removePackage("com.example.racing");
        booster.pause().resume();
        waitFor("the grid without the game", () -> rowText(grid, 0, R.id.appName).equals(add));
        assertEquals(1, cells(grid).size());
        assertTrue(onDb(() -> dao().getAll()).isEmpty());
    }

    @Test
    public void uncheckingInThePickerDeletesTheRow() throws Exception {
        installApp("com.example.racing", "Racing");
        // The game is stored before the picker opens, so its checkbox starts checked.
        onDb(() -> {
            dao().insert(new GamePackage("com.example.racing"));
            return null;
        });
        GSecurityALActivity picker = Robolectric.buildActivity(GSecurityALActivity.class).setup().get();
        RecyclerView apps = picker.findViewById(R.id.recyclerView);
        waitFor("the installed apps", () -> rowText(apps, 0, R.id.txtName).equals("Racing"));
        View pickerRow = row(apps, 0);
        android.widget.CheckBox box = pickerRow.findViewById(R.id.checkBox);
        assertTrue(box.isChecked());

        click(box);

        // Unchecking hides the added label at once; the row is deleted in the background, so the
        // database is polled.
        assertEquals(View.GONE, pickerRow.findViewById(R.id.txtAdded).getVisibility());
        waitFor("the row deleted", () -> onDbQuietly(() -> dao().getAll()).isEmpty());
    }

    @Test
    public void boostAnimationShowsBoostingThenEndsOnBoostCompleted() throws Exception {
        SecurityAGBActivity booster = Robolectric.buildActivity(SecurityAGBActivity.class).setup().get();
        TextView status = booster.findViewById(R.id.textViewBoostStatus);
        // Formatting boost_completed with 0 and then deleting every 0 gives the text the status
        // starts with after a boost.
        String completed = booster.getString(R.string.boost_completed, 0).replace("0", "");
        // The booster runs a boost when it opens. The test waits for that run to finish before
        // listening, so the watcher records only the texts set by the click's boost.
        waitFor("the first run", () -> status.getText().toString().startsWith(completed));
        List<String> shown = new ArrayList<>();
        status.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });

        click(booster.findViewById(R.id.imageViewBoost));

        // Two changes are expected: the boosting text, then the completed text with a two-digit
        // percentage that begins with 2.
        waitFor("boost completed", () -> shown.size() == 2);
        assertEquals(booster.getString(R.string.text_boost), shown.get(0));
        assertTrue(shown.get(1), shown.get(1).matches(completed + "2\\d%"));
        assertEquals(View.VISIBLE, booster.findViewById(R.id.imageViewBoost).getVisibility());
    }

    /**
     * Turns checked exceptions into AssertionError so database reads can run inside waitFor's
     * BooleanSupplier.
     */
    private <T> T onDbQuietly(Callable<T> work) {
        try {
            return onDb(work);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
