/*
 * Builds the `shopAvailMini` GraphQL query, which fetches one hotel's shop availability for a
 * stay: a status code and message, and the room types with their images and rate plans. Callers
 * fill a `Builder` or call the constructor, which packs the inputs into a `Variables` object; that
 * object supplies both the JSON variables for the request body and the values behind the field
 * arguments. A response runs through one of the `parse` overloads into `Data.Mapper`. That mapper
 * hands each nested object to its own child mapper, in the order `Hotel`, `ShopAvail`, `RoomType`,
 * then `Image` and `RoomRate`, then `RatePlan`. Each result class can be written back out through
 * `marshaller()`, in the same field order its `$responseFields` array lists.
 */
package cn.syvizo.android.hhonors.core.graphql.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class ShopAvailMiniQuery implements Query<ShopAvailMiniQuery.Data, ShopAvailMiniQuery.Data, ShopAvailMiniQuery.Variables> {
  /**
   * Opaque identifier for this operation, returned as is by `operationId()`. It stands for the
   * document below, so keep the two in step whenever the query text changes.
   */
  public static final String OPERATION_ID = "4dd372df530f6f783d1f60c631d416960fc328d217e0f4610ffd17f8ee8ef662";

  /**
   * Minified once, when the class loads. The fields selected here must match the `$responseFields`
   * arrays and mappers below, because parsing reads only those fields. The variables marked with
   * `!` are the ones `Variables` writes in every case.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query shopAvailMini($arrivalDate: String!, $ctyhocn: String!, $departureDate: String!, $language: String!, $numAdults: Int!, $numChildren: Int!, $numRooms: Int!, $specialRates: ShopSpecialRateInput, $selectedRoomRateCodes: [ShopRoomRateCodeInput!], $adjoiningRoomStay: Boolean) {\n"
        + "  hotel(ctyhocn: $ctyhocn, language: $language) {\n"
        + "    __typename\n"
        + "    shopAvail(input: {arrivalDate: $arrivalDate, departureDate: $departureDate, numAdults: $numAdults, numChildren: $numChildren, numRooms: $numRooms, specialRates: $specialRates, selectedRoomRateCodes: $selectedRoomRateCodes, adjoiningRoomStay: $adjoiningRoomStay}) {\n"
        + "      __typename\n"
        + "      statusCode\n"
        + "      statusMessage\n"
        + "      roomTypes {\n"
        + "        __typename\n"
        + "        roomTypeCode\n"
        + "        roomTypeName\n"
        + "        images {\n"
        + "          __typename\n"
        + "          hiResSrc\n"
        + "        }\n"
        + "        roomRates {\n"
        + "          __typename\n"
        + "          ratePlan {\n"
        + "            __typename\n"
        + "            ratePlanCode\n"
        + "            ratePlanName\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Must equal the operation name written in `QUERY_DOCUMENT`, `shopAvailMini`.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "shopAvailMini";
    }
  };

  /**
   * Built once by the constructor and never replaced, so every request body and every argument
   * lookup for this instance uses the same values.
   */
  private final ShopAvailMiniQuery.Variables variables;

  /**
   * The four strings and the three `Input` wrappers must be non-null, or the checks below fail
   * before anything is stored. The three counts are primitives, so they always carry a number,
   * possibly 0. To leave an optional variable out, pass `Input.absent()`, not null.
   */
  public ShopAvailMiniQuery(
      @NonNull String arrivalDate,
      @NonNull String ctyhocn,
      @NonNull String departureDate,
      @NonNull String language,
      int numAdults,
      int numChildren,
      int numRooms,
      @NonNull Input<ShopSpecialRateInput> specialRates,
      @NonNull Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes,
      @NonNull Input<Boolean> adjoiningRoomStay) {
    Utils.checkNotNull(arrivalDate, "arrivalDate == null");
    Utils.checkNotNull(ctyhocn, "ctyhocn == null");
    Utils.checkNotNull(departureDate, "departureDate == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(specialRates, "specialRates == null");
    Utils.checkNotNull(selectedRoomRateCodes, "selectedRoomRateCodes == null");
    Utils.checkNotNull(adjoiningRoomStay, "adjoiningRoomStay == null");
    variables = new ShopAvailMiniQuery.Variables(arrivalDate, ctyhocn, departureDate, language, numAdults, numChildren, numRooms, specialRates, selectedRoomRateCodes, adjoiningRoomStay);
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
   * `Data` is both the parsed and the exposed type here, so the parsed data is returned unchanged.
   */
  @Override
  public ShopAvailMiniQuery.Data wrapData(ShopAvailMiniQuery.Data data) {
    return data;
  }

  @Override
  public ShopAvailMiniQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new root mapper on each call. It owns the whole chain of nested mappers used to turn
   * a response into a `Data` tree.
   */
  @Override
  public ResponseFieldMapper<ShopAvailMiniQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The default overloads pass autoPersistQueries false and withQueryDocument true, so the body
   * carries the full `QUERY_DOCUMENT` text along with the variables.
   */
  @Override
  public @NonNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NonNull ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * The only overload that lets the caller choose whether to request an automatically persisted
   * query and whether to include the document text.
   */
  @Override
  public @NonNull ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Every `parse` overload ends in `SimpleOperationResponseParser.parse`, using
   * `ScalarTypeAdapters.DEFAULT` unless adapters are passed in.
   */
  @Override
  public @NonNull Response<ShopAvailMiniQuery.Data> parse(@NonNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NonNull Response<ShopAvailMiniQuery.Data> parse(
      @NonNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NonNull Response<ShopAvailMiniQuery.Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NonNull Response<ShopAvailMiniQuery.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio `Buffer` so they can be read through the `BufferedSource`
    // overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable holder that is filled in any order before `build()`. Counts that are never set stay
   * 0 and are sent as 0. The three optional variables start as `Input.absent()` and are left out
   * of the request unless a setter defines them.
   */
  public static final class Builder {
    private @NonNull String arrivalDate;

    private @NonNull String ctyhocn;

    private @NonNull String departureDate;

    private @NonNull String language;

    private int numAdults;

    private int numChildren;

    private int numRooms;

    /**
     * Defaults to absent, so that if nothing sets these fields they never reach `build()` as null.
     */
    private Input<ShopSpecialRateInput> specialRates = Input.absent();

    private Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes = Input.absent();

    private Input<Boolean> adjoiningRoomStay = Input.absent();

    public Builder arrivalDate(@NonNull String arrivalDate) {
      this.arrivalDate = arrivalDate;
      return this;
    }

    public Builder ctyhocn(@NonNull String ctyhocn) {
      this.ctyhocn = ctyhocn;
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

    public Builder numAdults(int numAdults) {
      this.numAdults = numAdults;
      return this;
    }

    public Builder numChildren(int numChildren) {
      this.numChildren = numChildren;
      return this;
    }

    public Builder numRooms(int numRooms) {
      this.numRooms = numRooms;
      return this;
    }

    /**
     * Wraps the argument with `Input.fromNullable`, so passing null here produces a defined input
     * with a null value rather than an absent one. `marshal` then writes an explicit null for
     * `specialRates`.
     */
    public Builder specialRates(@Nullable ShopSpecialRateInput specialRates) {
      this.specialRates = Input.fromNullable(specialRates);
      return this;
    }

    /**
     * Takes an already built `Input`, for example `Input.absent()` to undo an earlier setter call.
     * A null wrapper is rejected at once.
     */
    public Builder specialRatesInput(@NonNull Input<ShopSpecialRateInput> specialRates) {
      this.specialRates = Utils.checkNotNull(specialRates, "specialRates == null");
      return this;
    }

    /**
     * A null list yields a defined input with a null value, which is later written as an explicit
     * null list.
     */
    public Builder selectedRoomRateCodes(@Nullable List<ShopRoomRateCodeInput> selectedRoomRateCodes) {
      this.selectedRoomRateCodes = Input.fromNullable(selectedRoomRateCodes);
      return this;
    }

    public Builder selectedRoomRateCodesInput(@NonNull Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes) {
      this.selectedRoomRateCodes = Utils.checkNotNull(selectedRoomRateCodes, "selectedRoomRateCodes == null");
      return this;
    }

    /**
     * Null here means a defined `adjoiningRoomStay` with a null value. Use
     * `adjoiningRoomStayInput(Input.absent())` to leave the variable out.
     */
    public Builder adjoiningRoomStay(@Nullable Boolean adjoiningRoomStay) {
      this.adjoiningRoomStay = Input.fromNullable(adjoiningRoomStay);
      return this;
    }

    public Builder adjoiningRoomStayInput(@NonNull Input<Boolean> adjoiningRoomStay) {
      this.adjoiningRoomStay = Utils.checkNotNull(adjoiningRoomStay, "adjoiningRoomStay == null");
      return this;
    }

    /**
     * Only the four strings need checking here. The `Input` fields start as `absent()`, and every
     * setter either wraps its argument or rejects a null wrapper, so they cannot be null at this
     * point.
     */
    public ShopAvailMiniQuery build() {
      Utils.checkNotNull(arrivalDate, "arrivalDate == null");
      Utils.checkNotNull(ctyhocn, "ctyhocn == null");
      Utils.checkNotNull(departureDate, "departureDate == null");
      Utils.checkNotNull(language, "language == null");
      return new ShopAvailMiniQuery(arrivalDate, ctyhocn, departureDate, language, numAdults, numChildren, numRooms, specialRates, selectedRoomRateCodes, adjoiningRoomStay);
    }
  }

  /**
   * An immutable snapshot of the query's variables. The typed fields back the accessors,
   * `valueMap` backs argument resolution, and `marshaller()` writes the JSON variables object of
   * the request body.
   */
  public static final class Variables extends Operation.Variables {
    private final @NonNull String arrivalDate;

    private final @NonNull String ctyhocn;

    private final @NonNull String departureDate;

    private final @NonNull String language;

    private final int numAdults;

    private final int numChildren;

    private final int numRooms;

    private final Input<ShopSpecialRateInput> specialRates;

    private final Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes;

    private final Input<Boolean> adjoiningRoomStay;

    /**
     * A `LinkedHashMap`, so entries keep insertion order: the seven required variables first, then
     * whichever optional ones are defined. It is transient, so it is not serialized with the
     * object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * The three `Input` arguments must not be null, because their `defined` flag is read below.
     * This constructor does not check the strings itself.
     */
    public Variables(@NonNull String arrivalDate, @NonNull String ctyhocn,
        @NonNull String departureDate, @NonNull String language, int numAdults, int numChildren,
        int numRooms, Input<ShopSpecialRateInput> specialRates,
        Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes,
        Input<Boolean> adjoiningRoomStay) {
      this.arrivalDate = arrivalDate;
      this.ctyhocn = ctyhocn;
      this.departureDate = departureDate;
      this.language = language;
      this.numAdults = numAdults;
      this.numChildren = numChildren;
      this.numRooms = numRooms;
      this.specialRates = specialRates;
      this.selectedRoomRateCodes = selectedRoomRateCodes;
      this.adjoiningRoomStay = adjoiningRoomStay;
      this.valueMap.put("arrivalDate", arrivalDate);
      this.valueMap.put("ctyhocn", ctyhocn);
      this.valueMap.put("departureDate", departureDate);
      this.valueMap.put("language", language);
      this.valueMap.put("numAdults", numAdults);
      this.valueMap.put("numChildren", numChildren);
      this.valueMap.put("numRooms", numRooms);
      // Optional variables go into the map only when defined. For example, a builder with only the
      // required fields set yields a map of 7 entries, and adding `adjoiningRoomStay(true)` makes
      // it 8.
      if (specialRates.defined) {
        this.valueMap.put("specialRates", specialRates.value);
      }
      if (selectedRoomRateCodes.defined) {
        this.valueMap.put("selectedRoomRateCodes", selectedRoomRateCodes.value);
      }
      if (adjoiningRoomStay.defined) {
        this.valueMap.put("adjoiningRoomStay", adjoiningRoomStay.value);
      }
    }

    public @NonNull String arrivalDate() {
      return arrivalDate;
    }

    public @NonNull String ctyhocn() {
      return ctyhocn;
    }

    public @NonNull String departureDate() {
      return departureDate;
    }

    public @NonNull String language() {
      return language;
    }

    public int numAdults() {
      return numAdults;
    }

    public int numChildren() {
      return numChildren;
    }

    public int numRooms() {
      return numRooms;
    }

    public Input<ShopSpecialRateInput> specialRates() {
      return specialRates;
    }

    public Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes() {
      return selectedRoomRateCodes;
    }

    public Input<Boolean> adjoiningRoomStay() {
      return adjoiningRoomStay;
    }

    /**
     * Returns a read-only view over `valueMap`, not a copy, so callers cannot add or remove
     * variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * The required variables are always written, in the order the query declares them. Each
     * optional one is written only when its `Input` is defined, and then as an explicit null when
     * the value is null.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("arrivalDate", arrivalDate);
          writer.writeString("ctyhocn", ctyhocn);
          writer.writeString("departureDate", departureDate);
          writer.writeString("language", language);
          writer.writeInt("numAdults", numAdults);
          writer.writeInt("numChildren", numChildren);
          writer.writeInt("numRooms", numRooms);
          if (specialRates.defined) {
            // A non-null rate input serializes itself through its own marshaller. A null value
            // passes a null marshaller, which produces a null object.
            writer.writeObject("specialRates", specialRates.value != null ? specialRates.value.marshaller() : null);
          }
          if (selectedRoomRateCodes.defined) {
            // The list writer walks the list only when it exists. A null list passes a null
            // writer, and a null element inside the list is written as a null object.
            writer.writeList("selectedRoomRateCodes", selectedRoomRateCodes.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (ShopRoomRateCodeInput $item : selectedRoomRateCodes.value) {
                  listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                }
              }
            } : null);
          }
          if (adjoiningRoomStay.defined) {
            // The boxed value may be null when the input was defined from a null `Boolean`.
            writer.writeBoolean("adjoiningRoomStay", adjoiningRoomStay.value);
          }
        }
      };
    }
  }

  /**
   * The root of a parsed response. It holds only the nullable `hotel` field, whose arguments come
   * from the `ctyhocn` and `language` variables.
   */
  public static class Data implements Operation.Data {
    /**
     * A single optional object field. Its argument map records that `ctyhocn` and `language` take
     * their values from the query variables of the same names, matching `hotel(...)` in the
     * document.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("hotel", "hotel", new UnmodifiableMapBuilder<String, Object>(2)
        .put("ctyhocn", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ctyhocn")
        .build())
        .put("language", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "language")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @Nullable Hotel hotel;

    /**
     * Cache for `toString` and `hashCode`. Each is computed on first use and reused afterwards,
     * and all three fields are transient, so they are left out of serialization.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Hotel hotel) {
      this.hotel = hotel;
    }

    public @Nullable Hotel hotel() {
      return this.hotel;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes `hotel` under the same `ResponseField` the mapper reads it from. A null hotel
          // is written as a null object.
          writer.writeObject($responseFields[0], hotel != null ? hotel.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached. The text reflects the nested objects' own `toString` at the moment
      // of the first call.
      if ($toString == null) {
        $toString = "Data{"
          + "hotel=" + hotel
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
        // Two `Data` objects are equal when both hotels are null or the hotels are equal.
        return ((this.hotel == null) ? (that.hotel == null) : this.hotel.equals(that.hotel));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For a null hotel the result is 1 × 1000003 = 1000003, then XOR with 0, which leaves
      // 1000003. The hash is stored before the flag, so a thread that sees the flag set also sees
      // the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (hotel == null) ? 0 : hotel.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds `Data` from a reader positioned on the response's data object.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per mapper and reused for every read, so one root mapper carries the whole
       * chain of nested mappers.
       */
      public final Hotel.Mapper hotelFieldMapper = new Hotel.Mapper();

      public Data map(ResponseReader reader) {
        // The object reader runs only when `hotel` is present. A missing or null hotel leaves the
        // variable null, which `Data` accepts.
        final Hotel hotel = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Hotel>() {
          @Override
          public Hotel read(ResponseReader reader) {
            return hotelFieldMapper.map(reader);
          }
        });
        return new Data(hotel);
      }
    }
  }

  /**
   * The `hotel` object: its GraphQL type name and the optional `shopAvail` result.
   */
  public static class Hotel {
    /**
     * `__typename` is required. `shopAvail` is optional and takes a single `input` argument. That
     * argument is a map of eight variable references, which mirrors the input object literal in
     * the document. `ctyhocn` and `language` are absent from it because they belong to `hotel`.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("shopAvail", "shopAvail", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(8)
          .put("arrivalDate", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "arrivalDate")
          .build())
          .put("departureDate", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "departureDate")
          .build())
          .put("numAdults", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "numAdults")
          .build())
          .put("numChildren", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "numChildren")
          .build())
          .put("numRooms", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "numRooms")
          .build())
          .put("specialRates", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "specialRates")
          .build())
          .put("selectedRoomRateCodes", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "selectedRoomRateCodes")
          .build())
          .put("adjoiningRoomStay", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "adjoiningRoomStay")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable ShopAvail shopAvail;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Hotel(@NonNull String __typename, @Nullable ShopAvail shopAvail) {
      // The type name is required, so a missing `__typename` fails here rather than producing a
      // `Hotel` without one.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.shopAvail = shopAvail;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable ShopAvail shopAvail() {
      return this.shopAvail;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in array order: index 0 is the type name, index 1 is the nested
          // availability object.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], shopAvail != null ? shopAvail.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Hotel{"
          + "__typename=" + __typename + ", "
          + "shopAvail=" + shopAvail
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Hotel) {
        Hotel that = (Hotel) o;
        return this.__typename.equals(that.__typename)
         && ((this.shopAvail == null) ? (that.shopAvail == null) : this.shopAvail.equals(that.shopAvail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash folds each field into a running value, multiplying by 1000003 before each XOR. A
      // null `shopAvail` adds 0 in the last step, so only `__typename` shapes the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (shopAvail == null) ? 0 : shopAvail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Hotel> {
      public final ShopAvail.Mapper shopAvailFieldMapper = new ShopAvail.Mapper();

      /**
       * Reads fields by the same array indices the marshaller writes. Reordering `$responseFields`
       * would shift both sides together, but each index must still name the matching field.
       */
      public Hotel map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Delegates to the reused `ShopAvail.Mapper`. The object reader is skipped when the field
        // is null.
        final ShopAvail shopAvail = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ShopAvail>() {
          @Override
          public ShopAvail read(ResponseReader reader) {
            return shopAvailFieldMapper.map(reader);
          }
        });
        return new Hotel(__typename, shopAvail);
      }
    }
  }

  /**
   * The availability result. `statusCode` and `statusMessage` are optional, while `roomTypes` must
   * be a list, though that list may be empty.
   */
  public static class ShopAvail {
    /**
     * The fourth argument of each field is its optional flag: `statusCode` and `statusMessage` may
     * be null, while `__typename` and `roomTypes` may not. No field here takes arguments.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("statusCode", "statusCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("statusMessage", "statusMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("roomTypes", "roomTypes", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable Integer statusCode;

    public final @Nullable String statusMessage;

    public final @NonNull List<RoomType> roomTypes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ShopAvail(@NonNull String __typename, @Nullable Integer statusCode,
        @Nullable String statusMessage, @NonNull List<RoomType> roomTypes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.statusCode = statusCode;
      this.statusMessage = statusMessage;
      // A missing `roomTypes` list fails construction, which matches its non-optional response
      // field.
      this.roomTypes = Utils.checkNotNull(roomTypes, "roomTypes == null");
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer statusCode() {
      return this.statusCode;
    }

    public @Nullable String statusMessage() {
      return this.statusMessage;
    }

    public @NonNull List<RoomType> roomTypes() {
      return this.roomTypes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], statusCode);
          writer.writeString($responseFields[2], statusMessage);
          // Each room type serializes itself through its own marshaller. The unchecked cast is
          // needed because `ListWriter` receives a raw `List`.
          writer.writeList($responseFields[3], roomTypes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (RoomType $item : (List<RoomType>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ShopAvail{"
          + "__typename=" + __typename + ", "
          + "statusCode=" + statusCode + ", "
          + "statusMessage=" + statusMessage + ", "
          + "roomTypes=" + roomTypes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopAvail) {
        ShopAvail that = (ShopAvail) o;
        // List equality compares element by element in order, so the same room types in a
        // different order make two results unequal.
        return this.__typename.equals(that.__typename)
         && ((this.statusCode == null) ? (that.statusCode == null) : this.statusCode.equals(that.statusCode))
         && ((this.statusMessage == null) ? (that.statusMessage == null) : this.statusMessage.equals(that.statusMessage))
         && this.roomTypes.equals(that.roomTypes);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash combines four fields with the multiply-by-1000003-then-XOR step. Null
      // `statusCode` or `statusMessage` each add 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (statusCode == null) ? 0 : statusCode.hashCode();
        h *= 1000003;
        h ^= (statusMessage == null) ? 0 : statusMessage.hashCode();
        h *= 1000003;
        h ^= roomTypes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds `ShopAvail`, mapping each list element through the reused `RoomType.Mapper`.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopAvail> {
      public final RoomType.Mapper roomTypeFieldMapper = new RoomType.Mapper();

      public ShopAvail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // `readInt` returns a boxed `Integer`, so a null `statusCode` survives into the object.
        final Integer statusCode = reader.readInt($responseFields[1]);
        final String statusMessage = reader.readString($responseFields[2]);
        // The list reader wraps each element in an object reader. A list of two room types
        // therefore makes two calls to `roomTypeFieldMapper.map`, and produces a list of the same
        // length and order.
        final List<RoomType> roomTypes = reader.readList($responseFields[3], new ResponseReader.ListReader<RoomType>() {
          @Override
          public RoomType read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RoomType>() {
              @Override
              public RoomType read(ResponseReader reader) {
                return roomTypeFieldMapper.map(reader);
              }
            });
          }
        });
        return new ShopAvail(__typename, statusCode, statusMessage, roomTypes);
      }
    }
  }

  /**
   * One room type in the availability result. It has optional code and name strings, plus two
   * required lists: `images` and `roomRates`.
   */
  public static class RoomType {
    /**
     * Five fields, read and written by index: 0 is the type name, 1 and 2 are optional strings, 3
     * and 4 are required lists.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("roomTypeCode", "roomTypeCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("roomTypeName", "roomTypeName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("images", "images", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("roomRates", "roomRates", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String roomTypeCode;

    public final @Nullable String roomTypeName;

    /**
     * Marked deprecated, yet it is still required, read, written, compared and hashed like the
     * other fields. Removing it means changing the query document and the mapper too.
     */
    @Deprecated
    public final @NonNull List<Image> images;

    public final @NonNull List<RoomRate> roomRates;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RoomType(@NonNull String __typename, @Nullable String roomTypeCode,
        @Nullable String roomTypeName, @NonNull @Deprecated List<Image> images,
        @NonNull List<RoomRate> roomRates) {
      // The required lists are checked at construction. The list contents are stored as given,
      // without checks on individual elements.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.roomTypeCode = roomTypeCode;
      this.roomTypeName = roomTypeName;
      this.images = Utils.checkNotNull(images, "images == null");
      this.roomRates = Utils.checkNotNull(roomRates, "roomRates == null");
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

    @Deprecated
    public @NonNull List<Image> images() {
      return this.images;
    }

    public @NonNull List<RoomRate> roomRates() {
      return this.roomRates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], roomTypeCode);
          writer.writeString($responseFields[2], roomTypeName);
          // Both lists are written with the same per-element pattern: an unchecked cast of the raw
          // list, then each element's own marshaller.
          writer.writeList($responseFields[3], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Image $item : (List<Image>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[4], roomRates, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (RoomRate $item : (List<RoomRate>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The text embeds the lists' `toString`, which calls each element's cached `toString` in
        // turn.
        $toString = "RoomType{"
          + "__typename=" + __typename + ", "
          + "roomTypeCode=" + roomTypeCode + ", "
          + "roomTypeName=" + roomTypeName + ", "
          + "images=" + images + ", "
          + "roomRates=" + roomRates
          + "}";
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
         && ((this.roomTypeCode == null) ? (that.roomTypeCode == null) : this.roomTypeCode.equals(that.roomTypeCode))
         && ((this.roomTypeName == null) ? (that.roomTypeName == null) : this.roomTypeName.equals(that.roomTypeName))
         && this.images.equals(that.images)
         && this.roomRates.equals(that.roomRates);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five fields are folded in declaration order, multiplying by 1000003 before each XOR. The
      // two list hashes depend on their elements and on the order of those elements.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (roomTypeCode == null) ? 0 : roomTypeCode.hashCode();
        h *= 1000003;
        h ^= (roomTypeName == null) ? 0 : roomTypeName.hashCode();
        h *= 1000003;
        h ^= images.hashCode();
        h *= 1000003;
        h ^= roomRates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper per list element type. Both are reused for every element of every
     * room type this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<RoomType> {
      public final Image.Mapper imageFieldMapper = new Image.Mapper();

      public final RoomRate.Mapper roomRateFieldMapper = new RoomRate.Mapper();

      public RoomType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String roomTypeCode = reader.readString($responseFields[1]);
        final String roomTypeName = reader.readString($responseFields[2]);
        // Images are read before rates, matching the indices 3 and 4 in `$responseFields`.
        final List<Image> images = reader.readList($responseFields[3], new ResponseReader.ListReader<Image>() {
          @Override
          public Image read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
              @Override
              public Image read(ResponseReader reader) {
                return imageFieldMapper.map(reader);
              }
            });
          }
        });
        final List<RoomRate> roomRates = reader.readList($responseFields[4], new ResponseReader.ListReader<RoomRate>() {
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
        // Each list reaches the constructor in the order the reader returned its elements.
        return new RoomType(__typename, roomTypeCode, roomTypeName, images, roomRates);
      }
    }
  }

  /**
   * One image entry, holding only its type name and the optional `hiResSrc` string.
   */
  public static class Image {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("hiResSrc", "hiResSrc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String hiResSrc;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(@NonNull String __typename, @Nullable String hiResSrc) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hiResSrc = hiResSrc;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable String hiResSrc() {
      return this.hiResSrc;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], hiResSrc);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "hiResSrc=" + hiResSrc
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        return this.__typename.equals(that.__typename)
         && ((this.hiResSrc == null) ? (that.hiResSrc == null) : this.hiResSrc.equals(that.hiResSrc));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // With a null `hiResSrc` the last XOR adds 0, so the hash depends only on `__typename`.
        h ^= (hiResSrc == null) ? 0 : hiResSrc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * A leaf mapper: both fields are scalars, so it needs no child mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String hiResSrc = reader.readString($responseFields[1]);
        return new Image(__typename, hiResSrc);
      }
    }
  }

  /**
   * One rate entry for a room type, holding an optional `ratePlan` object.
   */
  public static class RoomRate {
    /**
     * `ratePlan` is an optional object field with no arguments, unlike `hotel` and `shopAvail`.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("ratePlan", "ratePlan", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable RatePlan ratePlan;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RoomRate(@NonNull String __typename, @Nullable RatePlan ratePlan) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ratePlan = ratePlan;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable RatePlan ratePlan() {
      return this.ratePlan;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null rate plan is written as a null object, not skipped, so the field stays present
          // in the output.
          writer.writeObject($responseFields[1], ratePlan != null ? ratePlan.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RoomRate{"
          + "__typename=" + __typename + ", "
          + "ratePlan=" + ratePlan
          + "}";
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
         && ((this.ratePlan == null) ? (that.ratePlan == null) : this.ratePlan.equals(that.ratePlan));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (ratePlan == null) ? 0 : ratePlan.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RoomRate> {
      public final RatePlan.Mapper ratePlanFieldMapper = new RatePlan.Mapper();

      public RoomRate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The object reader runs only for a non-null `ratePlan`. Otherwise `RoomRate` stores null.
        final RatePlan ratePlan = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<RatePlan>() {
          @Override
          public RatePlan read(ResponseReader reader) {
            return ratePlanFieldMapper.map(reader);
          }
        });
        return new RoomRate(__typename, ratePlan);
      }
    }
  }

  /**
   * The innermost object of the query: a rate plan's optional code and name.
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

    public RatePlan(@NonNull String __typename, @Nullable String ratePlanCode,
        @Nullable String ratePlanName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
      if (o instanceof RatePlan) {
        RatePlan that = (RatePlan) o;
        // The two optional strings are compared null-safely, so two plans with both codes null and
        // equal names are equal.
        return this.__typename.equals(that.__typename)
         && ((this.ratePlanCode == null) ? (that.ratePlanCode == null) : this.ratePlanCode.equals(that.ratePlanCode))
         && ((this.ratePlanName == null) ? (that.ratePlanName == null) : this.ratePlanName.equals(that.ratePlanName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (ratePlanCode == null) ? 0 : ratePlanCode.hashCode();
        h *= 1000003;
        h ^= (ratePlanName == null) ? 0 : ratePlanName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RatePlan> {
      /**
       * Reads the three scalar fields in array order and builds the leaf object. `__typename` is
       * the only field `RatePlan` requires.
       */
      public RatePlan map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String ratePlanCode = reader.readString($responseFields[1]);
        final String ratePlanName = reader.readString($responseFields[2]);
        return new RatePlan(__typename, ratePlanCode, ratePlanName);
      }
    }
  }
}
