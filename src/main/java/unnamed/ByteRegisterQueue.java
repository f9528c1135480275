/*
 * Abstract queue base that adds only a large set of public byte fields on top of AbstractQueue. It
 * implements none of the queue operations itself, so a concrete subclass must supply offer, poll,
 * peek, size and iterator, which AbstractQueue leaves abstract. AbstractQueue builds add, remove
 * and element on top of those.
 */
package unnamed;

import java.util.AbstractQueue;

public abstract class ByteRegisterQueue<E> extends AbstractQueue<E> {
    /**
     * Every field is a per-instance byte that starts at 0 and has no getter or setter here. Being
     * public, it can be read and written directly by any code that holds the queue.
     */
    public byte slotA;
    public byte slotA1;
    public byte slotA2;
    public byte slotB;
    public byte lowSlotA2;
    public byte slotB1;
    public byte slotB2;
    public byte lowSlotB2;
    public byte slotC;
    public byte slotC2;
    public byte lowSlotC2;
    public byte slotC1;
    public byte slotD;
    public byte slotD1;
    public byte lowSlotD2;
    public byte slotD2;
    public byte slotE;
    public byte slotE1;
    public byte slotE2;
    public byte lowSlotE2;
    public byte slotF;
    public byte slotF1;
    public byte slotF2;
    public byte lowSlotF2;

    /**
     * Plain byte fields like these are neither volatile nor guarded by a lock, so a write made on
     * one thread carries no visibility guarantee for another thread.
     */
    public byte slotG;
    public byte slotG1;
    public byte slotG2;
    public byte lowSlotG2;

    public byte slotH;
    public byte slotH2;
    public byte slotH1;
    public byte lowSlotH2;
    public byte slotI;
    public byte slotI1;
    public byte slotI2;
    public byte lowSlotI2;

    public byte slotJ;
    public byte slotJ1;
    public byte slotJ2;
    public byte lowSlotJ2;
    public byte slotK;
    public byte slotK1;

    public byte slotL;
    public byte slotL1;
    public byte slotM;
    public byte slotM1;
    public byte slotN;
    public byte slotN1;
    public byte slotO;

    public byte slotO1;

    public byte slotP;
    public byte slotQ;
    public byte slotR;
    public byte slotS;
    public byte slotT;
    public byte slotU;

    public byte slotV;

    public byte slotW;
    public byte slotX;

    public byte slotP1;
    public byte slotQ1;
    public byte slotR1;
    public byte slotS1;
    public byte slotT1;
    public byte slotU1;
    public byte slotV1;
    public byte slotW1;
    public byte slotX1;

    /**
     * This group has the same kind as the fields above: it is mutable, public and zero at
     * construction, and this class never reads or writes it.
     */
    public byte lowSlotB;
    public byte lowSlotC;
    public byte lowSlotD;
    public byte lowSlotE;
    public byte lowSlotF;
    public byte lowSlotG;
    public byte lowSlotH;
    public byte lowSlotI;
    public byte lowSlotJ;
    public byte lowSlotK;

    public byte lowSlotK2;

    public byte lowSlotL;
    public byte lowSlotL1;
    public byte lowSlotL2;

    public byte lowSlotM;
    public byte lowSlotM1;
    public byte lowSlotM2;

    public byte lowSlotN;
    public byte lowSlotN1;
    public byte lowSlotN2;

    public byte lowSlotO;
    public byte lowSlotO1;
    public byte lowSlotO2;

    public byte lowSlotP;
    public byte lowSlotP1;
    public byte lowSlotP2;

    public byte lowSlotQ;
    public byte lowSlotQ1;

    public byte lowSlotQ2;

    public byte lowSlotR;
    public byte lowSlotR1;
    public byte lowSlotR2;

    public byte lowSlotS;
    public byte lowSlotS1;
    public byte lowSlotS2;

    public byte lowSlotT;
    public byte lowSlotT1;
    public byte lowSlotT2;

    public byte lowSlotU;
    public byte lowSlotU1;
    public byte lowSlotU2;

    public byte lowSlotV;
    public byte lowSlotV1;
    public byte lowSlotV2;

    public byte lowSlotW;
    public byte lowSlotW1;
    public byte lowSlotW2;

    public byte lowSlotX;
    public byte lowSlotX1;
    public byte lowSlotX2;

    public byte slotY;
    public byte slotY1;
    public byte slotZ;
    public byte slotZ1;

    public byte lowSlotY;
    public byte lowSlotY1;
    public byte lowSlotY2;

    public byte lowSlotZ;
    public byte lowSlotZ1;
    public byte lowSlotZ2;

    /**
     * Does no work beyond the implicit AbstractQueue constructor, so all fields stay at 0.
     */
    public ByteRegisterQueue() {}

    /**
     * The int argument is ignored; the result is the same as the no-argument constructor.
     */
    public ByteRegisterQueue(int i) {}
}
