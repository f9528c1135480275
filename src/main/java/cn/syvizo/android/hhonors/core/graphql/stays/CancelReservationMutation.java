/*
 * Defines a GraphQL mutation that asks the server to run deleteReservation for one booking and
 * reads back either the updated reservation or an error detail. A caller builds the operation
 * through the Builder or the constructor, which stores the arguments in an immutable Variables
 * object; Variables both lists the values in valueMap and writes them into the request through its
 * marshaller. composeRequestBody hands the operation to OperationRequestBodyComposer. The parse
 * methods hand the response to SimpleOperationResponseParser, which uses the Data.Mapper tree to
 * build Data, then DeleteReservation, then Data1 or Error. Each response class caches its toString
 * and hashCode after the first call.
 */
package cn.syvizo.android.hhonors.core.graphql.stays;

import cn.syvizo.android.hhonors.core.graphql.fragment.RESERVATION_FRAGMENT;
import cn.syvizo.android.hhonors.core.graphql.fragment.RESPONSE_ERROR_DETAIL_FRAGMENT;
import cn.syvizo.android.hhonors.core.graphql.type.CustomType;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * 取消预订
 */
public final class CancelReservationMutation implements Mutation<CancelReservationMutation.Data, CancelReservationMutation.Data, CancelReservationMutation.Variables> {
  /**
   * Value returned by operationId(). Request composition can send it as the persisted-query hash
   * when autoPersistQueries is true, so it must stay paired with QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "49d3f621280bf5c42af6c1c80062e29a1dd23f3aa1493622e9754e9556507b18";

  /**
   * Minified once at class load. The input object is fixed in the text (no notifications,
   * sendConfirmation true), so callers cannot change it through Variables. Both fragment
   * definitions are appended so the document is self-contained. Any field added or removed here
   * must also change in the mappers below and in the two fragment classes, or parsing will not
   * match the response. guestId is the only nullable argument (BigInt); the other four are
   * required strings.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation cancelReservation($confNumber: String!, $guestId: BigInt, $lastName: String!, $arrivalDate: String!, $language: String!) {\n"
      + "  deleteReservation(confNumber: $confNumber, input: {notifications: [], sendConfirmation: true}, language: $language, authInput: {guestId: $guestId, lastName: $lastName, arrivalDate: $arrivalDate}) {\n"
      + "    data {\n"
      + "      ...RESERVATION_FRAGMENT\n"
      + "      __typename\n"
      + "    }\n"
      + "    error {\n"
      + "      __typename\n"
      + "      ...RESPONSE_ERROR_DETAIL_FRAGMENT\n"
      + "    }\n"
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
      + "}\n"
      + "fragment RESPONSE_ERROR_DETAIL_FRAGMENT on ResponseErrorDetail {\n"
      + "  code\n"
      + "  context\n"
      + "  notifications {\n"
      + "    code\n"
      + "    fields\n"
      + "    message\n"
      + "    __typename\n"
      + "  }\n"
      + "  message\n"
      + "  __typename\n"
      + "}");

  /**
   * One shared instance for every operation of this class; the name matches the mutation name
   * declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "cancelReservation";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request body composed from this
   * operation carries the same arguments.
   */
  private final CancelReservationMutation.Variables variables;

  /**
   * All five parameters must be non-null. guestId is an Input wrapper, so an absent guest id is
   * passed as Input.absent() and not as null.
   */
  public CancelReservationMutation(@NonNull  String confNumber, @NonNull  Input<Long> guestId,
      @NonNull  String lastName, @NonNull  String arrivalDate, @NonNull  String language) {
    // These checks run before Variables is built, because the Variables constructor dereferences
    // guestId (guestId.defined) and does no checks of its own.
    Utils.checkNotNull(confNumber, "confNumber == null");
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(lastName, "lastName == null");
    Utils.checkNotNull(arrivalDate, "arrivalDate == null");
    Utils.checkNotNull(language, "language == null");
    variables = new CancelReservationMutation.Variables(confNumber, guestId, lastName, arrivalDate, language);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The operation's Data type and its wrapped type are the same class, so wrapping is the
   * identity.
   */
  @Override
  public CancelReservationMutation.Data wrapData(CancelReservationMutation.Data data) {
    return data;
  }

  @Override
  public CancelReservationMutation.Variables variables() {
    return variables;
  }

  /**
   * A new mapper tree is created on each call; each mapper holds its child mappers as fields.
   */
  @Override
  public ResponseFieldMapper<CancelReservationMutation.Data> responseFieldMapper() {
    return new CancelReservationMutation.Data.Mapper();
  }

  /**
   * Composes the body without a persisted-query hash and with the full query document, using the
   * given scalar adapters.
   */
  @Override
  @NonNull 
  public ByteString composeRequestBody(@NonNull  ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  /**
   * Same flags as the one-argument variant, but uses ScalarTypeAdapters.DEFAULT.
   */
  @Override
  @NonNull 
  public ByteString composeRequestBody() {
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * autoPersistQueries and withQueryDocument decide whether the operation id and the document text
   * go into the body. The variables come from variables().marshaller().
   */
  @Override
  @NonNull 
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull  ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  @NonNull 
  public Response<CancelReservationMutation.Data> parse(@NonNull  BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The parser reads the JSON from source and maps its data through responseFieldMapper(). The
   * remaining three parse overloads all end up here.
   */
  @Override
  @NonNull 
  public Response<CancelReservationMutation.Data> parse(@NonNull  BufferedSource source,
      @NonNull  ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NonNull 
  public Response<CancelReservationMutation.Data> parse(@NonNull  ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull 
  public Response<CancelReservationMutation.Data> parse(@NonNull  ByteString byteString,
      @NonNull  ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a fresh Buffer so ByteString input follows the same BufferedSource path
    // as streamed input.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable accumulator for the five arguments. The string setters accept anything; nulls are
   * caught only when build() runs.
   */
  public static final class Builder {
    @NonNull 
    private String confNumber;

    /**
     * Defaults to absent so a builder that never sets a guest id leaves guestId out of the
     * variables entirely, instead of sending null.
     */
    private Input<Long> guestId = Input.absent();

    @NonNull 
    private String lastName;

    @NonNull 
    private String arrivalDate;

    @NonNull 
    private String language;

    public Builder confNumber(@NonNull  String confNumber) {
      this.confNumber = confNumber;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. builder().guestId(null)
     * therefore sends an explicit null guestId, while never calling this setter omits the key.
     */
    public Builder guestId(@Nullable  Long guestId) {
      this.guestId = Input.fromNullable(guestId);
      return this;
    }

    /**
     * Lets the caller pass an Input directly, including Input.absent() to undo an earlier guestId
     * call. A null wrapper is rejected here, so guestId can never be null at build time.
     */
    public Builder guestIdInput(@NonNull  Input<Long> guestId) {
      this.guestId = Utils.checkNotNull(guestId, "guestId == null");
      return this;
    }

    public Builder lastName(@NonNull  String lastName) {
      this.lastName = lastName;
      return this;
    }

    public Builder arrivalDate(@NonNull  String arrivalDate) {
      this.arrivalDate = arrivalDate;
      return this;
    }

    public Builder language(@NonNull  String language) {
      this.language = language;
      return this;
    }

    /**
     * guestId is not checked because it starts as Input.absent() and both of its setters keep it
     * non-null. Each missing required string makes this throw before any operation is created.
     */
    public CancelReservationMutation build() {
      Utils.checkNotNull(confNumber, "confNumber == null");
      Utils.checkNotNull(lastName, "lastName == null");
      Utils.checkNotNull(arrivalDate, "arrivalDate == null");
      Utils.checkNotNull(language, "language == null");
      return new CancelReservationMutation(confNumber, guestId, lastName, arrivalDate, language);
    }
  }

  /**
   * Holds the argument values for one operation. It exposes them two ways that must agree:
   * valueMap for lookups and marshaller for the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    @NonNull 
    private final String confNumber;

    private final Input<Long> guestId;

    @NonNull 
    private final String lastName;

    @NonNull 
    private final String arrivalDate;

    @NonNull 
    private final String language;

    /**
     * LinkedHashMap keeps insertion order, so valueMap lists confNumber, then guestId when
     * defined, then lastName, arrivalDate and language. It is transient and is filled only in the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    public Variables(@NonNull  String confNumber, Input<Long> guestId,
        @NonNull  String lastName, @NonNull  String arrivalDate, @NonNull  String language) {
      this.confNumber = confNumber;
      this.guestId = guestId;
      this.lastName = lastName;
      this.arrivalDate = arrivalDate;
      this.language = language;
      this.valueMap.put("confNumber", confNumber);
      // Only a defined Input adds the key. Input.absent() leaves guestId out of the map. A defined
      // Input holding null adds guestId with a null value. A defined Input holding 42L adds
      // guestId=42.
      if (guestId.defined) {
        this.valueMap.put("guestId", guestId.value);
      }
      this.valueMap.put("lastName", lastName);
      this.valueMap.put("arrivalDate", arrivalDate);
      this.valueMap.put("language", language);
    }

    @NonNull 
    public String confNumber() {
      return confNumber;
    }

    public Input<Long> guestId() {
      return guestId;
    }

    @NonNull 
    public String lastName() {
      return lastName;
    }

    @NonNull 
    public String arrivalDate() {
      return arrivalDate;
    }

    @NonNull 
    public String language() {
      return language;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change what the marshaller and the map report.
      return Collections.<String, Object>unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables in the same order and with the same guestId rule as valueMap. guestId
      // goes through writeCustom with CustomType.BIGINT, so its JSON form comes from the adapter
      // registered for that scalar type, while the other four are written as plain strings.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("confNumber", confNumber);
          if (guestId.defined) {
            writer.writeCustom("guestId", CustomType.BIGINT, guestId.value != null ? guestId.value : null);
          }
          writer.writeString("lastName", lastName);
          writer.writeString("arrivalDate", arrivalDate);
          writer.writeString("language", language);
        }
      };
    }
  }
  /**
   * Error branch of the deleteReservation payload. It holds the object's __typename plus the error
   * detail fragment read from the same JSON object.
   */
  public static class Error {
    /**
     * Only index 0 is read or written in this class; it describes the required __typename string.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NonNull
    public final String __typename;

    /**
     * Wraps the fragment rather than exposing it directly. The mapper fills it from the same
     * reader right after reading __typename.
     */
    @NonNull
    private final Error.Fragments fragments;

    /**
     * Lazy caches for toString and hashCode. They are volatile so a value computed on one thread
     * is visible on others. Because every field is final, a cached value never goes stale, and two
     * threads racing to compute it produce the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept separate from $hashCode so that a hash that happens to equal 0 is still cached instead
     * of being recomputed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Error(@NonNull String __typename, @NonNull Error.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @NonNull
    public Error.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment marshaller writes into the same writer, so the fragment's fields end up
          // at the same level as __typename, not inside a nested object.
          Error.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Error{"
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
      if (o instanceof Error) {
        Error that = (Error) o;
        return this.__typename.equals(that.__typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash. int
     * overflow simply wraps. Two Error instances equal by equals() therefore get the same value.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Error> {
      public final Error.Fragments.Mapper fragmentsFieldMapper = new Error.Fragments.Mapper();

      @Override
      public Error map(ResponseReader reader) {
        // __typename is read before the fragment, matching the order of the fields in the
        // marshaller.
        final String __typename = reader.readString($responseFields[0]);
        final Error.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Error(__typename, fragments);
      }
    }

    /**
     * Holds the error detail fragment. Its constructor rejects null, so a response whose error
     * object cannot be read as that fragment makes mapping fail.
     */
    public static class Fragments {
      @NonNull
      public final RESPONSE_ERROR_DETAIL_FRAGMENT rESPONSE_ERROR_DETAIL_FRAGMENT;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NonNull RESPONSE_ERROR_DETAIL_FRAGMENT rESPONSE_ERROR_DETAIL_FRAGMENT) {
        this.rESPONSE_ERROR_DETAIL_FRAGMENT = Utils.checkNotNull(rESPONSE_ERROR_DETAIL_FRAGMENT, "rESPONSE_ERROR_DETAIL_FRAGMENT == null");
      }

      @NonNull
      public RESPONSE_ERROR_DETAIL_FRAGMENT rESPONSE_ERROR_DETAIL_FRAGMENT() {
        return this.rESPONSE_ERROR_DETAIL_FRAGMENT;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Copies the field into a local before writing. The fragment supplies its own
            // marshaller, which writes its fields into the enclosing object.
            final RESPONSE_ERROR_DETAIL_FRAGMENT $rESPONSE_ERROR_DETAIL_FRAGMENT = rESPONSE_ERROR_DETAIL_FRAGMENT;
            writer.writeFragment($rESPONSE_ERROR_DETAIL_FRAGMENT.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "rESPONSE_ERROR_DETAIL_FRAGMENT=" + rESPONSE_ERROR_DETAIL_FRAGMENT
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
          return this.rESPONSE_ERROR_DETAIL_FRAGMENT.equals(that.rESPONSE_ERROR_DETAIL_FRAGMENT);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= rESPONSE_ERROR_DETAIL_FRAGMENT.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment descriptor keyed on __typename with no conditions attached. readFragment uses
         * it to read the fragment's fields from the object the outer mapper is already reading,
         * not from a nested one.
         */
        public static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Mapper for the fragment itself. It is called back from inside readFragment below.
         */
        public final RESPONSE_ERROR_DETAIL_FRAGMENT.Mapper rESPONSE_ERROR_DETAIL_FRAGMENTFieldMapper = new RESPONSE_ERROR_DETAIL_FRAGMENT.Mapper();

        @NonNull
        @Override
        public Fragments map(ResponseReader reader) {
          final RESPONSE_ERROR_DETAIL_FRAGMENT rESPONSE_ERROR_DETAIL_FRAGMENT = reader.readFragment($responseFields[0],
            new ResponseReader.ObjectReader<RESPONSE_ERROR_DETAIL_FRAGMENT>() {
              @Override
              public RESPONSE_ERROR_DETAIL_FRAGMENT read(ResponseReader reader) {
                return rESPONSE_ERROR_DETAIL_FRAGMENTFieldMapper.map(reader);
              }
            });
          return new Fragments(rESPONSE_ERROR_DETAIL_FRAGMENT);
        }
      }
    }
  }

  /**
   * Success branch of the deleteReservation payload. It mirrors Error but carries the reservation
   * fragment, so the full reservation selected in QUERY_DOCUMENT ends up in
   * fragments().rESERVATION_FRAGMENT().
   */
  public static class Data1 {
    /**
     * Only index 0 is used in this class; it describes the required __typename string.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NonNull
    public final String __typename;

    @NonNull
    private final Data1.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data1(@NonNull String __typename, @NonNull Data1.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @NonNull
    public Data1.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The reservation fragment writes its fields beside __typename, in the same object.
          Data1.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data1{"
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
      if (o instanceof Data1) {
        Data1 that = (Data1) o;
        return this.__typename.equals(that.__typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003-then-XOR scheme as Error, applied to __typename and then
      // fragments; the result is cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data1> {
      public final Data1.Fragments.Mapper fragmentsFieldMapper = new Data1.Fragments.Mapper();

      @Override
      public Data1 map(ResponseReader reader) {
        // Reads __typename first and then the reservation fragment from the same reader; both are
        // required, so a null for either makes the constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final Data1.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Data1(__typename, fragments);
      }
    }

    public static class Fragments {
      @NonNull
      public final RESERVATION_FRAGMENT rESERVATION_FRAGMENT;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * A null fragment is rejected here, so a Data1 always carries a reservation.
       */
      public Fragments(@NonNull RESERVATION_FRAGMENT rESERVATION_FRAGMENT) {
        this.rESERVATION_FRAGMENT = Utils.checkNotNull(rESERVATION_FRAGMENT, "rESERVATION_FRAGMENT == null");
      }

      @NonNull
      public RESERVATION_FRAGMENT rESERVATION_FRAGMENT() {
        return this.rESERVATION_FRAGMENT;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final RESERVATION_FRAGMENT $rESERVATION_FRAGMENT = rESERVATION_FRAGMENT;
            writer.writeFragment($rESERVATION_FRAGMENT.marshaller());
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
          return this.rESERVATION_FRAGMENT.equals(that.rESERVATION_FRAGMENT);
        }
        return false;
      }

      @Override
      public int hashCode() {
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
        public static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        public final RESERVATION_FRAGMENT.Mapper rESERVATION_FRAGMENTFieldMapper = new RESERVATION_FRAGMENT.Mapper();

        @NonNull
        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment reads the reservation fields from the current object and passes this
          // reader to the RESERVATION_FRAGMENT mapper.
          final RESERVATION_FRAGMENT rESERVATION_FRAGMENT = reader.readFragment($responseFields[0],
            new ResponseReader.ObjectReader<RESERVATION_FRAGMENT>() {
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

  /**
   * Payload of the deleteReservation field. Both data and error are nullable, so a response may
   * carry either one, both or neither. Callers must check each before use. The $responseFields
   * order matches the selection in QUERY_DOCUMENT.
   */
  public static class DeleteReservation {
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("data", "data", null, true, Collections.emptyList()),
      ResponseField.forObject("error", "error", null, true, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable 
    public final Data1 data;

    @Nullable 
    public final CancelReservationMutation.Error error;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; data and error may both be null.
     */
    public DeleteReservation(@Nullable Data1 data, @Nullable CancelReservationMutation.Error error,
        @NonNull String __typename) {
      this.data = data;
      this.error = error;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable 
    public Data1 data() {
      return this.data;
    }

    @Nullable 
    public CancelReservationMutation.Error error() {
      return this.error;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null branch is written as a JSON null rather than skipped, so marshalled output
          // always contains both keys.
          writer.writeObject($responseFields[0], data != null ? data.marshaller() : null);
          writer.writeObject($responseFields[1], error != null ? error.marshaller() : null);
          writer.writeString($responseFields[2], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteReservation{"
          + "data=" + data + ", "
          + "error=" + error + ", "
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteReservation) {
        DeleteReservation that = (DeleteReservation) o;
        // Compares field by field and treats two nulls as equal, so payloads with the same missing
        // branches still match.
        return ((this.data == null) ? (that.data == null) : this.data.equals(that.data))
          && ((this.error == null) ? (that.error == null) : this.error.equals(that.error))
          && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null branch contributes 0 before the next multiply, so data=null and error=X hash
        // differently from data=X and error=null.
        h ^= (data == null) ? 0 : data.hashCode();
        h *= 1000003;
        h ^= (error == null) ? 0 : error.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per branch and reuses them for each object it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<DeleteReservation> {
      public final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      public final CancelReservationMutation.Error.Mapper errorFieldMapper = new CancelReservationMutation.Error.Mapper();

      @Override
      public DeleteReservation map(ResponseReader reader) {
        // readObject calls the nested reader only when the JSON value is present; otherwise data
        // stays null and Data1.Mapper never runs.
        final Data1 data = reader.readObject($responseFields[0],
          new ResponseReader.ObjectReader<Data1>() {
            @Override
            public Data1 read(ResponseReader reader) {
              return data1FieldMapper.map(reader);
            }
          });
        final CancelReservationMutation.Error error = reader.readObject($responseFields[1],
          new ResponseReader.ObjectReader<CancelReservationMutation.Error>() {
            @Override
            public CancelReservationMutation.Error read(ResponseReader reader) {
              return errorFieldMapper.map(reader);
            }
          });
        // __typename is read last, matching its position in $responseFields.
        final String __typename = reader.readString($responseFields[2]);
        return new DeleteReservation(data, error, __typename);
      }
    }
  }

  /**
   * Root of the parsed response: the single deleteReservation field returned by the mutation.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map mirrors the arguments written in QUERY_DOCUMENT. Variable references appear
     * as kind/variableName pairs that can be resolved against Variables.valueMap, and the fixed
     * input values are stored as the strings "[]" and "true". The trailing true marks the field as
     * optional, so a null deleteReservation is accepted.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteReservation", "deleteReservation", new UnmodifiableMapBuilder<String, Object>(4)
        .put("confNumber", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "confNumber")
        .build())
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("notifications", "[]")
        .put("sendConfirmation", "true")
        .build())
        .put("language", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "language")
        .build())
        .put("authInput", new UnmodifiableMapBuilder<String, Object>(3)
        .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "guestId")
          .build())
        .put("lastName", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "lastName")
          .build())
        .put("arrivalDate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "arrivalDate")
          .build())
        .build())
        .build(), true, Collections.emptyList())
    };

    @Nullable 
    public final DeleteReservation deleteReservation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * deleteReservation may be null when the server returns no payload, so deleteReservation()
     * must be null-checked.
     */
    public Data(@Nullable DeleteReservation deleteReservation) {
      this.deleteReservation = deleteReservation;
    }

    @Nullable 
    public DeleteReservation deleteReservation() {
      return this.deleteReservation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the payload through its own marshaller, or a JSON null when it is absent.
          writer.writeObject($responseFields[0], deleteReservation != null ? deleteReservation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteReservation=" + deleteReservation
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
        // Null-safe comparison of the single field; two Data objects without a payload are equal.
        return (this.deleteReservation == null) ? (that.deleteReservation == null) : this.deleteReservation.equals(that.deleteReservation);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null payload contributes 0, so every empty Data instance has the hash 1000003.
        h ^= (deleteReservation == null) ? 0 : deleteReservation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point handed to the parser by responseFieldMapper(). From here each level delegates to
     * the mapper of the object below it.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      public final DeleteReservation.Mapper deleteReservationFieldMapper = new DeleteReservation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The DeleteReservation mapper runs only when deleteReservation is present in the
        // response; otherwise Data is built with null.
        final DeleteReservation deleteReservation = reader.readObject($responseFields[0],
          new ResponseReader.ObjectReader<DeleteReservation>() {
            @Override
            public DeleteReservation read(ResponseReader reader) {
              return deleteReservationFieldMapper.map(reader);
            }
          });
        return new Data(deleteReservation);
      }
    }
  }
}
