/*
 * Mutable holder of five boolean flags with plain getters and setters.
 */
package unnamed;

public class FlagHolder {
    /**
     * enabled starts true, and the other four flags start false.
     */
    public boolean enabled = true;
    public boolean flagD = false;
    public boolean flagB = false;
    public boolean flagC = false;
    public boolean flagE = false;

    /**
     * The fields are neither volatile nor synchronized, so a change made on one thread needs
     * outside coordination to be seen by another.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public boolean getFlagD() {
        return flagD;
    }

    public boolean getFlagB() {
        return flagB;
    }

    public boolean getFlagC() {
        return flagC;
    }

    public boolean getFlagE() {
        return flagE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFlagD(boolean flagD) {
        this.flagD = flagD;
    }

    public void setFlagB(boolean flagB) {
        this.flagB = flagB;
    }

    public void setFlagC(boolean flagC) {
        this.flagC = flagC;
    }

    public void setFlagE(boolean flagE) {
        this.flagE = flagE;
    }
}
