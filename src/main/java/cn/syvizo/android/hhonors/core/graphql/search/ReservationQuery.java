/*
 * Builds and runs the "reservation" GraphQL query on the Apollo Android runtime. A caller supplies
 * the arrival date, confirmation number, guest id, language and an optional last name, either to
 * the constructor or through Builder, and these become one immutable Variables object. The query
 * hands its document, id and variables to OperationRequestBodyComposer to build the request body.
 * parse passes the reply to SimpleOperationResponseParser, which runs Data.Mapper, then
 * Reservation.Mapper, then Fragments.Mapper, whose RESERVATION_FRAGMENT mapper reads the booking
 * fields. The result classes are immutable, cache toString and hashCode on first use, and each has
 * a marshaller that writes the same shape back to a ResponseWriter.
 */
package cn.syvizo.android.hhonors.core.graphql.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syvizo.android.hhonors.core.graphql.fragment.RESERVATION_FRAGMENT;
import cn.syvizo.android.hhonors.core.graphql.type.CustomType;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class ReservationQuery implements Query<ReservationQuery.Data, ReservationQuery.Data, ReservationQuery.Variables> {
  /**
   * Returned as-is by operationId(), so every instance of this query reports the same id for the
   * same document text.
   */
  public static final String OPERATION_ID = "7f12db4f2b6753f3e10cb6643f56ae554160ce265295a6e64e404091659e4345";

  /**
   * Minified once, when the class loads. The five declared variables must keep the names that
   * Variables puts in valueMap and writes in its marshaller. Only lastName lacks "!", matching its
   * Input<String> wrapper. The fragment definition travels in the same text because the
   * reservation selection only spreads it, and __typename is asked for at each level so the
   * mappers can read it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query reservation($arrivalDate: String!, $confNumber: String!, $guestId: BigInt!, $language: String!, $lastName: String) {\n"
        + "  reservation(confNumber: $confNumber, language: $language, authInput: {arrivalDate: $arrivalDate, guestId: $guestId, lastName: $lastName}) {\n"
        + "    ...RESERVATION_FRAGMENT\n"
        + "    __typename\n"
        + "  }\n"
        + "}\n"
        + "fragment RESERVATION_FRAGMENT on Reservation {\n"
        + "  __typename\n"
        + "  arrivalDate\n"
        + "  adjoiningRoomStay\n"
        + "  brandCode\n"
        + "  cancelEligible\n"
        + "  autoUpgradedStay\n"
        + "  showAutoUpgradeIndicator\n"
        + "  certificates {\n"
        + "    __typename\n"
        + "    totalPoints\n"
        + "    totalPointsFmt\n"
        + "  }\n"
        + "  confNumber\n"
        + "  cost {\n"
        + "    __typename\n"
        + "    currency {\n"
        + "      __typename\n"
        + "      currencyCode\n"
        + "      currencySymbol\n"
        + "      format\n"
        + "      numericCode\n"
        + "    }\n"
        + "    currencyCode\n"
        + "    totalAmountAfterTax\n"
        + "    totalAmountAfterTaxFmt(decimal: 2, format: \"none\")\n"
        + "    totalAmountBeforeTax\n"
        + "    totalServiceCharges\n"
        + "    totalTaxes(decimal: 2)\n"
        + "  }\n"
        + "  cxlNumber\n"
        + "  resStatus\n"
        + "  departureDate\n"
        + "  guarantee {\n"
        + "    __typename\n"
        + "    cxlPolicyDesc\n"
        + "    guarMethodCode\n"
        + "    guarPolicyDesc\n"
        + "    paymentCard {\n"
        + "      __typename\n"
        + "      cardCode\n"
        + "      cardExpireDate\n"
        + "      cardNumber\n"
        + "    }\n"
        + "  }\n"
        + "  guest {\n"
        + "    __typename\n"
        + "    emails {\n"
        + "      __typename\n"
        + "      emailAddress\n"
        + "      emailType\n"
        + "    }\n"
        + "    name {\n"
        + "      __typename\n"
        + "      firstName\n"
        + "      lastName\n"
        + "    }\n"
        + "    phones {\n"
        + "      __typename\n"
        + "      phoneNumber\n"
        + "      phoneType\n"
        + "    }\n"
        + "  }\n"
        + "  hotel {\n"
        + "    __typename\n"
        + "    address {\n"
        + "      __typename\n"
        + "      addressLine1\n"
        + "      addressLine2\n"
        + "    }\n"
        + "    chinaCoordinate {\n"
        + "      __typename\n"
        + "      latitude\n"
        + "      longitude\n"
        + "    }\n"
        + "    coordinate {\n"
        + "      __typename\n"
        + "      latitude\n"
        + "      longitude\n"
        + "    }\n"
        + "    pets {\n"
        + "      __typename\n"
        + "      petsAllowed\n"
        + "      servicePetsAllowed\n"
        + "      description\n"
        + "    }\n"
        + "    amenities {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "    }\n"
        + "    name\n"
        + "    phoneNumber\n"
        + "  }\n"
        + "  modifyEligible\n"
        + "  rooms {\n"
        + "    __typename\n"
        + "    certificates {\n"
        + "      __typename\n"
        + "      totalPoints\n"
        + "    }\n"
        + "    cost {\n"
        + "      __typename\n"
        + "      amountAfterTax\n"
        + "      amountAfterTaxFmt(currencyDisplay: \"none\")\n"
        + "      amountBeforeTax\n"
        + "      containsServiceCharges\n"
        + "      containsTaxes\n"
        + "      currencyCode\n"
        + "      rateDetails {\n"
        + "        __typename\n"
        + "        effectiveDate\n"
        + "        numAdultsRate\n"
        + "        roomRate\n"
        + "        roomRateFmt\n"
        + "        serviceCharges {\n"
        + "          __typename\n"
        + "          basis\n"
        + "          amount\n"
        + "          period\n"
        + "          description\n"
        + "        }\n"
        + "        taxes {\n"
        + "          __typename\n"
        + "          amount\n"
        + "          basis\n"
        + "          description\n"
        + "        }\n"
        + "      }\n"
        + "      serviceChargeDesc\n"
        + "      totalServiceCharges\n"
        + "      totalTaxes\n"
        + "    }\n"
        + "    gnrNumber\n"
        + "    guarantee {\n"
        + "      __typename\n"
        + "      cxlPolicyDesc\n"
        + "      guarPolicyDesc\n"
        + "    }\n"
        + "    numAdults\n"
        + "    numChildren\n"
        + "    ratePlan {\n"
        + "      __typename\n"
        + "      confidentialRates\n"
        + "      ratePlanCode\n"
        + "      ratePlanDesc\n"
        + "      ratePlanName\n"
        + "    }\n"
        + "    roomType {\n"
        + "      __typename\n"
        + "      roomTypeCode\n"
        + "      roomTypeName\n"
        + "    }\n"
        + "  }\n"
        + "  requests {\n"
        + "    __typename\n"
        + "    specialRequests {\n"
        + "      __typename\n"
        + "      servicePets\n"
        + "      pets\n"
        + "      bedType\n"
        + "      smokingType\n"
        + "      accessible\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Reports "reservation", the operation name used in the document, to whatever reads name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "reservation";
    }
  };

  private final ReservationQuery.Variables variables;

  /**
   * Every argument must be non-null, including the lastName wrapper. An absent last name is
   * expressed as Input.absent(), never as null, because Variables reads lastName.defined and would
   * fail on a null wrapper.
   */
  public ReservationQuery(@NonNull String arrivalDate, @NonNull String confNumber,
      @NonNull Long guestId, @NonNull String language, @NonNull Input<String> lastName) {
    Utils.checkNotNull(arrivalDate, "arrivalDate == null");
    Utils.checkNotNull(confNumber, "confNumber == null");
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(lastName, "lastName == null");
    // Variables is built once here and never replaced, so variables() returns the same object for
    // the whole life of the query.
    variables = new ReservationQuery.Variables(arrivalDate, confNumber, guestId, language, lastName);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ReservationQuery.Data wrapData(ReservationQuery.Data data) {
    return data;
  }

  @Override
  public ReservationQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ReservationQuery.Data> responseFieldMapper() {
    // A fresh mapper on each call. The mapper chain holds only child mappers, not data from
    // earlier responses.
    return new ReservationQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters requestScalarTypeAdapters) {
    // Fixes the flags to no persisted-query extension and to including the document text, so the
    // server gets the full query.
    return OperationRequestBodyComposer.compose(this, false, true, requestScalarTypeAdapters);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose both flags; the two shorter overloads fix them to false and true.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters requestScalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, requestScalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<ReservationQuery.Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser maps the reply's data through responseFieldMapper(), so the field layout it
    // expects is set by the $responseFields arrays below.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<ReservationQuery.Data> parse(@NonNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<ReservationQuery.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that both ByteString overloads end in the
    // BufferedSource overload and share one parsing path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<ReservationQuery.Data> parse(@NonNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable helper for gathering the constructor's arguments step by step. Setters return this for
   * chaining, and build() checks the required values before calling the constructor.
   */
  public static final class Builder {
    private @NonNull String arrivalDate;

    private @NonNull String confNumber;

    private @NonNull Long guestId;

    private @NonNull String language;

    /**
     * Starts absent, so a builder that never sets a last name leaves it out of both valueMap and
     * the written variables.
     */
    private Input<String> lastName = Input.absent();

    public Builder arrivalDate(@NonNull String arrivalDate) {
      this.arrivalDate = arrivalDate;
      return this;
    }

    public Builder confNumber(@NonNull String confNumber) {
      this.confNumber = confNumber;
      return this;
    }

    public Builder guestId(@NonNull Long guestId) {
      this.guestId = guestId;
      return this;
    }

    public Builder language(@NonNull String language) {
      this.language = language;
      return this;
    }

    /**
     * Wraps the value with Input.fromNullable, so calling this, even with null, replaces the
     * absent default. To pass a wrapper made some other way, use lastNameInput.
     */
    public Builder lastName(@Nullable String lastName) {
      this.lastName = Input.fromNullable(lastName);
      return this;
    }

    /**
     * Rejects a null wrapper at once, so the constructor's own lastName check cannot fail later
     * for this reason.
     */
    public Builder lastNameInput(@NonNull Input<String> lastName) {
      this.lastName = Utils.checkNotNull(lastName, "lastName == null");
      return this;
    }

    /**
     * Throws with the named message if any required value was never set. lastName is not checked
     * here because it starts as Input.absent() and lastNameInput refuses null.
     */
    public ReservationQuery build() {
      Utils.checkNotNull(arrivalDate, "arrivalDate == null");
      Utils.checkNotNull(confNumber, "confNumber == null");
      Utils.checkNotNull(guestId, "guestId == null");
      Utils.checkNotNull(language, "language == null");
      return new ReservationQuery(arrivalDate, confNumber, guestId, language, lastName);
    }
  }

  /**
   * Holds the five input values and exposes them in two forms: a name-to-value map and a
   * marshaller that writes them into the request. Both forms apply the same rule to an absent last
   * name.
   */
  public static final class Variables extends Operation.Variables {
    private final @NonNull String arrivalDate;

    private final @NonNull String confNumber;

    private final @NonNull Long guestId;

    private final @NonNull String language;

    private final Input<String> lastName;

    /**
     * Insertion-ordered, so the map lists the variables in the order the constructor adds them.
     * transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NonNull String arrivalDate, @NonNull String confNumber, @NonNull Long guestId,
        @NonNull String language, Input<String> lastName) {
      this.arrivalDate = arrivalDate;
      this.confNumber = confNumber;
      this.guestId = guestId;
      this.language = language;
      this.lastName = lastName;
      this.valueMap.put("arrivalDate", arrivalDate);
      this.valueMap.put("confNumber", confNumber);
      this.valueMap.put("guestId", guestId);
      this.valueMap.put("language", language);
      // An absent last name gets no key at all. A defined one is stored even when its value is
      // null, so "not sent" and "sent as null" stay distinct.
      if (lastName.defined) {
        this.valueMap.put("lastName", lastName.value);
      }
    }

    public @NonNull String arrivalDate() {
      return arrivalDate;
    }

    public @NonNull String confNumber() {
      return confNumber;
    }

    public @NonNull Long guestId() {
      return guestId;
    }

    public @NonNull String language() {
      return language;
    }

    public Input<String> lastName() {
      return lastName;
    }

    /**
     * A read-only view over the live map, so callers cannot add or remove variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables in the order the document declares them. It follows the same absent
     * rule as valueMap, so the two never disagree about lastName.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("arrivalDate", arrivalDate);
          writer.writeString("confNumber", confNumber);
          // Goes through writeCustom with CustomType.BIGINT, so the scalar adapters in use decide
          // how the Long is encoded, not writeString.
          writer.writeCustom("guestId", CustomType.BIGINT, guestId);
          writer.writeString("language", language);
          if (lastName.defined) {
            writer.writeString("lastName", lastName.value);
          }
        }
      };
    }
  }

  /**
   * Root of the reply. Its only field is the reservation object, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments point to variables by name instead of holding literal values, with authInput
     * nested as an object of three variable references. The true flag marks the field optional,
     * which matches the nullable reservation field.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("reservation", "reservation", new UnmodifiableMapBuilder<String, Object>(3)
        .put("confNumber", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "confNumber")
          .build())
        .put("language", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "language")
          .build())
        .put("authInput", new UnmodifiableMapBuilder<String, Object>(3)
          .put("arrivalDate", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "arrivalDate")
            .build())
          .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "guestId")
            .build())
          .put("lastName", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "lastName")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @Nullable Reservation reservation;

    /**
     * Lazily filled caches. volatile makes a value stored by one thread visible to others. Because
     * the field they derive from is final, threads that race to fill them store equal values.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Reservation reservation) {
      this.reservation = reservation;
    }

    public @Nullable Reservation reservation() {
      return this.reservation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when there is no reservation; otherwise it delegates so the nested object
          // is written with its own fields.
          writer.writeObject($responseFields[0], reservation != null ? reservation.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first call and reused after that. The reservation is final, so the cached text
     * stays accurate.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "reservation=" + reservation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data are equal when both reservations are null or the two reservations are equal.
        // This agrees with hashCode, which counts a null reservation as 0.
        return ((this.reservation == null) ? (that.reservation == null) : this.reservation.equals(that.reservation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag, not a zero test, marks the cache as filled, so a hash that happens to be 0 is
      // still cached. Example: with a null reservation, h = (1 * 1000003) ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (reservation == null) ? 0 : reservation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every reply it maps.
       */
      public final Reservation.Mapper reservationFieldMapper = new Reservation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reservation mapper runs inside this callback on the reader it is handed. Whatever
        // readObject returns, including null, goes straight into Data.
        final Reservation reservation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Reservation>() {
          @Override
          public Reservation read(ResponseReader reader) {
            return reservationFieldMapper.map(reader);
          }
        });
        return new Data(reservation);
      }
    }
  }

  /**
   * One reservation: its own __typename plus fragment data read from the same JSON object.
   */
  public static class Reservation {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @NonNull private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Reservation(@NonNull String __typename, @NonNull Fragments fragments) {
      // Both values are checked, so a reply without __typename, or a missing fragment, fails here
      // with an exception naming the field.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @NonNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then lets the fragment marshaller write into the same writer, so
     * the output is one flat object with no separate "fragments" key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Reservation{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Reservation) {
        Reservation that = (Reservation) o;
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Folds the fields in a fixed order: h = ((1 * 1000003) ^ __typename hash) * 1000003 ^
        // fragments hash.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and then the fragment from the same reader, so the fragment mapper sees the
     * same JSON object, not a child of it.
     */
    public static final class Mapper implements ResponseFieldMapper<Reservation> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Reservation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Reservation(__typename, fragments);
      }
    }

    /**
     * Wraps the fragment spread. The fragment type's own code holds the booking fields.
     */
    public static class Fragments {
      public final @NonNull RESERVATION_FRAGMENT rESERVATION_FRAGMENT;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NonNull RESERVATION_FRAGMENT rESERVATION_FRAGMENT) {
        this.rESERVATION_FRAGMENT = Utils.checkNotNull(rESERVATION_FRAGMENT, "rESERVATION_FRAGMENT == null");
      }

      public @NonNull RESERVATION_FRAGMENT rESERVATION_FRAGMENT() {
        return this.rESERVATION_FRAGMENT;
      }

      /**
       * Uses writeFragment, so the fragment's fields are merged into the object already being
       * written.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(rESERVATION_FRAGMENT.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "rESERVATION_FRAGMENT=" + rESERVATION_FRAGMENT
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return (this.rESERVATION_FRAGMENT.equals(that.rESERVATION_FRAGMENT));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same scheme as the other classes: for a fragment whose hash is x, h = 1000003 ^ x.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= rESERVATION_FRAGMENT.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Used only by readFragment in map below; its condition list is empty.
         */
        public static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once and reused for every fragment this mapper reads.
         */
        public final RESERVATION_FRAGMENT.Mapper rESERVATION_FRAGMENTFieldMapper = new RESERVATION_FRAGMENT.Mapper();

        @Override
        public @NonNull Fragments map(ResponseReader reader) {
          // The result goes straight into the Fragments constructor, which rejects null. A
          // fragment that is not read therefore makes mapping fail instead of producing a
          // Reservation with no booking data.
          RESERVATION_FRAGMENT rESERVATION_FRAGMENT = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<RESERVATION_FRAGMENT>() {
            @Override
            public RESERVATION_FRAGMENT read(ResponseReader reader) {
              return rESERVATION_FRAGMENTFieldMapper.map(reader);
            }
          });
          return new Fragments(rESERVATION_FRAGMENT);
        }
      }
    }
  }
}
