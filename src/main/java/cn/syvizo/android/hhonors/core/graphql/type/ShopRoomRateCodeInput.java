/*
 * Immutable GraphQL input object describing one room and rate plan to shop, assembled through the
 * nested Builder and serialized by marshaller() into an Apollo InputFieldWriter. Optional fields
 * are wrapped in Input so that a field left unset is omitted from the request, while one set to
 * null is sent as null. numAdults, ratePlanCode and roomTypeCode are written on every marshal.
 * equals and hashCode cover all eight fields, and the hash is computed once and cached.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.List;

public final class ShopRoomRateCodeInput implements InputType {

  /**
   * Each Input carries a defined flag next to its value; marshal writes a field only when that
   * flag is true.
   */
  private final Input<Boolean> adjoiningRoom;
  private final Input<List<Integer>> childAges;
  /**
   * numAdults is a primitive, so a Builder that never sets it yields 0, and that 0 is still
   * written.
   */
  private final int numAdults;
  private final Input<Integer> numChildren;
  private final Input<Integer> numRooms;
  private final Input<Integer> pamIncrementIndex;
  private final @NotNull String ratePlanCode;
  private final @NotNull String roomTypeCode;

  /**
   * Cache for hashCode; transient keeps it out of serialized form, and volatile lets other threads
   * see the stored hash once the flag reads true.
   */
  private volatile transient boolean $hashCodeMemoized;
  private volatile transient int $hashCode;

  public ShopRoomRateCodeInput(Input<Boolean> adjoiningRoom, Input<List<Integer>> childAges, int numAdults, Input<Integer> numChildren, Input<Integer> numRooms, Input<Integer> pamIncrementIndex, @NotNull String ratePlanCode, @NotNull String roomTypeCode) {
    this.adjoiningRoom = adjoiningRoom;
    this.childAges = childAges;
    this.numAdults = numAdults;
    this.numChildren = numChildren;
    this.numRooms = numRooms;
    this.pamIncrementIndex = pamIncrementIndex;
    this.ratePlanCode = ratePlanCode;
    this.roomTypeCode = roomTypeCode;
  }

  /**
   * Returns null both when the field was never set and when it was set to null; only the Input's
   * defined flag tells the two apart.
   */
  public @Nullable Boolean adjoiningRoom() {
    return this.adjoiningRoom.value;
  }

  public @Nullable List<Integer> childAges() {
    return this.childAges.value;
  }

  public int numAdults() {
    return this.numAdults;
  }

  public @Nullable Integer numChildren() {
    return this.numChildren.value;
  }

  public @Nullable Integer numRooms() {
    return this.numRooms.value;
  }

  public @Nullable Integer pamIncrementIndex() {
    return this.pamIncrementIndex.value;
  }

  /**
   * The Rate Plan Code
   */
  public @NotNull String ratePlanCode() {
    return this.ratePlanCode;
  }

  /**
   * The Room Type Code
   */
  public @NotNull String roomTypeCode() {
    return this.roomTypeCode;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An undefined field is skipped, so the server sees it as not supplied rather than as
        // null.
        if (adjoiningRoom.defined) {
          writer.writeBoolean("adjoiningRoom", (Boolean) adjoiningRoom.value);
        }
        if (childAges.defined) {
          // A defined but null list is written as null; otherwise the ListWriter walks the list in
          // order, so [5, 9] writes 5 then 9.
          writer.writeList("childAges", childAges.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (Integer $item : childAges.value) {
                listItemWriter.writeInt($item);
              }
            }
          } : null);
        }
        // Required fields are written unconditionally, with no defined check.
        writer.writeInt("numAdults", numAdults);
        if (numChildren.defined) {
          writer.writeInt("numChildren", (Integer) numChildren.value);
        }
        if (numRooms.defined) {
          writer.writeInt("numRooms", (Integer) numRooms.value);
        }
        if (pamIncrementIndex.defined) {
          writer.writeInt("pamIncrementIndex", (Integer) pamIncrementIndex.value);
        }
        writer.writeString("ratePlanCode", ratePlanCode);
        writer.writeString("roomTypeCode", roomTypeCode);
      }
    };
  }

  public static final class Builder {
    /**
     * Optional fields start absent, so any setter not called leaves that field out of the request.
     */
    private Input<Boolean> adjoiningRoom = Input.absent();
    private Input<List<Integer>> childAges = Input.absent();
    private int numAdults;
    private Input<Integer> numChildren = Input.absent();
    private Input<Integer> numRooms = Input.absent();
    private Input<Integer> pamIncrementIndex = Input.absent();
    private @NotNull String ratePlanCode;
    private @NotNull String roomTypeCode;

    /**
     * Input.fromNullable marks the value defined even when it is null, so passing null here sends
     * an explicit null.
     */
    public Builder adjoiningRoom(@Nullable Boolean adjoiningRoom) {
      this.adjoiningRoom = Input.fromNullable(adjoiningRoom);
      return this;
    }

    /**
     * The Input-taking setters let a caller pass Input.absent() to drop a previously set value; a
     * null Input itself is rejected.
     */
    public Builder adjoiningRoomInput(@NotNull Input<Boolean> adjoiningRoom) {
      this.adjoiningRoom = Utils.<Input<Boolean>>checkNotNull(adjoiningRoom, "adjoiningRoom == null");
      return this;
    }

    public Builder childAges(@Nullable List<Integer> childAges) {
      this.childAges = Input.fromNullable(childAges);
      return this;
    }

    public Builder childAgesInput(@NotNull Input<List<Integer>> childAges) {
      this.childAges = Utils.<Input<List<Integer>>>checkNotNull(childAges, "childAges == null");
      return this;
    }

    /**
     * No range check is made; negative or zero counts pass through as given.
     */
    public Builder numAdults(int numAdults) {
      this.numAdults = numAdults;
      return this;
    }

    public Builder numChildren(@Nullable Integer numChildren) {
      this.numChildren = Input.fromNullable(numChildren);
      return this;
    }

    public Builder numChildrenInput(@NotNull Input<Integer> numChildren) {
      this.numChildren = Utils.<Input<Integer>>checkNotNull(numChildren, "numChildren == null");
      return this;
    }

    public Builder numRooms(@Nullable Integer numRooms) {
      this.numRooms = Input.fromNullable(numRooms);
      return this;
    }

    public Builder numRoomsInput(@NotNull Input<Integer> numRooms) {
      this.numRooms = Utils.<Input<Integer>>checkNotNull(numRooms, "numRooms == null");
      return this;
    }

    public Builder pamIncrementIndex(@Nullable Integer pamIncrementIndex) {
      this.pamIncrementIndex = Input.fromNullable(pamIncrementIndex);
      return this;
    }

    public Builder pamIncrementIndexInput(@NotNull Input<Integer> pamIncrementIndex) {
      this.pamIncrementIndex = Utils.<Input<Integer>>checkNotNull(pamIncrementIndex, "pamIncrementIndex == null");
      return this;
    }

    /**
     * The Rate Plan Code
     */
    public Builder ratePlanCode(@NotNull String ratePlanCode) {
      // Null is not rejected here; build() performs the check.
      this.ratePlanCode = ratePlanCode;
      return this;
    }

    /**
     * The Room Type Code
     */
    public Builder roomTypeCode(@NotNull String roomTypeCode) {
      this.roomTypeCode = roomTypeCode;
      return this;
    }

    public ShopRoomRateCodeInput build() {
      // build() fails if either code was never set or was set to null, so a built object always
      // holds both strings.
      Utils.checkNotNull(ratePlanCode, "ratePlanCode == null");
      Utils.checkNotNull(roomTypeCode, "roomTypeCode == null");
      return new ShopRoomRateCodeInput(adjoiningRoom, childAges, numAdults, numChildren, numRooms, pamIncrementIndex, ratePlanCode, roomTypeCode);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShopRoomRateCodeInput) {
      ShopRoomRateCodeInput that = (ShopRoomRateCodeInput) o;
      // Fields are compared one by one, the primitive numAdults with == and the rest with equals.
      return this.adjoiningRoom.equals(that.adjoiningRoom)
       && this.childAges.equals(that.childAges)
       && this.numAdults == that.numAdults
       && this.numChildren.equals(that.numChildren)
       && this.numRooms.equals(that.numRooms)
       && this.pamIncrementIndex.equals(that.pamIncrementIndex)
       && this.ratePlanCode.equals(that.ratePlanCode)
       && this.roomTypeCode.equals(that.roomTypeCode);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 (int overflow wraps) and XORs in the next
    // field's hash, so field order affects the result: starting from 1, the first step gives
    // 1000003 XOR adjoiningRoom.hashCode().
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= adjoiningRoom.hashCode();
      h *= 1000003;
      h ^= childAges.hashCode();
      h *= 1000003;
      h ^= numAdults;
      h *= 1000003;
      h ^= numChildren.hashCode();
      h *= 1000003;
      h ^= numRooms.hashCode();
      h *= 1000003;
      h ^= pamIncrementIndex.hashCode();
      h *= 1000003;
      h ^= ratePlanCode.hashCode();
      h *= 1000003;
      h ^= roomTypeCode.hashCode();
      // The hash is stored before the flag is set, so a thread that sees the flag as true reads
      // the finished value; two threads may both compute it, and they get the same result because
      // every field is final.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }
}
