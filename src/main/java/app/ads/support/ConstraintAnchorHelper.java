/*
 * Each widget gets two axes of plain anchor nodes, stored in a weak map so they disappear with the
 * widget. Each helper instance owns one delegated start node; subclasses connect nodes, compute
 * values once targets resolve, and write the results back to the widget.
 */
package app.ads.support;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Resolves anchors of one constraint widget from the anchors of others: subclasses wire the
 * anchors (applyConstraints), compute the value when the targets are known (resolve) and write it
 * back to the widget (applyDimension).
 */
abstract class ConstraintAnchorHelper implements AnchorDependency {

    /** The start and end anchors of one widget along one axis. */
    static final class Axis {
        final AnchorNode start = new AnchorNode(null);
        final AnchorNode end = new AnchorNode(null);
    }

    /**
     * WeakHashMap holds its keys weakly, so an entry goes once its widget is unreachable; all
     * access goes through the synchronized axes method because the map itself is not thread-safe.
     */
    private static final Map<ConstraintWidget, Axis[]> AXES = new WeakHashMap<>();

    final ConstraintWidget widget;
    final AnchorNode start = new AnchorNode(this);
    /** The group a layout pass put this helper in; dropped by clear(). */
    Object group;

    ConstraintAnchorHelper(ConstraintWidget widget) {
        this.widget = widget;
    }

    /** The left and right anchors of a widget, made on first use. */
    static Axis horizontal(ConstraintWidget widget) {
        return axes(widget)[0];
    }

    /** The top and bottom anchors of a widget, made on first use. */
    static Axis vertical(ConstraintWidget widget) {
        return axes(widget)[1];
    }

    private static synchronized Axis[] axes(ConstraintWidget widget) {
        Axis[] axes = AXES.get(widget);
        if (axes == null) {
            // Index 0 is horizontal, index 1 vertical.
            axes = new Axis[]{new Axis(), new Axis()};
            AXES.put(widget, axes);
        }
        return axes;
    }

    abstract void applyConstraints();

    abstract void applyDimension();

    abstract void clear();

    abstract boolean isDependent();

    abstract void reset();
}
