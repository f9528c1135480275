/*
 * Defines one Apollo GraphQL query that fetches a single hotel by its ctyhocn code and returns its
 * typename, its code, an out-of-scope flag and a thumbnail's high-res source, with the language
 * fixed to zh-CN. A caller builds HotelQuery through the constructor or the Builder, and the
 * Variables object carries the one string variable that OperationRequestBodyComposer puts into the
 * request body. SimpleOperationResponseParser turns a response into Data by way of Data.Mapper,
 * which hands off to Hotel.Mapper and then to ThumbImage.Mapper. Each mapper and marshaller picks
 * fields by index from its class's $responseFields array. The result classes are immutable and
 * cache their toString and hashCode after the first call.
 */
package cn.syvizo.android.hhonors.core.graphql.search;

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
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class HotelQuery implements Query<HotelQuery.Data, HotelQuery.Data, HotelQuery.Variables> {
  // Identifier returned by operationId(); it is a fixed constant and does not vary with the
  // variables.
  public static final String OPERATION_ID = "ed81adeeba599682fd1a11d48912ce9b07a7c7c18376446f19ec4f498f46b70b";

  // Minified once at class load. Only ctyhocn is a variable; language is the literal "zh-CN"
  // inside the text, so every request asks for that language. The $responseFields arrays below
  // describe these same fields, so a change to the selection set needs matching changes there.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query hotel($ctyhocn: String!) {\n"
        + "  hotel(language: \"zh-CN\", ctyhocn: $ctyhocn) {\n"
        + "    __typename\n"
        + "    ctyhocn\n"
        + "    isOutOfScopeHotel\n"
        + "    thumbImage {\n"
        + "      __typename\n"
        + "      hiResSrc\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // Its name() gives "hotel", the operation name declared in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "hotel";
    }
  };

  // The only per-instance state; it is set once in the constructor, so a query's code cannot
  // change after creation.
  private final HotelQuery.Variables variables;

  // Checks ctyhocn before wrapping it, because Variables' own constructor does no check of its
  // own.
  public HotelQuery(@NonNull String ctyhocn) {
    Utils.checkNotNull(ctyhocn, "ctyhocn == null");
    variables = new HotelQuery.Variables(ctyhocn);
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
  public HotelQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<HotelQuery.Data> responseFieldMapper() {
    return new HotelQuery.Data.Mapper();
  }

  // The data type and the wrapped type are the same here, so parsed data passes through unchanged.
  @Override
  public HotelQuery.Data wrapData(HotelQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Defaults to no automatic query persistence, the query document included, and the default
  // scalar adapters; the next overload only swaps the adapters.
  @Override
  public @NonNull
  ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NonNull
  ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NonNull
  ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  // Both BufferedSource overloads end in SimpleOperationResponseParser, which builds Data through
  // responseFieldMapper(); this one supplies the default scalar adapters.
  @Override
  public @NonNull
  Response<HotelQuery.Data> parse(@NonNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NonNull
  Response<HotelQuery.Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NonNull
  Response<HotelQuery.Data> parse(@NonNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NonNull
  Response<HotelQuery.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer so that the ByteString path reuses the
    // BufferedSource parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static HotelQuery.Builder builder() {
    return new HotelQuery.Builder();
  }

  // Mutable helper whose ctyhocn starts out null despite its annotation. Only build() checks it,
  // with the same check the constructor runs.
  public static final class Builder {
    private @NonNull String ctyhocn;

    /**
     * Returns this so that calls can be chained; a later call replaces an earlier value.
     */
    public Builder ctyhocn(@NonNull String ctyhocn) {
      this.ctyhocn = ctyhocn;
      return this;
    }

    public HotelQuery build() {
      Utils.checkNotNull(ctyhocn, "ctyhocn == null");
      return new HotelQuery(ctyhocn);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map from variable name to value, filled in the constructor with the single
     * key "ctyhocn"; transient, so Java serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    private final @NonNull String ctyhocn;

    public Variables(@NonNull String ctyhocn) {
      this.ctyhocn = ctyhocn;
      this.valueMap.put("ctyhocn", ctyhocn);
    }

    public @NonNull String ctyhocn() {
      return ctyhocn;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variable as a String named "ctyhocn", matching the $ctyhocn: String!
      // declaration in QUERY_DOCUMENT.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("ctyhocn", ctyhocn);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry for the root hotel field. Its arguments hold language as the literal "zh-CN"
     * and ctyhocn as a Variable reference naming "ctyhocn", so the value comes from Variables and
     * is not stored here. The true flag marks the field optional, matching the nullable hotel.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forObject("hotel", "hotel", new UnmodifiableMapBuilder<String, Object>(2)
            .put("language", "zh-CN")
            .put("ctyhocn", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "ctyhocn")
                .build())
            .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @Nullable Hotel hotel;

    /**
     * Cached toString result, volatile so that other threads see the finished string; because
     * every field is final, two racing threads simply build equal strings.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot mean "not yet computed".
     */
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
          // A null hotel is written as a null object, so no marshaller is called on it.
          writer.writeObject($responseFields[0], hotel != null ? hotel.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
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
      if (o instanceof HotelQuery.Data) {
        HotelQuery.Data that = (HotelQuery.Data) o;
        return ((this.hotel == null) ? (that.hotel == null) : this.hotel.equals(that.hotel));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is mixed in by multiplying by 1000003 and then XOR-ing in the field's hash.
      // With hotel null: h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (hotel == null) ? 0 : hotel.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<HotelQuery.Data> {
      /**
       * Created once per Mapper and reused on every map call.
       */
      public final Hotel.Mapper hotelFieldMapper = new Hotel.Mapper();

      @Override
      public HotelQuery.Data map(ResponseReader reader) {
        // readObject hands the nested hotel object to this ObjectReader, which delegates to
        // Hotel.Mapper; the result may be null because the field is declared optional.
        final Hotel hotel = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Hotel>() {
          @Override
          public Hotel read(ResponseReader reader) {
            return hotelFieldMapper.map(reader);
          }
        });
        return new HotelQuery.Data(hotel);
      }
    }
  }

  public static class Hotel {
    /**
     * The index order is a contract: marshaller() and Mapper pick entries 0 to 3 by position, so
     * reordering this array means changing both. __typename and ctyhocn are non-optional and the
     * other two are optional, matching the field annotations below.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("ctyhocn", "ctyhocn", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isOutOfScopeHotel", "isOutOfScopeHotel", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("thumbImage", "thumbImage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @NonNull String ctyhocn;

    /**
     * Boxed so that a missing value stays null and is distinct from false.
     */
    public final @Nullable Boolean isOutOfScopeHotel;

    public final @Nullable ThumbImage thumbImage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Hotel(@NonNull String __typename, @NonNull String ctyhocn,
        @Nullable Boolean isOutOfScopeHotel, @Nullable ThumbImage thumbImage) {
      // checkNotNull returns its argument, so the check and the assignment happen in one step.
      // isOutOfScopeHotel and thumbImage are stored unchecked because both may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ctyhocn = Utils.checkNotNull(ctyhocn, "ctyhocn == null");
      this.isOutOfScopeHotel = isOutOfScopeHotel;
      this.thumbImage = thumbImage;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @NonNull String ctyhocn() {
      return this.ctyhocn;
    }

    public @Nullable Boolean isOutOfScopeHotel() {
      return this.isOutOfScopeHotel;
    }

    public @Nullable ThumbImage thumbImage() {
      return this.thumbImage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], ctyhocn);
          writer.writeBoolean($responseFields[2], isOutOfScopeHotel);
          // The nested thumbnail is written with its own marshaller, and a null thumbnail is
          // written as null.
          writer.writeObject($responseFields[3], thumbImage != null ? thumbImage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Hotel{"
          + "__typename=" + __typename + ", "
          + "ctyhocn=" + ctyhocn + ", "
          + "isOutOfScopeHotel=" + isOutOfScopeHotel + ", "
          + "thumbImage=" + thumbImage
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
        // The two required strings are compared directly because the constructor already checked
        // them. The nullable fields use a null-safe comparison in which two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && this.ctyhocn.equals(that.ctyhocn)
         && ((this.isOutOfScopeHotel == null) ? (that.isOutOfScopeHotel == null) : this.isOutOfScopeHotel.equals(that.isOutOfScopeHotel))
         && ((this.thumbImage == null) ? (that.thumbImage == null) : this.thumbImage.equals(that.thumbImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same scheme as Data, one multiply-and-XOR step per field in declaration order.
      // Reordering the steps changes the resulting values, though equal objects still get equal
      // hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= ctyhocn.hashCode();
        h *= 1000003;
        h ^= (isOutOfScopeHotel == null) ? 0 : isOutOfScopeHotel.hashCode();
        h *= 1000003;
        h ^= (thumbImage == null) ? 0 : thumbImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Hotel> {
      /**
       * Nested mapper, created once and reused for every thumbImage read.
       */
      public final ThumbImage.Mapper thumbImageFieldMapper = new ThumbImage.Mapper();

      @Override
      public Hotel map(ResponseReader reader) {
        // Reads the fields in array order. A null __typename or ctyhocn from the reader reaches
        // the checks in the Hotel constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String ctyhocn = reader.readString($responseFields[1]);
        final Boolean isOutOfScopeHotel = reader.readBoolean($responseFields[2]);
        final ThumbImage thumbImage = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<ThumbImage>() {
          @Override
          public ThumbImage read(ResponseReader reader) {
            return thumbImageFieldMapper.map(reader);
          }
        });
        return new Hotel(__typename, ctyhocn, isOutOfScopeHotel, thumbImage);
      }
    }
  }

  public static class ThumbImage {
    /**
     * __typename is required, while hiResSrc is marked optional and may be null.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("hiResSrc", "hiResSrc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String hiResSrc;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ThumbImage(@NonNull String __typename, @Nullable String hiResSrc) {
      // Only __typename is checked; hiResSrc is stored as given.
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

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null hiResSrc contributes 0 to the mix.
        h ^= (hiResSrc == null) ? 0 : hiResSrc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ThumbImage> {
      @Override
      public ThumbImage map(ResponseReader reader) {
        // Reads both scalars in array order and builds the value, since nothing is nested below
        // this level.
        final String __typename = reader.readString($responseFields[0]);
        final String hiResSrc = reader.readString($responseFields[1]);
        return new ThumbImage(__typename, hiResSrc);
      }
    }
  }
}
