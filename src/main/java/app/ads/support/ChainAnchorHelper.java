/*
 * Positions a constraint-layout Barrier inside an anchor dependency graph. applyConstraints()
 * links the barrier's single start node to the matching anchor node of each referenced widget. It
 * also makes the barrier widget's own start and end nodes on that axis depend on that start node.
 * resolve() takes the smallest or largest value among the linked targets, adds the barrier margin
 * and resolves the start node. applyDimension() then copies the start node's value into the
 * widget's X or Y. clear() drops the group and the start node's state, while reset() only marks
 * the start node unresolved.
 */
package app.ads.support;

import androidx.constraintlayout.solver.widgets.Barrier;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

/**
 * Places a barrier at the outermost anchor of the widgets it references.
 */
class ChainAnchorHelper extends ConstraintAnchorHelper {

    public ChainAnchorHelper(ConstraintWidget widget) {
        super(widget);
    }

    /**
     * Links both ways, in the opposite direction to the target links made in applyConstraints():
     * node is listed among the start's dependents and the start among node's targets.
     */
    private void addDependency(AnchorNode node) {
        this.start.dependents.add(node);
        node.targets.add(this.start);
    }

    @Override
    public void resolve(AnchorDependency dependency) {
        int resolvedValue = 0;
        // Unlike applyConstraints() and applyDimension(), this casts without an instanceof check,
        // so the widget must be a Barrier.
        Barrier barrier = (Barrier) widget;
        int orientation = barrier.getBarrierType();

        // -1 marks that no minimum has been seen yet, so the first target always sets pos;
        // resolvedValue meanwhile tracks the maximum, starting from 0.
        int pos = -1;
        for (AnchorNode anchor : this.start.targets) {
            if (pos == -1 || anchor.value < pos) {
                pos = anchor.value;
            }
            if (resolvedValue < anchor.value) {
                resolvedValue = anchor.value;
            }
        }

        // Orientations 0 and 2 start from the smallest value, and 1, 3 and others from the
        // largest. Then getMargin() is added. Example: targets 10 and 40 with a margin of 5 give 15
        // for 0 and 45 for 1. With no targets, 0 gives getMargin() - 1.
        switch (orientation) {
            case 0:
            case 2:
                resolvedValue = pos + barrier.getMargin();
                break;
            case 1:
            case 3:
            default:
                resolvedValue += barrier.getMargin();
                break;
        }
        // applyDimension() later reads the start node's value to place the widget.
        this.start.resolve(resolvedValue);
    }

    @Override
    void applyConstraints() {
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof Barrier) {
            this.start.delegated = true;
            Barrier barrier = (Barrier) constraintWidget;
            int orientation = barrier.getBarrierType();
            boolean allowsGoneWidget = barrier.allowsGoneWidget();
            int i = 0;
            // Orientations 0 and 1 read horizontal anchors, 2 and 3 vertical ones. Start anchors are
            // used for 0 and 2, end anchors for 1 and 3.
            switch (orientation) {
                // An orientation outside 0 to 3 matches no case, so start keeps its type and gains
                // no targets or dependents.
                case 0:
                    // The start node's type follows the orientation: LEFT, RIGHT, TOP or BOTTOM
                    // for 0 to 3.
                    this.start.type = AnchorNode.Type.LEFT;
                    while (i < barrier.mWidgetsCount) {
                        ConstraintWidget widget = barrier.mWidgets[i];
                        // A referenced widget is skipped only when allowsGoneWidget() is false and
                        // it is GONE.
                        if (allowsGoneWidget || widget.getVisibility() != ConstraintWidget.GONE) {
                            AnchorNode target = horizontal(widget).start;
                            // Each kept widget's anchor lists the barrier start as a dependent,
                            // and the start lists that anchor as a target; resolve() reads these
                            // targets.
                            target.dependents.add(this.start);
                            this.start.targets.add(target);
                        }
                        i++;
                    }
                    // The barrier widget's own start and end anchors on the same axis are made to
                    // depend on its computed start.
                    addDependency(horizontal(this.widget).start);
                    addDependency(horizontal(this.widget).end);
                    break;
                case 1:
                    this.start.type = AnchorNode.Type.RIGHT;
                    while (i < barrier.mWidgetsCount) {
                        ConstraintWidget widget = barrier.mWidgets[i];
                        if (allowsGoneWidget || widget.getVisibility() != ConstraintWidget.GONE) {
                            AnchorNode target = horizontal(widget).end;
                            target.dependents.add(this.start);
                            this.start.targets.add(target);
                        }
                        i++;
                    }
                    addDependency(horizontal(this.widget).start);
                    addDependency(horizontal(this.widget).end);
                    break;
                case 2:
                    this.start.type = AnchorNode.Type.TOP;
                    while (i < barrier.mWidgetsCount) {
                        ConstraintWidget widget = barrier.mWidgets[i];
                        if (allowsGoneWidget || widget.getVisibility() != ConstraintWidget.GONE) {
                            AnchorNode target = vertical(widget).start;
                            target.dependents.add(this.start);
                            this.start.targets.add(target);
                        }
                        i++;
                    }
                    addDependency(vertical(this.widget).start);
                    addDependency(vertical(this.widget).end);
                    break;
                case 3:
                    this.start.type = AnchorNode.Type.BOTTOM;
                    while (i < barrier.mWidgetsCount) {
                        ConstraintWidget widget = barrier.mWidgets[i];
                        if (allowsGoneWidget || widget.getVisibility() != ConstraintWidget.GONE) {
                            AnchorNode target = vertical(widget).end;
                            target.dependents.add(this.start);
                            this.start.targets.add(target);
                        }
                        i++;
                    }
                    addDependency(vertical(this.widget).start);
                    addDependency(vertical(this.widget).end);
                    break;
            }
        }
    }

    @Override
    public void applyDimension() {
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof Barrier) {
            int anchorType = ((Barrier) constraintWidget).getBarrierType();
            switch (anchorType) {
                // Orientations 0 and 1 pass the result to setX, all others to setY.
                case 0:
                case 1:
                    this.widget.setX(this.start.value);
                    break;
                default:
                    this.widget.setY(this.start.value);
                    break;
            }
        }
    }

    @Override
    void clear() {
        this.group = null;
        this.start.clear();
    }

    @Override
    boolean isDependent() {
        return false;
    }

    @Override
    void reset() {
        // Only the resolved flag is cleared; the targets, dependents and value set up earlier are
        // kept, so the same links can be solved again.
        this.start.resolved = false;
    }
}
