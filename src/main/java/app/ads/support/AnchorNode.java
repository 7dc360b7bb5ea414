/*
 * A node in a resolution graph: it waits for all its targets, then either takes a single target's
 * value or lets its owning helper compute one, and on resolving pushes itself to every dependent.
 * Values stay fixed until clear.
 */
package app.ads.support;

import java.util.ArrayList;
import java.util.List;

/**
 * One anchor position of a widget along one axis in a dependency graph: it resolves to a value
 * once the anchors it targets are resolved, then tells its dependents.
 */
class AnchorNode implements AnchorDependency {

    enum Type { UNKNOWN, LEFT, RIGHT, TOP, BOTTOM }

    /** The helper that computes this anchor when it is delegated; null for a plain anchor. */
    final ConstraintAnchorHelper owner;
    Type type = Type.UNKNOWN;
    /** When true, the owner computes the value once all targets are resolved. */
    boolean delegated;
    boolean resolved;
    int value;
    final List<AnchorDependency> dependents = new ArrayList<>();
    final List<AnchorNode> targets = new ArrayList<>();

    AnchorNode(ConstraintAnchorHelper owner) {
        this.owner = owner;
    }

    /** Fixes the value once and passes it on to the dependents; later calls change nothing. */
    void resolve(int value) {
        if (resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        // Iterates over a copy, so a dependent that adds or removes dependents while resolving
        // does not break the loop.
        for (AnchorDependency dependent : new ArrayList<>(dependents)) {
            dependent.resolve(this);
        }
    }

    /**
     * Called when a target resolved. Once all targets are, a delegated anchor asks its owner and a
     * plain anchor with a single target takes that target's value.
     */
    @Override
    public void resolve(AnchorDependency dependency) {
        for (AnchorNode target : targets) {
            if (!target.resolved) {
                return;
            }
        }
        if (delegated && owner != null) {
            owner.resolve(this);
        } else if (targets.size() == 1) {
            resolve(targets.get(0).value);
        }
    }

    void clear() {
        dependents.clear();
        targets.clear();
        resolved = false;
        value = 0;
        delegated = false;
    }
}
