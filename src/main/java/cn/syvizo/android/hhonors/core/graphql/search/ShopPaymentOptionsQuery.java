/*
 * Builds the shopPaymentOptions GraphQL query request and turns its JSON response into an
 * immutable tree of value objects. Callers fill a Builder, or call the constructor, with the
 * arrival and departure dates, language, ctyhocn, an optional currency, guest id and special
 * rates, and the selected room rate codes. These values become a Variables object: its marshaller
 * writes the request variables, and its valueMap holds the same values by name. Parsing runs from
 * parse(...) through SimpleOperationResponseParser into Data.Mapper, which hands each nested
 * selection to its own Mapper, down through Totals and the rate and daily lists to Guarantee and
 * Deposit. Each response class keeps a static $responseFields array that its Mapper and its
 * marshaller both index by position, and caches its toString and hashCode after first use.
 */
package cn.syvizo.android.hhonors.core.graphql.search;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.ShopRoomRateCodeInput;
import cn.syvizo.android.hhonors.core.graphql.type.ShopSpecialRateInput;

import com.apollographql.apollo.api.Input;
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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class ShopPaymentOptionsQuery implements com.apollographql.apollo.api.Query<ShopPaymentOptionsQuery.Data, ShopPaymentOptionsQuery.Data, ShopPaymentOptionsQuery.Variables> {
  /**
   * Returned unchanged by operationId() and not interpreted anywhere in this class; it travels
   * with the query object so the request composer can read it alongside the document.
   */
  public static final String OPERATION_ID = "9067b2e27ab580548b2a264fd27f5f1f196365f06fdac8c9df0779a51cba8b79";

  /**
   * The selection text decides which JSON keys the response carries, and every nested class below
   * mirrors one selection set in it. Adding a field here therefore also needs a new
   * $responseFields entry, a constructor parameter, a Mapper read and a marshaller write in the
   * matching class. The eight declared variables match the eight keys that Variables can put in
   * its map, and the five marked ! are the ones that the constructor and build() reject as null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query shopPaymentOptions($arrivalDate: String!, $departureDate: String!, $language: String!, $ctyhocn: String!, $displayCurrency: String, $guestId: BigInt, $specialRates: ShopSpecialRateInput, $selectedRoomRateCodes: [ShopRoomRateCodeInput!]!) {\n"
        + "  shopPaymentOptions(arrivalDate: $arrivalDate, departureDate: $departureDate, displayCurrency: $displayCurrency, guestId: $guestId, language: $language, ctyhocn: $ctyhocn, specialRates: $specialRates, selectedRoomRateCodes: $selectedRoomRateCodes) {\n"
        + "    __typename\n"
        + "    bookGuarantee {\n"
        + "      __typename\n"
        + "      cxlPolicyDesc\n"
        + "      guarPolicyDesc\n"
        + "    }\n"
        + "    totals {\n"
        + "      __typename\n"
        + "      roomRates {\n"
        + "        __typename\n"
        + "        ratePlan {\n"
        + "          __typename\n"
        + "          ratePlanCode\n"
        + "          ratePlanName\n"
        + "        }\n"
        + "        pamEligibleRoomRate {\n"
        + "          __typename\n"
        + "          pamIncrements {\n"
        + "            __typename\n"
        + "            amountBeforeTax\n"
        + "            incrementIndex\n"
        + "            totalCostPoints\n"
        + "          }\n"
        + "        }\n"
        + "        amountBeforeTax\n"
        + "      }\n"
        + "      dailyTotals {\n"
        + "        __typename\n"
        + "        effectiveDateFmt\n"
        + "        totalRateAmountFmt\n"
        + "        totalRateAmount\n"
        + "        totals {\n"
        + "          __typename\n"
        + "          roomRate {\n"
        + "            __typename\n"
        + "            ratePlan {\n"
        + "              __typename\n"
        + "              ratePlanCode\n"
        + "              ratePlanName\n"
        + "              ratePlanDesc\n"
        + "            }\n"
        + "            roomType {\n"
        + "              __typename\n"
        + "              roomTypeCode\n"
        + "              roomTypeName\n"
        + "            }\n"
        + "            amountBeforeTax\n"
        + "            amountAfterTax\n"
        + "            totalCostPoints\n"
        + "            totalServiceCharges\n"
        + "            totalTaxes\n"
        + "            guarantee {\n"
        + "              __typename\n"
        + "              guarMethodCode\n"
        + "              guarMethodDepositType\n"
        + "              deposit {\n"
        + "                __typename\n"
        + "                amount\n"
        + "              }\n"
        + "              guarMethodDesc\n"
        + "              guarPolicyCode\n"
        + "              guarPolicyDesc\n"
        + "              cxlPolicyDesc\n"
        + "            }\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
    );

  /**
   * One shared instance handed out by name(); its string matches the operation name written at the
   * head of QUERY_DOCUMENT.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "shopPaymentOptions";
    }
  };

  /**
   * Final and set once in the constructor, so every composeRequestBody and variables() call on one
   * query object sees the same eight values.
   */
  private final ShopPaymentOptionsQuery.Variables variables;

  /**
   * Rejects null for every argument, including the three Input wrappers. An optional variable is
   * left out by passing Input.absent(), not null. For example, passing Input.absent() for
   * displayCurrency, guestId and specialRates leaves five entries in the variables map: the four
   * strings and the room rate code list.
   */
  public ShopPaymentOptionsQuery(@NonNull String arrivalDate,
      @NonNull String departureDate, @NonNull String language,
      @NonNull String ctyhocn, @NonNull Input<String> displayCurrency,
      @NonNull Input<Long> guestId, @NonNull Input<ShopSpecialRateInput> specialRates,
      @NonNull List<ShopRoomRateCodeInput> selectedRoomRateCodes) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(arrivalDate, "arrivalDate == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(departureDate, "departureDate == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(language, "language == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(ctyhocn, "ctyhocn == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(displayCurrency, "displayCurrency == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(guestId, "guestId == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(specialRates, "specialRates == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(selectedRoomRateCodes, "selectedRoomRateCodes == null");
    // The Variables constructor does no null checks of its own and reads .defined on each Input
    // wrapper, so the eight checks above must run first; a null wrapper passed straight to
    // Variables would fail on that read.
    variables = new ShopPaymentOptionsQuery.Variables(arrivalDate, departureDate, language, ctyhocn, displayCurrency, guestId, specialRates, selectedRoomRateCodes);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT and fixes autoPersistQueries to false and withQueryDocument to
   * true, so the body carries the minified document text. The three-argument overload further down
   * is the one that lets a caller pick both flags.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Same two fixed flags as the no-argument form, but with caller-supplied adapters; these
   * adapters are what encode the BIGINT guestId variable through writeCustom in the Variables
   * marshaller.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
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
   * The query is declared with Data as both its data type and its wrapped type, so the data is
   * returned as it is.
   */
  @Override
  public ShopPaymentOptionsQuery.Data wrapData(ShopPaymentOptionsQuery.Data data) {
    return data;
  }

  @Override
  public ShopPaymentOptionsQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call. Its field initializers build the whole chain of
   * nested mappers, down to Deposit.Mapper, so each call allocates a new chain instead of sharing
   * one between calls.
   */
  @Override
  public ResponseFieldMapper<ShopPaymentOptionsQuery.Data> responseFieldMapper() {
    return new ShopPaymentOptionsQuery.Data.Mapper();
  }

  /**
   * All four parse overloads end in the two-argument BufferedSource form. The ByteString forms
   * first copy the bytes into an okio Buffer, and the one-argument forms add
   * ScalarTypeAdapters.DEFAULT.
   */
  @Override
  @NonNull
  public Response<ShopPaymentOptionsQuery.Data> parse(@NonNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<ShopPaymentOptionsQuery.Data> parse(
      @NonNull BufferedSource source, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // SimpleOperationResponseParser reads the JSON body and builds Data through this operation's
    // responseFieldMapper; an IOException from the source is passed up to the caller unchanged.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<ShopPaymentOptionsQuery.Data> parse(@NonNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<ShopPaymentOptionsQuery.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Buffer.write returns the same Buffer, and a Buffer is a BufferedSource, so ByteString input
    // takes exactly the stream path above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * The only compose overload that passes the caller's flags through; the other two are this call
   * with autoPersistQueries false and withQueryDocument true.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A new Builder starts with the five required values unset (null) and the three optional ones
   * absent; build() rejects it until every required value has been set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder for the eight variables. Each setter overwrites the previous value and returns
   * the same Builder, so calls can be chained in any order, and only build() checks anything.
   */
  public static final class Builder {
    private @NonNull String arrivalDate;

    private @NonNull String departureDate;

    private @NonNull String language;

    private @NonNull String ctyhocn;

    /**
     * Starts absent, so an optional variable that is never set leaves no key in the variables map
     * and writes nothing when the variables are marshalled. The same holds for guestId and
     * specialRates below.
     */
    private Input<String> displayCurrency = Input.absent();

    private Input<Long> guestId = Input.absent();

    private Input<ShopSpecialRateInput> specialRates = Input.absent();

    /**
     * Required, and stored by reference: the list given here is the same object that reaches
     * Variables, its valueMap and the marshaller's loop.
     */
    private @NonNull List<ShopRoomRateCodeInput> selectedRoomRateCodes;

    public Builder arrivalDate(@NonNull String arrivalDate) {
      this.arrivalDate = arrivalDate;
      return this;
    }

    public Builder departureDate(@NonNull String departureDate) {
      this.departureDate = departureDate;
      return this;
    }

    public Builder language(@NonNull String language) {
      this.language = language;
      return this;
    }

    public Builder ctyhocn(@NonNull String ctyhocn) {
      this.ctyhocn = ctyhocn;
      return this;
    }

    /**
     * Wraps the plain value with Input.fromNullable. To go back to the omitted state, call
     * displayCurrencyInput(Input.absent()) rather than this method.
     */
    public Builder displayCurrency(@Nullable String displayCurrency) {
      this.displayCurrency = Input.fromNullable(displayCurrency);
      return this;
    }

    /**
     * Takes a ready-made Input so the caller chooses defined or absent directly; only a null
     * wrapper is rejected, and it is rejected here, at the time of the call.
     */
    public Builder displayCurrencyInput(@NonNull Input<String> displayCurrency) {
      this.displayCurrency = Utils.checkNotNull(displayCurrency, "displayCurrency == null");
      return this;
    }

    /**
     * The Long set here is later written with CustomType.BIGINT, so its encoding in the request
     * comes from the scalar adapters passed to composeRequestBody.
     */
    public Builder guestId(@Nullable Long guestId) {
      this.guestId = Input.fromNullable(guestId);
      return this;
    }

    public Builder guestIdInput(@NonNull Input<Long> guestId) {
      this.guestId = Utils.checkNotNull(guestId, "guestId == null");
      return this;
    }

    /**
     * The input object set here is not marshalled until the request is composed; Variables then
     * calls its marshaller() if the Input is defined and its value is non-null.
     */
    public Builder specialRates(@Nullable ShopSpecialRateInput specialRates) {
      this.specialRates = Input.fromNullable(specialRates);
      return this;
    }

    public Builder specialRatesInput(@NonNull Input<ShopSpecialRateInput> specialRates) {
      this.specialRates = Utils.checkNotNull(specialRates, "specialRates == null");
      return this;
    }

    /**
     * No null check and no copy happen here. A missing list is caught in build(), and changes made
     * to the list later still show in the request because the same list object is passed on.
     */
    public Builder selectedRoomRateCodes(@NonNull List<ShopRoomRateCodeInput> selectedRoomRateCodes) {
      this.selectedRoomRateCodes = selectedRoomRateCodes;
      return this;
    }

    /**
     * Checks only the five required values. The Input fields need no check, because they start as
     * Input.absent() and the two kinds of Input setter either wrap a value or reject a null
     * wrapper. The constructor then runs all eight checks again.
     */
    public ShopPaymentOptionsQuery build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(arrivalDate, "arrivalDate == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(departureDate, "departureDate == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(language, "language == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(ctyhocn, "ctyhocn == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(selectedRoomRateCodes, "selectedRoomRateCodes == null");
      return new ShopPaymentOptionsQuery(arrivalDate, departureDate, language, ctyhocn, displayCurrency, guestId, specialRates, selectedRoomRateCodes);
    }
  }

  /**
   * Holds the query variables in two forms: typed final fields read by the accessors and the
   * marshaller, and valueMap, keyed by the variable names used in QUERY_DOCUMENT.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order: the four required strings, then whichever optional
     * values are defined, then selectedRoomRateCodes. Marking it transient keeps it out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NonNull String arrivalDate;

    private final @NonNull String departureDate;

    private final @NonNull String language;

    private final @NonNull String ctyhocn;

    private final Input<String> displayCurrency;

    private final Input<Long> guestId;

    private final Input<ShopSpecialRateInput> specialRates;

    private final @NonNull List<ShopRoomRateCodeInput> selectedRoomRateCodes;

    /**
     * Performs no null checks. A null Input wrapper fails at the first .defined read below, which
     * is why the query constructor checks every argument before calling this.
     */
    public Variables(@NonNull String arrivalDate, @NonNull String departureDate,
        @NonNull String language, @NonNull String ctyhocn,
        Input<String> displayCurrency, Input<Long> guestId,
        Input<ShopSpecialRateInput> specialRates,
        @NonNull List<ShopRoomRateCodeInput> selectedRoomRateCodes) {
      this.arrivalDate = arrivalDate;
      this.departureDate = departureDate;
      this.language = language;
      this.ctyhocn = ctyhocn;
      this.displayCurrency = displayCurrency;
      this.guestId = guestId;
      this.specialRates = specialRates;
      this.selectedRoomRateCodes = selectedRoomRateCodes;
      // The map stores the raw values; for specialRates that is the input object itself, not its
      // marshalled form. Only the marshaller turns these values into request JSON.
      this.valueMap.put("arrivalDate", arrivalDate);
      this.valueMap.put("departureDate", departureDate);
      this.valueMap.put("language", language);
      this.valueMap.put("ctyhocn", ctyhocn);
      // An optional value enters the map only when its Input is defined, so an absent value leaves
      // no key at all. For example, with only guestId defined the keys are arrivalDate,
      // departureDate, language, ctyhocn, guestId and selectedRoomRateCodes, six in all.
      if (displayCurrency.defined) {
        this.valueMap.put("displayCurrency", displayCurrency.value);
      }
      if (guestId.defined) {
        this.valueMap.put("guestId", guestId.value);
      }
      if (specialRates.defined) {
        this.valueMap.put("specialRates", specialRates.value);
      }
      // Put in last regardless of where it sits among the parameters, so it comes after any
      // optional keys when the map is iterated.
      this.valueMap.put("selectedRoomRateCodes", selectedRoomRateCodes);
    }

    public @NonNull String arrivalDate() {
      return arrivalDate;
    }

    public @NonNull String departureDate() {
      return departureDate;
    }

    public @NonNull String language() {
      return language;
    }

    public @NonNull String ctyhocn() {
      return ctyhocn;
    }

    public Input<String> displayCurrency() {
      return displayCurrency;
    }

    public Input<Long> guestId() {
      return guestId;
    }

    public Input<ShopSpecialRateInput> specialRates() {
      return specialRates;
    }

    public @NonNull List<ShopRoomRateCodeInput> selectedRoomRateCodes() {
      return selectedRoomRateCodes;
    }

    /**
     * Returns a read-only view of the live map, not a copy. The map is filled only in the
     * constructor, so the view's contents do not change afterwards.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the request variables field by field: the four strings as plain strings, guestId
     * through the BIGINT custom-scalar adapter, specialRates through the input object's own
     * marshaller, and the room rate codes as a list of objects. Its defined checks mirror the ones
     * in the constructor, so the written JSON and valueMap carry the same keys.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("arrivalDate", arrivalDate);
          writer.writeString("departureDate", departureDate);
          writer.writeString("language", language);
          writer.writeString("ctyhocn", ctyhocn);
          if (displayCurrency.defined) {
            writer.writeString("displayCurrency", displayCurrency.value);
          }
          if (guestId.defined) {
            // A defined Input that holds null writes the key with a null value; an absent Input
            // writes no key at all.
            writer.writeCustom("guestId", CustomType.BIGINT, guestId.value != null ? guestId.value : null);
          }
          if (specialRates.defined) {
            // A defined but null specialRates is written as an explicit null object, so
            // marshaller() is called only on a real input object.
            writer.writeObject("specialRates", specialRates.value != null ? specialRates.value.marshaller() : null);
          }
          // The ListWriter runs when the writer asks for the list items. Each element is written
          // through its own marshaller, a null element is written as a null object, and an empty
          // list yields an array with no items.
          writer.writeList("selectedRoomRateCodes", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ShopRoomRateCodeInput $item : selectedRoomRateCodes) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          });
        }
      };
    }
  }

  /**
   * Root of the parsed response. It holds the single top-level shopPaymentOptions object, which is
   * null when the response carries null for that field.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * One descriptor, marked optional by the true flag. Its arguments map ties each of the eight
     * field arguments to an operation variable by name through kind Variable, so argument values
     * are looked up among the variables rather than stored as literals. The keys follow the
     * argument order of the field call in QUERY_DOCUMENT, not the order in which the variables are
     * declared.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("shopPaymentOptions", "shopPaymentOptions", new UnmodifiableMapBuilder<String, Object>(8)
        .put("arrivalDate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "arrivalDate")
        .build())
        .put("departureDate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "departureDate")
        .build())
        .put("displayCurrency", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "displayCurrency")
        .build())
        .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "guestId")
        .build())
        .put("language", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "language")
        .build())
        .put("ctyhocn", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ctyhocn")
        .build())
        .put("specialRates", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "specialRates")
        .build())
        .put("selectedRoomRateCodes", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "selectedRoomRateCodes")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Public and final, so callers can read it directly as well as through the accessor, and it
     * cannot change after construction.
     */
    public final @Nullable ShopPaymentOptionsQuery.ShopPaymentOptions shopPaymentOptions;

    /**
     * Caches filled on first use. Being transient keeps them out of serialization, and volatile
     * lets a value written by one thread be seen by others. If two threads race, both compute the
     * same result, so whichever write lands last is still correct.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable ShopPaymentOptionsQuery.ShopPaymentOptions shopPaymentOptions) {
      this.shopPaymentOptions = shopPaymentOptions;
    }

    public @Nullable ShopPaymentOptionsQuery.ShopPaymentOptions shopPaymentOptions() {
      return this.shopPaymentOptions;
    }

    /**
     * Turns the root back into response fields through a ResponseWriter. A null shopPaymentOptions
     * is written as null, so marshaller() is only called on a real object.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], shopPaymentOptions != null ? shopPaymentOptions.marshaller() : null);
        }
      };
    }

    /**
     * Built once and cached. The nested object's own toString supplies the inner text, so printing
     * the root prints the whole tree.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "shopPaymentOptions=" + shopPaymentOptions
          + "}";
      }
      return $toString;
    }

    /**
     * Compares by value down the whole tree and treats two null shopPaymentOptions as equal. Any
     * other type, and null, give false, since instanceof is false for null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopPaymentOptionsQuery.Data) {
        ShopPaymentOptionsQuery.Data that = (ShopPaymentOptionsQuery.Data) o;
        return ((this.shopPaymentOptions == null) ? (that.shopPaymentOptions == null) : this.shopPaymentOptions.equals(that.shopPaymentOptions));
      }
      return false;
    }

    /**
     * Worked value: with shopPaymentOptions null, h = (1 * 1000003) ^ 0 = 1000003. The hash is
     * stored before the flag is set, and both are volatile, so a thread that sees the flag true
     * also sees the stored hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (shopPaymentOptions == null) ? 0 : shopPaymentOptions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one ShopPaymentOptions.Mapper, created with this Mapper and reused for every map call
     * on it.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopPaymentOptionsQuery.Data> {
      public final ShopPaymentOptionsQuery.ShopPaymentOptions.Mapper shopPaymentOptionsFieldMapper = new ShopPaymentOptionsQuery.ShopPaymentOptions.Mapper();

      @Override
      public ShopPaymentOptionsQuery.Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only for a JSON object and returns null for a null
        // field, which is why Data accepts a null child.
        final ShopPaymentOptionsQuery.ShopPaymentOptions shopPaymentOptions = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ShopPaymentOptionsQuery.ShopPaymentOptions>() {
          @Override
          public ShopPaymentOptionsQuery.ShopPaymentOptions read(ResponseReader reader) {
            return shopPaymentOptionsFieldMapper.map(reader);
          }
        });
        return new ShopPaymentOptionsQuery.Data(shopPaymentOptions);
      }
    }
  }

  /**
   * The object returned by the top-level field: a required __typename and two optional children,
   * bookGuarantee with policy text and totals with the rate lists.
   */
  public static class ShopPaymentOptions {
    /**
     * The Mapper and the marshaller both use positions 0 to 2. The false flag makes __typename
     * required, and the true flags allow bookGuarantee and totals to be null.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("bookGuarantee", "bookGuarantee", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("totals", "totals", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable ShopPaymentOptionsQuery.BookGuarantee bookGuarantee;

    public final @Nullable ShopPaymentOptionsQuery.Totals totals;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ShopPaymentOptions(@NonNull String __typename,
        @Nullable ShopPaymentOptionsQuery.BookGuarantee bookGuarantee,
        @Nullable ShopPaymentOptionsQuery.Totals totals) {
      // Only __typename is checked. A null value fails here, so every built instance has one, and
      // equals and hashCode can call methods on it without a null test.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.bookGuarantee = bookGuarantee;
      this.totals = totals;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable ShopPaymentOptionsQuery.BookGuarantee bookGuarantee() {
      return this.bookGuarantee;
    }

    public @Nullable ShopPaymentOptionsQuery.Totals totals() {
      return this.totals;
    }

    /**
     * Writes the fields in $responseFields order and hands each non-null child to its own
     * marshaller, so writing the root walks the whole tree.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], bookGuarantee != null ? bookGuarantee.marshaller() : null);
          writer.writeObject($responseFields[2], totals != null ? totals.marshaller() : null);
        }
      };
    }

    /**
     * The two children print through their own cached toString, so a nested object's text is built
     * once even when several parents print it.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ShopPaymentOptions{"
          + "__typename=" + __typename + ", "
          + "bookGuarantee=" + bookGuarantee + ", "
          + "totals=" + totals
          + "}";
      }
      return $toString;
    }

    /**
     * __typename is compared with equals directly because the constructor rules out null, while
     * the two optional children use null-tolerant checks.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopPaymentOptionsQuery.ShopPaymentOptions) {
        ShopPaymentOptionsQuery.ShopPaymentOptions that = (ShopPaymentOptionsQuery.ShopPaymentOptions) o;
        return this.__typename.equals(that.__typename)
         && ((this.bookGuarantee == null) ? (that.bookGuarantee == null) : this.bookGuarantee.equals(that.bookGuarantee))
         && ((this.totals == null) ? (that.totals == null) : this.totals.equals(that.totals));
      }
      return false;
    }

    /**
     * Folds each field in order as h = (h * 1000003) ^ fieldHash, using 0 for a null child, with
     * int overflow wrapping around. Reordering these steps changes the result, so the field order
     * here should follow equals. With both children null and typename hash t: h = (((1000003 ^ t)
     * * 1000003) ^ 0) * 1000003 ^ 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (bookGuarantee == null) ? 0 : bookGuarantee.hashCode();
        h *= 1000003;
        h ^= (totals == null) ? 0 : totals.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and then the two optional objects, each through a child mapper created once
     * for this Mapper instance.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopPaymentOptionsQuery.ShopPaymentOptions> {
      public final ShopPaymentOptionsQuery.BookGuarantee.Mapper bookGuaranteeFieldMapper = new ShopPaymentOptionsQuery.BookGuarantee.Mapper();

      public final ShopPaymentOptionsQuery.Totals.Mapper totalsFieldMapper = new ShopPaymentOptionsQuery.Totals.Mapper();

      @Override
      public ShopPaymentOptionsQuery.ShopPaymentOptions map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final ShopPaymentOptionsQuery.BookGuarantee bookGuarantee = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ShopPaymentOptionsQuery.BookGuarantee>() {
          @Override
          public ShopPaymentOptionsQuery.BookGuarantee read(ResponseReader reader) {
            return bookGuaranteeFieldMapper.map(reader);
          }
        });
        final ShopPaymentOptionsQuery.Totals totals = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<ShopPaymentOptionsQuery.Totals>() {
          @Override
          public ShopPaymentOptionsQuery.Totals read(ResponseReader reader) {
            return totalsFieldMapper.map(reader);
          }
        });
        return new ShopPaymentOptionsQuery.ShopPaymentOptions(__typename, bookGuarantee, totals);
      }
    }
  }

  /**
   * Holds two required lists: roomRates, one entry per rate in the totals selection, and
   * dailyTotals, one entry per daily record. Both lists must be non-null but may be empty.
   */
  public static class Totals {
    /**
     * Both lists are marked required by the false flag, unlike the optional objects elsewhere in
     * this tree, which is why the constructor checks them for null.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("roomRates", "roomRates", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("dailyTotals", "dailyTotals", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @NonNull List<ShopPaymentOptionsQuery.RoomRate> roomRates;

    public final @NonNull List<ShopPaymentOptionsQuery.DailyTotal> dailyTotals;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Keeps the list references it is given, with no copy. A caller that mutates a list later
     * changes what equals compares, while toString and hashCode keep returning their cached
     * values.
     */
    public Totals(@NonNull String __typename, @NonNull List<ShopPaymentOptionsQuery.RoomRate> roomRates, @NonNull List<ShopPaymentOptionsQuery.DailyTotal> dailyTotals) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.roomRates = com.apollographql.apollo.api.internal.Utils.checkNotNull(roomRates, "roomRates == null");
      this.dailyTotals = com.apollographql.apollo.api.internal.Utils.checkNotNull(dailyTotals, "dailyTotals == null");
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @NonNull List<ShopPaymentOptionsQuery.RoomRate> roomRates() {
      return this.roomRates;
    }

    public @NonNull List<ShopPaymentOptionsQuery.DailyTotal> dailyTotals() {
      return this.dailyTotals;
    }

    /**
     * Writes __typename and then both lists, each element going through its own marshaller; a
     * Totals written out and read back through the Mappers yields lists of the same length and
     * order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter gets the list back as raw items and casts each one to RoomRate.
          // Elements must therefore be non-null RoomRate instances, since marshaller() is called
          // on each with no null test.
          writer.writeList($responseFields[1], roomRates, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((RoomRate) $item).marshaller());
              }
            }
          });
          // The same element rule holds for dailyTotals: each item is cast to DailyTotal and its
          // marshaller() called directly.
          writer.writeList($responseFields[2], dailyTotals, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((DailyTotal) $item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * The lists print through List.toString, which calls each element's cached toString in order.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Totals{"
          + "__typename=" + __typename + ", "
          + "roomRates=" + roomRates + ", "
          + "dailyTotals=" + dailyTotals
          + "}";
      }
      return $toString;
    }

    /**
     * List equality compares element by element in order, so the same rates in a different order
     * make two Totals unequal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopPaymentOptionsQuery.Totals) {
        ShopPaymentOptionsQuery.Totals that = (ShopPaymentOptionsQuery.Totals) o;
        return this.__typename.equals(that.__typename)
         && this.roomRates.equals(that.roomRates)
         && this.dailyTotals.equals(that.dailyTotals);
      }
      return false;
    }

    /**
     * List hashes depend on element order and on each element's own cached hash. An empty list
     * hashes to 1 under the List contract, so with typename hash t and both lists empty: h =
     * ((((1000003 ^ t) * 1000003) ^ 1) * 1000003) ^ 1.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= roomRates.hashCode();
        h *= 1000003;
        h ^= dailyTotals.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One child mapper per list element type; each one is reused for every element of its list.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopPaymentOptionsQuery.Totals> {
      public final ShopPaymentOptionsQuery.RoomRate.Mapper roomRateFieldMapper = new ShopPaymentOptionsQuery.RoomRate.Mapper();

      public final ShopPaymentOptionsQuery.DailyTotal.Mapper dailyTotalFieldMapper = new ShopPaymentOptionsQuery.DailyTotal.Mapper();

      @Override
      public ShopPaymentOptionsQuery.Totals map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the ListReader once per array element, and each element is read as an
        // object through roomRateFieldMapper, so the resulting list keeps the JSON order.
        final List<ShopPaymentOptionsQuery.RoomRate> roomRates = reader.readList($responseFields[1], new ResponseReader.ListReader<ShopPaymentOptionsQuery.RoomRate>() {
          @Override
          public ShopPaymentOptionsQuery.RoomRate read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ShopPaymentOptionsQuery.RoomRate>() {
              @Override
              public ShopPaymentOptionsQuery.RoomRate read(ResponseReader reader) {
                return roomRateFieldMapper.map(reader);
              }
            });
          }
        });
        // Same per-element pattern for dailyTotals, using dailyTotalFieldMapper.
        final List<ShopPaymentOptionsQuery.DailyTotal> dailyTotals = reader.readList($responseFields[2], new ResponseReader.ListReader<ShopPaymentOptionsQuery.DailyTotal>() {
          @Override
          public ShopPaymentOptionsQuery.DailyTotal read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ShopPaymentOptionsQuery.DailyTotal>() {
              @Override
              public ShopPaymentOptionsQuery.DailyTotal read(ResponseReader reader) {
                return dailyTotalFieldMapper.map(reader);
              }
            });
          }
        });
        return new ShopPaymentOptionsQuery.Totals(__typename, roomRates, dailyTotals);
      }
    }
  }

  /**
   * One rate entry from totals.roomRates: an optional rate plan with code and name, an optional
   * pamEligibleRoomRate with its increments, and an optional amountBeforeTax. It is a separate
   * class from RoomRate1, which models the roomRate under dailyTotals.totals with more fields, and
   * the two never compare equal.
   */
  public static class RoomRate {
    /**
     * amountBeforeTax is a nullable Double here, unlike PamIncrement's amountBeforeTax, which is
     * required and held as a primitive double.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("ratePlan", "ratePlan", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pamEligibleRoomRate", "pamEligibleRoomRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amountBeforeTax", "amountBeforeTax", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable ShopPaymentOptionsQuery.RatePlan ratePlan;

    public final @Nullable ShopPaymentOptionsQuery.PamEligibleRoomRate pamEligibleRoomRate;

    public final @Nullable Double amountBeforeTax;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; both child objects and the amount are stored as given, including
     * null.
     */
    public RoomRate(@NonNull String __typename,
        @Nullable ShopPaymentOptionsQuery.RatePlan ratePlan,
        @Nullable ShopPaymentOptionsQuery.PamEligibleRoomRate pamEligibleRoomRate,
        @Nullable Double amountBeforeTax) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.ratePlan = ratePlan;
      this.pamEligibleRoomRate = pamEligibleRoomRate;
      this.amountBeforeTax = amountBeforeTax;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable ShopPaymentOptionsQuery.RatePlan ratePlan() {
      return this.ratePlan;
    }

    public @Nullable ShopPaymentOptionsQuery.PamEligibleRoomRate pamEligibleRoomRate() {
      return this.pamEligibleRoomRate;
    }

    public @Nullable Double amountBeforeTax() {
      return this.amountBeforeTax;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], ratePlan != null ? ratePlan.marshaller() : null);
          writer.writeObject($responseFields[2], pamEligibleRoomRate != null ? pamEligibleRoomRate.marshaller() : null);
          // writeDouble takes the boxed value, so a null amount is written as null rather than as
          // zero.
          writer.writeDouble($responseFields[3], amountBeforeTax);
        }
      };
    }

    /**
     * A null child or amount prints as the text null, because string concatenation turns a null
     * reference into that word.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RoomRate{"
          + "__typename=" + __typename + ", "
          + "ratePlan=" + ratePlan + ", "
          + "pamEligibleRoomRate=" + pamEligibleRoomRate + ", "
          + "amountBeforeTax=" + amountBeforeTax
          + "}";
      }
      return $toString;
    }

    /**
     * amountBeforeTax is compared with Double.equals, which compares bit patterns: NaN equals NaN,
     * and 0.0 does not equal -0.0.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopPaymentOptionsQuery.RoomRate) {
        ShopPaymentOptionsQuery.RoomRate that = (ShopPaymentOptionsQuery.RoomRate) o;
        return this.__typename.equals(that.__typename)
         && ((this.ratePlan == null) ? (that.ratePlan == null) : this.ratePlan.equals(that.ratePlan))
         && ((this.pamEligibleRoomRate == null) ? (that.pamEligibleRoomRate == null) : this.pamEligibleRoomRate.equals(that.pamEligibleRoomRate))
         && ((this.amountBeforeTax == null) ? (that.amountBeforeTax == null) : this.amountBeforeTax.equals(that.amountBeforeTax));
      }
      return false;
    }

    /**
     * Four fields folded in declaration order. A child's contribution is its own cached hash, so
     * hashing a RoomRate whose children were already hashed costs only four steps.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (ratePlan == null) ? 0 : ratePlan.hashCode();
        h *= 1000003;
        h ^= (pamEligibleRoomRate == null) ? 0 : pamEligibleRoomRate.hashCode();
        h *= 1000003;
        h ^= (amountBeforeTax == null) ? 0 : amountBeforeTax.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Two child mappers, one for each object field; amountBeforeTax is read as a scalar and needs
     * none.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopPaymentOptionsQuery.RoomRate> {
      public final ShopPaymentOptionsQuery.RatePlan.Mapper ratePlanFieldMapper = new ShopPaymentOptionsQuery.RatePlan.Mapper();

      public final ShopPaymentOptionsQuery.PamEligibleRoomRate.Mapper pamEligibleRoomRateFieldMapper = new ShopPaymentOptionsQuery.PamEligibleRoomRate.Mapper();

      @Override
      public ShopPaymentOptionsQuery.RoomRate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The two object reads come before the scalar read, matching positions 1, 2 and 3 in
        // $responseFields; each local must stay paired with its index.
        final ShopPaymentOptionsQuery.RatePlan ratePlan = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ShopPaymentOptionsQuery.RatePlan>() {
          @Override
          public ShopPaymentOptionsQuery.RatePlan read(ResponseReader reader) {
            return ratePlanFieldMapper.map(reader);
          }
        });
        final ShopPaymentOptionsQuery.PamEligibleRoomRate pamEligibleRoomRate = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<ShopPaymentOptionsQuery.PamEligibleRoomRate>() {
          @Override
          public ShopPaymentOptionsQuery.PamEligibleRoomRate read(ResponseReader reader) {
            return pamEligibleRoomRateFieldMapper.map(reader);
          }
        });
        // readDouble on this optional field gives null for a JSON null, which the boxed Double
        // local can hold.
        final Double amountBeforeTax = reader.readDouble($responseFields[3]);
        return new ShopPaymentOptionsQuery.RoomRate(__typename, ratePlan, pamEligibleRoomRate, amountBeforeTax);
      }
    }
  }

  /**
   * The rate plan under totals.roomRates, with code and name. RatePlan1 is the variant under
   * dailyTotals that adds ratePlanDesc; equals checks for this exact class, so a RatePlan never
   * equals a RatePlan1 with the same values.
   */
  public static class RatePlan {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ratePlanCode", "ratePlanCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ratePlanName", "ratePlanName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String ratePlanCode;

    public final @Nullable String ratePlanName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Code and name may both be null; only __typename is required.
     */
    public RatePlan(@NonNull String __typename, @Nullable String ratePlanCode,
        @Nullable String ratePlanName) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.ratePlanCode = ratePlanCode;
      this.ratePlanName = ratePlanName;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable String ratePlanCode() {
      return this.ratePlanCode;
    }

    public @Nullable String ratePlanName() {
      return this.ratePlanName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], ratePlanCode);
          writer.writeString($responseFields[2], ratePlanName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RatePlan{"
          + "__typename=" + __typename + ", "
          + "ratePlanCode=" + ratePlanCode + ", "
          + "ratePlanName=" + ratePlanName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopPaymentOptionsQuery.RatePlan) {
        ShopPaymentOptionsQuery.RatePlan that = (ShopPaymentOptionsQuery.RatePlan) o;
        // String fields compare with String.equals, so case and surrounding spaces count: codes
        // that differ only in letter case make two plans unequal.
        return this.__typename.equals(that.__typename)
         && ((this.ratePlanCode == null) ? (that.ratePlanCode == null) : this.ratePlanCode.equals(that.ratePlanCode))
         && ((this.ratePlanName == null) ? (that.ratePlanName == null) : this.ratePlanName.equals(that.ratePlanName));
      }
      return false;
    }

    /**
     * With code and name both null and typename hash t: h = (((1000003 ^ t) * 1000003) ^ 0) *
     * 1000003 ^ 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (ratePlanCode == null) ? 0 : ratePlanCode.hashCode();
        h *= 1000003;
        h ^= (ratePlanName == null) ? 0 : ratePlanName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Only scalar fields, so there are no child mappers; the three reads use positions 0 to 2 in
     * order.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopPaymentOptionsQuery.RatePlan> {
      @Override
      public ShopPaymentOptionsQuery.RatePlan map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String ratePlanCode = reader.readString($responseFields[1]);
        final String ratePlanName = reader.readString($responseFields[2]);
        return new ShopPaymentOptionsQuery.RatePlan(__typename, ratePlanCode, ratePlanName);
      }
    }
  }

  /**
   * Wraps the required pamIncrements list. The list must be non-null even though this wrapper
   * itself is optional inside RoomRate.
   */
  public static class PamEligibleRoomRate {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("pamIncrements", "pamIncrements", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @NonNull List<ShopPaymentOptionsQuery.PamIncrement> pamIncrements;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The list reference is stored without a copy, and a null list is rejected.
     */
    public PamEligibleRoomRate(@NonNull String __typename,
        @NonNull List<ShopPaymentOptionsQuery.PamIncrement> pamIncrements) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.pamIncrements = com.apollographql.apollo.api.internal.Utils.checkNotNull(pamIncrements, "pamIncrements == null");
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @NonNull List<ShopPaymentOptionsQuery.PamIncrement> pamIncrements() {
      return this.pamIncrements;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each item is cast to PamIncrement and marshalled directly, so the list must not
          // contain null elements.
          writer.writeList($responseFields[1], pamIncrements, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((PamIncrement) $item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PamEligibleRoomRate{"
          + "__typename=" + __typename + ", "
          + "pamIncrements=" + pamIncrements
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopPaymentOptionsQuery.PamEligibleRoomRate) {
        ShopPaymentOptionsQuery.PamEligibleRoomRate that = (ShopPaymentOptionsQuery.PamEligibleRoomRate) o;
        // Two wrappers are equal only if their increment lists hold equal elements in the same
        // order.
        return this.__typename.equals(that.__typename)
         && this.pamIncrements.equals(that.pamIncrements);
      }
      return false;
    }

    /**
     * The list hash includes each PamIncrement's cached hash. For example, an empty list adds 1: h
     * = (((1000003 ^ t) * 1000003) ^ 1).
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= pamIncrements.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One child mapper, reused for every increment in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopPaymentOptionsQuery.PamEligibleRoomRate> {
      public final ShopPaymentOptionsQuery.PamIncrement.Mapper pamIncrementFieldMapper = new ShopPaymentOptionsQuery.PamIncrement.Mapper();

      @Override
      public ShopPaymentOptionsQuery.PamEligibleRoomRate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Elements are read in JSON order, so incrementIndex values appear in whatever order the
        // response lists them; this code does not sort or check them.
        final List<ShopPaymentOptionsQuery.PamIncrement> pamIncrements = reader.readList($responseFields[1], new ResponseReader.ListReader<ShopPaymentOptionsQuery.PamIncrement>() {
          @Override
          public ShopPaymentOptionsQuery.PamIncrement read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ShopPaymentOptionsQuery.PamIncrement>() {
              @Override
              public ShopPaymentOptionsQuery.PamIncrement read(ResponseReader reader) {
                return pamIncrementFieldMapper.map(reader);
              }
            });
          }
        });
        return new ShopPaymentOptionsQuery.PamEligibleRoomRate(__typename, pamIncrements);
      }
    }
  }

  /**
   * One increment entry. All four fields are required, so amountBeforeTax and incrementIndex are
   * primitives and totalCostPoints is a non-null Long taken from the BIGINT custom scalar. The
   * RoomRate1 field of the same name is instead a nullable Integer.
   */
  public static class PamIncrement {
    /**
     * The fourth entry is built with forCustomType and CustomType.BIGINT, which is why the Mapper
     * and the marshaller cast it to ResponseField.CustomTypeField.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amountBeforeTax", "amountBeforeTax", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("incrementIndex", "incrementIndex", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("totalCostPoints", "totalCostPoints", null, false, CustomType.BIGINT, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    /**
     * Primitive, so there is no null case here; a missing value would fail earlier, when the
     * Mapper unboxes the read.
     */
    public final double amountBeforeTax;

    public final int incrementIndex;

    public final @NonNull Long totalCostPoints;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The two primitives need no checks; totalCostPoints is checked because its type is boxed.
     */
    public PamIncrement(@NonNull String __typename, double amountBeforeTax, int incrementIndex,
        @NonNull Long totalCostPoints) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.amountBeforeTax = amountBeforeTax;
      this.incrementIndex = incrementIndex;
      this.totalCostPoints = com.apollographql.apollo.api.internal.Utils.checkNotNull(totalCostPoints, "totalCostPoints == null");
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public double amountBeforeTax() {
      return this.amountBeforeTax;
    }

    public int incrementIndex() {
      return this.incrementIndex;
    }

    public @NonNull Long totalCostPoints() {
      return this.totalCostPoints;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], amountBeforeTax);
          writer.writeInt($responseFields[2], incrementIndex);
          // The cast is needed because writeCustom takes a CustomTypeField; the scalar adapter
          // registered for BIGINT converts the Long.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], totalCostPoints);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Primitives print with Java's default formatting, so an amountBeforeTax of 50 prints as
        // 50.0.
        $toString = "PamIncrement{"
          + "__typename=" + __typename + ", "
          + "amountBeforeTax=" + amountBeforeTax + ", "
          + "incrementIndex=" + incrementIndex + ", "
          + "totalCostPoints=" + totalCostPoints
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopPaymentOptionsQuery.PamIncrement) {
        ShopPaymentOptionsQuery.PamIncrement that = (ShopPaymentOptionsQuery.PamIncrement) o;
        // doubleToLongBits makes NaN equal to itself and 0.0 unequal to -0.0, the same rule that
        // Double.equals applies to the boxed amounts in other classes.
        return this.__typename.equals(that.__typename)
         && Double.doubleToLongBits(this.amountBeforeTax) == Double.doubleToLongBits(that.amountBeforeTax)
         && this.incrementIndex == that.incrementIndex
         && this.totalCostPoints.equals(that.totalCostPoints);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Double.valueOf(...).hashCode() hashes the bit pattern of the value, and incrementIndex
        // is XORed in as the int itself; for example, incrementIndex 2 contributes 2 after the
        // multiply step.
        h ^= Double.valueOf(amountBeforeTax).hashCode();
        h *= 1000003;
        h ^= incrementIndex;
        h *= 1000003;
        h ^= totalCostPoints.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ShopPaymentOptionsQuery.PamIncrement> {
      @Override
      public ShopPaymentOptionsQuery.PamIncrement map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The boxed result of readDouble is unboxed into the primitive local here, so a null value
        // for this required field would fail at this point rather than in the constructor.
        final double amountBeforeTax = reader.readDouble($responseFields[1]);
        final int incrementIndex = reader.readInt($responseFields[2]);
        // readCustomType returns Object as converted by the adapter for BIGINT. The cast to Long
        // requires that adapter to produce a Long, and a null result is rejected by the
        // constructor.
        final Long totalCostPoints = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        return new ShopPaymentOptionsQuery.PamIncrement(__typename, amountBeforeTax, incrementIndex, totalCostPoints);
      }
    }
  }

  /**
   * One daily record under totals.dailyTotals: optional preformatted strings for the date and the
   * total, an optional numeric totalRateAmount, and a required list of Total entries.
   */
  public static class DailyTotal {
    /**
     * Five descriptors. After __typename, totals at position 4 is the only one marked required,
     * matching the single list check in the constructor.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("effectiveDateFmt", "effectiveDateFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalRateAmountFmt", "totalRateAmountFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalRateAmount", "totalRateAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("totals", "totals", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String effectiveDateFmt;

    public final @Nullable String totalRateAmountFmt;

    public final @Nullable Double totalRateAmount;

    public final @NonNull List<ShopPaymentOptionsQuery.Total> totals;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The two formatted strings and the amount are stored as given, including null; __typename and
     * totals are checked.
     */
    public DailyTotal(@NonNull String __typename, @Nullable String effectiveDateFmt,
        @Nullable String totalRateAmountFmt, @Nullable Double totalRateAmount,
        @NonNull List<ShopPaymentOptionsQuery.Total> totals) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.effectiveDateFmt = effectiveDateFmt;
      this.totalRateAmountFmt = totalRateAmountFmt;
      this.totalRateAmount = totalRateAmount;
      this.totals = com.apollographql.apollo.api.internal.Utils.checkNotNull(totals, "totals == null");
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable String effectiveDateFmt() {
      return this.effectiveDateFmt;
    }

    public @Nullable String totalRateAmountFmt() {
      return this.totalRateAmountFmt;
    }

    public @Nullable Double totalRateAmount() {
      return this.totalRateAmount;
    }

    public @NonNull List<ShopPaymentOptionsQuery.Total> totals() {
      return this.totals;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], effectiveDateFmt);
          writer.writeString($responseFields[2], totalRateAmountFmt);
          writer.writeDouble($responseFields[3], totalRateAmount);
          // Each item is cast to Total and its marshaller called directly, so the list must hold
          // only non-null Total instances.
          writer.writeList($responseFields[4], totals, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((Total) $item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DailyTotal{"
          + "__typename=" + __typename + ", "
          + "effectiveDateFmt=" + effectiveDateFmt + ", "
          + "totalRateAmountFmt=" + totalRateAmountFmt + ", "
          + "totalRateAmount=" + totalRateAmount + ", "
          + "totals=" + totals
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopPaymentOptionsQuery.DailyTotal) {
        ShopPaymentOptionsQuery.DailyTotal that = (ShopPaymentOptionsQuery.DailyTotal) o;
        // totalRateAmount compares through Double.equals, so its bit-pattern rules for NaN and
        // -0.0 apply, and the formatted strings compare as exact text.
        return this.__typename.equals(that.__typename)
         && ((this.effectiveDateFmt == null) ? (that.effectiveDateFmt == null) : this.effectiveDateFmt.equals(that.effectiveDateFmt))
         && ((this.totalRateAmountFmt == null) ? (that.totalRateAmountFmt == null) : this.totalRateAmountFmt.equals(that.totalRateAmountFmt))
         && ((this.totalRateAmount == null) ? (that.totalRateAmount == null) : this.totalRateAmount.equals(that.totalRateAmount))
         && this.totals.equals(that.totals);
      }
      return false;
    }

    /**
     * Five fields folded in order. A null formatted string or amount contributes 0, and totals
     * contributes its list hash, which is 1 when the list is empty.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (effectiveDateFmt == null) ? 0 : effectiveDateFmt.hashCode();
        h *= 1000003;
        h ^= (totalRateAmountFmt == null) ? 0 : totalRateAmountFmt.hashCode();
        h *= 1000003;
        h ^= (totalRateAmount == null) ? 0 : totalRateAmount.hashCode();
        h *= 1000003;
        h ^= totals.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One child mapper for the Total elements; the four scalars are read directly.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopPaymentOptionsQuery.DailyTotal> {
      public final ShopPaymentOptionsQuery.Total.Mapper totalFieldMapper = new ShopPaymentOptionsQuery.Total.Mapper();

      @Override
      public ShopPaymentOptionsQuery.DailyTotal map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String effectiveDateFmt = reader.readString($responseFields[1]);
        final String totalRateAmountFmt = reader.readString($responseFields[2]);
        // readDouble returns null for a JSON null, which the boxed local keeps.
        final Double totalRateAmount = reader.readDouble($responseFields[3]);
        // Each array element is read as an object through totalFieldMapper, and the list keeps the
        // JSON order.
        final List<ShopPaymentOptionsQuery.Total> totals = reader.readList($responseFields[4], new ResponseReader.ListReader<ShopPaymentOptionsQuery.Total>() {
          @Override
          public ShopPaymentOptionsQuery.Total read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ShopPaymentOptionsQuery.Total>() {
              @Override
              public ShopPaymentOptionsQuery.Total read(ResponseReader reader) {
                return totalFieldMapper.map(reader);
              }
            });
          }
        });
        return new ShopPaymentOptionsQuery.DailyTotal(__typename, effectiveDateFmt, totalRateAmountFmt, totalRateAmount, totals);
      }
    }
  }

  /**
   * One entry of a day's totals list, holding __typename and an optional roomRate of type
   * RoomRate1.
   */
  public static class Total {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("roomRate", "roomRate", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable ShopPaymentOptionsQuery.RoomRate1 roomRate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null roomRate is stored as given; only __typename is required.
     */
    public Total(@NonNull String __typename,
        @Nullable ShopPaymentOptionsQuery.RoomRate1 roomRate) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.roomRate = roomRate;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable ShopPaymentOptionsQuery.RoomRate1 roomRate() {
      return this.roomRate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null roomRate is written as null, so RoomRate1.marshaller() is only called on a real
          // object.
          writer.writeObject($responseFields[1], roomRate != null ? roomRate.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Total{"
          + "__typename=" + __typename + ", "
          + "roomRate=" + roomRate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopPaymentOptionsQuery.Total) {
        ShopPaymentOptionsQuery.Total that = (ShopPaymentOptionsQuery.Total) o;
        return this.__typename.equals(that.__typename)
         && ((this.roomRate == null) ? (that.roomRate == null) : this.roomRate.equals(that.roomRate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // With roomRate null and typename hash t: h = ((1000003 ^ t) * 1000003) ^ 0.
        h ^= (roomRate == null) ? 0 : roomRate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ShopPaymentOptionsQuery.Total> {
      /**
       * The field is named after the RoomRate1 class rather than the roomRate field, but it is the
       * mapper used for that field.
       */
      public final ShopPaymentOptionsQuery.RoomRate1.Mapper roomRate1FieldMapper = new ShopPaymentOptionsQuery.RoomRate1.Mapper();

      @Override
      public ShopPaymentOptionsQuery.Total map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readObject returns null for a JSON null without calling the ObjectReader, which leaves
        // roomRate null.
        final ShopPaymentOptionsQuery.RoomRate1 roomRate = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ShopPaymentOptionsQuery.RoomRate1>() {
          @Override
          public ShopPaymentOptionsQuery.RoomRate1 read(ResponseReader reader) {
            return roomRate1FieldMapper.map(reader);
          }
        });
        return new ShopPaymentOptionsQuery.Total(__typename, roomRate);
      }
    }
  }

  /**
   * The detailed room rate for each day: a rate plan with description (RatePlan1), a room type,
   * amounts before and after tax, totalCostPoints as a plain Int, service charges, taxes and the
   * guarantee block. Every field except __typename may be null.
   */
  public static class RoomRate1 {
    /**
     * Nine descriptors at positions 0 to 8, matched one for one by the Mapper's reads and the
     * marshaller's writes. The amounts use forDouble and totalCostPoints uses forInt, so it is
     * held in an Integer rather than the Long BIGINT used by PamIncrement.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("ratePlan", "ratePlan", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("roomType", "roomType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amountBeforeTax", "amountBeforeTax", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amountAfterTax", "amountAfterTax", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCostPoints", "totalCostPoints", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalServiceCharges", "totalServiceCharges", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalTaxes", "totalTaxes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("guarantee", "guarantee", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable ShopPaymentOptionsQuery.RatePlan1 ratePlan;

    public final @Nullable ShopPaymentOptionsQuery.RoomType roomType;

    public final @Nullable Double amountBeforeTax;

    public final @Nullable Double amountAfterTax;

    public final @Nullable Integer totalCostPoints;

    public final @Nullable Double totalServiceCharges;

    public final @Nullable Double totalTaxes;

    public final @Nullable ShopPaymentOptionsQuery.Guarantee guarantee;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Takes nine values in $responseFields order; only __typename is checked, and the Mapper's
     * final call passes its locals in that same order.
     */
    public RoomRate1(@NonNull String __typename,
        @Nullable ShopPaymentOptionsQuery.RatePlan1 ratePlan,
        @Nullable ShopPaymentOptionsQuery.RoomType roomType,
        @Nullable Double amountBeforeTax, @Nullable Double amountAfterTax,
        @Nullable Integer totalCostPoints, @Nullable Double totalServiceCharges,
        @Nullable Double totalTaxes,
        @Nullable ShopPaymentOptionsQuery.Guarantee guarantee) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.ratePlan = ratePlan;
      this.roomType = roomType;
      this.amountBeforeTax = amountBeforeTax;
      this.amountAfterTax = amountAfterTax;
      this.totalCostPoints = totalCostPoints;
      this.totalServiceCharges = totalServiceCharges;
      this.totalTaxes = totalTaxes;
      this.guarantee = guarantee;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable ShopPaymentOptionsQuery.RatePlan1 ratePlan() {
      return this.ratePlan;
    }

    public @Nullable ShopPaymentOptionsQuery.RoomType roomType() {
      return this.roomType;
    }

    public @Nullable Double amountBeforeTax() {
      return this.amountBeforeTax;
    }

    public @Nullable Double amountAfterTax() {
      return this.amountAfterTax;
    }

    public @Nullable Integer totalCostPoints() {
      return this.totalCostPoints;
    }

    public @Nullable Double totalServiceCharges() {
      return this.totalServiceCharges;
    }

    public @Nullable Double totalTaxes() {
      return this.totalTaxes;
    }

    public @Nullable ShopPaymentOptionsQuery.Guarantee guarantee() {
      return this.guarantee;
    }

    /**
     * Writes all nine fields in index order. Null scalars are written as null through the boxed
     * writeDouble and writeInt overloads, and each null object is written as null without calling
     * its marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], ratePlan != null ? ratePlan.marshaller() : null);
          writer.writeObject($responseFields[2], roomType != null ? roomType.marshaller() : null);
          writer.writeDouble($responseFields[3], amountBeforeTax);
          writer.writeDouble($responseFields[4], amountAfterTax);
          // writeInt takes the boxed Integer, so a null totalCostPoints is written as null rather
          // than as 0.
          writer.writeInt($responseFields[5], totalCostPoints);
          writer.writeDouble($responseFields[6], totalServiceCharges);
          writer.writeDouble($responseFields[7], totalTaxes);
          writer.writeObject($responseFields[8], guarantee != null ? guarantee.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RoomRate1{"
          + "__typename=" + __typename + ", "
          + "ratePlan=" + ratePlan + ", "
          + "roomType=" + roomType + ", "
          + "amountBeforeTax=" + amountBeforeTax + ", "
          + "amountAfterTax=" + amountAfterTax + ", "
          + "totalCostPoints=" + totalCostPoints + ", "
          + "totalServiceCharges=" + totalServiceCharges + ", "
          + "totalTaxes=" + totalTaxes + ", "
          + "guarantee=" + guarantee
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopPaymentOptionsQuery.RoomRate1) {
        ShopPaymentOptionsQuery.RoomRate1 that = (ShopPaymentOptionsQuery.RoomRate1) o;
        // All eight optional fields use null-tolerant checks. Two rates are equal only if every
        // amount, the points value and all three nested objects match.
        return this.__typename.equals(that.__typename)
         && ((this.ratePlan == null) ? (that.ratePlan == null) : this.ratePlan.equals(that.ratePlan))
         && ((this.roomType == null) ? (that.roomType == null) : this.roomType.equals(that.roomType))
         && ((this.amountBeforeTax == null) ? (that.amountBeforeTax == null) : this.amountBeforeTax.equals(that.amountBeforeTax))
         && ((this.amountAfterTax == null) ? (that.amountAfterTax == null) : this.amountAfterTax.equals(that.amountAfterTax))
         && ((this.totalCostPoints == null) ? (that.totalCostPoints == null) : this.totalCostPoints.equals(that.totalCostPoints))
         && ((this.totalServiceCharges == null) ? (that.totalServiceCharges == null) : this.totalServiceCharges.equals(that.totalServiceCharges))
         && ((this.totalTaxes == null) ? (that.totalTaxes == null) : this.totalTaxes.equals(that.totalTaxes))
         && ((this.guarantee == null) ? (that.guarantee == null) : this.guarantee.equals(that.guarantee));
      }
      return false;
    }

    /**
     * Nine fields folded in declaration order. An instance with only __typename set (typename hash
     * t) hashes to (1000003 ^ t) multiplied by 1000003 eight more times, with int wraparound and a
     * zero XOR after each multiply.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (ratePlan == null) ? 0 : ratePlan.hashCode();
        h *= 1000003;
        h ^= (roomType == null) ? 0 : roomType.hashCode();
        h *= 1000003;
        h ^= (amountBeforeTax == null) ? 0 : amountBeforeTax.hashCode();
        h *= 1000003;
        h ^= (amountAfterTax == null) ? 0 : amountAfterTax.hashCode();
        h *= 1000003;
        h ^= (totalCostPoints == null) ? 0 : totalCostPoints.hashCode();
        h *= 1000003;
        h ^= (totalServiceCharges == null) ? 0 : totalServiceCharges.hashCode();
        h *= 1000003;
        h ^= (totalTaxes == null) ? 0 : totalTaxes.hashCode();
        h *= 1000003;
        h ^= (guarantee == null) ? 0 : guarantee.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Three child mappers, one for each object field (rate plan, room type, guarantee); the five
     * scalars are read directly.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopPaymentOptionsQuery.RoomRate1> {
      public final ShopPaymentOptionsQuery.RatePlan1.Mapper ratePlan1FieldMapper = new ShopPaymentOptionsQuery.RatePlan1.Mapper();

      public final ShopPaymentOptionsQuery.RoomType.Mapper roomTypeFieldMapper = new ShopPaymentOptionsQuery.RoomType.Mapper();

      public final ShopPaymentOptionsQuery.Guarantee.Mapper guaranteeFieldMapper = new ShopPaymentOptionsQuery.Guarantee.Mapper();

      @Override
      public ShopPaymentOptionsQuery.RoomRate1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final ShopPaymentOptionsQuery.RatePlan1 ratePlan = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ShopPaymentOptionsQuery.RatePlan1>() {
          @Override
          public ShopPaymentOptionsQuery.RatePlan1 read(ResponseReader reader) {
            return ratePlan1FieldMapper.map(reader);
          }
        });
        final ShopPaymentOptionsQuery.RoomType roomType = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<ShopPaymentOptionsQuery.RoomType>() {
          @Override
          public ShopPaymentOptionsQuery.RoomType read(ResponseReader reader) {
            return roomTypeFieldMapper.map(reader);
          }
        });
        // The scalar reads sit between the object reads in $responseFields order; keeping every
        // read at its own index keeps each local paired with the right descriptor.
        final Double amountBeforeTax = reader.readDouble($responseFields[3]);
        final Double amountAfterTax = reader.readDouble($responseFields[4]);
        // readInt returns a boxed Integer that is null for a JSON null, which fits this optional
        // field.
        final Integer totalCostPoints = reader.readInt($responseFields[5]);
        final Double totalServiceCharges = reader.readDouble($responseFields[6]);
        final Double totalTaxes = reader.readDouble($responseFields[7]);
        final ShopPaymentOptionsQuery.Guarantee guarantee = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<ShopPaymentOptionsQuery.Guarantee>() {
          @Override
          public ShopPaymentOptionsQuery.Guarantee read(ResponseReader reader) {
            return guaranteeFieldMapper.map(reader);
          }
        });
        return new ShopPaymentOptionsQuery.RoomRate1(__typename, ratePlan, roomType, amountBeforeTax, amountAfterTax, totalCostPoints, totalServiceCharges, totalTaxes, guarantee);
      }
    }
  }

  /**
   * The guarantee block under RoomRate1: method and policy codes and descriptions as optional
   * strings, plus an optional deposit object. It repeats cxlPolicyDesc and guarPolicyDesc, which
   * also appear at the top level in BookGuarantee.
   */
  public static class Guarantee {
    /**
     * deposit, at position 3, is the only object among the eight descriptors, and the entries
     * after it are strings again. Inserting a field therefore shifts the indexes used in both the
     * Mapper and the marshaller.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("guarMethodCode", "guarMethodCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("guarMethodDepositType", "guarMethodDepositType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("deposit", "deposit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("guarMethodDesc", "guarMethodDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("guarPolicyCode", "guarPolicyCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("guarPolicyDesc", "guarPolicyDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cxlPolicyDesc", "cxlPolicyDesc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String guarMethodCode;

    public final @Nullable String guarMethodDepositType;

    public final @Nullable ShopPaymentOptionsQuery.Deposit deposit;

    public final @Nullable String guarMethodDesc;

    public final @Nullable String guarPolicyCode;

    public final @Nullable String guarPolicyDesc;

    public final @Nullable String cxlPolicyDesc;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Seven optional values stored as given; as in the other classes, only __typename is checked.
     */
    public Guarantee(@NonNull String __typename, @Nullable String guarMethodCode,
        @Nullable String guarMethodDepositType,
        @Nullable ShopPaymentOptionsQuery.Deposit deposit,
        @Nullable String guarMethodDesc, @Nullable String guarPolicyCode,
        @Nullable String guarPolicyDesc, @Nullable String cxlPolicyDesc) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.guarMethodCode = guarMethodCode;
      this.guarMethodDepositType = guarMethodDepositType;
      this.deposit = deposit;
      this.guarMethodDesc = guarMethodDesc;
      this.guarPolicyCode = guarPolicyCode;
      this.guarPolicyDesc = guarPolicyDesc;
      this.cxlPolicyDesc = cxlPolicyDesc;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable String guarMethodCode() {
      return this.guarMethodCode;
    }

    public @Nullable String guarMethodDepositType() {
      return this.guarMethodDepositType;
    }

    public @Nullable ShopPaymentOptionsQuery.Deposit deposit() {
      return this.deposit;
    }

    public @Nullable String guarMethodDesc() {
      return this.guarMethodDesc;
    }

    public @Nullable String guarPolicyCode() {
      return this.guarPolicyCode;
    }

    public @Nullable String guarPolicyDesc() {
      return this.guarPolicyDesc;
    }

    public @Nullable String cxlPolicyDesc() {
      return this.cxlPolicyDesc;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], guarMethodCode);
          writer.writeString($responseFields[2], guarMethodDepositType);
          // A null deposit is written as null, so Deposit.marshaller() is only called on a real
          // object.
          writer.writeObject($responseFields[3], deposit != null ? deposit.marshaller() : null);
          writer.writeString($responseFields[4], guarMethodDesc);
          writer.writeString($responseFields[5], guarPolicyCode);
          writer.writeString($responseFields[6], guarPolicyDesc);
          writer.writeString($responseFields[7], cxlPolicyDesc);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Guarantee{"
          + "__typename=" + __typename + ", "
          + "guarMethodCode=" + guarMethodCode + ", "
          + "guarMethodDepositType=" + guarMethodDepositType + ", "
          + "deposit=" + deposit + ", "
          + "guarMethodDesc=" + guarMethodDesc + ", "
          + "guarPolicyCode=" + guarPolicyCode + ", "
          + "guarPolicyDesc=" + guarPolicyDesc + ", "
          + "cxlPolicyDesc=" + cxlPolicyDesc
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopPaymentOptionsQuery.Guarantee) {
        ShopPaymentOptionsQuery.Guarantee that = (ShopPaymentOptionsQuery.Guarantee) o;
        // Eight comparisons, with the deposit compared by its own equals and therefore by its
        // amount bits.
        return this.__typename.equals(that.__typename)
         && ((this.guarMethodCode == null) ? (that.guarMethodCode == null) : this.guarMethodCode.equals(that.guarMethodCode))
         && ((this.guarMethodDepositType == null) ? (that.guarMethodDepositType == null) : this.guarMethodDepositType.equals(that.guarMethodDepositType))
         && ((this.deposit == null) ? (that.deposit == null) : this.deposit.equals(that.deposit))
         && ((this.guarMethodDesc == null) ? (that.guarMethodDesc == null) : this.guarMethodDesc.equals(that.guarMethodDesc))
         && ((this.guarPolicyCode == null) ? (that.guarPolicyCode == null) : this.guarPolicyCode.equals(that.guarPolicyCode))
         && ((this.guarPolicyDesc == null) ? (that.guarPolicyDesc == null) : this.guarPolicyDesc.equals(that.guarPolicyDesc))
         && ((this.cxlPolicyDesc == null) ? (that.cxlPolicyDesc == null) : this.cxlPolicyDesc.equals(that.cxlPolicyDesc));
      }
      return false;
    }

    /**
     * Eight fields folded in order. The deposit contributes its cached hash, or 0 when absent.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (guarMethodCode == null) ? 0 : guarMethodCode.hashCode();
        h *= 1000003;
        h ^= (guarMethodDepositType == null) ? 0 : guarMethodDepositType.hashCode();
        h *= 1000003;
        h ^= (deposit == null) ? 0 : deposit.hashCode();
        h *= 1000003;
        h ^= (guarMethodDesc == null) ? 0 : guarMethodDesc.hashCode();
        h *= 1000003;
        h ^= (guarPolicyCode == null) ? 0 : guarPolicyCode.hashCode();
        h *= 1000003;
        h ^= (guarPolicyDesc == null) ? 0 : guarPolicyDesc.hashCode();
        h *= 1000003;
        h ^= (cxlPolicyDesc == null) ? 0 : cxlPolicyDesc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One child mapper for the deposit; the seven strings are read directly.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopPaymentOptionsQuery.Guarantee> {
      public final ShopPaymentOptionsQuery.Deposit.Mapper depositFieldMapper = new ShopPaymentOptionsQuery.Deposit.Mapper();

      @Override
      public ShopPaymentOptionsQuery.Guarantee map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String guarMethodCode = reader.readString($responseFields[1]);
        final String guarMethodDepositType = reader.readString($responseFields[2]);
        // Read between the strings at positions 2 and 4, matching the descriptor order.
        final ShopPaymentOptionsQuery.Deposit deposit = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<ShopPaymentOptionsQuery.Deposit>() {
          @Override
          public ShopPaymentOptionsQuery.Deposit read(ResponseReader reader) {
            return depositFieldMapper.map(reader);
          }
        });
        final String guarMethodDesc = reader.readString($responseFields[4]);
        final String guarPolicyCode = reader.readString($responseFields[5]);
        final String guarPolicyDesc = reader.readString($responseFields[6]);
        final String cxlPolicyDesc = reader.readString($responseFields[7]);
        return new ShopPaymentOptionsQuery.Guarantee(__typename, guarMethodCode, guarMethodDepositType, deposit, guarMethodDesc, guarPolicyCode, guarPolicyDesc, cxlPolicyDesc);
      }
    }
  }

  /**
   * Holds a required amount as a primitive double. Since the Deposit object is optional inside
   * Guarantee, a missing deposit shows up as a null Deposit, not as a zero amount.
   */
  public static class Deposit {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amount", "amount", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final double amount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * amount is primitive and needs no check; only __typename is verified.
     */
    public Deposit(@NonNull String __typename, double amount) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.amount = amount;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public double amount() {
      return this.amount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The primitive is boxed for writeDouble and so is never written as null.
          writer.writeDouble($responseFields[1], amount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Deposit{"
          + "__typename=" + __typename + ", "
          + "amount=" + amount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopPaymentOptionsQuery.Deposit) {
        ShopPaymentOptionsQuery.Deposit that = (ShopPaymentOptionsQuery.Deposit) o;
        // Bit-pattern comparison: a deposit of 0.0 and one of -0.0 are unequal, while two NaN
        // amounts are equal.
        return this.__typename.equals(that.__typename)
         && Double.doubleToLongBits(this.amount) == Double.doubleToLongBits(that.amount);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Double.hashCode is (int)(bits ^ (bits >>> 32)). For 0.0 the bits are all zero, giving 0;
        // for -0.0 only the sign bit is set, giving -2147483648, so the two amounts hash
        // differently.
        h ^= Double.valueOf(amount).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ShopPaymentOptionsQuery.Deposit> {
      @Override
      public ShopPaymentOptionsQuery.Deposit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The boxed result of readDouble is unboxed into the required primitive, so a null amount
        // fails here rather than in the constructor.
        final double amount = reader.readDouble($responseFields[1]);
        return new ShopPaymentOptionsQuery.Deposit(__typename, amount);
      }
    }
  }

  /**
   * The room type under RoomRate1, with an optional code and name.
   */
  public static class RoomType {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("roomTypeCode", "roomTypeCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("roomTypeName", "roomTypeName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String roomTypeCode;

    public final @Nullable String roomTypeName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both code and name may be null; only __typename is checked.
     */
    public RoomType(@NonNull String __typename, @Nullable String roomTypeCode,
        @Nullable String roomTypeName) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.roomTypeCode = roomTypeCode;
      this.roomTypeName = roomTypeName;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable String roomTypeCode() {
      return this.roomTypeCode;
    }

    public @Nullable String roomTypeName() {
      return this.roomTypeName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], roomTypeCode);
          writer.writeString($responseFields[2], roomTypeName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RoomType{"
          + "__typename=" + __typename + ", "
          + "roomTypeCode=" + roomTypeCode + ", "
          + "roomTypeName=" + roomTypeName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopPaymentOptionsQuery.RoomType) {
        ShopPaymentOptionsQuery.RoomType that = (ShopPaymentOptionsQuery.RoomType) o;
        // Code and name compare as exact text, and two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.roomTypeCode == null) ? (that.roomTypeCode == null) : this.roomTypeCode.equals(that.roomTypeCode))
         && ((this.roomTypeName == null) ? (that.roomTypeName == null) : this.roomTypeName.equals(that.roomTypeName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With code and name both null, the hash is the same as for a RatePlan whose code and name
      // are null and whose __typename is equal, because both fold the same values in the same way.
      // equals still tells them apart by class.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (roomTypeCode == null) ? 0 : roomTypeCode.hashCode();
        h *= 1000003;
        h ^= (roomTypeName == null) ? 0 : roomTypeName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Scalars only, read at positions 0 to 2.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopPaymentOptionsQuery.RoomType> {
      @Override
      public ShopPaymentOptionsQuery.RoomType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String roomTypeCode = reader.readString($responseFields[1]);
        final String roomTypeName = reader.readString($responseFields[2]);
        return new ShopPaymentOptionsQuery.RoomType(__typename, roomTypeCode, roomTypeName);
      }
    }
  }

  /**
   * The rate plan under RoomRate1: the code and name of RatePlan plus an optional ratePlanDesc,
   * all nullable.
   */
  public static class RatePlan1 {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ratePlanCode", "ratePlanCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ratePlanName", "ratePlanName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ratePlanDesc", "ratePlanDesc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String ratePlanCode;

    public final @Nullable String ratePlanName;

    public final @Nullable String ratePlanDesc;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Four values in descriptor order; the three plan strings may be null.
     */
    public RatePlan1(@NonNull String __typename, @Nullable String ratePlanCode,
        @Nullable String ratePlanName, @Nullable String ratePlanDesc) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.ratePlanCode = ratePlanCode;
      this.ratePlanName = ratePlanName;
      this.ratePlanDesc = ratePlanDesc;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable String ratePlanCode() {
      return this.ratePlanCode;
    }

    public @Nullable String ratePlanName() {
      return this.ratePlanName;
    }

    public @Nullable String ratePlanDesc() {
      return this.ratePlanDesc;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], ratePlanCode);
          writer.writeString($responseFields[2], ratePlanName);
          // ratePlanDesc is written last at position 3, so this class serializes one more key than
          // RatePlan does.
          writer.writeString($responseFields[3], ratePlanDesc);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RatePlan1{"
          + "__typename=" + __typename + ", "
          + "ratePlanCode=" + ratePlanCode + ", "
          + "ratePlanName=" + ratePlanName + ", "
          + "ratePlanDesc=" + ratePlanDesc
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopPaymentOptionsQuery.RatePlan1) {
        ShopPaymentOptionsQuery.RatePlan1 that = (ShopPaymentOptionsQuery.RatePlan1) o;
        // ratePlanDesc takes part in equality, so two plans that differ only in their description
        // are unequal.
        return this.__typename.equals(that.__typename)
         && ((this.ratePlanCode == null) ? (that.ratePlanCode == null) : this.ratePlanCode.equals(that.ratePlanCode))
         && ((this.ratePlanName == null) ? (that.ratePlanName == null) : this.ratePlanName.equals(that.ratePlanName))
         && ((this.ratePlanDesc == null) ? (that.ratePlanDesc == null) : this.ratePlanDesc.equals(that.ratePlanDesc));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four fields folded in order; with all three plan strings null and typename hash t, h =
      // ((((1000003 ^ t) * 1000003) ^ 0) * 1000003 ^ 0) * 1000003 ^ 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (ratePlanCode == null) ? 0 : ratePlanCode.hashCode();
        h *= 1000003;
        h ^= (ratePlanName == null) ? 0 : ratePlanName.hashCode();
        h *= 1000003;
        h ^= (ratePlanDesc == null) ? 0 : ratePlanDesc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Scalars only, read at positions 0 to 3.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopPaymentOptionsQuery.RatePlan1> {
      @Override
      public ShopPaymentOptionsQuery.RatePlan1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String ratePlanCode = reader.readString($responseFields[1]);
        final String ratePlanName = reader.readString($responseFields[2]);
        final String ratePlanDesc = reader.readString($responseFields[3]);
        return new ShopPaymentOptionsQuery.RatePlan1(__typename, ratePlanCode, ratePlanName, ratePlanDesc);
      }
    }
  }

  /**
   * The top-level policy texts: optional cxlPolicyDesc and guarPolicyDesc strings read from the
   * bookGuarantee selection of ShopPaymentOptions. The same two texts can also appear for each day
   * inside Guarantee.
   */
  public static class BookGuarantee {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cxlPolicyDesc", "cxlPolicyDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("guarPolicyDesc", "guarPolicyDesc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String cxlPolicyDesc;

    public final @Nullable String guarPolicyDesc;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both texts may be null; only __typename is checked.
     */
    public BookGuarantee(@NonNull String __typename, @Nullable String cxlPolicyDesc,
        @Nullable String guarPolicyDesc) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.cxlPolicyDesc = cxlPolicyDesc;
      this.guarPolicyDesc = guarPolicyDesc;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable String cxlPolicyDesc() {
      return this.cxlPolicyDesc;
    }

    public @Nullable String guarPolicyDesc() {
      return this.guarPolicyDesc;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The texts are written in descriptor order, cxlPolicyDesc before guarPolicyDesc, the
          // same order as in the query text.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], cxlPolicyDesc);
          writer.writeString($responseFields[2], guarPolicyDesc);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BookGuarantee{"
          + "__typename=" + __typename + ", "
          + "cxlPolicyDesc=" + cxlPolicyDesc + ", "
          + "guarPolicyDesc=" + guarPolicyDesc
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopPaymentOptionsQuery.BookGuarantee) {
        ShopPaymentOptionsQuery.BookGuarantee that = (ShopPaymentOptionsQuery.BookGuarantee) o;
        // Equality is on the exact text of both descriptions, with two nulls counting as equal.
        return this.__typename.equals(that.__typename)
         && ((this.cxlPolicyDesc == null) ? (that.cxlPolicyDesc == null) : this.cxlPolicyDesc.equals(that.cxlPolicyDesc))
         && ((this.guarPolicyDesc == null) ? (that.guarPolicyDesc == null) : this.guarPolicyDesc.equals(that.guarPolicyDesc));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With both texts null and typename hash t: h = ((((1000003 ^ t) * 1000003) ^ 0) * 1000003)
      // ^ 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (cxlPolicyDesc == null) ? 0 : cxlPolicyDesc.hashCode();
        h *= 1000003;
        h ^= (guarPolicyDesc == null) ? 0 : guarPolicyDesc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Scalars only, read at positions 0 to 2; this is the last mapper reached from
     * ShopPaymentOptions.Mapper, through its bookGuarantee field.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopPaymentOptionsQuery.BookGuarantee> {
      @Override
      public ShopPaymentOptionsQuery.BookGuarantee map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String cxlPolicyDesc = reader.readString($responseFields[1]);
        final String guarPolicyDesc = reader.readString($responseFields[2]);
        return new ShopPaymentOptionsQuery.BookGuarantee(__typename, cxlPolicyDesc, guarPolicyDesc);
      }
    }
  }
}
