/*
 * Defines one GraphQL hotel-detail request and the typed result it produces for the Apollo
 * runtime. A caller creates a HotelDetailQuery with a ctyhocn string, either directly or through
 * Builder. The query then gives Apollo its fixed document, operation name and Variables, and
 * composeRequestBody turns these into a request body. Response bytes come back through parse into
 * SimpleOperationResponseParser, which drives Data.Mapper, then Hotel.Mapper, then one mapper per
 * nested object or list element. Each mapper reads fields by their index in its class's
 * $responseFields array. Every model class is immutable, caches toString and hashCode after first
 * use, and can write itself back out through a marshaller that uses the same field array.
 */
package cn.syvizo.android.hhonors.core.graphql.search;

import cn.syvizo.android.hhonors.core.graphql.type.DigitalPaymentOptionEnum;
import cn.syvizo.android.hhonors.core.graphql.type.HotelAmenityId;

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

/**
 * Detail of a Hotel
 */
public final class HotelDetailQuery implements Query<HotelDetailQuery.Data, HotelDetailQuery.Data, HotelDetailQuery.Variables> {
  /**
   * Constant identifier returned by operationId(). Nothing in this class computes it or checks it
   * against QUERY_DOCUMENT, so editing the document text leaves this value exactly as it is.
   */
  public static final String OPERATION_ID = "b7f9702c91528429f2003a45db8640a45614f85322904aa7dd8d2bb9610203ec";

  /**
   * The full query text, minified once when the class loads so every request body carries the
   * compact form. The language argument is written into the text as a literal, while ctyhocn is
   * bound to the $ctyhocn variable. The selection set has to stay in step with the $responseFields
   * arrays of the model classes: the mappers read only the fields listed in those arrays. A field
   * added here alone would come back in the response but would never reach a model object.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query hotelDetail($ctyhocn: String!) {\n"
        + "  hotel(language: \"zh-CN\", ctyhocn: $ctyhocn) {\n"
        + "    __typename\n"
        + "    alert\n"
        + "    name\n"
        + "    ctyhocn\n"
        + "    brandCode\n"
        + "    propCode\n"
        + "    homepageUrl\n"
        + "    isOutOfScopeHotel\n"
        + "    phoneNumber\n"
        + "    thumbImage {\n"
        + "      __typename\n"
        + "      hiResSrc\n"
        + "    }\n"
        + "    galleryImages {\n"
        + "      __typename\n"
        + "      hiResSrc\n"
        + "      title\n"
        + "      alt\n"
        + "      category\n"
        + "    }\n"
        + "    features {\n"
        + "      __typename\n"
        + "      name\n"
        + "    }\n"
        + "    creditCardTypes {\n"
        + "      __typename\n"
        + "      name\n"
        + "      code\n"
        + "      guaranteeType\n"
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
        + "    desc\n"
        + "    yearBuilt\n"
        + "    yearLastRenovated\n"
        + "    checkin {\n"
        + "      __typename\n"
        + "      checkinTime\n"
        + "      checkoutTime\n"
        + "    }\n"
        + "    airports {\n"
        + "      __typename\n"
        + "      name\n"
        + "      desc\n"
        + "    }\n"
        + "    trainStations {\n"
        + "      __typename\n"
        + "      name\n"
        + "      desc\n"
        + "    }\n"
        + "    subways {\n"
        + "      __typename\n"
        + "      name\n"
        + "      desc\n"
        + "    }\n"
        + "    amenities {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "    }\n"
        + "    address {\n"
        + "      __typename\n"
        + "      addressLine1\n"
        + "      addressLine2\n"
        + "      city\n"
        + "      country\n"
        + "      countryName\n"
        + "      postalCode\n"
        + "      primeCity\n"
        + "      state\n"
        + "      stateName\n"
        + "    }\n"
        + "    videos {\n"
        + "      __typename\n"
        + "      title\n"
        + "      caption\n"
        + "      file {\n"
        + "        __typename\n"
        + "        url\n"
        + "        filesize\n"
        + "      }\n"
        + "      poster {\n"
        + "        __typename\n"
        + "        url\n"
        + "      }\n"
        + "    }\n"
        + "    hotelExtension {\n"
        + "      __typename\n"
        + "      inRoomDiningLink\n"
        + "      roomQRState {\n"
        + "        __typename\n"
        + "        eligible\n"
        + "      }\n"
        + "    }\n"
        + "    pets {\n"
        + "      __typename\n"
        + "      petsAllowed\n"
        + "      servicePetsAllowed\n"
        + "      description\n"
        + "    }\n"
        + "    adjoiningRooms\n"
        + "    digitalKey\n"
        + "    digitalPaymentOptions\n"
        + "  }\n"
        + "}");

  /**
   * Anonymous constant returned by name(). Its value, hotelDetail, is the same as the operation
   * name declared at the start of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "hotelDetail";
    }
  };

  /**
   * The only per-instance state. It is created once in the constructor and returned by variables()
   * whenever Apollo needs the argument values, both when composing the request and when the
   * response parser resolves variable arguments.
   */
  private final HotelDetailQuery.Variables variables;

  /**
   * Variables stores its argument without any check. This check therefore stops a null ctyhocn
   * before it reaches the value map or the input marshaller. Builder.build() runs the same check
   * first, so both routes to a query fail with the message ctyhocn == null.
   */
  public HotelDetailQuery(@NonNull String ctyhocn) {
    Utils.checkNotNull(ctyhocn, "ctyhocn == null");
    variables = new HotelDetailQuery.Variables(ctyhocn);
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
  public HotelDetailQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call. That mapper creates its Hotel.Mapper, which creates
   * every nested mapper. As a result, one parse works with one self-contained tree of mapper
   * objects.
   */
  @Override
  public ResponseFieldMapper<HotelDetailQuery.Data> responseFieldMapper() {
    return new HotelDetailQuery.Data.Mapper();
  }

  /**
   * Data is both the raw data type and the wrapped type in this Query's generic parameters, so
   * wrapping is the identity and the parsed object reaches the caller unchanged.
   */
  @Override
  public HotelDetailQuery.Data wrapData(HotelDetailQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Default request body: autoPersistQuery is false and withQueryDocument is true, so the minified
   * document travels with the variables, using the default scalar adapters. It matches calling the
   * three-argument overload with false, true and ScalarTypeAdapters.DEFAULT.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Same two flags as the no-argument form, but the caller supplies the scalar adapters used when
   * variable values are written.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * The most general body builder: the caller picks both flags. All three overloads end in
   * OperationRequestBodyComposer.compose with this operation, which in turn reads variables() and
   * its marshaller for the argument values.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(boolean autoPersistQuery, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Entry point for a streamed response with default scalar adapters; it simply delegates to the
   * two-argument source form.
   */
  @Override
  @NonNull
  public Response<HotelDetailQuery.Data> parse(@NonNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The one place where response bytes meet this operation. SimpleOperationResponseParser reads
   * the source and uses responseFieldMapper() to build Data through the chain of nested mappers.
   * IOException is declared and reaches the caller from here.
   */
  @Override
  @NonNull
  public Response<HotelDetailQuery.Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Default-adapter entry for bytes that are already in memory; it delegates to the ByteString
   * overload that takes adapters.
   */
  @Override
  @NonNull
  public Response<HotelDetailQuery.Data> parse(@NonNull ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Copies the ByteString into a new okio Buffer so it can be read as a BufferedSource, then takes
   * the source path. Because of this, the ByteString overloads share all parsing logic with the
   * source overloads.
   */
  @Override
  @NonNull
  public Response<HotelDetailQuery.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Starts an empty Builder. Its ctyhocn stays null until it is set, and build() rejects that
   * case.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the single query argument in two forms, both filled in the constructor and never changed
   * afterwards. The ctyhocn field is what the input marshaller writes into the request body. The
   * insertion-ordered map is what valueMap() exposes as a read-only view.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * The transient modifier keeps the map out of Java serialization. LinkedHashMap preserves
     * insertion order, which here is a single entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NonNull
    private final String ctyhocn;

    public Variables(@NonNull String ctyhocn) {
      this.ctyhocn = ctyhocn;
      // The map key is the same name the query text uses for its variable and the name the Data
      // field descriptor refers to as variableName. This is how the argument reference on hotel is
      // resolved to this value.
      this.valueMap.put("ctyhocn", ctyhocn);
    }

    @NonNull
    public String ctyhocn() {
      return ctyhocn;
    }

    /**
     * Wraps the map in an unmodifiable view on each call, so callers cannot add or remove
     * arguments.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Returns a marshaller that writes one string input named ctyhocn when the request body's
     * variables object is built. It reads the field, not the map, so the two have to hold the same
     * value, as the constructor ensures.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("ctyhocn", ctyhocn);
        }
      };
    }
  }

  /**
   * Mutable builder for the one argument. Each ctyhocn(...) call overwrites the previous value and
   * returns the same builder for chaining. Calling build() again yields another independent query
   * with the current value.
   */
  public static final class Builder {
    @NonNull
    private String ctyhocn;

    public Builder ctyhocn(@NonNull String ctyhocn) {
      this.ctyhocn = ctyhocn;
      return this;
    }

    /**
     * Checks the field here, so an unset builder fails at build time with ctyhocn == null. The
     * constructor then repeats the same check on the same value.
     */
    public HotelDetailQuery build() {
      Utils.checkNotNull(ctyhocn, "ctyhocn == null");
      return new HotelDetailQuery(ctyhocn);
    }
  }

  /**
   * Root of the parsed response: a single hotel object, which may be null because its field
   * descriptor is marked optional.
   */
  public static class Data implements Operation.Data {
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("hotel", "hotel", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
        .put("language", "zh-CN")
        .put("ctyhocn", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
            .put("kind", "Variable")
            .put("variableName", "ctyhocn")
          .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null. Data does not check it, because the descriptor allows null.
     */
    @Nullable public final Hotel hotel;

    /**
     * Text cached by the first toString() call. It is transient so serialization skips it, and
     * volatile so a value written by one thread is seen by others. Every data field is final, so
     * the cached text never goes out of date.
     */
    private transient volatile String $toString;

    /**
     * Cached hash. It is only meaningful once $hashCodeMemoized is true, because hashCode() writes
     * this field before setting the flag.
     */
    private transient volatile int $hashCode;

    /**
     * Set after $hashCode has been written. Two threads making the first call together may both
     * compute the hash, but both derive the same number from the same final fields.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores hotel as given, including null.
     */
    public Data(@Nullable Hotel hotel) {
      this.hotel = hotel;
    }

    @Nullable public Hotel hotel() {
      return this.hotel;
    }

    /**
     * Writes hotel through the Hotel's own marshaller, or writes null for the field when there is
     * no hotel. This lets a Data be written back in the shape it was read from.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], hotel != null ? hotel.marshaller() : null);
        }
      };
    }

    /**
     * Example: a Data without a hotel yields Data{hotel=null}. With a hotel, the text embeds
     * Hotel.toString(), which that Hotel caches separately.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "hotel=" + hotel
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when both hotels are null or Hotel.equals says they match. The
     * check is by instanceof only, so any Data instance can pass it.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.hotel == null) ? (that.hotel == null) : this.hotel.equals(that.hotel));
      }
      return false;
    }

    /**
     * Worked example: h starts at 1 and becomes 1 * 1000003 = 1000003. If hotel is null, XOR with
     * 0 leaves 1000003; otherwise the result is 1000003 XOR hotel.hashCode(). Data objects that
     * are equal produce equal hashes, because both methods look at the same field.
     */
    @Override
    public int hashCode() {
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
     * Top-level mapper handed out by responseFieldMapper(). It owns one Hotel.Mapper for its whole
     * life.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created with this Data.Mapper and used for the single hotel object of each map call.
       */
      public final Hotel.Mapper hotelFieldMapper = new Hotel.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject receives the descriptor with its arguments and an ObjectReader. The
        // ObjectReader hands the nested reader for the hotel object to hotelFieldMapper, and the
        // resulting Hotel, or null, is what Data is built from.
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
   * The full hotel record, with 30 response fields covering identity, media, contact, location,
   * transport, amenities, policies and extension data. Seven of them are non-optional in
   * $responseFields: __typename, ctyhocn, galleryImages, features, airports, trainStations and
   * amenities. Those seven are exactly the ones the constructor null-checks; every other reference
   * field may hold null.
   */
  public static class Hotel {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("alert", "alert", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ctyhocn", "ctyhocn", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("brandCode", "brandCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("propCode", "propCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("homepageUrl", "homepageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isOutOfScopeHotel", "isOutOfScopeHotel", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("thumbImage", "thumbImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("galleryImages", "galleryImages", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("features", "features", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("creditCardTypes", "creditCardTypes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("chinaCoordinate", "chinaCoordinate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("coordinate", "coordinate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("desc", "desc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("yearBuilt", "yearBuilt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("yearLastRenovated", "yearLastRenovated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("checkin", "checkin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("airports", "airports", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("trainStations", "trainStations", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("subways", "subways", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("amenities", "amenities", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("videos", "videos", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("hotelExtension", "hotelExtension", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pets", "pets", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("adjoiningRooms", "adjoiningRooms", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("digitalKey", "digitalKey", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("digitalPaymentOptions", "digitalPaymentOptions", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Type name reported by the server. Every selection set in QUERY_DOCUMENT asks for it, and
     * here it is non-optional and null-checked.
     */
    @NonNull public final String __typename;

    @Nullable public final String alert;

    @Nullable public final String name;

    /**
     * The identifier as the server echoes it back. It is non-optional, so a response with null
     * here fails in the constructor.
     */
    @NonNull public final String ctyhocn;

    @Nullable public final String brandCode;

    @Nullable public final String propCode;

    @Nullable public final String homepageUrl;

    /**
     * Kept as a boxed Boolean so that true, false and absent (null) remain three distinct states.
     */
    @Nullable public final Boolean isOutOfScopeHotel;

    @Nullable public final String phoneNumber;

    @Nullable public final ThumbImage thumbImage;

    /**
     * Required list: a null list stops construction. A list that is empty, or holds duplicate
     * entries, is stored as it is.
     */
    @NonNull public final List<GalleryImage> galleryImages;

    @NonNull public final List<Feature> features;

    /**
     * Optional list, unlike galleryImages and features: a null here is kept as null, not replaced
     * with an empty list.
     */
    @Nullable public final List<CreditCardType> creditCardTypes;

    /**
     * This field and coordinate are separate selections with the same latitude and longitude
     * shape. Each is read by its own class and mapper, and neither is derived from the other.
     */
    @Nullable public final ChinaCoordinate chinaCoordinate;

    @Nullable public final Coordinate coordinate;

    @Nullable public final String desc;

    /**
     * The year fields are declared as strings in the descriptors and stored without any numeric
     * parsing.
     */
    @Nullable public final String yearBuilt;

    @Nullable public final String yearLastRenovated;

    @Nullable public final Checkin checkin;

    @NonNull public final List<Airport> airports;

    @NonNull public final List<TrainStation> trainStations;

    /**
     * Optional list, while airports and trainStations are required; the three element types
     * otherwise share one shape.
     */
    @Nullable public final List<Subway> subways;

    /**
     * Required list. Each element's id has already been turned into a HotelAmenityId by
     * Amenity.Mapper.
     */
    @NonNull public final List<Amenity> amenities;

    @Nullable public final Address address;

    @Nullable public final List<Video> videos;

    @Nullable public final HotelExtension hotelExtension;

    @Nullable public final Pets pets;

    @Nullable public final Boolean adjoiningRooms;

    /**
     * Read with readInt and kept boxed, so an absent value is null rather than 0.
     */
    @Nullable public final Integer digitalKey;

    /**
     * Enum values converted from raw strings in Hotel.Mapper. The marshaller writes them back with
     * rawValue(), so a round trip reproduces the strings.
     */
    @Nullable public final List<DigitalPaymentOptionEnum> digitalPaymentOptions;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Assigns the fields in the same order as $responseFields. Only the seven non-optional
     * arguments go through Utils.checkNotNull, each with a message naming the field. The others,
     * including the optional lists, are stored as given, so callers see null, not an empty list,
     * when the response carries null for them.
     */
    public Hotel(@NonNull String __typename, @Nullable String alert, @Nullable String name,
        @NonNull String ctyhocn, @Nullable String brandCode, @Nullable String propCode, @Nullable String homepageUrl,
        @Nullable Boolean isOutOfScopeHotel, @Nullable String phoneNumber, @Nullable ThumbImage thumbImage,
        @NonNull List<GalleryImage> galleryImages, @NonNull List<Feature> features,
        @Nullable List<CreditCardType> creditCardTypes, @Nullable ChinaCoordinate chinaCoordinate,
        @Nullable Coordinate coordinate, @Nullable String desc, @Nullable String yearBuilt,
        @Nullable String yearLastRenovated, @Nullable Checkin checkin, @NonNull List<Airport> airports,
        @NonNull List<TrainStation> trainStations, @Nullable List<Subway> subways, @NonNull List<Amenity> amenities,
        @Nullable Address address, @Nullable List<Video> videos, @Nullable HotelExtension hotelExtension,
        @Nullable Pets pets, @Nullable Boolean adjoiningRooms, @Nullable Integer digitalKey,
        @Nullable List<DigitalPaymentOptionEnum> digitalPaymentOptions) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.alert = alert;
      this.name = name;
      this.ctyhocn = Utils.checkNotNull(ctyhocn, "ctyhocn == null");
      this.brandCode = brandCode;
      this.propCode = propCode;
      this.homepageUrl = homepageUrl;
      this.isOutOfScopeHotel = isOutOfScopeHotel;
      this.phoneNumber = phoneNumber;
      this.thumbImage = thumbImage;
      this.galleryImages = Utils.checkNotNull(galleryImages, "galleryImages == null");
      this.features = Utils.checkNotNull(features, "features == null");
      this.creditCardTypes = creditCardTypes;
      this.chinaCoordinate = chinaCoordinate;
      this.coordinate = coordinate;
      this.desc = desc;
      this.yearBuilt = yearBuilt;
      this.yearLastRenovated = yearLastRenovated;
      this.checkin = checkin;
      this.airports = Utils.checkNotNull(airports, "airports == null");
      this.trainStations = Utils.checkNotNull(trainStations, "trainStations == null");
      this.subways = subways;
      this.amenities = Utils.checkNotNull(amenities, "amenities == null");
      this.address = address;
      this.videos = videos;
      this.hotelExtension = hotelExtension;
      this.pets = pets;
      this.adjoiningRooms = adjoiningRooms;
      this.digitalKey = digitalKey;
      this.digitalPaymentOptions = digitalPaymentOptions;
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @Nullable public String alert() {
      return this.alert;
    }

    @Nullable public String name() {
      return this.name;
    }

    @NonNull public String ctyhocn() {
      return this.ctyhocn;
    }

    @Nullable public String brandCode() {
      return this.brandCode;
    }

    @Nullable public String propCode() {
      return this.propCode;
    }

    @Nullable public String homepageUrl() {
      return this.homepageUrl;
    }

    @Nullable public Boolean isOutOfScopeHotel() {
      return this.isOutOfScopeHotel;
    }

    @Nullable public String phoneNumber() {
      return this.phoneNumber;
    }

    @Nullable public ThumbImage thumbImage() {
      return this.thumbImage;
    }

    @NonNull public List<GalleryImage> galleryImages() {
      return this.galleryImages;
    }

    @NonNull public List<Feature> features() {
      return this.features;
    }

    @Nullable public List<CreditCardType> creditCardTypes() {
      return this.creditCardTypes;
    }

    @Nullable public ChinaCoordinate chinaCoordinate() {
      return this.chinaCoordinate;
    }

    @Nullable public Coordinate coordinate() {
      return this.coordinate;
    }

    @Nullable public String desc() {
      return this.desc;
    }

    @Nullable public String yearBuilt() {
      return this.yearBuilt;
    }

    @Nullable public String yearLastRenovated() {
      return this.yearLastRenovated;
    }

    @Nullable public Checkin checkin() {
      return this.checkin;
    }

    @NonNull public List<Airport> airports() {
      return this.airports;
    }

    @NonNull public List<TrainStation> trainStations() {
      return this.trainStations;
    }

    @Nullable public List<Subway> subways() {
      return this.subways;
    }

    @NonNull public List<Amenity> amenities() {
      return this.amenities;
    }

    @Nullable public Address address() {
      return this.address;
    }

    @Nullable public List<Video> videos() {
      return this.videos;
    }

    @Nullable public HotelExtension hotelExtension() {
      return this.hotelExtension;
    }

    @Nullable public Pets pets() {
      return this.pets;
    }

    @Nullable public Boolean adjoiningRooms() {
      return this.adjoiningRooms;
    }

    @Nullable public Integer digitalKey() {
      return this.digitalKey;
    }

    @Nullable public List<DigitalPaymentOptionEnum> digitalPaymentOptions() {
      return this.digitalPaymentOptions;
    }

    /**
     * Writes the fields in index order, 0 through 29. Scalars go straight to the writer. Nested
     * objects go through their own marshaller, or are written as null. Lists go through a
     * ListWriter that casts each raw element back to its model type and writes that element's
     * marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], alert);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], ctyhocn);
          writer.writeString($responseFields[4], brandCode);
          writer.writeString($responseFields[5], propCode);
          writer.writeString($responseFields[6], homepageUrl);
          writer.writeBoolean($responseFields[7], isOutOfScopeHotel);
          writer.writeString($responseFields[8], phoneNumber);
          writer.writeObject($responseFields[9], thumbImage != null ? thumbImage.marshaller() : null);
          // The ListWriter receives an untyped list, so each element is cast to GalleryImage
          // before its marshaller is taken. An element of any other type would raise
          // ClassCastException at this cast.
          writer.writeList($responseFields[10], galleryImages, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object $item : items) {
                listItemWriter.writeObject(((GalleryImage) $item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[11], features, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object $item : items) {
                listItemWriter.writeObject(((Feature) $item).marshaller());
              }
            }
          });
          // creditCardTypes may be null, and the null itself is what gets passed to writeList, not
          // an empty list.
          writer.writeList($responseFields[12], creditCardTypes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object $item : items) {
                listItemWriter.writeObject(((CreditCardType) $item).marshaller());
              }
            }
          });
          // Both coordinate objects follow the same pattern: the marshaller of the object if
          // present, otherwise null for that field.
          writer.writeObject($responseFields[13], chinaCoordinate != null ? chinaCoordinate.marshaller() : null);
          writer.writeObject($responseFields[14], coordinate != null ? coordinate.marshaller() : null);
          writer.writeString($responseFields[15], desc);
          writer.writeString($responseFields[16], yearBuilt);
          writer.writeString($responseFields[17], yearLastRenovated);
          writer.writeObject($responseFields[18], checkin != null ? checkin.marshaller() : null);
          writer.writeList($responseFields[19], airports, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object $item : items) {
                listItemWriter.writeObject(((Airport) $item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[20], trainStations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object $item : items) {
                listItemWriter.writeObject(((TrainStation) $item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[21], subways, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object $item : items) {
                listItemWriter.writeObject(((Subway) $item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[22], amenities, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object $item : items) {
                listItemWriter.writeObject(((Amenity) $item).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[23], address != null ? address.marshaller() : null);
          writer.writeList($responseFields[24], videos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object $item : items) {
                listItemWriter.writeObject(((Video) $item).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[25], hotelExtension != null ? hotelExtension.marshaller() : null);
          writer.writeObject($responseFields[26], pets != null ? pets.marshaller() : null);
          writer.writeBoolean($responseFields[27], adjoiningRooms);
          writer.writeInt($responseFields[28], digitalKey);
          // Each enum element is written as its rawValue() string, the reverse of the safeValueOf
          // conversion in Hotel.Mapper.
          writer.writeList($responseFields[29], digitalPaymentOptions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object $item : items) {
                listItemWriter.writeString(((DigitalPaymentOptionEnum) $item).rawValue());
              }
            }
          });
        }
      };
    }

    /**
     * Built once from all 30 fields in index order. Nested objects and lists add their own
     * toString output, so the first call walks the whole tree and later calls return the cached
     * text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Hotel{"
          + "__typename=" + __typename + ", "
          + "alert=" + alert + ", "
          + "name=" + name + ", "
          + "ctyhocn=" + ctyhocn + ", "
          + "brandCode=" + brandCode + ", "
          + "propCode=" + propCode + ", "
          + "homepageUrl=" + homepageUrl + ", "
          + "isOutOfScopeHotel=" + isOutOfScopeHotel + ", "
          + "phoneNumber=" + phoneNumber + ", "
          + "thumbImage=" + thumbImage + ", "
          + "galleryImages=" + galleryImages + ", "
          + "features=" + features + ", "
          + "creditCardTypes=" + creditCardTypes + ", "
          + "chinaCoordinate=" + chinaCoordinate + ", "
          + "coordinate=" + coordinate + ", "
          + "desc=" + desc + ", "
          + "yearBuilt=" + yearBuilt + ", "
          + "yearLastRenovated=" + yearLastRenovated + ", "
          + "checkin=" + checkin + ", "
          + "airports=" + airports + ", "
          + "trainStations=" + trainStations + ", "
          + "subways=" + subways + ", "
          + "amenities=" + amenities + ", "
          + "address=" + address + ", "
          + "videos=" + videos + ", "
          + "hotelExtension=" + hotelExtension + ", "
          + "pets=" + pets + ", "
          + "adjoiningRooms=" + adjoiningRooms + ", "
          + "digitalKey=" + digitalKey + ", "
          + "digitalPaymentOptions=" + digitalPaymentOptions
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all 30 fields. The seven non-optional fields call equals directly, since the
     * constructor guarantees they are non-null; the rest use a test that treats two nulls as
     * equal. Lists are compared with List.equals, so element order matters: the same airports in a
     * different order make two hotels unequal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Hotel) {
        Hotel that = (Hotel) o;
        return this.__typename.equals(that.__typename)
         && ((this.alert == null) ? (that.alert == null) : this.alert.equals(that.alert))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && this.ctyhocn.equals(that.ctyhocn)
         && ((this.brandCode == null) ? (that.brandCode == null) : this.brandCode.equals(that.brandCode))
         && ((this.propCode == null) ? (that.propCode == null) : this.propCode.equals(that.propCode))
         && ((this.homepageUrl == null) ? (that.homepageUrl == null) : this.homepageUrl.equals(that.homepageUrl))
         && ((this.isOutOfScopeHotel == null) ? (that.isOutOfScopeHotel == null) : this.isOutOfScopeHotel.equals(that.isOutOfScopeHotel))
         && ((this.phoneNumber == null) ? (that.phoneNumber == null) : this.phoneNumber.equals(that.phoneNumber))
         && ((this.thumbImage == null) ? (that.thumbImage == null) : this.thumbImage.equals(that.thumbImage))
         && this.galleryImages.equals(that.galleryImages)
         && this.features.equals(that.features)
         && ((this.creditCardTypes == null) ? (that.creditCardTypes == null) : this.creditCardTypes.equals(that.creditCardTypes))
         && ((this.chinaCoordinate == null) ? (that.chinaCoordinate == null) : this.chinaCoordinate.equals(that.chinaCoordinate))
         && ((this.coordinate == null) ? (that.coordinate == null) : this.coordinate.equals(that.coordinate))
         && ((this.desc == null) ? (that.desc == null) : this.desc.equals(that.desc))
         && ((this.yearBuilt == null) ? (that.yearBuilt == null) : this.yearBuilt.equals(that.yearBuilt))
         && ((this.yearLastRenovated == null) ? (that.yearLastRenovated == null) : this.yearLastRenovated.equals(that.yearLastRenovated))
         && ((this.checkin == null) ? (that.checkin == null) : this.checkin.equals(that.checkin))
         && this.airports.equals(that.airports)
         && this.trainStations.equals(that.trainStations)
         && ((this.subways == null) ? (that.subways == null) : this.subways.equals(that.subways))
         && this.amenities.equals(that.amenities)
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.videos == null) ? (that.videos == null) : this.videos.equals(that.videos))
         && ((this.hotelExtension == null) ? (that.hotelExtension == null) : this.hotelExtension.equals(that.hotelExtension))
         && ((this.pets == null) ? (that.pets == null) : this.pets.equals(that.pets))
         && ((this.adjoiningRooms == null) ? (that.adjoiningRooms == null) : this.adjoiningRooms.equals(that.adjoiningRooms))
         && ((this.digitalKey == null) ? (that.digitalKey == null) : this.digitalKey.equals(that.digitalKey))
         && ((this.digitalPaymentOptions == null) ? (that.digitalPaymentOptions == null) : this.digitalPaymentOptions.equals(that.digitalPaymentOptions));
      }
      return false;
    }

    /**
     * The same fold as in Data, but over 30 fields: for each field in index order, multiply h by
     * 1000003 and XOR in that field's hash, using 0 for null. The multiplication wraps around in
     * int arithmetic, which is expected. Order matters, so swapping two fields' positions changes
     * the result even for identical values.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (alert == null) ? 0 : alert.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= ctyhocn.hashCode();
        h *= 1000003;
        h ^= (brandCode == null) ? 0 : brandCode.hashCode();
        h *= 1000003;
        h ^= (propCode == null) ? 0 : propCode.hashCode();
        h *= 1000003;
        h ^= (homepageUrl == null) ? 0 : homepageUrl.hashCode();
        h *= 1000003;
        h ^= (isOutOfScopeHotel == null) ? 0 : isOutOfScopeHotel.hashCode();
        h *= 1000003;
        h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
        h *= 1000003;
        h ^= (thumbImage == null) ? 0 : thumbImage.hashCode();
        h *= 1000003;
        h ^= galleryImages.hashCode();
        h *= 1000003;
        h ^= features.hashCode();
        h *= 1000003;
        h ^= (creditCardTypes == null) ? 0 : creditCardTypes.hashCode();
        h *= 1000003;
        h ^= (chinaCoordinate == null) ? 0 : chinaCoordinate.hashCode();
        h *= 1000003;
        h ^= (coordinate == null) ? 0 : coordinate.hashCode();
        h *= 1000003;
        h ^= (desc == null) ? 0 : desc.hashCode();
        h *= 1000003;
        h ^= (yearBuilt == null) ? 0 : yearBuilt.hashCode();
        h *= 1000003;
        h ^= (yearLastRenovated == null) ? 0 : yearLastRenovated.hashCode();
        h *= 1000003;
        h ^= (checkin == null) ? 0 : checkin.hashCode();
        h *= 1000003;
        h ^= airports.hashCode();
        h *= 1000003;
        h ^= trainStations.hashCode();
        h *= 1000003;
        h ^= (subways == null) ? 0 : subways.hashCode();
        h *= 1000003;
        h ^= amenities.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (videos == null) ? 0 : videos.hashCode();
        h *= 1000003;
        h ^= (hotelExtension == null) ? 0 : hotelExtension.hashCode();
        h *= 1000003;
        h ^= (pets == null) ? 0 : pets.hashCode();
        h *= 1000003;
        h ^= (adjoiningRooms == null) ? 0 : adjoiningRooms.hashCode();
        h *= 1000003;
        h ^= (digitalKey == null) ? 0 : digitalKey.hashCode();
        h *= 1000003;
        h ^= (digitalPaymentOptions == null) ? 0 : digitalPaymentOptions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper for each nested type. Each is created together with this Hotel.Mapper and
     * reused for every object and every list element it reads; the nested mappers keep no state
     * between calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Hotel> {
      public final ThumbImage.Mapper thumbImageFieldMapper = new ThumbImage.Mapper();

      public final GalleryImage.Mapper galleryImageFieldMapper = new GalleryImage.Mapper();

      public final Feature.Mapper featureFieldMapper = new Feature.Mapper();

      public final CreditCardType.Mapper creditCardTypeFieldMapper = new CreditCardType.Mapper();

      public final ChinaCoordinate.Mapper chinaCoordinateFieldMapper = new ChinaCoordinate.Mapper();

      public final Coordinate.Mapper coordinateFieldMapper = new Coordinate.Mapper();

      public final Checkin.Mapper checkinFieldMapper = new Checkin.Mapper();

      public final Airport.Mapper airportFieldMapper = new Airport.Mapper();

      public final TrainStation.Mapper trainStationFieldMapper = new TrainStation.Mapper();

      public final Subway.Mapper subwayFieldMapper = new Subway.Mapper();

      public final Amenity.Mapper amenityFieldMapper = new Amenity.Mapper();

      public final Address.Mapper addressFieldMapper = new Address.Mapper();

      public final Video.Mapper videoFieldMapper = new Video.Mapper();

      public final HotelExtension.Mapper hotelExtensionFieldMapper = new HotelExtension.Mapper();

      public final Pets.Mapper petsFieldMapper = new Pets.Mapper();

      /**
       * Reads every field into a local in index order, then calls the constructor once. If any of
       * the seven non-optional values came back null, the constructor's null check fails, and no
       * Hotel results from this call.
       */
      @Override
      public Hotel map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String alert = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String ctyhocn = reader.readString($responseFields[3]);
        final String brandCode = reader.readString($responseFields[4]);
        final String propCode = reader.readString($responseFields[5]);
        final String homepageUrl = reader.readString($responseFields[6]);
        final Boolean isOutOfScopeHotel = reader.readBoolean($responseFields[7]);
        final String phoneNumber = reader.readString($responseFields[8]);
        // For a single nested object, the ObjectReader passes the reader positioned on that object
        // to the shared ThumbImage.Mapper.
        final ThumbImage thumbImage = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<ThumbImage>() {
          @Override
          public ThumbImage read(ResponseReader reader) {
            return thumbImageFieldMapper.map(reader);
          }
        });
        // For list fields, the ListReader is invoked once per element. Each element is read as an
        // object through listItemReader.readObject, which gives the shared mapper a reader for
        // that one element, so a list of three images calls galleryImageFieldMapper three times.
        final List<GalleryImage> galleryImages = reader.readList($responseFields[10], new ResponseReader.ListReader<GalleryImage>() {
          @Override
          public GalleryImage read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GalleryImage>() {
              @Override
              public GalleryImage read(ResponseReader reader) {
                return galleryImageFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Feature> features = reader.readList($responseFields[11], new ResponseReader.ListReader<Feature>() {
          @Override
          public Feature read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Feature>() {
              @Override
              public Feature read(ResponseReader reader) {
                return featureFieldMapper.map(reader);
              }
            });
          }
        });
        final List<CreditCardType> creditCardTypes = reader.readList($responseFields[12], new ResponseReader.ListReader<CreditCardType>() {
          @Override
          public CreditCardType read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CreditCardType>() {
              @Override
              public CreditCardType read(ResponseReader reader) {
                return creditCardTypeFieldMapper.map(reader);
              }
            });
          }
        });
        final ChinaCoordinate chinaCoordinate = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<ChinaCoordinate>() {
          @Override
          public ChinaCoordinate read(ResponseReader reader) {
            return chinaCoordinateFieldMapper.map(reader);
          }
        });
        final Coordinate coordinate = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<Coordinate>() {
          @Override
          public Coordinate read(ResponseReader reader) {
            return coordinateFieldMapper.map(reader);
          }
        });
        final String desc = reader.readString($responseFields[15]);
        final String yearBuilt = reader.readString($responseFields[16]);
        final String yearLastRenovated = reader.readString($responseFields[17]);
        final Checkin checkin = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<Checkin>() {
          @Override
          public Checkin read(ResponseReader reader) {
            return checkinFieldMapper.map(reader);
          }
        });
        // airports, trainStations and subways all use the same read pattern. Only the descriptor's
        // optional flag, and so the constructor's null check, tells them apart.
        final List<Airport> airports = reader.readList($responseFields[19], new ResponseReader.ListReader<Airport>() {
          @Override
          public Airport read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Airport>() {
              @Override
              public Airport read(ResponseReader reader) {
                return airportFieldMapper.map(reader);
              }
            });
          }
        });
        final List<TrainStation> trainStations = reader.readList($responseFields[20], new ResponseReader.ListReader<TrainStation>() {
          @Override
          public TrainStation read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<TrainStation>() {
              @Override
              public TrainStation read(ResponseReader reader) {
                return trainStationFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Subway> subways = reader.readList($responseFields[21], new ResponseReader.ListReader<Subway>() {
          @Override
          public Subway read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Subway>() {
              @Override
              public Subway read(ResponseReader reader) {
                return subwayFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Amenity> amenities = reader.readList($responseFields[22], new ResponseReader.ListReader<Amenity>() {
          @Override
          public Amenity read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Amenity>() {
              @Override
              public Amenity read(ResponseReader reader) {
                return amenityFieldMapper.map(reader);
              }
            });
          }
        });
        final Address address = reader.readObject($responseFields[23], new ResponseReader.ObjectReader<Address>() {
          @Override
          public Address read(ResponseReader reader) {
            return addressFieldMapper.map(reader);
          }
        });
        final List<Video> videos = reader.readList($responseFields[24], new ResponseReader.ListReader<Video>() {
          @Override
          public Video read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Video>() {
              @Override
              public Video read(ResponseReader reader) {
                return videoFieldMapper.map(reader);
              }
            });
          }
        });
        final HotelExtension hotelExtension = reader.readObject($responseFields[25], new ResponseReader.ObjectReader<HotelExtension>() {
          @Override
          public HotelExtension read(ResponseReader reader) {
            return hotelExtensionFieldMapper.map(reader);
          }
        });
        final Pets pets = reader.readObject($responseFields[26], new ResponseReader.ObjectReader<Pets>() {
          @Override
          public Pets read(ResponseReader reader) {
            return petsFieldMapper.map(reader);
          }
        });
        final Boolean adjoiningRooms = reader.readBoolean($responseFields[27]);
        final Integer digitalKey = reader.readInt($responseFields[28]);
        // The list elements here are plain strings, not objects. Each one from readString goes
        // directly into DigitalPaymentOptionEnum.safeValueOf.
        final List<DigitalPaymentOptionEnum> digitalPaymentOptions = reader.readList($responseFields[29], new ResponseReader.ListReader<DigitalPaymentOptionEnum>() {
          @Override
          public DigitalPaymentOptionEnum read(ResponseReader.ListItemReader listItemReader) {
            return DigitalPaymentOptionEnum.safeValueOf(listItemReader.readString());
          }
        });
        // The argument order has to follow the constructor's parameter order exactly. Many
        // parameters share a type, such as String or List, so a swapped pair would still compile
        // and would put values into the wrong fields.
        return new Hotel(__typename, alert, name, ctyhocn, brandCode, propCode, homepageUrl, isOutOfScopeHotel, phoneNumber, thumbImage, galleryImages, features, creditCardTypes, chinaCoordinate, coordinate, desc, yearBuilt, yearLastRenovated, checkin, airports, trainStations, subways, amenities, address, videos, hotelExtension, pets, adjoiningRooms, digitalKey, digitalPaymentOptions);
      }
    }
  }

  /**
   * Optional thumbnail with one optional hiResSrc string; only __typename is required.
   */
  public static class ThumbImage {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("hiResSrc", "hiResSrc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @Nullable public final String hiResSrc;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires __typename and stores hiResSrc as given, including null.
     */
    public ThumbImage(@NonNull String __typename, @Nullable String hiResSrc) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hiResSrc = hiResSrc;
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @Nullable public String hiResSrc() {
      return this.hiResSrc;
    }

    /**
     * Writes the two fields in index order. This is the object hotel's marshaller writes for index
     * 9.
     */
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
        $toString = "ThumbImage{"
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
      if (o instanceof ThumbImage) {
        ThumbImage that = (ThumbImage) o;
        return this.__typename.equals(that.__typename)
         && ((this.hiResSrc == null) ? (that.hiResSrc == null) : this.hiResSrc.equals(that.hiResSrc));
      }
      return false;
    }

    /**
     * Worked form: h = ((1 * 1000003) XOR typename hash) * 1000003, then XOR the hiResSrc hash, or
     * XOR 0 when hiResSrc is null. Two thumbnails that differ only in whether hiResSrc is null or
     * empty generally hash differently, because the empty string's hash is 0 only by coincidence
     * of the formula.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (hiResSrc == null) ? 0 : hiResSrc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two strings by index and constructs the object. A null __typename fails in the
     * constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<ThumbImage> {
      @Override
      public ThumbImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String hiResSrc = reader.readString($responseFields[1]);
        return new ThumbImage(__typename, hiResSrc);
      }
    }
  }

  /**
   * One element of the required galleryImages list. __typename and category are required;
   * hiResSrc, title and alt are optional.
   */
  public static class GalleryImage {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("hiResSrc", "hiResSrc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("alt", "alt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("category", "category", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @Nullable public final String hiResSrc;

    @Nullable public final String title;

    @Nullable public final String alt;

    @NonNull public final String category;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GalleryImage(@NonNull String __typename, @Nullable String hiResSrc, @Nullable String title,
        @Nullable String alt, @NonNull String category) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hiResSrc = hiResSrc;
      this.title = title;
      this.alt = alt;
      // category is the one required field besides __typename, so an image without a category
      // fails to construct, and that fails the Hotel mapping with it.
      this.category = Utils.checkNotNull(category, "category == null");
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @Nullable public String hiResSrc() {
      return this.hiResSrc;
    }

    @Nullable public String title() {
      return this.title;
    }

    @Nullable public String alt() {
      return this.alt;
    }

    @NonNull public String category() {
      return this.category;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], hiResSrc);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], alt);
          writer.writeString($responseFields[4], category);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GalleryImage{"
          + "__typename=" + __typename + ", "
          + "hiResSrc=" + hiResSrc + ", "
          + "title=" + title + ", "
          + "alt=" + alt + ", "
          + "category=" + category
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares the two required strings directly and the three optional ones with null-aware
      // tests, so two images are equal only when all five values match.
      if (o instanceof GalleryImage) {
        GalleryImage that = (GalleryImage) o;
        return this.__typename.equals(that.__typename)
         && ((this.hiResSrc == null) ? (that.hiResSrc == null) : this.hiResSrc.equals(that.hiResSrc))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.alt == null) ? (that.alt == null) : this.alt.equals(that.alt))
         && this.category.equals(that.category);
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
        h ^= (hiResSrc == null) ? 0 : hiResSrc.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (alt == null) ? 0 : alt.hashCode();
        h *= 1000003;
        h ^= category.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the five strings in index order and constructs the image once. It is shared across
     * every element of the gallery list.
     */
    public static final class Mapper implements ResponseFieldMapper<GalleryImage> {
      @Override
      public GalleryImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String hiResSrc = reader.readString($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String alt = reader.readString($responseFields[3]);
        final String category = reader.readString($responseFields[4]);
        return new GalleryImage(__typename, hiResSrc, title, alt, category);
      }
    }
  }

  /**
   * A named hotel feature in which both fields are required; a null name fails construction.
   */
  public static class Feature {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @NonNull public final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Feature(@NonNull String __typename, @NonNull String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @NonNull public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Feature{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Feature) {
        Feature that = (Feature) o;
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name);
      }
      return false;
    }

    /**
     * With no optional fields, the fold is exactly ((1000003 XOR typename hash) * 1000003) XOR
     * name hash, and no null branches are taken.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two required strings and constructs the feature, which null-checks both.
     */
    public static final class Mapper implements ResponseFieldMapper<Feature> {
      @Override
      public Feature map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Feature(__typename, name);
      }
    }
  }

  /**
   * One entry of the optional creditCardTypes list. Apart from __typename, all three strings are
   * optional and stored as plain strings without interpretation.
   */
  public static class CreditCardType {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("guaranteeType", "guaranteeType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @Nullable public final String name;

    @Nullable public final String code;

    @Nullable public final String guaranteeType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; name, code and guaranteeType may each be null on their own.
     */
    public CreditCardType(@NonNull String __typename, @Nullable String name, @Nullable String code,
        @Nullable String guaranteeType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.code = code;
      this.guaranteeType = guaranteeType;
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @Nullable public String name() {
      return this.name;
    }

    @Nullable public String code() {
      return this.code;
    }

    @Nullable public String guaranteeType() {
      return this.guaranteeType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], code);
          writer.writeString($responseFields[3], guaranteeType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreditCardType{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "code=" + code + ", "
          + "guaranteeType=" + guaranteeType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality requires all four values to match, with nulls matching only nulls.
      if (o instanceof CreditCardType) {
        CreditCardType that = (CreditCardType) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
         && ((this.guaranteeType == null) ? (that.guaranteeType == null) : this.guaranteeType.equals(that.guaranteeType));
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
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (guaranteeType == null) ? 0 : guaranteeType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four strings by index and constructs the entry once per list element.
     */
    public static final class Mapper implements ResponseFieldMapper<CreditCardType> {
      @Override
      public CreditCardType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String code = reader.readString($responseFields[2]);
        final String guaranteeType = reader.readString($responseFields[3]);
        return new CreditCardType(__typename, name, code, guaranteeType);
      }
    }
  }

  /**
   * A latitude and longitude pair read with readDouble and kept as boxed Double, so either
   * coordinate can be absent independently of the other.
   */
  public static class ChinaCoordinate {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("latitude", "latitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("longitude", "longitude", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @Nullable public final Double latitude;

    @Nullable public final Double longitude;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores both coordinates as given; there is no range check, so any double the server sends is
     * accepted.
     */
    public ChinaCoordinate(@NonNull String __typename, @Nullable Double latitude,
        @Nullable Double longitude) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.latitude = latitude;
      this.longitude = longitude;
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @Nullable public Double latitude() {
      return this.latitude;
    }

    @Nullable public Double longitude() {
      return this.longitude;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], latitude);
          writer.writeDouble($responseFields[2], longitude);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ChinaCoordinate{"
          + "__typename=" + __typename + ", "
          + "latitude=" + latitude + ", "
          + "longitude=" + longitude
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Double.equals compares bit patterns, so NaN equals NaN here while 0.0 does not equal -0.0.
      // Two nulls count as equal.
      if (o instanceof ChinaCoordinate) {
        ChinaCoordinate that = (ChinaCoordinate) o;
        return this.__typename.equals(that.__typename)
         && ((this.latitude == null) ? (that.latitude == null) : this.latitude.equals(that.latitude))
         && ((this.longitude == null) ? (that.longitude == null) : this.longitude.equals(that.longitude));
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
        // Double.hashCode folds the value's 64-bit pattern into an int, in line with the bit-level
        // equality used in equals.
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the type name and both doubles by index, then constructs the coordinate.
     */
    public static final class Mapper implements ResponseFieldMapper<ChinaCoordinate> {
      @Override
      public ChinaCoordinate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double latitude = reader.readDouble($responseFields[1]);
        final Double longitude = reader.readDouble($responseFields[2]);
        return new ChinaCoordinate(__typename, latitude, longitude);
      }
    }
  }

  /**
   * Same shape and behaviour as ChinaCoordinate, but a separate class. A Coordinate never equals a
   * ChinaCoordinate, even with identical values, because the instanceof test fails.
   */
  public static class Coordinate {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("latitude", "latitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("longitude", "longitude", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @Nullable public final Double latitude;

    @Nullable public final Double longitude;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Coordinate(@NonNull String __typename, @Nullable Double latitude,
        @Nullable Double longitude) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.latitude = latitude;
      this.longitude = longitude;
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @Nullable public Double latitude() {
      return this.latitude;
    }

    @Nullable public Double longitude() {
      return this.longitude;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], latitude);
          writer.writeDouble($responseFields[2], longitude);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Coordinate{"
          + "__typename=" + __typename + ", "
          + "latitude=" + latitude + ", "
          + "longitude=" + longitude
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Coordinate) {
        Coordinate that = (Coordinate) o;
        return this.__typename.equals(that.__typename)
         && ((this.latitude == null) ? (that.latitude == null) : this.latitude.equals(that.latitude))
         && ((this.longitude == null) ? (that.longitude == null) : this.longitude.equals(that.longitude));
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
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the type name and both doubles by index; used for the coordinate selection only.
     */
    public static final class Mapper implements ResponseFieldMapper<Coordinate> {
      @Override
      public Coordinate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double latitude = reader.readDouble($responseFields[1]);
        final Double longitude = reader.readDouble($responseFields[2]);
        return new Coordinate(__typename, latitude, longitude);
      }
    }
  }

  /**
   * Check-in and check-out times, kept as optional strings exactly as received, with no time
   * parsing or validation.
   */
  public static class Checkin {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("checkinTime", "checkinTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("checkoutTime", "checkoutTime", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @Nullable public final String checkinTime;

    @Nullable public final String checkoutTime;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Checkin(@NonNull String __typename, @Nullable String checkinTime,
        @Nullable String checkoutTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.checkinTime = checkinTime;
      this.checkoutTime = checkoutTime;
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @Nullable public String checkinTime() {
      return this.checkinTime;
    }

    @Nullable public String checkoutTime() {
      return this.checkoutTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], checkinTime);
          writer.writeString($responseFields[2], checkoutTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Checkin{"
          + "__typename=" + __typename + ", "
          + "checkinTime=" + checkinTime + ", "
          + "checkoutTime=" + checkoutTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equal only when both times match, with null matching only null.
      if (o instanceof Checkin) {
        Checkin that = (Checkin) o;
        return this.__typename.equals(that.__typename)
         && ((this.checkinTime == null) ? (that.checkinTime == null) : this.checkinTime.equals(that.checkinTime))
         && ((this.checkoutTime == null) ? (that.checkoutTime == null) : this.checkoutTime.equals(that.checkoutTime));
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
        h ^= (checkinTime == null) ? 0 : checkinTime.hashCode();
        h *= 1000003;
        h ^= (checkoutTime == null) ? 0 : checkoutTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two time strings by index and builds the object.
     */
    public static final class Mapper implements ResponseFieldMapper<Checkin> {
      @Override
      public Checkin map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String checkinTime = reader.readString($responseFields[1]);
        final String checkoutTime = reader.readString($responseFields[2]);
        return new Checkin(__typename, checkinTime, checkoutTime);
      }
    }
  }

  /**
   * An airport entry in the required airports list, with optional name and desc strings.
   */
  public static class Airport {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("desc", "desc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @Nullable public final String name;

    @Nullable public final String desc;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Airport(@NonNull String __typename, @Nullable String name, @Nullable String desc) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.desc = desc;
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @Nullable public String name() {
      return this.name;
    }

    @Nullable public String desc() {
      return this.desc;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], desc);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Airport{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "desc=" + desc
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares type name, name and desc. Two entries with the same text are equal, which the
      // List.equals check in Hotel relies on.
      if (o instanceof Airport) {
        Airport that = (Airport) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.desc == null) ? (that.desc == null) : this.desc.equals(that.desc));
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
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (desc == null) ? 0 : desc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three strings by index; shared by every element of the airports list.
     */
    public static final class Mapper implements ResponseFieldMapper<Airport> {
      @Override
      public Airport map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String desc = reader.readString($responseFields[2]);
        return new Airport(__typename, name, desc);
      }
    }
  }

  /**
   * Same three-field shape as Airport, but a separate class, so equality never holds between the
   * two even for identical text.
   */
  public static class TrainStation {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("desc", "desc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @Nullable public final String name;

    @Nullable public final String desc;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TrainStation(@NonNull String __typename, @Nullable String name, @Nullable String desc) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.desc = desc;
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @Nullable public String name() {
      return this.name;
    }

    @Nullable public String desc() {
      return this.desc;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], desc);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TrainStation{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "desc=" + desc
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TrainStation) {
        TrainStation that = (TrainStation) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.desc == null) ? (that.desc == null) : this.desc.equals(that.desc));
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
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (desc == null) ? 0 : desc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three strings by index; shared by every element of the trainStations list.
     */
    public static final class Mapper implements ResponseFieldMapper<TrainStation> {
      @Override
      public TrainStation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String desc = reader.readString($responseFields[2]);
        return new TrainStation(__typename, name, desc);
      }
    }
  }

  /**
   * Same shape again, used for the optional subways list; a null subways list never reaches this
   * class.
   */
  public static class Subway {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("desc", "desc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @Nullable public final String name;

    @Nullable public final String desc;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Subway(@NonNull String __typename, @Nullable String name, @Nullable String desc) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.desc = desc;
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @Nullable public String name() {
      return this.name;
    }

    @Nullable public String desc() {
      return this.desc;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], desc);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Subway{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "desc=" + desc
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Subway) {
        Subway that = (Subway) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.desc == null) ? (that.desc == null) : this.desc.equals(that.desc));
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
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (desc == null) ? 0 : desc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three strings by index; called once per subway element.
     */
    public static final class Mapper implements ResponseFieldMapper<Subway> {
      @Override
      public Subway map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String desc = reader.readString($responseFields[2]);
        return new Subway(__typename, name, desc);
      }
    }
  }

  /**
   * An amenity whose id is typed as HotelAmenityId in Java but declared with forString in the
   * descriptor. It travels as a string and is converted only inside this class's mapper and
   * marshaller.
   */
  public static class Amenity {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @Nullable public final HotelAmenityId id;

    @Nullable public final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores an already-converted id. Callers building an Amenity by hand pass the enum directly,
     * not its raw string.
     */
    public Amenity(@NonNull String __typename, @Nullable HotelAmenityId id, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @Nullable public HotelAmenityId id() {
      return this.id;
    }

    @Nullable public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes id.rawValue() when an id is present and null otherwise, so a mapped Amenity
          // writes back the same string it was read from.
          writer.writeString($responseFields[1], id != null ? id.rawValue() : null);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Amenity{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The ids are compared with the enum's equals and the names as strings; both may be null.
      if (o instanceof Amenity) {
        Amenity that = (Amenity) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Amenity> {
      @Override
      public Amenity map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The raw id string is read first, so that null can be handled before the enum conversion.
        final String _value_id = reader.readString($responseFields[1]);
        // A null raw id gives a null id without calling HotelAmenityId.safeValueOf; any non-null
        // string goes through that conversion.
        final HotelAmenityId id = _value_id != null ? HotelAmenityId.safeValueOf(_value_id) : null;
        final String name = reader.readString($responseFields[2]);
        return new Amenity(__typename, id, name);
      }
    }
  }

  /**
   * A postal address with ten fields, of which only __typename is required; every part of the
   * address may be absent on its own.
   */
  public static class Address {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine1", "addressLine1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine2", "addressLine2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("countryName", "countryName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postalCode", "postalCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("primeCity", "primeCity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("stateName", "stateName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @Nullable public final String addressLine1;

    @Nullable public final String addressLine2;

    @Nullable public final String city;

    @Nullable public final String country;

    @Nullable public final String countryName;

    @Nullable public final String postalCode;

    @Nullable public final String primeCity;

    @Nullable public final String state;

    @Nullable public final String stateName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; all nine address parts are stored as given.
     */
    public Address(@NonNull String __typename, @Nullable String addressLine1,
        @Nullable String addressLine2, @Nullable String city, @Nullable String country,
        @Nullable String countryName, @Nullable String postalCode, @Nullable String primeCity,
        @Nullable String state, @Nullable String stateName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.addressLine1 = addressLine1;
      this.addressLine2 = addressLine2;
      this.city = city;
      this.country = country;
      this.countryName = countryName;
      this.postalCode = postalCode;
      this.primeCity = primeCity;
      this.state = state;
      this.stateName = stateName;
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @Nullable public String addressLine1() {
      return this.addressLine1;
    }

    @Nullable public String addressLine2() {
      return this.addressLine2;
    }

    @Nullable public String city() {
      return this.city;
    }

    @Nullable public String country() {
      return this.country;
    }

    @Nullable public String countryName() {
      return this.countryName;
    }

    @Nullable public String postalCode() {
      return this.postalCode;
    }

    @Nullable public String primeCity() {
      return this.primeCity;
    }

    @Nullable public String state() {
      return this.state;
    }

    @Nullable public String stateName() {
      return this.stateName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], addressLine1);
          writer.writeString($responseFields[2], addressLine2);
          writer.writeString($responseFields[3], city);
          writer.writeString($responseFields[4], country);
          writer.writeString($responseFields[5], countryName);
          writer.writeString($responseFields[6], postalCode);
          writer.writeString($responseFields[7], primeCity);
          writer.writeString($responseFields[8], state);
          writer.writeString($responseFields[9], stateName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "addressLine1=" + addressLine1 + ", "
          + "addressLine2=" + addressLine2 + ", "
          + "city=" + city + ", "
          + "country=" + country + ", "
          + "countryName=" + countryName + ", "
          + "postalCode=" + postalCode + ", "
          + "primeCity=" + primeCity + ", "
          + "state=" + state + ", "
          + "stateName=" + stateName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares all ten fields, so two addresses that differ in a single optional part, even just
      // null versus a value, are unequal.
      if (o instanceof Address) {
        Address that = (Address) o;
        return this.__typename.equals(that.__typename)
         && ((this.addressLine1 == null) ? (that.addressLine1 == null) : this.addressLine1.equals(that.addressLine1))
         && ((this.addressLine2 == null) ? (that.addressLine2 == null) : this.addressLine2.equals(that.addressLine2))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.country == null) ? (that.country == null) : this.country.equals(that.country))
         && ((this.countryName == null) ? (that.countryName == null) : this.countryName.equals(that.countryName))
         && ((this.postalCode == null) ? (that.postalCode == null) : this.postalCode.equals(that.postalCode))
         && ((this.primeCity == null) ? (that.primeCity == null) : this.primeCity.equals(that.primeCity))
         && ((this.state == null) ? (that.state == null) : this.state.equals(that.state))
         && ((this.stateName == null) ? (that.stateName == null) : this.stateName.equals(that.stateName));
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
        h ^= (addressLine1 == null) ? 0 : addressLine1.hashCode();
        h *= 1000003;
        h ^= (addressLine2 == null) ? 0 : addressLine2.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (countryName == null) ? 0 : countryName.hashCode();
        h *= 1000003;
        h ^= (postalCode == null) ? 0 : postalCode.hashCode();
        h *= 1000003;
        h ^= (primeCity == null) ? 0 : primeCity.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (stateName == null) ? 0 : stateName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the ten strings in index order and constructs the address once.
     */
    public static final class Mapper implements ResponseFieldMapper<Address> {
      @Override
      public Address map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String addressLine1 = reader.readString($responseFields[1]);
        final String addressLine2 = reader.readString($responseFields[2]);
        final String city = reader.readString($responseFields[3]);
        final String country = reader.readString($responseFields[4]);
        final String countryName = reader.readString($responseFields[5]);
        final String postalCode = reader.readString($responseFields[6]);
        final String primeCity = reader.readString($responseFields[7]);
        final String state = reader.readString($responseFields[8]);
        final String stateName = reader.readString($responseFields[9]);
        return new Address(__typename, addressLine1, addressLine2, city, country, countryName, postalCode, primeCity, state, stateName);
      }
    }
  }

  /**
   * A video with optional title and caption and two optional nested objects: file, with url and
   * size, and poster, with url.
   */
  public static class Video {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("caption", "caption", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("file", "file", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("poster", "poster", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @Nullable public final String title;

    @Nullable public final String caption;

    @Nullable public final File file;

    @Nullable public final Poster poster;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; file and poster may each be null on their own.
     */
    public Video(@NonNull String __typename, @Nullable String title, @Nullable String caption,
        @Nullable File file, @Nullable Poster poster) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.caption = caption;
      this.file = file;
      this.poster = poster;
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @Nullable public String title() {
      return this.title;
    }

    @Nullable public String caption() {
      return this.caption;
    }

    @Nullable public File file() {
      return this.file;
    }

    @Nullable public Poster poster() {
      return this.poster;
    }

    /**
     * Writes the strings, then file and poster through their own marshallers, or null for
     * whichever is absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], caption);
          writer.writeObject($responseFields[3], file != null ? file.marshaller() : null);
          writer.writeObject($responseFields[4], poster != null ? poster.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Video{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "caption=" + caption + ", "
          + "file=" + file + ", "
          + "poster=" + poster
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video) {
        Video that = (Video) o;
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.caption == null) ? (that.caption == null) : this.caption.equals(that.caption))
         && ((this.file == null) ? (that.file == null) : this.file.equals(that.file))
         && ((this.poster == null) ? (that.poster == null) : this.poster.equals(that.poster));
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
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (caption == null) ? 0 : caption.hashCode();
        h *= 1000003;
        h ^= (file == null) ? 0 : file.hashCode();
        h *= 1000003;
        h ^= (poster == null) ? 0 : poster.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Video> {
      /**
       * Both nested mappers are created with this Video.Mapper and reused for every video in the
       * list.
       */
      public final File.Mapper fileFieldMapper = new File.Mapper();

      public final Poster.Mapper posterFieldMapper = new Poster.Mapper();

      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String caption = reader.readString($responseFields[2]);
        // file and poster are read as nested objects. If one is present, its own constructor
        // enforces that its required fields are set.
        final File file = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<File>() {
          @Override
          public File read(ResponseReader reader) {
            return fileFieldMapper.map(reader);
          }
        });
        final Poster poster = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Poster>() {
          @Override
          public Poster read(ResponseReader reader) {
            return posterFieldMapper.map(reader);
          }
        });
        // Constructs the video after both nested reads, so a failure inside File or Poster stops
        // the whole video before it is built.
        return new Video(__typename, title, caption, file, poster);
      }
    }
  }

  /**
   * Poster image for a video, in which both the type name and the url are required.
   */
  public static class Poster {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @NonNull public final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are null-checked, so a poster object without a url fails construction.
     */
    public Poster(@NonNull String __typename, @NonNull String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @NonNull public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Poster{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Poster) {
        Poster that = (Poster) o;
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url);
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
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two required strings and constructs the poster.
     */
    public static final class Mapper implements ResponseFieldMapper<Poster> {
      @Override
      public Poster map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new Poster(__typename, url);
      }
    }
  }

  /**
   * Video file data: a required url and a required filesize. It is the only model class here that
   * stores a primitive field.
   */
  public static class File {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("filesize", "filesize", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @NonNull public final String url;

    /**
     * Stored as a primitive int because the descriptor marks it non-optional, so it cannot hold
     * null and defaults to no sentinel value.
     */
    public final int filesize;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public File(@NonNull String __typename, @NonNull String url, int filesize) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.filesize = filesize;
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @NonNull public String url() {
      return this.url;
    }

    public int filesize() {
      return this.filesize;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeInt($responseFields[2], filesize);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "File{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "filesize=" + filesize
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof File) {
        File that = (File) o;
        // filesize is compared with ==, which fits a primitive; the strings are compared with
        // equals.
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url)
         && this.filesize == that.filesize;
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
        h ^= url.hashCode();
        h *= 1000003;
        // An int is its own hash, so filesize is XORed in directly. For example, a filesize of 0
        // leaves h unchanged after the final multiplication by 1000003.
        h ^= filesize;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<File> {
      @Override
      public File map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        // readInt returns a boxed Integer, which is unboxed on assignment to this int, so this
        // field cannot carry null through to the constructor.
        final int filesize = reader.readInt($responseFields[2]);
        return new File(__typename, url, filesize);
      }
    }
  }

  /**
   * Extra hotel data: an optional inRoomDiningLink string and an optional nested roomQRState
   * object.
   */
  public static class HotelExtension {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inRoomDiningLink", "inRoomDiningLink", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("roomQRState", "roomQRState", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @Nullable public final String inRoomDiningLink;

    @Nullable public final RoomQRState roomQRState;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the link and the nested state may each be null.
     */
    public HotelExtension(@NonNull String __typename, @Nullable String inRoomDiningLink,
        @Nullable RoomQRState roomQRState) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.inRoomDiningLink = inRoomDiningLink;
      this.roomQRState = roomQRState;
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @Nullable public String inRoomDiningLink() {
      return this.inRoomDiningLink;
    }

    @Nullable public RoomQRState roomQRState() {
      return this.roomQRState;
    }

    /**
     * Writes the link string, then roomQRState through its own marshaller, or null when it is
     * absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], inRoomDiningLink);
          writer.writeObject($responseFields[2], roomQRState != null ? roomQRState.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HotelExtension{"
          + "__typename=" + __typename + ", "
          + "inRoomDiningLink=" + inRoomDiningLink + ", "
          + "roomQRState=" + roomQRState
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HotelExtension) {
        HotelExtension that = (HotelExtension) o;
        return this.__typename.equals(that.__typename)
         && ((this.inRoomDiningLink == null) ? (that.inRoomDiningLink == null) : this.inRoomDiningLink.equals(that.inRoomDiningLink))
         && ((this.roomQRState == null) ? (that.roomQRState == null) : this.roomQRState.equals(that.roomQRState));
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
        h ^= (inRoomDiningLink == null) ? 0 : inRoomDiningLink.hashCode();
        h *= 1000003;
        h ^= (roomQRState == null) ? 0 : roomQRState.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<HotelExtension> {
      /**
       * Created with this mapper and reused for each hotelExtension object it reads.
       */
      public final RoomQRState.Mapper roomQRStateFieldMapper = new RoomQRState.Mapper();

      @Override
      public HotelExtension map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String inRoomDiningLink = reader.readString($responseFields[1]);
        // Reads the nested roomQRState object through the shared RoomQRState.Mapper; the result is
        // null when the object is absent.
        final RoomQRState roomQRState = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<RoomQRState>() {
          @Override
          public RoomQRState read(ResponseReader reader) {
            return roomQRStateFieldMapper.map(reader);
          }
        });
        return new HotelExtension(__typename, inRoomDiningLink, roomQRState);
      }
    }
  }

  /**
   * Holds one optional eligible flag, kept as a boxed Boolean so that absent stays distinct from
   * false.
   */
  public static class RoomQRState {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("eligible", "eligible", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @Nullable public final Boolean eligible;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RoomQRState(@NonNull String __typename, @Nullable Boolean eligible) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.eligible = eligible;
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @Nullable public Boolean eligible() {
      return this.eligible;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], eligible);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RoomQRState{"
          + "__typename=" + __typename + ", "
          + "eligible=" + eligible
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RoomQRState) {
        RoomQRState that = (RoomQRState) o;
        return this.__typename.equals(that.__typename)
         && ((this.eligible == null) ? (that.eligible == null) : this.eligible.equals(that.eligible));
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so h ends as ((1000003 XOR
        // typename hash) * 1000003) XOR 1231, 1237 or 0 for null.
        h ^= (eligible == null) ? 0 : eligible.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the type name and the optional flag by index, then constructs the state.
     */
    public static final class Mapper implements ResponseFieldMapper<RoomQRState> {
      @Override
      public RoomQRState map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean eligible = reader.readBoolean($responseFields[1]);
        return new RoomQRState(__typename, eligible);
      }
    }
  }

  /**
   * Pet policy with two optional Boolean flags and an optional description string; only __typename
   * is required.
   */
  public static class Pets {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("petsAllowed", "petsAllowed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("servicePetsAllowed", "servicePetsAllowed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull public final String __typename;

    @Nullable public final Boolean petsAllowed;

    @Nullable public final Boolean servicePetsAllowed;

    @Nullable public final String description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; each flag and the description may be null on its own.
     */
    public Pets(@NonNull String __typename, @Nullable Boolean petsAllowed,
        @Nullable Boolean servicePetsAllowed, @Nullable String description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.petsAllowed = petsAllowed;
      this.servicePetsAllowed = servicePetsAllowed;
      this.description = description;
    }

    @NonNull public String __typename() {
      return this.__typename;
    }

    @Nullable public Boolean petsAllowed() {
      return this.petsAllowed;
    }

    @Nullable public Boolean servicePetsAllowed() {
      return this.servicePetsAllowed;
    }

    @Nullable public String description() {
      return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], petsAllowed);
          writer.writeBoolean($responseFields[2], servicePetsAllowed);
          writer.writeString($responseFields[3], description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Pets{"
          + "__typename=" + __typename + ", "
          + "petsAllowed=" + petsAllowed + ", "
          + "servicePetsAllowed=" + servicePetsAllowed + ", "
          + "description=" + description
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality requires both flags and the description to match, with null matching only null,
      // so an unknown flag never equals false.
      if (o instanceof Pets) {
        Pets that = (Pets) o;
        return this.__typename.equals(that.__typename)
         && ((this.petsAllowed == null) ? (that.petsAllowed == null) : this.petsAllowed.equals(that.petsAllowed))
         && ((this.servicePetsAllowed == null) ? (that.servicePetsAllowed == null) : this.servicePetsAllowed.equals(that.servicePetsAllowed))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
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
        h ^= (petsAllowed == null) ? 0 : petsAllowed.hashCode();
        h *= 1000003;
        h ^= (servicePetsAllowed == null) ? 0 : servicePetsAllowed.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the type name, both flags and the description by index, then constructs the pet policy
     * once per hotel.
     */
    public static final class Mapper implements ResponseFieldMapper<Pets> {
      @Override
      public Pets map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean petsAllowed = reader.readBoolean($responseFields[1]);
        final Boolean servicePetsAllowed = reader.readBoolean($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        return new Pets(__typename, petsAllowed, servicePetsAllowed, description);
      }
    }
  }
}
