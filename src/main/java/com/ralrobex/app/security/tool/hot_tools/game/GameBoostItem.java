/*
 * A game package row with a checked flag added. The boost grid sets the flag on the item it uses
 * as the add cell, and GameBoostAdapter draws that item differently.
 */
package com.ralrobex.app.security.tool.hot_tools.game;

import com.security.base.db.game_boost.GamePackage;

public class GameBoostItem extends GamePackage {
    private boolean checked;

    public GameBoostItem() {
        super("");
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public GameBoostItem(String packageName) {
        super(packageName);
    }
}
