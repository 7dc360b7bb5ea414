/*
 * Custom View that draws a 3x3 dot grid and turns one touch stroke into an ordered list of Cells.
 * onTouchEvent hit-tests each point with cellAt, adds cells through detectAndAddHit and addCell,
 * and reports to the OnPatternListener. onDraw renders the dots and the path from the shared
 * pattern and drawLookup state. patternInProgress separates a stroke still being drawn from a
 * finished one, and both clearPattern and the drawing colour depend on it. Sizes come from
 * onSizeChanged, so hits and drawing need a laid-out view.
 */
package com.ralrobex.applock.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 3x3 pattern view: the user joins dots with one stroke; the listener hears the start, each added
 * dot, the finished pattern and clears. Dots jumped over on a straight line are added too.
 */
public class LockPatternView extends View {

    /** One dot of the grid; instances are shared, so a pattern is a list of these. */
    public static final class Cell {
        /**
         * All nine cells are built once in the static block; Cell.of returns these, so equal
         * positions are always the same object.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    CELLS[i][j] = new Cell(i, j);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            // A row or column outside 0..2 is rejected rather than wrapped.
            if (row < 0 || row > 2 || column < 0 || column > 2) {
                throw new IllegalArgumentException("row and column must be 0..2");
            }
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /** 0..8, row by row. */
        public int getIndex() {
            // Example: row 2, column 1 gives 2 * 3 + 1 = 7.
            return row * 3 + column;
        }

        @Override
        public String toString() {
            return "(" + row + "," + column + ")";
        }
    }

    /** How the current pattern is shown. */
    public enum DisplayMode {
        /**
         * Animate is stored and returned, but onDraw only tells Wrong apart from the rest.
         */
        Correct, Animate, Wrong
    }

    /**
     * Callbacks run from onTouchEvent; every list they receive is a separate copy made by
     * getPattern.
     */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    private static final int COLOR_IDLE = Color.parseColor("#90A4AE");
    private static final int COLOR_CORRECT = Color.parseColor("#81C784");
    private static final int COLOR_WRONG = Color.parseColor("#EF5350");
    private static final int COLOR_DRAWING = Color.parseColor("#FFFFFF");

    /**
     * Cells in the order they were joined; at most 9, since each cell can be added only once.
     */
    private final ArrayList<Cell> pattern = new ArrayList<>(9);
    /**
     * Marks which cells are already in pattern, indexed [row][column]; addCell and resetPattern
     * keep it in step with pattern.
     */
    private final boolean[][] drawLookup = new boolean[3][3];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnPatternListener onPatternListener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inputEnabled = true;
    private boolean inStealthMode = false;
    private boolean tactileFeedbackEnabled = true;
    /**
     * True from the first cell hit in a stroke until ACTION_UP or ACTION_CANCEL; while it is set,
     * clearPattern leaves the pattern alone.
     */
    private boolean patternInProgress = false;
    /**
     * Last touch point, used to draw the loose line from the last cell to the finger; -1 before
     * any touch.
     */
    private float inProgressX = -1;
    private float inProgressY = -1;
    /**
     * A third of the padded width and height, set in onSizeChanged; before layout these are 0,
     * which leaves the hit circles with zero radius.
     */
    private float squareWidth;
    private float squareHeight;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setAlpha(160);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    /** In stealth mode the path between the dots is not drawn while a pattern is entered. */
    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    /** The cells of the current pattern, in order. */
    public List<Cell> getPattern() {
        // A fresh copy wrapped read-only, so callers can neither change the view's list nor see a
        // later stroke alter it.
        return Collections.unmodifiableList(new ArrayList<>(pattern));
    }

    /**
     * Clears a finished pattern. A pattern still being drawn is left alone, so a clear posted
     * after the previous attempt cannot cut the next one short.
     */
    public void clearPattern() {
        if (!patternInProgress) {
            resetPattern();
        }
    }

    public void disableInput() {
        inputEnabled = false;
    }

    public void enableInput() {
        inputEnabled = true;
    }

    public boolean isInputEnabled() {
        return inputEnabled;
    }

    /**
     * Clears the cells and the display mode but not patternInProgress, which the touch handlers
     * set themselves.
     */
    private void resetPattern() {
        pattern.clear();
        for (boolean[] row : drawLookup) {
            Arrays.fill(row, false);
        }
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 1080 by 1500 available gives a 1080 square; if one side is 0, the other side is
        // used.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int side = Math.min(width, height);
        if (side == 0) {
            side = Math.max(width, height);
        }
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example: 900 px wide with 30 px padding on each side gives 280 px squares.
        squareWidth = (w - getPaddingLeft() - getPaddingRight()) / 3.0f;
        squareHeight = (h - getPaddingTop() - getPaddingBottom()) / 3.0f;
    }

    private float centerX(int column) {
        // Example with 280 px squares and 30 px left padding: column 1 centres at 30 + 280 + 140 =
        // 450.
        return getPaddingLeft() + column * squareWidth + squareWidth / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * squareHeight + squareHeight / 2f;
    }

    /** The cell whose hit circle (a third of its square) holds the point, or null. */
    private Cell cellAt(float x, float y) {
        // Example: 280 px squares give a hit radius of about 93 px, which leaves gaps between the
        // circles where no cell is hit.
        float hitRadius = Math.min(squareWidth, squareHeight) / 3f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= hitRadius * hitRadius) {
                    return Cell.of(row, column);
                }
            }
        }
        return null;
    }

    private void addCell(Cell cell) {
        drawLookup[cell.getRow()][cell.getColumn()] = true;
        // Each added cell, a jumped-over one included, is announced with a copy of the whole
        // pattern so far.
        pattern.add(cell);
        if (onPatternListener != null) {
            onPatternListener.onPatternCellAdded(getPattern());
        }
        if (tactileFeedbackEnabled) {
            // FLAG_IGNORE_VIEW_SETTING gives the tick even when haptics are turned off for the
            // view; setTactileFeedbackEnabled is the only switch.
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
        }
    }

    /** Adds the cell under the point, and first the cell jumped over on the way to it. */
    private boolean detectAndAddHit(float x, float y) {
        Cell cell = cellAt(x, y);
        // A point outside every hit circle, or on a cell already used, adds nothing, so a cell is
        // never entered twice.
        if (cell == null || drawLookup[cell.getRow()][cell.getColumn()]) {
            return false;
        }
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dRow = cell.getRow() - last.getRow();
            int dColumn = cell.getColumn() - last.getColumn();
            // A jump over exactly one cell means each step in row and column is 0 or 2. So (0,0)
            // to (2,2) passes (1,1), (0,0) to (0,2) passes (0,1), and (0,0) to (1,2) passes none.
            if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
                Cell middle = Cell.of(last.getRow() + dRow / 2, last.getColumn() + dColumn / 2);
                // A middle cell that is already used is not added again; the stroke just crosses
                // it.
                if (!drawLookup[middle.getRow()][middle.getColumn()]) {
                    addCell(middle);
                }
            }
        }
        addCell(cell);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With input disabled the event is left unhandled, which is how showLockout blocks
        // drawing.
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every new stroke starts from an empty grid, even when the previous pattern is
                // still shown.
                resetPattern();
                if (detectAndAddHit(x, y)) {
                    patternInProgress = true;
                    displayMode = DisplayMode.Correct;
                    if (onPatternListener != null) {
                        onPatternListener.onPatternStart();
                    }
                } else if (onPatternListener != null) {
                    onPatternListener.onPatternCleared();
                }
                inProgressX = x;
                inProgressY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Batched historical points are replayed, so a fast swipe does not skip the cells
                // between two reported positions.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    moveTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                moveTo(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A stroke that never hit a cell reports nothing when the finger lifts.
                if (!pattern.isEmpty()) {
                    patternInProgress = false;
                    if (onPatternListener != null) {
                        onPatternListener.onPatternDetected(getPattern());
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is thrown away and the listener hears a clear, never
                // onPatternDetected.
                patternInProgress = false;
                resetPattern();
                if (onPatternListener != null) {
                    onPatternListener.onPatternCleared();
                }
                return true;
            default:
                return false;
        }
    }

    private void moveTo(float x, float y) {
        boolean wasEmpty = pattern.isEmpty();
        // The start is reported on the first hit of a stroke that began off every cell.
        if (detectAndAddHit(x, y) && wasEmpty) {
            patternInProgress = true;
            if (onPatternListener != null) {
                onPatternListener.onPatternStart();
            }
        }
        inProgressX = x;
        inProgressY = y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Wrong takes priority over everything else; otherwise a stroke in progress uses
        // COLOR_DRAWING and a finished one COLOR_CORRECT.
        int color = displayMode == DisplayMode.Wrong ? COLOR_WRONG
                : patternInProgress ? COLOR_DRAWING : COLOR_CORRECT;
        float dotRadius = Math.min(squareWidth, squareHeight) / 10f;
        // Stealth mode hides the path and the selected dots, except that a Wrong pattern is always
        // shown.
        boolean drawPath = !inStealthMode || displayMode == DisplayMode.Wrong;
        if (drawPath && !pattern.isEmpty()) {
            linePaint.setColor(color);
            linePaint.setStrokeWidth(dotRadius);
            Cell previous = null;
            for (Cell cell : pattern) {
                if (previous != null) {
                    canvas.drawLine(centerX(previous.getColumn()), centerY(previous.getRow()),
                            centerX(cell.getColumn()), centerY(cell.getRow()), linePaint);
                }
                previous = cell;
            }
            // Draws the line from the last cell to the finger while the stroke is still open.
            if (patternInProgress && previous != null) {
                canvas.drawLine(centerX(previous.getColumn()), centerY(previous.getRow()),
                        inProgressX, inProgressY, linePaint);
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // In stealth mode, selected dots are drawn as idle too, so nothing on the grid
                // shows which dots were used except in Wrong mode.
                boolean selected = drawLookup[row][column] && drawPath;
                dotPaint.setColor(selected ? color : COLOR_IDLE);
                canvas.drawCircle(centerX(column), centerY(row), selected ? dotRadius * 1.6f : dotRadius, dotPaint);
            }
        }
    }
}
