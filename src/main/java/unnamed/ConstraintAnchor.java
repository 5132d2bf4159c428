/*
 * Models one side or center point of a ConstraintWidget and its link to an anchor on another
 * widget. connectTo sets the target and adds this anchor to the target's dependents set, and reset
 * removes it again. canConnect holds the rules for which anchor types may be joined. Margins come
 * in two forms: a plain margin guarded by hasMargin, and a connection margin with an optional
 * fallback used when the target's owner has visibility 8. Each anchor can own one SolverVariable,
 * created on first use and reset on later calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ConstraintAnchor {

    public final ConstraintWidget owner;
    /**
     * Anchors whose target is this one. The field is null rather than an empty set when there are
     * none, and reset sets it back to null once the last dependent leaves.
     */
    public HashSet<ConstraintAnchor> dependents = null;
    public int margin;
    public ConstraintAnchor target;
    public final AnchorSide type;
    public boolean hasMargin;
    public int connectionMargin = 0;
    /**
     * Integer.MIN_VALUE means no fallback margin is set, in which case getResolvedMargin uses
     * connectionMargin.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public SolverVariable solverVariable;

    public ConstraintAnchor(ConstraintWidget owner, AnchorSide type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * Passes MIN_VALUE as the fallback margin and does not force the link, so canConnect must
     * accept the pair; otherwise nothing changes.
     */
    public final void connect(ConstraintAnchor constraintAnchor, int n) {
        this.connectTo(constraintAnchor, n, Integer.MIN_VALUE, false);
    }

    /**
     * A null anchor disconnects this one and counts as success. With bl true the type check is
     * skipped. Dependents are held in a HashSet, so connecting to the same target twice registers
     * this anchor once. Returns false only when canConnect rejects the pair.
     */
    public final boolean connectTo(ConstraintAnchor constraintAnchor, int n, int n2, boolean bl) {
        if (constraintAnchor == null) {
            this.reset();
            return true;
        }
        if (!bl && !this.canConnect(constraintAnchor)) return false;
        this.target = constraintAnchor;
        if (this.target.dependents == null) {
            this.target.dependents = new HashSet<>();
        }
        HashSet<ConstraintAnchor> hashSet;
        if ((hashSet = this.target.dependents) != null) {
            hashSet.add(this);
        }
        this.connectionMargin = n;
        this.goneMargin = n2;
        return true;
    }

    /**
     * Passes each dependent's owner widget, together with n, list and group, to
     * ConstraintDependencyUpdater.update. Does nothing when there are no dependents.
     */
    public final void updateDependents(int n, LinearSystem group, ArrayList list) {
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        if (hashSet == null) return;
        for (ConstraintAnchor anchor : hashSet) {
            ConstraintDependencyUpdater.update(anchor.owner, n, list, group);
        }
    }

    /**
     * setMargin sets hasMargin and reset clears it, so an anchor whose margin was never set reads
     * 0 here.
     */
    public final int getMargin() {
        if (this.hasMargin) return this.margin;
        return 0;
    }

    /**
     * Example: with connectionMargin 16 and goneMargin 4, the result is 4 when the target's owner
     * has visibility 8 and 16 otherwise. If this anchor's own owner has visibility 8, the result
     * is 0 regardless.
     */
    public final int getResolvedMargin() {
        if (this.owner.visibility == 8) {
            return 0;
        }
        if (this.goneMargin == Integer.MIN_VALUE) return this.connectionMargin;
        ConstraintAnchor constraintAnchor = this.target;
        if (constraintAnchor == null) return this.connectionMargin;
        if (constraintAnchor.owner.visibility == 8) return this.goneMargin;
        return this.connectionMargin;
    }

    // Returns the owner's anchor on the opposite side, or null for anchors without one
    public final ConstraintAnchor getAnchor() {
        AnchorSide side = this.type;
        switch (side) {
            case CENTER:
            case BASELINE:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return null;
            case LEFT:
                return this.owner.rightAnchor;
            case RIGHT:
                return this.owner.leftAnchor;
            case TOP:
                return this.owner.bottomAnchor;
            case BOTTOM:
                return this.owner.topAnchor;
            default:
                ErrorLogger.log(side.name());
                return null;
        }
    }

    /**
     * True when some widget attached here is also attached on its opposite side, for example a
     * dependent LEFT anchor whose owner's RIGHT anchor has a target. Dependents of a type with no
     * opposite never count.
     */
    public final boolean hasDependentConnection() {
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        for (ConstraintAnchor anchor : hashSet) {
            if (anchor.getAnchor() != null && anchor.getAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    /**
     * Matching types always connect, except BASELINE, which needs both owners to have a baseline.
     * LEFT/RIGHT and TOP/BOTTOM pair within their own axis, and a Guideline target also accepts
     * CENTER_X or CENTER_Y respectively. CENTER_X, CENTER_Y and NONE never connect to a different
     * type. A null anchor is rejected.
     */
    public final boolean canConnect(ConstraintAnchor anchor) {
        if (anchor == null) return false;
        ConstraintWidget constraintWidget = anchor.owner;
        AnchorSide otherType = anchor.type;
        if (otherType == this.type) {
            if (this.type == AnchorSide.BASELINE) return constraintWidget.hasBaseline && this.owner.hasBaseline;
            return true;
        }
        switch (this.type) {
            case CENTER: {
                return otherType != AnchorSide.BASELINE && otherType != AnchorSide.CENTER_X
                        && otherType != AnchorSide.CENTER_Y;
            }
            case LEFT:
            case RIGHT: {
                boolean bl = otherType == AnchorSide.LEFT || otherType == AnchorSide.RIGHT;
                if (constraintWidget instanceof Guideline) {
                    if (bl) return true;
                    if (otherType == AnchorSide.CENTER_X) return true;
                    return false;
                }
                return bl;
            }
            case TOP:
            case BOTTOM: {
                boolean bl = otherType == AnchorSide.TOP || otherType == AnchorSide.BOTTOM;
                if (constraintWidget instanceof Guideline) {
                    if (bl) return true;
                    if (otherType == AnchorSide.CENTER_Y) return true;
                    return false;
                }
                return bl;
            }
            case BASELINE: {
                return otherType != AnchorSide.LEFT && otherType != AnchorSide.RIGHT;
            }
            case CENTER_X:
            case CENTER_Y:
            case NONE: {
                return false;
            }
            default: {
                ErrorLogger.log(this.type.name());
                return false;
            }
        }
    }

    /**
     * Removes this anchor from its target's dependents and drops that set once it is empty. It
     * then clears the link, both margins, the fallback and this anchor's own dependents set.
     */
    public final void reset() {
        ConstraintAnchor constraintAnchor = this.target;
        if (constraintAnchor != null) {
            HashSet<ConstraintAnchor> hashSet = constraintAnchor.dependents;
            if (hashSet != null) {
                hashSet.remove(this);
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }
        this.dependents = null;
        this.target = null;
        this.connectionMargin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.hasMargin = false;
        this.margin = 0;
    }

    /**
     * After the first call the existing variable is reset rather than replaced, so references to
     * it stay valid.
     */
    public final void ensureSolverVariable() {
        SolverVariable solverVariable = this.solverVariable;
        if (solverVariable == null) {
            this.solverVariable = new SolverVariable(ConstraintMode.UNRESTRICTED);
            return;
        }
        solverVariable.reset();
    }

    public final void setMargin(int n) {
        this.margin = n;
        this.hasMargin = true;
    }

    /**
     * Formats as debugName:TYPE; for example, a widget named title gives title:LEFT.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.owner.debugName);
        stringBuilder.append(":");
        stringBuilder.append(this.type.toString());
        return stringBuilder.toString();
    }
}
