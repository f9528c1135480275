/*
 * Holds the optional special-rate options for a GraphQL shop query and turns them into input
 * fields for the request. Each of the eighteen options is wrapped in an Apollo Input, which
 * separates "not set" from "set, possibly to null". A caller obtains a Builder through builder(),
 * sets options, and calls build(). The resulting immutable object is later handed to the Apollo
 * writer through marshaller(). equals and hashCode compare the same wrappers field by field, so
 * two inputs built with the same setter calls compare and hash alike.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class ShopSpecialRateInput implements InputType {
  /**
   * Every field is an Input wrapper rather than a bare value, so each option has three states:
   * absent (left out of the request), defined as null (sent as an explicit null), or defined with
   * a value.
   */
  private final Input<Boolean> aaa;

  private final Input<Boolean> aarp;

  private final Input<Boolean> carp;

  private final Input<String> corporateId;

  private final Input<Boolean> familyAndFriends;

  private final Input<Boolean> governmentMilitary;

  private final Input<String> groupCode;

  private final Input<Boolean> hhonors;

  private final Input<Long> offerId;

  private final Input<Boolean> owner;

  private final Input<Boolean> ownerHGV;

  private final Input<String> pnd;

  private final Input<String> promoCode;

  private final Input<Boolean> senior;

  private final Input<Boolean> specialOffer;

  private final Input<String> specialOfferName;

  private final Input<Boolean> teamMember;

  private final Input<Boolean> travelAgent;

  /**
   * Cached result of hashCode(). It is transient so it is never serialized, and volatile so a hash
   * stored by one thread is seen by others.
   */
  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  /**
   * No null checks are done here, so every argument must be a non-null Input, absent or not. A
   * null wrapper would make the accessors, marshal, equals and hashCode throw a
   * NullPointerException. The Builder keeps this rule by starting every field at Input.absent()
   * and rejecting null wrappers.
   */
  public ShopSpecialRateInput(Input<Boolean> aaa, Input<Boolean> aarp, Input<Boolean> carp,
      Input<String> corporateId, Input<Boolean> familyAndFriends,
      Input<Boolean> governmentMilitary, Input<String> groupCode, Input<Boolean> hhonors,
      Input<Long> offerId, Input<Boolean> owner, Input<Boolean> ownerHGV, Input<String> pnd,
      Input<String> promoCode, Input<Boolean> senior, Input<Boolean> specialOffer,
      Input<String> specialOfferName, Input<Boolean> teamMember, Input<Boolean> travelAgent) {
    this.aaa = aaa;
    this.aarp = aarp;
    this.carp = carp;
    this.corporateId = corporateId;
    this.familyAndFriends = familyAndFriends;
    this.governmentMilitary = governmentMilitary;
    this.groupCode = groupCode;
    this.hhonors = hhonors;
    this.offerId = offerId;
    this.owner = owner;
    this.ownerHGV = ownerHGV;
    this.pnd = pnd;
    this.promoCode = promoCode;
    this.senior = senior;
    this.specialOffer = specialOffer;
    this.specialOfferName = specialOfferName;
    this.teamMember = teamMember;
    this.travelAgent = travelAgent;
  }

  /**
   * Returns only the wrapped value, so an absent option and one explicitly set to null both read
   * as null here. Only the marshaller can tell them apart, through the defined flag.
   */
  @Nullable
  public Boolean aaa() {
    return this.aaa.value;
  }

  @Nullable
  public Boolean aarp() {
    return this.aarp.value;
  }

  @Nullable
  public Boolean carp() {
    return this.carp.value;
  }

  @Nullable
  public String corporateId() {
    return this.corporateId.value;
  }

  @Nullable
  public Boolean familyAndFriends() {
    return this.familyAndFriends.value;
  }

  @Nullable
  public Boolean governmentMilitary() {
    return this.governmentMilitary.value;
  }

  @Nullable
  public String groupCode() {
    return this.groupCode.value;
  }

  @Nullable
  public Boolean hhonors() {
    return this.hhonors.value;
  }

  /**
   * Read back as the Long that was stored. When written out, this option goes through the writer's
   * custom-type path instead of a plain scalar write.
   */
  @Nullable
  public Long offerId() {
    return this.offerId.value;
  }

  @Nullable
  public Boolean owner() {
    return this.owner.value;
  }

  @Nullable
  public Boolean ownerHGV() {
    return this.ownerHGV.value;
  }

  @Nullable
  public String pnd() {
    return this.pnd.value;
  }

  @Nullable
  public String promoCode() {
    return this.promoCode.value;
  }

  @Nullable
  public Boolean senior() {
    return this.senior.value;
  }

  @Nullable
  public Boolean specialOffer() {
    return this.specialOffer.value;
  }

  @Nullable
  public String specialOfferName() {
    return this.specialOfferName.value;
  }

  @Nullable
  public Boolean teamMember() {
    return this.teamMember.value;
  }

  @Nullable
  public Boolean travelAgent() {
    return this.travelAgent.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Returns a new anonymous marshaller on each call. It reads this object's final fields, so it
    // always writes the options as they were at build time, in declaration order.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Only defined options are written. An absent option produces no key at all, while an
        // option set through fromNullable(null) is written as the key with a null value. Each
        // later block repeats this rule for its own field.
        if (ShopSpecialRateInput.this.aaa.defined) {
          writer.writeBoolean("aaa", ShopSpecialRateInput.this.aaa.value);
        }
        if (ShopSpecialRateInput.this.aarp.defined) {
          writer.writeBoolean("aarp", ShopSpecialRateInput.this.aarp.value);
        }
        if (ShopSpecialRateInput.this.carp.defined) {
          writer.writeBoolean("carp", ShopSpecialRateInput.this.carp.value);
        }
        if (ShopSpecialRateInput.this.corporateId.defined) {
          writer.writeString("corporateId", ShopSpecialRateInput.this.corporateId.value);
        }
        if (ShopSpecialRateInput.this.familyAndFriends.defined) {
          writer.writeBoolean("familyAndFriends", ShopSpecialRateInput.this.familyAndFriends.value);
        }
        if (ShopSpecialRateInput.this.governmentMilitary.defined) {
          writer.writeBoolean("governmentMilitary", ShopSpecialRateInput.this.governmentMilitary.value);
        }
        if (ShopSpecialRateInput.this.groupCode.defined) {
          writer.writeString("groupCode", ShopSpecialRateInput.this.groupCode.value);
        }
        if (ShopSpecialRateInput.this.hhonors.defined) {
          writer.writeBoolean("hhonors", ShopSpecialRateInput.this.hhonors.value);
        }
        if (ShopSpecialRateInput.this.offerId.defined) {
          // offerId is passed to writeCustom tagged with CustomType.BIGINT, so how the Long is
          // encoded depends on how the writer handles that custom type. A null value is passed
          // through as null.
          writer.writeCustom("offerId", CustomType.BIGINT, ShopSpecialRateInput.this.offerId.value != null ? (Long) ShopSpecialRateInput.this.offerId.value : null);
        }
        if (ShopSpecialRateInput.this.owner.defined) {
          writer.writeBoolean("owner", ShopSpecialRateInput.this.owner.value);
        }
        if (ShopSpecialRateInput.this.ownerHGV.defined) {
          writer.writeBoolean("ownerHGV", ShopSpecialRateInput.this.ownerHGV.value);
        }
        if (ShopSpecialRateInput.this.pnd.defined) {
          writer.writeString("pnd", ShopSpecialRateInput.this.pnd.value);
        }
        if (ShopSpecialRateInput.this.promoCode.defined) {
          writer.writeString("promoCode", ShopSpecialRateInput.this.promoCode.value);
        }
        if (ShopSpecialRateInput.this.senior.defined) {
          writer.writeBoolean("senior", ShopSpecialRateInput.this.senior.value);
        }
        if (ShopSpecialRateInput.this.specialOffer.defined) {
          writer.writeBoolean("specialOffer", ShopSpecialRateInput.this.specialOffer.value);
        }
        if (ShopSpecialRateInput.this.specialOfferName.defined) {
          writer.writeString("specialOfferName", ShopSpecialRateInput.this.specialOfferName.value);
        }
        if (ShopSpecialRateInput.this.teamMember.defined) {
          writer.writeBoolean("teamMember", ShopSpecialRateInput.this.teamMember.value);
        }
        if (ShopSpecialRateInput.this.travelAgent.defined) {
          writer.writeBoolean("travelAgent", ShopSpecialRateInput.this.travelAgent.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    // Same reference is equal without comparing the eighteen fields.
    if (o == this) {
      return true;
    }
    if (o instanceof ShopSpecialRateInput) {
      ShopSpecialRateInput that = (ShopSpecialRateInput) o;
      // Compares all eighteen wrappers with Input.equals, so the result depends on both the value
      // and the defined state as Input compares them. The same fields feed hashCode, which keeps
      // the two methods consistent.
      return (this.aaa.equals(that.aaa))
       && (this.aarp.equals(that.aarp))
       && (this.carp.equals(that.carp))
       && (this.corporateId.equals(that.corporateId))
       && (this.familyAndFriends.equals(that.familyAndFriends))
       && (this.governmentMilitary.equals(that.governmentMilitary))
       && (this.groupCode.equals(that.groupCode))
       && (this.hhonors.equals(that.hhonors))
       && (this.offerId.equals(that.offerId))
       && (this.owner.equals(that.owner))
       && (this.ownerHGV.equals(that.ownerHGV))
       && (this.pnd.equals(that.pnd))
       && (this.promoCode.equals(that.promoCode))
       && (this.senior.equals(that.senior))
       && (this.specialOffer.equals(that.specialOffer))
       && (this.specialOfferName.equals(that.specialOfferName))
       && (this.teamMember.equals(that.teamMember))
       && (this.travelAgent.equals(that.travelAgent));
    }
    // Reached for null and for any object that is not a ShopSpecialRateInput.
    return false;
  }

  @Override
  public int hashCode() {
    // Computes the hash once and reuses it afterwards. If two threads race here, both compute the
    // same value from the same final fields, so storing it twice does no harm.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies the running hash by 1000003 and then XORs in the next field's hash,
      // so field order changes the result. The first step turns h = 1 into 1000003 before aaa's
      // hash is mixed in. Later multiplications overflow and wrap around as ordinary int
      // arithmetic.
      h *= 1000003;
      h ^= aaa.hashCode();
      h *= 1000003;
      h ^= aarp.hashCode();
      h *= 1000003;
      h ^= carp.hashCode();
      h *= 1000003;
      h ^= corporateId.hashCode();
      h *= 1000003;
      h ^= familyAndFriends.hashCode();
      h *= 1000003;
      h ^= governmentMilitary.hashCode();
      h *= 1000003;
      h ^= groupCode.hashCode();
      h *= 1000003;
      h ^= hhonors.hashCode();
      h *= 1000003;
      h ^= offerId.hashCode();
      h *= 1000003;
      h ^= owner.hashCode();
      h *= 1000003;
      h ^= ownerHGV.hashCode();
      h *= 1000003;
      h ^= pnd.hashCode();
      h *= 1000003;
      h ^= promoCode.hashCode();
      h *= 1000003;
      h ^= senior.hashCode();
      h *= 1000003;
      h ^= specialOffer.hashCode();
      h *= 1000003;
      h ^= specialOfferName.hashCode();
      h *= 1000003;
      h ^= teamMember.hashCode();
      h *= 1000003;
      h ^= travelAgent.hashCode();
      // The hash is stored before the flag is set. Because both fields are volatile, a thread that
      // sees $hashCodeMemoized as true also sees the stored $hashCode and never returns the
      // default 0 too early.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Each call returns a new Builder with every option absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects options one at a time before build(). It is not synchronized, and each setter
   * replaces the previous value for that option, so the last call wins.
   */
  public static final class Builder {
    /**
     * Every option starts absent, so options that are never set are left out of the marshalled
     * request, not sent as null.
     */
    private Input<Boolean> aaa = Input.absent();

    private Input<Boolean> aarp = Input.absent();

    private Input<Boolean> carp = Input.absent();

    private Input<String> corporateId = Input.absent();

    private Input<Boolean> familyAndFriends = Input.absent();

    private Input<Boolean> governmentMilitary = Input.absent();

    private Input<String> groupCode = Input.absent();

    private Input<Boolean> hhonors = Input.absent();

    private Input<Long> offerId = Input.absent();

    private Input<Boolean> owner = Input.absent();

    private Input<Boolean> ownerHGV = Input.absent();

    private Input<String> pnd = Input.absent();

    private Input<String> promoCode = Input.absent();

    private Input<Boolean> senior = Input.absent();

    private Input<Boolean> specialOffer = Input.absent();

    private Input<String> specialOfferName = Input.absent();

    private Input<Boolean> teamMember = Input.absent();

    private Input<Boolean> travelAgent = Input.absent();

    /**
     * Wraps the value with Input.fromNullable, which marks the option as defined even when the
     * value is null. Passing null therefore sends an explicit null, unlike never calling the
     * setter. The other plain setters below follow the same rule.
     */
    public Builder aaa(@Nullable Boolean aaa) {
      this.aaa = Input.fromNullable(aaa);
      return this;
    }

    /**
     * Accepts a ready-made wrapper, for example Input.absent() to reset an option that was set
     * earlier. Utils.checkNotNull throws a NullPointerException with the given message when the
     * wrapper itself is null. The other Input setters below follow the same rule.
     */
    public Builder aaaInput(@NonNull Input<Boolean> aaa) {
      this.aaa = Utils.checkNotNull(aaa, "aaa == null");
      return this;
    }

    public Builder aarp(@Nullable Boolean aarp) {
      this.aarp = Input.fromNullable(aarp);
      return this;
    }

    public Builder aarpInput(@NonNull Input<Boolean> aarp) {
      this.aarp = Utils.checkNotNull(aarp, "aarp == null");
      return this;
    }

    public Builder carp(@Nullable Boolean carp) {
      this.carp = Input.fromNullable(carp);
      return this;
    }

    public Builder carpInput(@NonNull Input<Boolean> carp) {
      this.carp = Utils.checkNotNull(carp, "carp == null");
      return this;
    }

    public Builder corporateId(@Nullable String corporateId) {
      this.corporateId = Input.fromNullable(corporateId);
      return this;
    }

    public Builder corporateIdInput(@NonNull Input<String> corporateId) {
      this.corporateId = Utils.checkNotNull(corporateId, "corporateId == null");
      return this;
    }

    public Builder familyAndFriends(@Nullable Boolean familyAndFriends) {
      this.familyAndFriends = Input.fromNullable(familyAndFriends);
      return this;
    }

    public Builder familyAndFriendsInput(@NonNull Input<Boolean> familyAndFriends) {
      this.familyAndFriends = Utils.checkNotNull(familyAndFriends, "familyAndFriends == null");
      return this;
    }

    public Builder governmentMilitary(@Nullable Boolean governmentMilitary) {
      this.governmentMilitary = Input.fromNullable(governmentMilitary);
      return this;
    }

    public Builder governmentMilitaryInput(@NonNull Input<Boolean> governmentMilitary) {
      this.governmentMilitary = Utils.checkNotNull(governmentMilitary, "governmentMilitary == null");
      return this;
    }

    public Builder groupCode(@Nullable String groupCode) {
      this.groupCode = Input.fromNullable(groupCode);
      return this;
    }

    public Builder groupCodeInput(@NonNull Input<String> groupCode) {
      this.groupCode = Utils.checkNotNull(groupCode, "groupCode == null");
      return this;
    }

    public Builder hhonors(@Nullable Boolean hhonors) {
      this.hhonors = Input.fromNullable(hhonors);
      return this;
    }

    public Builder hhonorsInput(@NonNull Input<Boolean> hhonors) {
      this.hhonors = Utils.checkNotNull(hhonors, "hhonors == null");
      return this;
    }

    public Builder offerId(@Nullable Long offerId) {
      this.offerId = Input.fromNullable(offerId);
      return this;
    }

    public Builder offerIdInput(@NonNull Input<Long> offerId) {
      this.offerId = Utils.checkNotNull(offerId, "offerId == null");
      return this;
    }

    public Builder owner(@Nullable Boolean owner) {
      this.owner = Input.fromNullable(owner);
      return this;
    }

    public Builder ownerInput(@NonNull Input<Boolean> owner) {
      this.owner = Utils.checkNotNull(owner, "owner == null");
      return this;
    }

    public Builder ownerHGV(@Nullable Boolean ownerHGV) {
      this.ownerHGV = Input.fromNullable(ownerHGV);
      return this;
    }

    public Builder ownerHGVInput(@NonNull Input<Boolean> ownerHGV) {
      this.ownerHGV = Utils.checkNotNull(ownerHGV, "ownerHGV == null");
      return this;
    }

    public Builder pnd(@Nullable String pnd) {
      this.pnd = Input.fromNullable(pnd);
      return this;
    }

    public Builder pndInput(@NonNull Input<String> pnd) {
      this.pnd = Utils.checkNotNull(pnd, "pnd == null");
      return this;
    }

    public Builder promoCode(@Nullable String promoCode) {
      this.promoCode = Input.fromNullable(promoCode);
      return this;
    }

    public Builder promoCodeInput(@NonNull Input<String> promoCode) {
      this.promoCode = Utils.checkNotNull(promoCode, "promoCode == null");
      return this;
    }

    public Builder senior(@Nullable Boolean senior) {
      this.senior = Input.fromNullable(senior);
      return this;
    }

    public Builder seniorInput(@NonNull Input<Boolean> senior) {
      this.senior = Utils.checkNotNull(senior, "senior == null");
      return this;
    }

    public Builder specialOffer(@Nullable Boolean specialOffer) {
      this.specialOffer = Input.fromNullable(specialOffer);
      return this;
    }

    public Builder specialOfferInput(@NonNull Input<Boolean> specialOffer) {
      this.specialOffer = Utils.checkNotNull(specialOffer, "specialOffer == null");
      return this;
    }

    public Builder specialOfferName(@Nullable String specialOfferName) {
      this.specialOfferName = Input.fromNullable(specialOfferName);
      return this;
    }

    public Builder specialOfferNameInput(@NonNull Input<String> specialOfferName) {
      this.specialOfferName = Utils.checkNotNull(specialOfferName, "specialOfferName == null");
      return this;
    }

    public Builder teamMember(@Nullable Boolean teamMember) {
      this.teamMember = Input.fromNullable(teamMember);
      return this;
    }

    public Builder teamMemberInput(@NonNull Input<Boolean> teamMember) {
      this.teamMember = Utils.checkNotNull(teamMember, "teamMember == null");
      return this;
    }

    public Builder travelAgent(@Nullable Boolean travelAgent) {
      this.travelAgent = Input.fromNullable(travelAgent);
      return this;
    }

    public Builder travelAgentInput(@NonNull Input<Boolean> travelAgent) {
      this.travelAgent = Utils.checkNotNull(travelAgent, "travelAgent == null");
      return this;
    }

    /**
     * Passes the current wrappers straight to the constructor without copying them. The Builder
     * can be reused, and calling build() again after more setter calls yields a separate object.
     */
    public ShopSpecialRateInput build() {
      return new ShopSpecialRateInput(aaa, aarp, carp, corporateId, familyAndFriends, governmentMilitary, groupCode, hhonors, offerId, owner, ownerHGV, pnd, promoCode, senior, specialOffer, specialOfferName, teamMember, travelAgent);
    }
  }
}
