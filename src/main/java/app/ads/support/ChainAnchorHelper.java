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
     * Links both ways: the node depends on this start anchor, and this start anchor targets the
     * node.
     */
    private void addDependency(AnchorNode node) {
        this.start.dependents.add(node);
        node.targets.add(this.start);
    }

    @Override
    public void resolve(AnchorDependency dependency) {
        // pos starts at -1 as an unset marker and ends as the smallest target value; resolvedValue
        // ends as the largest, but never below 0.
        int resolvedValue = 0;
        Barrier space = (Barrier) widget;
        int orientation = space.S1();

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
        // largest. Then T1() is added. Example: targets 10 and 40 with T1() of 5 give 15 for 0 and
        // 45 for 1. With no targets, 0 gives T1() - 1.
        switch (orientation) {
            case 0:
            case 2:
                resolvedValue = pos + space.T1();
                break;
            case 1:
            case 3:
            default:
                resolvedValue += space.T1();
                break;
        }
        this.start.resolve(resolvedValue);
    }

    @Override
    void applyConstraints() {
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof Barrier) {
            // Only a Barrier is wired; any other widget leaves this anchor without targets.
            this.start.delegated = true;
            Barrier space = (Barrier) constraintWidget;
            int orientation = space.S1();
            boolean z = space.R1();
            int i = 0;
            // Orientations 0 and 1 read anchors from e, 2 and 3 from f_3. Start anchors are used
            // for 0 and 2, end anchors for 1 and 3.
            switch (orientation) {
                case 0:
                    this.start.type = AnchorNode.Type.LEFT;
                    while (i < space.p1) {
                        ConstraintWidget widget = space.o1[i];
                        // A referenced widget is skipped only when R1() is false and its i0()
                        // equals 8.
                        if (z || widget.i0() != 8) {
                            AnchorNode target = widget.e.start;
                            target.dependents.add(this.start);
                            this.start.targets.add(target);
                        }
                        i++;
                    }
                    // The widget's own start and end depend on this anchor, so they resolve after
                    // it.
                    addDependency(this.widget.e.start);
                    addDependency(this.widget.e.end);
                    break;
                case 1:
                    this.start.type = AnchorNode.Type.RIGHT;
                    while (i < space.p1) {
                        ConstraintWidget widget2 = space.o1[i];
                        if (z || widget2.i0() != 8) {
                            AnchorNode target2 = widget2.e.end;
                            target2.dependents.add(this.start);
                            this.start.targets.add(target2);
                        }
                        i++;
                    }
                    addDependency(this.widget.e.start);
                    addDependency(this.widget.e.end);
                    break;
                case 2:
                    this.start.type = AnchorNode.Type.TOP;
                    while (i < space.p1) {
                        ConstraintWidget widget3 = space.o1[i];
                        if (z || widget3.i0() != 8) {
                            AnchorNode target3 = widget3.f_3.start;
                            target3.dependents.add(this.start);
                            this.start.targets.add(target3);
                        }
                        i++;
                    }
                    addDependency(this.widget.f_3.start);
                    addDependency(this.widget.f_3.end);
                    break;
                case 3:
                    this.start.type = AnchorNode.Type.BOTTOM;
                    while (i < space.p1) {
                        ConstraintWidget widget4 = space.o1[i];
                        if (z || widget4.i0() != 8) {
                            AnchorNode target4 = widget4.f_3.end;
                            target4.dependents.add(this.start);
                            this.start.targets.add(target4);
                        }
                        i++;
                    }
                    addDependency(this.widget.f_3.start);
                    addDependency(this.widget.f_3.end);
                    break;
            }
        }
    }

    @Override
    public void applyDimension() {
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof Barrier) {
            int anchorType = ((Barrier) constraintWidget).S1();
            switch (anchorType) {
                // Orientations 0 and 1 pass the result to J1, all others to K1.
                case 0:
                case 1:
                    this.widget.J1(this.start.value);
                    break;
                default:
                    this.widget.K1(this.start.value);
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
        // Always false for this helper.
        return false;
    }

    @Override
    void reset() {
        // Only the resolved flag is cleared; clear() also drops the group and clears the anchor.
        this.start.resolved = false;
    }
}
