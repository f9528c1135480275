/*
 * Fixed span (start and end), kind and order, plus a mutable target that starts as NONE. The
 * target is set directly or derived from order and kind.
 */
package unnamed;

public final class LayoutEntry {
    /**
     * Sentinel meaning no target; matches rejects it.
     */
    public static final int NONE = -1;
    public final int end;
    public final int kind;
    public final int order;
    public final int start;
    public int target = NONE;

    public LayoutEntry(int start, int end, int kind, int origin) {
        this.start = start;
        this.end = end;
        this.kind = kind;
        this.order = origin;
    }

    public int getKind() {
        return this.kind;
    }

    public int getEnd() {
        return this.end;
    }

    public int getTarget() {
        return this.target;
    }

    public int getStart() {
        return this.start;
    }

    public int getOrder() {
        return this.order;
    }

    public int getLength() {
        return this.end - this.start;
    }

    public boolean hasTarget() {
        // An unset target of NONE never matches, so hasTarget stays false until a target is set or
        // resolved.
        return matches(this.target);
    }

    public boolean matches(int kind) {
        // Reduces the argument modulo 3, then scales it by 3; for example, 4 gives 3, so only an
        // entry whose kind is 3 matches.
        return kind != -1 && this.kind == (kind % 3) * 3;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void resolveTarget() {
        // With integer division, order 65 and kind 6 give 2 * 3 + 2 = 8.
        this.target = ((this.order / 30) * 3) + (this.kind / 3);
    }

    @Override
    public String toString() {
        // Prints target and order separated by a pipe, for example "8|65".
        return this.target + "|" + this.order;
    }
}
