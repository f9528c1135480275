/*
 * Builds one GraphQL query for payment-option totals over an arrival and departure date, and
 * decodes its response into a tree of immutable value classes. Callers create the query through
 * Builder or the public constructor, and both reject null required values. Variables turns those
 * values into a value map and an InputFieldMarshaller that the request-body composer reads. A
 * response comes back through parse, which gives a ResponseReader to Data.Mapper. Each Mapper
 * reads its fields in the order of its own $responseFields array and calls the mapper of the next
 * nested type, from ShopPaymentOptions through Totals, DailyTotal, Total and RoomRate1 down to
 * RatePlan and RoomType. Each response class can write itself back out through marshaller() using
 * that same field array, and caches its toString and hashCode after first use.
 */
package cn.syvizo.android.hhonors.core.graphql.search;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.ShopRoomRateCodeInput;
import cn.syvizo.android.hhonors.core.graphql.type.ShopSpecialRateInput;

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
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class ShopPaymentOptionsForUpdateQuery implements Query<ShopPaymentOptionsForUpdateQuery.Data, ShopPaymentOptionsForUpdateQuery.Data, ShopPaymentOptionsForUpdateQuery.Variables> {
  /**
   * Fixed identifier that operationId() returns unchanged; the composer reads it from this object
   * together with QUERY_DOCUMENT when it builds a request body.
   */
  public static final String OPERATION_ID = "68a2497aeba2fa94c0fde03e49161f16447e6883a1e50c38d9aedc3fed1f5481";

  /**
   * The query text is minified once, when the class loads, so every request reuses the same
   * string. Each field selected here has a matching entry in some nested class's $responseFields
   * array, and the mappers read only those entries. Adding or removing a selection therefore also
   * needs a matching field, mapper step and marshaller step in the class for that level.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query shopPaymentOptionsForUpdate($arrivalDate: String!, $departureDate: String!, $language: String!, $propCode: String!, $displayCurrency: String, $guestId: BigInt, $specialRates: ShopSpecialRateInput, $selectedRoomRateCodes: [ShopRoomRateCodeInput!]!) {\n  shopPaymentOptions(arrivalDate: $arrivalDate, departureDate: $departureDate, displayCurrency: $displayCurrency, guestId: $guestId, language: $language, propCode: $propCode, specialRates: $specialRates, selectedRoomRateCodes: $selectedRoomRateCodes) {\n    __typename\n    totals {\n      __typename\n      roomRates {\n        __typename\n        pamEligibleRoomRate {\n          __typename\n          _id\n        }\n      }\n      dailyTotals {\n        __typename\n        effectiveDateFmt\n        totalRateAmountFmt\n        totalRateAmount\n        totals {\n          __typename\n          roomRate {\n            __typename\n            ratePlan {\n              __typename\n              ratePlanCode\n              ratePlanName\n              ratePlanDescs\n            }\n            roomType {\n              __typename\n              roomTypeName\n            }\n            amountBeforeTax\n            amountAfterTax\n            totalCostPoints\n            totalServiceCharges\n            totalTaxes\n          }\n          totalRateAmountFmt\n        }\n      }\n    }\n  }\n}");

  /**
   * Anonymous singleton returned by name(); its string matches the operation name written at the
   * start of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "shopPaymentOptionsForUpdate";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() always returns the same
   * instance for a given query.
   */
  private final ShopPaymentOptionsForUpdateQuery.Variables variables;

  /**
   * Optional arguments arrive as Input wrappers so a caller can tell an absent value apart from an
   * explicit null. The four String arguments and the list must be real values. Builder.build()
   * passes its own defaults of Input.absent() here for any optional value it was not given.
   */
  public ShopPaymentOptionsForUpdateQuery(@NotNull String arrivalDate, @NotNull String departureDate,
      @NotNull String language, @NotNull String propCode, @NotNull Input<String> displayCurrency,
      @NotNull Input<Long> guestId, @NotNull Input<ShopSpecialRateInput> specialRates,
      @NotNull List<ShopRoomRateCodeInput> selectedRoomRateCodes) {
    // Every argument is checked, including the Input wrappers, so a null wrapper fails here with a
    // NullPointerException naming the argument, rather than later inside Variables or the
    // marshaller.
    Utils.checkNotNull(arrivalDate, "arrivalDate == null");
    Utils.checkNotNull(departureDate, "departureDate == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(propCode, "propCode == null");
    Utils.checkNotNull(displayCurrency, "displayCurrency == null");
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(specialRates, "specialRates == null");
    Utils.checkNotNull(selectedRoomRateCodes, "selectedRoomRateCodes == null");
    // Variables receives the caller's list reference as is, so changing that list after
    // construction changes what is later marshalled.
    variables = new Variables(arrivalDate, departureDate, language, propCode, displayCurrency, guestId, specialRates, selectedRoomRateCodes);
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
   * Data and the wrapped result type are the same class, so no conversion is needed and the mapped
   * object is returned as is.
   */
  @Override
  public ShopPaymentOptionsForUpdateQuery.Data wrapData(ShopPaymentOptionsForUpdateQuery.Data data) {
    return data;
  }

  @Override
  public ShopPaymentOptionsForUpdateQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper is made on each call, and it builds its own chain of nested mappers.
   */
  @Override
  public ResponseFieldMapper<ShopPaymentOptionsForUpdateQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Uses the default scalar adapters, sends the full query document and leaves automatic
    // persisted queries off; the three-argument overload lets a caller change the last two
    // choices.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Same defaults as the no-argument form (no persisted query, document included), but with
    // caller-supplied scalar adapters, which matter for the BigInt guestId variable.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // All three composeRequestBody overloads end here with the same composer call and differ only
    // in the flags and adapters they pass.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<ShopPaymentOptionsForUpdateQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends in this call. The parser drives responseFieldMapper() over the
    // response JSON and wraps the resulting Data in a Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<ShopPaymentOptionsForUpdateQuery.Data> parse(@NotNull BufferedSource source)
      throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when the caller has no custom adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<ShopPaymentOptionsForUpdateQuery.Data> parse(
      @NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the ByteString into a new okio Buffer, which serves as the BufferedSource that the
    // source-based overload reads.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<ShopPaymentOptionsForUpdateQuery.Data> parse(
      @NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Each call returns a new, empty Builder, so builders are never shared between queries.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the eight variables. The required fields stay null until their setters
   * are called, and build() is the only place that checks them.
   */
  public static final class Builder {
    private @NotNull String arrivalDate;

    private @NotNull String departureDate;

    private @NotNull String language;

    private @NotNull String propCode;

    /**
     * The three optional inputs default to absent, so a Builder that never touches them produces a
     * request that leaves those variables out entirely.
     */
    private @NotNull Input<String> displayCurrency = Input.absent();

    private @NotNull Input<Long> guestId = Input.absent();

    private @NotNull Input<ShopSpecialRateInput> specialRates = Input.absent();

    private @NotNull List<ShopRoomRateCodeInput> selectedRoomRateCodes;

    /**
     * The setters for the required values store whatever they are given without checking it; a
     * null stored here is reported only when build() runs.
     */
    public Builder arrivalDate(@NotNull String arrivalDate) {
      this.arrivalDate = arrivalDate;
      return this;
    }

    public Builder departureDate(@NotNull String departureDate) {
      this.departureDate = departureDate;
      return this;
    }

    public Builder language(@NotNull String language) {
      this.language = language;
      return this;
    }

    public Builder propCode(@NotNull String propCode) {
      this.propCode = propCode;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. Calling this with null
     * therefore sends an explicit null for displayCurrency, unlike leaving it unset, which omits
     * the variable.
     */
    public Builder displayCurrency(@Nullable String displayCurrency) {
      this.displayCurrency = Input.fromNullable(displayCurrency);
      return this;
    }

    /**
     * The Input-taking variant lets a caller pass Input.absent() to undo an earlier call, and it
     * rejects a null wrapper at once.
     */
    public Builder displayCurrencyInput(@NotNull Input<String> displayCurrency) {
      this.displayCurrency = Utils.checkNotNull(displayCurrency, "displayCurrency == null");
      return this;
    }

    /**
     * As with displayCurrency, passing null here yields a defined Input holding null, so guestId
     * is written as null rather than left out.
     */
    public Builder guestId(@Nullable Long guestId) {
      this.guestId = Input.fromNullable(guestId);
      return this;
    }

    /**
     * Replaces the whole guestId wrapper. A null wrapper is rejected immediately rather than at
     * build time.
     */
    public Builder guestIdInput(@NotNull Input<Long> guestId) {
      this.guestId = Utils.checkNotNull(guestId, "guestId == null");
      return this;
    }

    /**
     * A null argument becomes a defined Input with a null value, which the marshaller then writes
     * as a null object.
     */
    public Builder specialRates(@Nullable ShopSpecialRateInput specialRates) {
      this.specialRates = Input.fromNullable(specialRates);
      return this;
    }

    /**
     * Accepts a prepared Input, including Input.absent() to drop specialRates from the request
     * again.
     */
    public Builder specialRatesInput(@NotNull Input<ShopSpecialRateInput> specialRates) {
      this.specialRates = Utils.checkNotNull(specialRates, "specialRates == null");
      return this;
    }

    /**
     * The list is stored by reference and not copied, so later changes to it by the caller show up
     * in the built query.
     */
    public Builder selectedRoomRateCodes(
        @NotNull List<ShopRoomRateCodeInput> selectedRoomRateCodes) {
      this.selectedRoomRateCodes = selectedRoomRateCodes;
      return this;
    }

    /**
     * Checks the five required values and then delegates to the constructor, which checks all
     * eight again. The optional wrappers cannot be null at this point, because their defaults are
     * absent and their setters never store null.
     */
    public ShopPaymentOptionsForUpdateQuery build() {
      Utils.checkNotNull(arrivalDate, "arrivalDate == null");
      Utils.checkNotNull(departureDate, "departureDate == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(propCode, "propCode == null");
      Utils.checkNotNull(selectedRoomRateCodes, "selectedRoomRateCodes == null");
      return new ShopPaymentOptionsForUpdateQuery(arrivalDate, departureDate, language, propCode, displayCurrency, guestId, specialRates, selectedRoomRateCodes);
    }
  }

  /**
   * Holds the variable values for one query instance in two forms: typed fields, which the
   * marshaller writes, and valueMap, which is keyed by variable name for lookups such as argument
   * resolution.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String arrivalDate;

    private final @NotNull String departureDate;

    private final @NotNull String language;

    private final @NotNull String propCode;

    private final @NotNull Input<String> displayCurrency;

    private final @NotNull Input<Long> guestId;

    private final @NotNull Input<ShopSpecialRateInput> specialRates;

    private final @NotNull List<ShopRoomRateCodeInput> selectedRoomRateCodes;

    /**
     * Insertion-ordered, so valueMap() lists entries in the order the constructor puts them. It is
     * transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Does no null checks of its own; the enclosing query's constructor performs them before
     * creating this object.
     */
    public Variables(@NotNull String arrivalDate, @NotNull String departureDate, @NotNull String language,
        @NotNull String propCode, @NotNull Input<String> displayCurrency,
        @NotNull Input<Long> guestId, @NotNull Input<ShopSpecialRateInput> specialRates,
        @NotNull List<ShopRoomRateCodeInput> selectedRoomRateCodes) {
      this.arrivalDate = arrivalDate;
      this.departureDate = departureDate;
      this.language = language;
      this.propCode = propCode;
      this.displayCurrency = displayCurrency;
      this.guestId = guestId;
      this.specialRates = specialRates;
      this.selectedRoomRateCodes = selectedRoomRateCodes;
      // The four required strings and the room-rate list are always added, even if empty.
      this.valueMap.put("arrivalDate", arrivalDate);
      this.valueMap.put("departureDate", departureDate);
      this.valueMap.put("language", language);
      this.valueMap.put("propCode", propCode);
      // An optional variable enters the map only when its Input is defined. A defined null still
      // creates an entry whose value is null, while an absent Input leaves the key out, so
      // containsKey separates the two cases.
      if (displayCurrency.defined) {
        this.valueMap.put("displayCurrency", displayCurrency.value);
      }
      if (guestId.defined) {
        this.valueMap.put("guestId", guestId.value);
      }
      if (specialRates.defined) {
        this.valueMap.put("specialRates", specialRates.value);
      }
      // Added last, after the optional entries, which fixes its position in the iteration order of
      // the map.
      this.valueMap.put("selectedRoomRateCodes", selectedRoomRateCodes);
    }

    public @NotNull String arrivalDate() {
      return arrivalDate;
    }

    public @NotNull String departureDate() {
      return departureDate;
    }

    public @NotNull String language() {
      return language;
    }

    public @NotNull String propCode() {
      return propCode;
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

    public @NotNull List<ShopRoomRateCodeInput> selectedRoomRateCodes() {
      return selectedRoomRateCodes;
    }

    /**
     * Returns a read-only view rather than a copy, so callers cannot change the map but share the
     * same backing entries.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Each call returns a new marshaller that reads this object's final fields. Marshalling is
     * therefore repeatable and gives the same output each time.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Required strings are written unconditionally, in declaration order.
          writer.writeString("arrivalDate", arrivalDate);
          writer.writeString("departureDate", departureDate);
          writer.writeString("language", language);
          writer.writeString("propCode", propCode);
          // Mirrors the valueMap rule: an absent Input writes nothing, while a defined Input
          // writes its value, which may be null.
          if (displayCurrency.defined) {
            writer.writeString("displayCurrency", (String) displayCurrency.value);
          }
          if (guestId.defined) {
            // guestId goes through the BigInt custom scalar, so how it is written depends on the
            // ScalarTypeAdapters supplied to the composer.
            writer.writeCustom("guestId", CustomType.BIGINT, guestId.value != null ? guestId.value : null);
          }
          if (specialRates.defined) {
            // The nested input object writes itself through its own marshaller; a defined null
            // value is written as a null object.
            writer.writeObject("specialRates", specialRates.value != null ? specialRates.value.marshaller() : null);
          }
          // Always written, even when the list is empty. Each element writes itself through its
          // own marshaller.
          writer.writeList("selectedRoomRateCodes", new InputFieldWriter.ListWriter() {
            @Override
            public void write(@NotNull InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ShopRoomRateCodeInput selectedRoomRateCodes : selectedRoomRateCodes) {
                // The loop variable reuses the list's name and shadows the field inside this loop.
                // A null element is written as a null list item.
                listItemWriter.writeObject(selectedRoomRateCodes != null ? selectedRoomRateCodes.marshaller() : null);
              }
            }
          });
        }
      };
    }
  }

  /**
   * Root of the response tree: it holds only the shopPaymentOptions object, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single root field for reading and writing. The argument map ties each field
     * argument to a query variable by name, with kind "Variable", so the values come from
     * Variables when the field is resolved. The true flag marks the field as nullable, which is
     * why Mapper can return a Data holding null.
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
            .put("propCode", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "propCode")
              .build())
            .put("specialRates", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "specialRates")
              .build())
            .put("selectedRoomRateCodes", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "selectedRoomRateCodes")
              .build())
            .build(), true, Collections.emptyList())
    };

    /**
     * Null when the response carries null for this field.
     */
    public final @Nullable ShopPaymentOptions shopPaymentOptions;

    /**
     * Built lazily by toString(). Because the fields are immutable, two threads that race to fill
     * it compute the same string, and the volatile write makes the result visible to other
     * threads.
     */
    private transient volatile String $toString;

    /**
     * Cached hash value; it is read only when $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Separate flag so that a hash that happens to equal 0 is still cached, rather than being
     * mistaken for "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable ShopPaymentOptions shopPaymentOptions) {
      this.shopPaymentOptions = shopPaymentOptions;
    }

    public @Nullable ShopPaymentOptions shopPaymentOptions() {
      return this.shopPaymentOptions;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object's marshaller, or null when the field is null, under the same
          // field entry that the mapper reads.
          writer.writeObject($responseFields[0], shopPaymentOptions != null ? shopPaymentOptions.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Text is built only on first call. A null child shows as "null" because
      // StringBuilder.append prints null that way.
      if ($toString == null) {
        $toString = new StringBuilder("Data{shopPaymentOptions=").append(shopPaymentOptions)
                .append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Identity shortcut. Otherwise the instanceof test also admits subclasses, since the class
      // is not final.
      if (o == this) {
        return true;
      }
      // Two Data objects are equal when their children are equal or both null.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.shopPaymentOptions == null) ? (that.shopPaymentOptions == null) : this.shopPaymentOptions.equals(that.shopPaymentOptions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-XOR scheme as every other class here, seeded with 1. With a
      // null child, h is 1 * 1000003 = 1000003 and then XOR 0, so the hash is 1000003. Products
      // wrap on int overflow.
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
     * Entry point for parsing. Reads the root field and hands its nested object to the
     * ShopPaymentOptions mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper per Data.Mapper, reused for each object it reads, so nested mappers are
       * not rebuilt for every call.
       */
      public final ShopPaymentOptions.Mapper shopPaymentOptionsFieldMapper = new ShopPaymentOptions.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the nested reader to this callback and returns its result, which may be
        // null because the field is declared nullable.
        final ShopPaymentOptions shopPaymentOptions = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ShopPaymentOptions>() {
          @Override
          public ShopPaymentOptions read(ResponseReader reader) {
            return shopPaymentOptionsFieldMapper.map(reader);
          }
        });
        return new Data(shopPaymentOptions);
      }
    }
  }

  /**
   * First nested level: a non-null type name plus an optional Totals object.
   */
  public static class ShopPaymentOptions {
    /**
     * Array order is the contract: the mapper reads index 0 then 1, and the marshaller writes them
     * in the same order. __typename is non-nullable and totals is nullable.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("totals", "totals", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NotNull String __typename;

    public final @Nullable Totals totals;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename must be present; a null type name from the reader makes checkNotNull throw
     * NullPointerException.
     */
    public ShopPaymentOptions(@NotNull String __typename, @Nullable Totals totals) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totals = totals;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Totals totals() {
      return this.totals;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null Totals is written as a null object, so a write-then-read round trip keeps the
          // null.
          writer.writeObject($responseFields[1], totals != null ? totals.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("ShopPaymentOptions{__typename=").append(__typename)
                .append(", totals=").append(totals)
                .append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopPaymentOptions) {
        ShopPaymentOptions that = (ShopPaymentOptions) o;
        // __typename is compared directly, because the constructor guarantees it is non-null,
        // while the nullable totals uses a null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.totals == null) ? (that.totals == null) : this.totals.equals(that.totals));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two fields, so two multiply-XOR rounds. With totals null: h = (1000003 ^ typenameHash) *
      // 1000003, then XOR 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (totals == null) ? 0 : totals.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the type name, then delegates the totals object to a single reused Totals.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopPaymentOptions> {
      public final Totals.Mapper totalsFieldMapper = new Totals.Mapper();

      @Override
      public ShopPaymentOptions map(ResponseReader reader) {
        // Reads fields strictly in $responseFields order: index 0 is the type name and index 1 is
        // totals.
        final String __typename = reader.readString($responseFields[0]);
        final Totals totals = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Totals>() {
          @Override
          public Totals read(ResponseReader reader) {
            return totalsFieldMapper.map(reader);
          }
        });
        return new ShopPaymentOptions(__typename, totals);
      }
    }
  }

  /**
   * Holds two required lists for one result: per-room-rate eligibility entries and per-day totals.
   */
  public static class Totals {
    /**
     * Both list fields are declared non-nullable, unlike the scalar fields elsewhere, and the
     * constructor enforces this with checkNotNull.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("roomRates", "roomRates", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("dailyTotals", "dailyTotals", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NotNull String __typename;

    /**
     * Marked deprecated, but it is still read, written, compared and hashed like the other fields,
     * so removing it means updating the mapper, marshaller, equals, hashCode and toString
     * together.
     */
    @Deprecated
    public final @NotNull List<RoomRate> roomRates;

    public final @NotNull List<DailyTotal> dailyTotals;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null list from the reader makes this constructor throw NullPointerException. An empty list
     * is accepted.
     */
    public Totals(@NotNull String __typename, @Deprecated @NotNull List<RoomRate> roomRates,
        @NotNull List<DailyTotal> dailyTotals) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.roomRates = Utils.checkNotNull(roomRates, "roomRates == null");
      this.dailyTotals = Utils.checkNotNull(dailyTotals, "dailyTotals == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    @Deprecated
    public @NotNull List<RoomRate> roomRates() {
      return this.roomRates;
    }

    public @NotNull List<DailyTotal> dailyTotals() {
      return this.dailyTotals;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The raw List in the writer callback holds RoomRate elements, so each is cast and asked
          // for its own marshaller.
          writer.writeList($responseFields[1], roomRates, new ResponseWriter.ListWriter() {
            @Override
            public void write(@NotNull List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((RoomRate) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[2], dailyTotals, new ResponseWriter.ListWriter() {
            @Override
            public void write(@NotNull List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((DailyTotal) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("Totals{__typename=").append(__typename)
                .append(", roomRates=").append(roomRates)
                .append(", dailyTotals=").append(dailyTotals)
                .append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Totals) {
        Totals that = (Totals) o;
        // The lists are compared with List.equals, which is element by element and depends on
        // order, so the same entries in a different order are not equal.
        return this.__typename.equals(that.__typename)
         && this.roomRates.equals(that.roomRates)
         && this.dailyTotals.equals(that.dailyTotals);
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
        h ^= roomRates.hashCode();
        h *= 1000003;
        h ^= dailyTotals.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per element type, and each is reused for every element of its list.
     */
    public static final class Mapper implements ResponseFieldMapper<Totals> {
      public final RoomRate.Mapper roomRateFieldMapper = new RoomRate.Mapper();

      public final DailyTotal.Mapper dailyTotalFieldMapper = new DailyTotal.Mapper();

      @Override
      public Totals map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The list reader calls this callback once for each list element, and each element is read
        // as a nested object through roomRateFieldMapper.
        final List<RoomRate> roomRates = reader.readList($responseFields[1], new ResponseReader.ListReader<RoomRate>() {
          @Override
          public RoomRate read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RoomRate>() {
              @Override
              public RoomRate read(ResponseReader reader) {
                return roomRateFieldMapper.map(reader);
              }
            });
          }
        });
        final List<DailyTotal> dailyTotals = reader.readList($responseFields[2], new ResponseReader.ListReader<DailyTotal>() {
          @Override
          public DailyTotal read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<DailyTotal>() {
              @Override
              public DailyTotal read(ResponseReader reader) {
                return dailyTotalFieldMapper.map(reader);
              }
            });
          }
        });
        // Construction runs the non-null checks on the type name and both lists after all three
        // fields are read.
        return new Totals(__typename, roomRates, dailyTotals);
      }
    }
  }

  /**
   * One element of the deprecated roomRates list: a type name and an optional PamEligibleRoomRate
   * object.
   */
  public static class RoomRate {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pamEligibleRoomRate", "pamEligibleRoomRate", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NotNull String __typename;

    public final @Nullable PamEligibleRoomRate pamEligibleRoomRate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same null rules as the other nested types: the type name is required and the child object is
     * optional.
     */
    public RoomRate(@NotNull String __typename, @Nullable PamEligibleRoomRate pamEligibleRoomRate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pamEligibleRoomRate = pamEligibleRoomRate;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable PamEligibleRoomRate pamEligibleRoomRate() {
      return this.pamEligibleRoomRate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], pamEligibleRoomRate != null ? pamEligibleRoomRate.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("RoomRate{__typename=").append(__typename)
                .append(", pamEligibleRoomRate=").append(pamEligibleRoomRate)
                .append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RoomRate) {
        RoomRate that = (RoomRate) o;
        return this.__typename.equals(that.__typename)
         && ((this.pamEligibleRoomRate == null) ? (that.pamEligibleRoomRate == null) : this.pamEligibleRoomRate.equals(that.pamEligibleRoomRate));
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
        h ^= (pamEligibleRoomRate == null) ? 0 : pamEligibleRoomRate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the type name and then the nested PamEligibleRoomRate object through a reused mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<RoomRate> {
      public final PamEligibleRoomRate.Mapper pamEligibleRoomRateFieldMapper = new PamEligibleRoomRate.Mapper();

      @Override
      public RoomRate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final PamEligibleRoomRate pamEligibleRoomRate = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PamEligibleRoomRate>() {
          @Override
          public PamEligibleRoomRate read(ResponseReader reader) {
            return pamEligibleRoomRateFieldMapper.map(reader);
          }
        });
        return new RoomRate(__typename, pamEligibleRoomRate);
      }
    }
  }

  /**
   * One day's totals: optional display strings and a numeric amount, plus a required list of
   * per-rate Total entries.
   */
  public static class DailyTotal {
    /**
     * Index order used by both the mapper and the marshaller: 0 type name, 1 formatted date, 2
     * formatted amount, 3 numeric amount, 4 totals list. Only indices 0 and 4 are non-nullable.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("effectiveDateFmt", "effectiveDateFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalRateAmountFmt", "totalRateAmountFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalRateAmount", "totalRateAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("totals", "totals", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NotNull String __typename;

    public final @Nullable String effectiveDateFmt;

    public final @Nullable String totalRateAmountFmt;

    public final @Nullable Double totalRateAmount;

    public final @NotNull List<Total> totals;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The numeric amount is boxed, so a missing value stays null rather than becoming 0.0. The
     * totals list must be non-null, but it may be empty.
     */
    public DailyTotal(@NotNull String __typename, @Nullable String effectiveDateFmt,
        @Nullable String totalRateAmountFmt, @Nullable Double totalRateAmount,
        @NotNull List<Total> totals) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.effectiveDateFmt = effectiveDateFmt;
      this.totalRateAmountFmt = totalRateAmountFmt;
      this.totalRateAmount = totalRateAmount;
      this.totals = Utils.checkNotNull(totals, "totals == null");
    }

    public @NotNull String __typename() {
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

    public @NotNull List<Total> totals() {
      return this.totals;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], effectiveDateFmt);
          writer.writeString($responseFields[2], totalRateAmountFmt);
          // writeDouble receives the boxed value, so a null amount is written as null.
          writer.writeDouble($responseFields[3], totalRateAmount);
          writer.writeList($responseFields[4], totals, new ResponseWriter.ListWriter() {
            @Override
            public void write(@NotNull List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Total) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("DailyTotal{__typename=").append(__typename)
                .append(", effectiveDateFmt=").append(effectiveDateFmt)
                .append(", totalRateAmountFmt=").append(totalRateAmountFmt)
                .append(", totalRateAmount=").append(totalRateAmount)
                .append(", totals=").append(totals)
                .append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DailyTotal) {
        DailyTotal that = (DailyTotal) o;
        return this.__typename.equals(that.__typename)
         && ((this.effectiveDateFmt == null) ? (that.effectiveDateFmt == null) : this.effectiveDateFmt.equals(that.effectiveDateFmt))
         && ((this.totalRateAmountFmt == null) ? (that.totalRateAmountFmt == null) : this.totalRateAmountFmt.equals(that.totalRateAmountFmt))
         && ((this.totalRateAmount == null) ? (that.totalRateAmount == null) : this.totalRateAmount.equals(that.totalRateAmount))
         && this.totals.equals(that.totals);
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
     * Reads the four scalar fields first and then the nested list, matching the order in the field
     * array.
     */
    public static final class Mapper implements ResponseFieldMapper<DailyTotal> {
      public final Total.Mapper totalFieldMapper = new Total.Mapper();

      @Override
      public DailyTotal map(ResponseReader reader) {
        // The nullable string and Double fields are passed straight through; only the constructor
        // rejects a null type name or a null totals list.
        final String __typename = reader.readString($responseFields[0]);
        final String effectiveDateFmt = reader.readString($responseFields[1]);
        final String totalRateAmountFmt = reader.readString($responseFields[2]);
        final Double totalRateAmount = reader.readDouble($responseFields[3]);
        // Each element of the totals list is mapped through the single reused Total.Mapper.
        final List<Total> totals = reader.readList($responseFields[4], new ResponseReader.ListReader<Total>() {
          @Override
          public Total read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Total>() {
              @Override
              public Total read(ResponseReader reader) {
                return totalFieldMapper.map(reader);
              }
            });
          }
        });
        return new DailyTotal(__typename, effectiveDateFmt, totalRateAmountFmt, totalRateAmount, totals);
      }
    }
  }

  /**
   * One entry of a day's totals: the room rate details and the formatted amount for that entry.
   */
  public static class Total {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("roomRate", "roomRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalRateAmountFmt", "totalRateAmountFmt", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NotNull String __typename;

    public final @Nullable RoomRate1 roomRate;

    public final @Nullable String totalRateAmountFmt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Total(@NotNull String __typename, @Nullable RoomRate1 roomRate,
        @Nullable String totalRateAmountFmt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.roomRate = roomRate;
      this.totalRateAmountFmt = totalRateAmountFmt;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable RoomRate1 roomRate() {
      return this.roomRate;
    }

    public @Nullable String totalRateAmountFmt() {
      return this.totalRateAmountFmt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], roomRate != null ? roomRate.marshaller() : null);
          writer.writeString($responseFields[2], totalRateAmountFmt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("Total{__typename=").append(__typename)
                .append(", roomRate=").append(roomRate)
                .append(", totalRateAmountFmt=").append(totalRateAmountFmt)
                .append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Total) {
        Total that = (Total) o;
        return this.__typename.equals(that.__typename)
         && ((this.roomRate == null) ? (that.roomRate == null) : this.roomRate.equals(that.roomRate))
         && ((this.totalRateAmountFmt == null) ? (that.totalRateAmountFmt == null) : this.totalRateAmountFmt.equals(that.totalRateAmountFmt));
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
        h ^= (roomRate == null) ? 0 : roomRate.hashCode();
        h *= 1000003;
        h ^= (totalRateAmountFmt == null) ? 0 : totalRateAmountFmt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Total> {
      public final RoomRate1.Mapper roomRate1FieldMapper = new RoomRate1.Mapper();

      @Override
      public Total map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The nested roomRate object maps to RoomRate1, which is distinct from the RoomRate class
        // used by the roomRates list, because two nested types in one class cannot share a name.
        final RoomRate1 roomRate = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<RoomRate1>() {
          @Override
          public RoomRate1 read(ResponseReader reader) {
            return roomRate1FieldMapper.map(reader);
          }
        });
        final String totalRateAmountFmt = reader.readString($responseFields[2]);
        return new Total(__typename, roomRate, totalRateAmountFmt);
      }
    }
  }

  /**
   * Priced room rate inside a daily Total: rate plan and room type objects plus amounts that are
   * all nullable.
   */
  public static class RoomRate1 {
    /**
     * Eight entries in a fixed order shared by the mapper and the marshaller; index 5,
     * totalCostPoints, is the only Int, and the remaining numeric entries are Doubles.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("ratePlan", "ratePlan", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("roomType", "roomType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amountBeforeTax", "amountBeforeTax", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amountAfterTax", "amountAfterTax", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCostPoints", "totalCostPoints", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalServiceCharges", "totalServiceCharges", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalTaxes", "totalTaxes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NotNull String __typename;

    public final @Nullable RatePlan ratePlan;

    public final @Nullable RoomType roomType;

    public final @Nullable Double amountBeforeTax;

    public final @Nullable Double amountAfterTax;

    /**
     * Boxed Integer so that a missing value stays null rather than 0.
     */
    public final @Nullable Integer totalCostPoints;

    public final @Nullable Double totalServiceCharges;

    public final @Nullable Double totalTaxes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RoomRate1(@NotNull String __typename, @Nullable RatePlan ratePlan,
        @Nullable RoomType roomType, @Nullable Double amountBeforeTax,
        @Nullable Double amountAfterTax, @Nullable Integer totalCostPoints,
        @Nullable Double totalServiceCharges, @Nullable Double totalTaxes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ratePlan = ratePlan;
      this.roomType = roomType;
      this.amountBeforeTax = amountBeforeTax;
      this.amountAfterTax = amountAfterTax;
      this.totalCostPoints = totalCostPoints;
      this.totalServiceCharges = totalServiceCharges;
      this.totalTaxes = totalTaxes;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable RatePlan ratePlan() {
      return this.ratePlan;
    }

    public @Nullable RoomType roomType() {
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], ratePlan != null ? ratePlan.marshaller() : null);
          writer.writeObject($responseFields[2], roomType != null ? roomType.marshaller() : null);
          writer.writeDouble($responseFields[3], amountBeforeTax);
          writer.writeDouble($responseFields[4], amountAfterTax);
          writer.writeInt($responseFields[5], totalCostPoints);
          writer.writeDouble($responseFields[6], totalServiceCharges);
          writer.writeDouble($responseFields[7], totalTaxes);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("RoomRate1{__typename=").append(__typename)
                .append(", ratePlan=").append(ratePlan)
                .append(", roomType=").append(roomType)
                .append(", amountBeforeTax=").append(amountBeforeTax)
                .append(", amountAfterTax=").append(amountAfterTax)
                .append(", totalCostPoints=").append(totalCostPoints)
                .append(", totalServiceCharges=").append(totalServiceCharges)
                .append(", totalTaxes=").append(totalTaxes)
                .append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RoomRate1) {
        RoomRate1 that = (RoomRate1) o;
        return this.__typename.equals(that.__typename)
         && ((this.ratePlan == null) ? (that.ratePlan == null) : this.ratePlan.equals(that.ratePlan))
         && ((this.roomType == null) ? (that.roomType == null) : this.roomType.equals(that.roomType))
         && ((this.amountBeforeTax == null) ? (that.amountBeforeTax == null) : this.amountBeforeTax.equals(that.amountBeforeTax))
         && ((this.amountAfterTax == null) ? (that.amountAfterTax == null) : this.amountAfterTax.equals(that.amountAfterTax))
         && ((this.totalCostPoints == null) ? (that.totalCostPoints == null) : this.totalCostPoints.equals(that.totalCostPoints))
         && ((this.totalServiceCharges == null) ? (that.totalServiceCharges == null) : this.totalServiceCharges.equals(that.totalServiceCharges))
         && ((this.totalTaxes == null) ? (that.totalTaxes == null) : this.totalTaxes.equals(that.totalTaxes));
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RoomRate1> {
      public final RatePlan.Mapper ratePlanFieldMapper = new RatePlan.Mapper();

      public final RoomType.Mapper roomTypeFieldMapper = new RoomType.Mapper();

      /**
       * Reads the two nested objects through their reused mappers and then the five numeric
       * scalars, in array order.
       */
      @Override
      public RoomRate1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final RatePlan ratePlan = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<RatePlan>() {
          @Override
          public RatePlan read(ResponseReader reader) {
            return ratePlanFieldMapper.map(reader);
          }
        });
        final RoomType roomType = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<RoomType>() {
          @Override
          public RoomType read(ResponseReader reader) {
            return roomTypeFieldMapper.map(reader);
          }
        });
        // readDouble and readInt return boxed values, so missing numbers arrive as null and are
        // stored that way.
        final Double amountBeforeTax = reader.readDouble($responseFields[3]);
        final Double amountAfterTax = reader.readDouble($responseFields[4]);
        final Integer totalCostPoints = reader.readInt($responseFields[5]);
        final Double totalServiceCharges = reader.readDouble($responseFields[6]);
        final Double totalTaxes = reader.readDouble($responseFields[7]);
        return new RoomRate1(__typename, ratePlan, roomType, amountBeforeTax, amountAfterTax, totalCostPoints, totalServiceCharges, totalTaxes);
      }
    }
  }

  /**
   * Leaf type holding only a type name and an optional room type name; its Mapper has no child
   * mappers.
   */
  public static class RoomType {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("roomTypeName", "roomTypeName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NotNull String __typename;

    public final @Nullable String roomTypeName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RoomType(@NotNull String __typename, @Nullable String roomTypeName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.roomTypeName = roomTypeName;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String roomTypeName() {
      return this.roomTypeName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], roomTypeName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("RoomType{__typename=").append(__typename)
                .append(", roomTypeName=").append(roomTypeName)
                .append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RoomType) {
        RoomType that = (RoomType) o;
        return this.__typename.equals(that.__typename)
         && ((this.roomTypeName == null) ? (that.roomTypeName == null) : this.roomTypeName.equals(that.roomTypeName));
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
        h ^= (roomTypeName == null) ? 0 : roomTypeName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two strings in array order; only a null type name makes construction fail.
     */
    public static final class Mapper implements ResponseFieldMapper<RoomType> {
      @Override
      public RoomType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String roomTypeName = reader.readString($responseFields[1]);
        return new RoomType(__typename, roomTypeName);
      }
    }
  }

  /**
   * Rate plan details: an optional code and name plus a required list of description strings.
   */
  public static class RatePlan {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ratePlanCode", "ratePlanCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ratePlanName", "ratePlanName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("ratePlanDescs", "ratePlanDescs", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NotNull String __typename;

    public final @Nullable String ratePlanCode;

    public final @Nullable String ratePlanName;

    /**
     * The description list must be non-null, and the constructor enforces this, but the strings
     * inside it are not checked.
     */
    public final @NotNull List<String> ratePlanDescs;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RatePlan(@NotNull String __typename, @Nullable String ratePlanCode,
        @Nullable String ratePlanName, @NotNull List<String> ratePlanDescs) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ratePlanCode = ratePlanCode;
      this.ratePlanName = ratePlanName;
      this.ratePlanDescs = Utils.checkNotNull(ratePlanDescs, "ratePlanDescs == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String ratePlanCode() {
      return this.ratePlanCode;
    }

    public @Nullable String ratePlanName() {
      return this.ratePlanName;
    }

    public @NotNull List<String> ratePlanDescs() {
      return this.ratePlanDescs;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], ratePlanCode);
          writer.writeString($responseFields[2], ratePlanName);
          // Elements are plain strings, so each is written directly with writeString rather than
          // through a nested marshaller.
          writer.writeList($responseFields[3], ratePlanDescs, new ResponseWriter.ListWriter() {
            @Override
            public void write(@NotNull List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("RatePlan{__typename=").append(__typename)
                .append(", ratePlanCode=").append(ratePlanCode)
                .append(", ratePlanName=").append(ratePlanName)
                .append(", ratePlanDescs=").append(ratePlanDescs)
                .append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RatePlan) {
        RatePlan that = (RatePlan) o;
        return this.__typename.equals(that.__typename)
         && ((this.ratePlanCode == null) ? (that.ratePlanCode == null) : this.ratePlanCode.equals(that.ratePlanCode))
         && ((this.ratePlanName == null) ? (that.ratePlanName == null) : this.ratePlanName.equals(that.ratePlanName))
         && this.ratePlanDescs.equals(that.ratePlanDescs);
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
        h ^= (ratePlanCode == null) ? 0 : ratePlanCode.hashCode();
        h *= 1000003;
        h ^= (ratePlanName == null) ? 0 : ratePlanName.hashCode();
        h *= 1000003;
        h ^= ratePlanDescs.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RatePlan> {
      @Override
      public RatePlan map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String ratePlanCode = reader.readString($responseFields[1]);
        final String ratePlanName = reader.readString($responseFields[2]);
        // Each list element is read as a plain string, and the resulting list is then checked for
        // null by the constructor.
        final List<String> ratePlanDescs = reader.readList($responseFields[3], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new RatePlan(__typename, ratePlanCode, ratePlanName, ratePlanDescs);
      }
    }
  }

  /**
   * Leaf reached through RoomRate: a type name plus an optional _id string.
   */
  public static class PamEligibleRoomRate {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("_id", "_id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NotNull String __typename;

    public final @Nullable String _id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The type name is checked for null; _id may be null and is stored as given.
     */
    public PamEligibleRoomRate(@NotNull String __typename, @Nullable String _id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = _id;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String _id() {
      return this._id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], _id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("PamEligibleRoomRate{__typename=").append(__typename)
                .append(", _id=").append(_id)
                .append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PamEligibleRoomRate) {
        PamEligibleRoomRate that = (PamEligibleRoomRate) o;
        return this.__typename.equals(that.__typename)
         && ((this._id == null) ? (that._id == null) : this._id.equals(that._id));
      }
      return false;
    }

    /**
     * Two multiply-XOR rounds. With _id null: h = (1000003 ^ typenameHash) * 1000003, then XOR 0,
     * cached on first call.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (_id == null) ? 0 : _id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Last mapper in the chain: it reads two strings and has no nested objects.
     */
    public static final class Mapper implements ResponseFieldMapper<PamEligibleRoomRate> {
      @Override
      public PamEligibleRoomRate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readString($responseFields[1]);
        return new PamEligibleRoomRate(__typename, _id);
      }
    }
  }
}
