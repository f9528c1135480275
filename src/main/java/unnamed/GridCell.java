/*
 * Immutable row and column pair with value equality, which refuses negative coordinates when it is
 * built.
 */
package unnamed;

public final class GridCell {
    public final int column;
    public final int row;

    public GridCell(int row, int column) {
        if (row < 0 || column < 0) {
            // If either coordinate is below zero, ArgumentChecks.fail runs; the throw null after
            // it means the constructor still cannot finish normally if that call returns.
            ArgumentChecks.fail();
            throw null;
        }
        this.row = row;
        this.column = column;
    }

    public int getColumn() {
        return this.column;
    }

    public int getRow() {
        return this.row;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GridCell) {
            GridCell grid = (GridCell) obj;
            if (this.row == grid.row && this.column == grid.column) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The row is scaled by 32713, so (1,0) hashes to 32713 and (0,1) to 1 instead of
        // colliding.
        return (this.row * 32713) + this.column;
    }

    @Override
    public String toString() {
        // Row and column are joined with no separator, so row 4, column 7 prints as "47".
        return this.row + "" + this.column;
    }
}
