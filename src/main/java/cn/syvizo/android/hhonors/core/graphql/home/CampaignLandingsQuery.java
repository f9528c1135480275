/*
 * Defines a GraphQL query that fetches campaign landing pages, optionally filtered by a list of
 * codes and a channel, and turns the JSON reply into immutable value objects. A caller builds the
 * query through Builder, which wraps each argument in an Input. Variables keeps only the defined
 * inputs and writes them into the request body, which OperationRequestBodyComposer assembles
 * together with the minified query text. On the way back, parse hands the bytes and this query to
 * SimpleOperationResponseParser; responseFieldMapper() supplies Data.Mapper, which delegates each
 * nested object to the Mapper of CampaignLanding, and from there to Header, Content (with Category
 * and Collection), Footer and Skin. Every response class keeps a static $responseFields array
 * whose index order is shared by its Mapper and its marshaller, and it caches toString and
 * hashCode in transient volatile fields.
 */
package cn.syvizo.android.hhonors.core.graphql.home;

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

public final class CampaignLandingsQuery implements Query<CampaignLandingsQuery.Data, CampaignLandingsQuery.Data, CampaignLandingsQuery.Variables> {
  /**
   * Fixed identifier that operationId() returns. The request composer can use it to name this
   * operation, alongside or instead of the query text. It must be kept in step with QUERY_DOCUMENT
   * whenever the selection set changes.
   */
  public static final String OPERATION_ID = "2a1744fc6c45554c43266e529f84642d471b2ac751b2afbd4e12746a69250505";

  /**
   * The query text is built once at class load and passed through the minifier, so the newlines
   * and indentation below do not reach the server. Each selection here must have a matching entry,
   * in the same order, in the $responseFields array of the class that reads it. __typename is
   * requested at every level because every response constructor rejects a null __typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query campaignLandings($codes: [String!], $channel: String) {\n"
        + "  campaignLandings(codes: $codes, channel: $channel) {\n"
        + "    __typename\n"
        + "    channel\n"
        + "    order\n"
        + "    trackingCode\n"
        + "    startDate\n"
        + "    endDate\n"
        + "    code\n"
        + "    name\n"
        + "    campaignName\n"
        + "    campaignType\n"
        + "    containFaq\n"
        + "    containTC\n"
        + "    faq\n"
        + "    termsAndConditions\n"
        + "    enableSearching\n"
        + "    header {\n"
        + "      __typename\n"
        + "      type\n"
        + "      url\n"
        + "      link\n"
        + "      orientation\n"
        + "    }\n"
        + "    content {\n"
        + "      __typename\n"
        + "      categories {\n"
        + "        __typename\n"
        + "        name\n"
        + "        type\n"
        + "      }\n"
        + "      collections {\n"
        + "        __typename\n"
        + "        category\n"
        + "        name\n"
        + "        url\n"
        + "        link\n"
        + "      }\n"
        + "    }\n"
        + "    footer {\n"
        + "      __typename\n"
        + "      type\n"
        + "      url\n"
        + "      link\n"
        + "      orientation\n"
        + "      campaignInternalTrackingCode\n"
        + "    }\n"
        + "    skin {\n"
        + "      __typename\n"
        + "      bgColor\n"
        + "      categoryTitleColor\n"
        + "      categoryLineColor\n"
        + "      searchBorderColor\n"
        + "      searchBgColor\n"
        + "      searchTxtColor\n"
        + "      searchIcon\n"
        + "      tcTxtColor\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous constant returned by name(). Its name matches the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "campaignLandings";
    }
  };

  /**
   * Built once in the constructor and returned unchanged by variables(), so a query instance
   * always sends the same arguments.
   */
  private final CampaignLandingsQuery.Variables variables;

  /**
   * Both parameters must be Input wrappers, even when the caller wants to send nothing.
   * Input.absent() is the way to leave an argument out. A bare null fails fast in checkNotNull
   * with a NullPointerException carrying the given message, before Variables is created.
   */
  public CampaignLandingsQuery(@NonNull Input<List<String>> codes,
      @NonNull Input<String> channel) {
    Utils.checkNotNull(codes, "codes == null");
    Utils.checkNotNull(channel, "channel == null");
    variables = new CampaignLandingsQuery.Variables(codes, channel);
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
  public CampaignLandingsQuery.Data wrapData(CampaignLandingsQuery.Data data) {
    return data;
  }

  @Override
  public CampaignLandingsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CampaignLandingsQuery.Data> responseFieldMapper() {
    return new CampaignLandingsQuery.Data.Mapper();
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for automatic persisted queries and true for including the query document, so
    // the body carries the full query text plus the variables, converted with the supplied scalar
    // adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody() {
    // Same as the overload above, but uses the library's default scalar adapters. With the
    // defaults, DATETIME values get no custom conversion from adapters registered elsewhere.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags. For example, persisted-query mode with withQueryDocument
    // false sends the operation id without the text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<CampaignLandingsQuery.Data> parse(@NonNull BufferedSource source) throws
      IOException {
    // Parses with the default scalar adapters, so startDate and endDate arrive in whatever form
    // the default handling produces for the custom DATETIME type.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<CampaignLandingsQuery.Data> parse(
      @NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The shared parser reads the JSON envelope from source and uses this query's response mapper
    // for the data part. An IOException from the source propagates to the caller.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<CampaignLandingsQuery.Data> parse(@NonNull ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<CampaignLandingsQuery.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer, which is a BufferedSource, so the ByteString
    // overloads reuse the stream-based parsing path instead of duplicating it.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Entry point for building a query. Any argument not set on the Builder stays absent and is left
   * out of the request.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable builder that holds the two arguments as Input values. Both start as Input.absent(), so
   * build() without any setter produces a query with an empty variable map.
   */
  public static final class Builder {
    private Input<List<String>> codes = Input.absent();

    private Input<String> channel = Input.absent();

    /**
     * Input.fromNullable marks the argument as defined even when codes is null. A null here
     * therefore sends an explicit null for codes, which differs from never calling this method,
     * where codes is omitted entirely.
     */
    public Builder codes(@Nullable List<String> codes) {
      this.codes = Input.fromNullable(codes);
      return this;
    }

    /**
     * Accepts a ready-made Input, including Input.absent(), to undo an earlier codes(...) call. A
     * bare null is rejected with a NullPointerException.
     */
    public Builder codesInput(@NonNull Input<List<String>> codes) {
      this.codes = Utils.checkNotNull(codes, "codes == null");
      return this;
    }

    /**
     * As with codes, passing null defines the argument with a null value, so the request carries
     * channel: null instead of omitting it.
     */
    public Builder channel(@Nullable String channel) {
      this.channel = Input.fromNullable(channel);
      return this;
    }

    /**
     * Takes a prepared Input for channel. The null check keeps the Builder from passing a null
     * Input to the query constructor, which would otherwise throw there.
     */
    public Builder channelInput(@NonNull Input<String> channel) {
      this.channel = Utils.checkNotNull(channel, "channel == null");
      return this;
    }

    /**
     * Each call creates a new query from the current field values. The Builder can be reused, and
     * later setters do not affect queries that were already built.
     */
    public CampaignLandingsQuery build() {
      return new CampaignLandingsQuery(codes, channel);
    }
  }

  /**
   * Holds the two inputs and exposes them in two forms: as a map for callers that inspect
   * variables, and as a marshaller that writes them into the request body. Both forms skip any
   * input whose defined flag is false.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<List<String>> codes;

    private final Input<String> channel;

    /**
     * LinkedHashMap keeps insertion order, so codes always comes before channel when both are
     * present. The map is transient, so it is not part of serialized state; the Input fields are
     * the source of truth.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Fills valueMap only with defined inputs. For example, builder().codes(Arrays.asList("A",
     * "B")).build() yields a map of {codes=[A, B]} with no channel key at all, while channel(null)
     * would add channel=null.
     */
    public Variables(Input<List<String>> codes, Input<String> channel) {
      this.codes = codes;
      this.channel = channel;
      if (codes.defined) {
        valueMap.put("codes", codes.value);
      }
      if (channel.defined) {
        valueMap.put("channel", channel.value);
      }
    }

    public Input<List<String>> codes() {
      return codes;
    }

    public Input<String> channel() {
      return channel;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map. Callers cannot add or remove variables, and
      // the map is not copied on each call.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Returns a new marshaller each time. It reads the same codes and channel fields as
      // valueMap, so the request body and the map agree on which variables exist.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (codes.defined) {
            // A defined codes input with a null value reaches the writer with a null ListWriter,
            // which is how an explicit null list is sent. A non-null list goes through the
            // anonymous writer, one string per element, in list order.
            writer.writeList("codes", codes.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                // The cast only restates the declared element type. Elements are written in
                // iteration order, so an empty list produces an empty JSON array rather than null.
                for (String $item : ((List<String>) codes.value)) {
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
          // An absent channel writes nothing. A defined one writes its value, including null,
          // under the key "channel".
          if (channel.defined) {
            writer.writeString("channel", (String) channel.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response. It holds the single top-level campaignLandings field, which may be null
   * or a list of CampaignLanding items as read by Mapper.
   */
  public static class Data implements Operation.Data {
    /**
     * The only entry describes campaignLandings as a nullable list. Its argument map refers to the
     * codes and channel variables by name rather than carrying literal values, so the field is
     * identified by the same arguments the request sent.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forList("campaignLandings", "campaignLandings", new UnmodifiableMapBuilder<String, Object>(2)
         .put("codes", new UnmodifiableMapBuilder<String, Object>(2)
           .put("kind", "Variable")
           .put("variableName", "codes")
         .build())
         .put("channel", new UnmodifiableMapBuilder<String, Object>(2)
           .put("kind", "Variable")
           .put("variableName", "channel")
         .build())
       .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    public final List<CampaignLanding> campaignLandings;

    /**
     * Cache for toString. It is transient and volatile, so the value is rebuilt after
     * deserialization and, once written, is visible to other threads. Two threads racing may both
     * build it, but the result is identical because every field is final.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, valid only when $hashCodeMemoized is true. It is written before the flag so
     * that a reader who sees the flag also sees the hash.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<CampaignLanding> campaignLandings) {
      this.campaignLandings = campaignLandings;
    }

    @Nullable
    public List<CampaignLanding> campaignLandings() {
      return this.campaignLandings;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list under $responseFields[0]. Each item is cast to CampaignLanding and
          // serialized through that item's own marshaller, so nested objects are written
          // recursively by their own classes.
          writer.writeList($responseFields[0], campaignLandings, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((CampaignLanding) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Builds the string once and reuses it. For example, a Data with a null list prints as
      // Data{campaignLandings=null}.
      if ($toString == null) {
        $toString = "Data{"
          + "campaignLandings=" + campaignLandings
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
        // Null-safe comparison: two Data objects with null lists are equal. Otherwise list
        // equality applies, which compares CampaignLanding elements one by one in order.
        return ((this.campaignLandings == null) ? (that.campaignLandings == null) : this.campaignLandings.equals(that.campaignLandings));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-xor scheme, with a null list contributing 0. For example, a null list gives
      // 1 * 1000003 ^ 0 = 1000003, and an empty list, whose List hash is 1, gives 1000003 ^ 1 =
      // 1000002.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (campaignLandings == null) ? 0 : campaignLandings.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper per Data.Mapper instance, reused for every list element. It holds only
       * its own child mappers, so reusing it across elements is harmless.
       */
      public final CampaignLanding.Mapper campaignLandingFieldMapper = new CampaignLanding.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // For each element, the list reader opens the JSON object and hands it to
        // campaignLandingFieldMapper. A null or missing list leaves campaignLandings null, which
        // the Data constructor accepts.
        final List<CampaignLanding> campaignLandings = reader.readList($responseFields[0], new ResponseReader.ListReader<CampaignLanding>() {
          @Override
          public CampaignLanding read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CampaignLanding>() {
              @Override
              public CampaignLanding read(ResponseReader reader) {
                return campaignLandingFieldMapper.map(reader);
              }
            });
          }
        });

        // Data performs no checks of its own. Validation happens in the nested constructors, such
        // as the non-null __typename check in CampaignLanding.
        return new Data(campaignLandings);
      }
    }
  }

  /**
   * A structure defining the header part of a specific campaign landing page.
   */
  public static class Header {
    /**
     * Index order here is the contract used by marshaller() and Mapper.map: 0 __typename, 1 type,
     * 2 url, 3 link, 4 orientation. Only __typename is declared non-optional (false); the rest may
     * be null.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("link", "link", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orientation", "orientation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String type;

    @Nullable
    public final String url;

    @Nullable
    public final String link;

    @Nullable
    public final String orientation;

    /**
     * Lazily built string form. It is transient so it is not serialized with the object.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A structure defining the header part of a specific campaign landing page.
     */
    public Header(@NonNull String __typename, @Nullable String type, @Nullable String url, @Nullable String link, @Nullable String orientation) {
      // A response item without __typename fails here with a NullPointerException while mapping,
      // whereas any of the other four fields may simply be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.url = url;
      this.link = link;
      this.orientation = orientation;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String type() {
      return this.type;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    @Nullable
    public String link() {
      return this.link;
    }

    @Nullable
    public String orientation() {
      return this.orientation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same index order that Mapper reads them, so a marshalled
          // Header read back by Mapper yields an equal object.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], url);
          writer.writeString($responseFields[3], link);
          writer.writeString($responseFields[4], orientation);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Nulls appear as the text null. For example, a header with only __typename set prints its
        // type, url, link and orientation as null.
        $toString = "Header{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "url=" + url + ", "
          + "link=" + link + ", "
          + "orientation=" + orientation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Header) {
        Header that = (Header) o;
        // __typename is compared directly because the constructor guarantees it is non-null. Each
        // nullable field treats two nulls as equal and one null as unequal.
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.link == null) ? (that.link == null) : this.link.equals(that.link))
         && ((this.orientation == null) ? (that.orientation == null) : this.orientation.equals(that.orientation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the five fields in declaration order: multiply by 1000003, then xor the field hash,
      // with null counting as 0. int overflow simply wraps, which is expected for hashing. The
      // result is cached together with the flag.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (link == null) ? 0 : link.hashCode();
        h *= 1000003;
        h ^= (orientation == null) ? 0 : orientation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Header> {
      @Override
      public Header map(ResponseReader reader) {
        // Reads by index from $responseFields. A missing nullable field comes back null, and a
        // null __typename is caught by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final String link = reader.readString($responseFields[3]);
        final String orientation = reader.readString($responseFields[4]);
        return new Header(__typename, type, url, link, orientation);
      }
    }
  }

  /**
   * A structure defining the content part of a specific campaign landing page.
   */
  public static class Content {
    /**
     * Index order: 0 __typename, 1 categories list, 2 collections list. Both lists are optional,
     * so a response may carry either, both or neither.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("categories", "categories", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("collections", "collections", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final List<Category> categories;

    @Nullable
    public final List<Collection> collections;

    /**
     * Cached string form of this Content, built on first use.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A structure defining the content part of a specific campaign landing page.
     */
    public Content(@NonNull String __typename, @Nullable List<Category> categories, @Nullable List<Collection> collections) {
      // Only __typename is required. Either list may be null, which is different from an empty
      // list: equals and hashCode treat the two cases differently.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.categories = categories;
      this.collections = collections;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<Category> categories() {
      return this.categories;
    }

    @Nullable
    public List<Collection> collections() {
      return this.collections;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null categories list is handed to the writer as null. Otherwise each element is cast
          // to Category and written through its own marshaller, in list order.
          writer.writeList($responseFields[1], categories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Category) item).marshaller());
              }
            }
          });
          // Same pattern for collections. Items are cast to Collection, the nested class of that
          // name, not the java.util interface.
          writer.writeList($responseFields[2], collections, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Collection) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The nested lists print with their elements' own toString, so a Content shows every
        // Category and Collection in full.
        $toString = "Content{"
          + "__typename=" + __typename + ", "
          + "categories=" + categories + ", "
          + "collections=" + collections
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Content) {
        Content that = (Content) o;
        // List equality is order-sensitive, so the same categories in a different order make two
        // Content objects unequal.
        return this.__typename.equals(that.__typename)
         && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories))
         && ((this.collections == null) ? (that.collections == null) : this.collections.equals(that.collections));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three steps of the multiply-xor fold: __typename, then categories, then collections. List
      // hashes depend on the cached hashCode of each element.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (categories == null) ? 0 : categories.hashCode();
        h *= 1000003;
        h ^= (collections == null) ? 0 : collections.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Content> {
      /**
       * Child mappers are kept as fields and reused across list items. Collection here again
       * refers to the nested response class.
       */
      public final Category.Mapper categoryFieldMapper = new Category.Mapper();

      public final Collection.Mapper collectionFieldMapper = new Collection.Mapper();

      @Override
      public Content map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads each categories element as an object through categoryFieldMapper. A null or
        // missing list leaves categories null.
        final List<Category> categories = reader.readList($responseFields[1], new ResponseReader.ListReader<Category>() {
          @Override
          public Category read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Category>() {
              @Override
              public Category read(ResponseReader reader) {
                return categoryFieldMapper.map(reader);
              }
            });
          }
        });
        // Reads collections the same way. Both lists are fully read before the constructor runs,
        // so a failure in any item aborts the whole Content.
        final List<Collection> collections = reader.readList($responseFields[2], new ResponseReader.ListReader<Collection>() {
          @Override
          public Collection read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Collection>() {
              @Override
              public Collection read(ResponseReader reader) {
                return collectionFieldMapper.map(reader);
              }
            });
          }
        });
        // Assembles the result in field order. The constructor's non-null check on __typename is
        // the only validation.
        return new Content(__typename, categories, collections);
      }
    }
  }

  /**
   * A structure defining the campaign category
   */
  public static class Category {
    /**
     * Index order: 0 __typename, 1 name, 2 type. Only __typename is non-optional.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String name;

    @Nullable
    public final String type;

    /**
     * Lazily built string form of the category.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A structure defining the campaign category
     */
    public Category(@NonNull String __typename, @Nullable String name, @Nullable String type) {
      // Rejects a null __typename with a NullPointerException. name and type are stored unchecked
      // and may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.type = type;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order that Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], type);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // For example, a Category with __typename "Category", a null name and type "x" prints as
        // Category{__typename=Category, name=null, type=x}.
        $toString = "Category{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Category) {
        Category that = (Category) o;
        // Field-by-field, null-safe comparison. It must stay consistent with hashCode below, so
        // any field added here also belongs in the fold there.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the other classes: for each field, multiply by 1000003 and xor its hash,
      // with null as 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Category> {
      @Override
      public Category map(ResponseReader reader) {
        // Reads the three strings by index. The order must match $responseFields so that name and
        // type are not swapped.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        return new Category(__typename, name, type);
      }
    }
  }

  /**
   * A structure defining the specific campaign content depending on its category.
   */
  public static class Collection {
    /**
     * Index order: 0 __typename, 1 category, 2 name, 3 url, 4 link. Only __typename is
     * non-optional.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("category", "category", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("link", "link", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String category;

    @Nullable
    public final String name;

    @Nullable
    public final String url;

    @Nullable
    public final String link;

    /**
     * String cache, transient and volatile like in the sibling classes.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A structure defining the specific campaign content depending on its category.
     */
    public Collection(@NonNull String __typename, @Nullable String category, @Nullable String name,
        @Nullable String url, @Nullable String link) {
      // __typename must be present. All other fields, including category, may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.category = category;
      this.name = name;
      this.url = url;
      this.link = link;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String category() {
      return this.category;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    @Nullable
    public String link() {
      return this.link;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes five strings in index order. Swapping two lines would swap values in the
          // output, because fields are identified by their descriptor.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], category);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], url);
          writer.writeString($responseFields[4], link);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Produces a readable dump of all five fields, with nulls shown as null.
        $toString = "Collection{"
          + "__typename=" + __typename + ", "
          + "category=" + category + ", "
          + "name=" + name + ", "
          + "url=" + url + ", "
          + "link=" + link
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Collection) {
        Collection that = (Collection) o;
        // Two collections are equal only if all five fields match, with nulls equal only to nulls.
        return this.__typename.equals(that.__typename)
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.link == null) ? (that.link == null) : this.link.equals(that.link));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The five-step fold in declaration order. Reordering the steps changes the hash but not
      // correctness, as long as equals compares the same fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (link == null) ? 0 : link.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Collection> {
      @Override
      public Collection map(ResponseReader reader) {
        // Reads by index and builds the object. A missing __typename surfaces as a
        // NullPointerException from the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String category = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        final String link = reader.readString($responseFields[4]);
        return new Collection(__typename, category, name, url, link);
      }
    }
  }

  /**
   * A structure defining the footer part of a specific campaign landing page.
   */
  public static class Footer {
    /**
     * Like Header, plus campaignInternalTrackingCode at index 5. Only __typename is non-optional.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("link", "link", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orientation", "orientation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("campaignInternalTrackingCode", "campaignInternalTrackingCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String type;

    @Nullable
    public final String url;

    @Nullable
    public final String link;

    @Nullable
    public final String orientation;

    @Nullable
    public final String campaignInternalTrackingCode;

    /**
     * String cache for this footer.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A structure defining the footer part of a specific campaign landing page.
     */
    public Footer(@NonNull String __typename, @Nullable String type, @Nullable String url,
        @Nullable String link, @Nullable String orientation,
        @Nullable String campaignInternalTrackingCode) {
      // Only __typename is checked. The six strings are stored exactly as read.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.url = url;
      this.link = link;
      this.orientation = orientation;
      this.campaignInternalTrackingCode = campaignInternalTrackingCode;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String type() {
      return this.type;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    @Nullable
    public String link() {
      return this.link;
    }

    @Nullable
    public String orientation() {
      return this.orientation;
    }

    @Nullable
    public String campaignInternalTrackingCode() {
      return this.campaignInternalTrackingCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes all six fields in index order, ending with campaignInternalTrackingCode.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], url);
          writer.writeString($responseFields[3], link);
          writer.writeString($responseFields[4], orientation);
          writer.writeString($responseFields[5], campaignInternalTrackingCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Includes campaignInternalTrackingCode, which is the only field that distinguishes the
        // printed form from a Header's.
        $toString = "Footer{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "url=" + url + ", "
          + "link=" + link + ", "
          + "orientation=" + orientation + ", "
          + "campaignInternalTrackingCode=" + campaignInternalTrackingCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Footer) {
        Footer that = (Footer) o;
        // Header and Footer never compare equal to each other, because each instanceof check
        // accepts only its own class.
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.link == null) ? (that.link == null) : this.link.equals(that.link))
         && ((this.orientation == null) ? (that.orientation == null) : this.orientation.equals(that.orientation))
         && ((this.campaignInternalTrackingCode == null) ? (that.campaignInternalTrackingCode == null) : this.campaignInternalTrackingCode.equals(that.campaignInternalTrackingCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six-step multiply-xor fold. As in the other classes, the result is cached after the first
      // call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (link == null) ? 0 : link.hashCode();
        h *= 1000003;
        h ^= (orientation == null) ? 0 : orientation.hashCode();
        h *= 1000003;
        h ^= (campaignInternalTrackingCode == null) ? 0 : campaignInternalTrackingCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Footer> {
      @Override
      public Footer map(ResponseReader reader) {
        // Reads the six strings by index and passes them to the constructor in the same order.
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final String link = reader.readString($responseFields[3]);
        final String orientation = reader.readString($responseFields[4]);
        final String campaignInternalTrackingCode = reader.readString($responseFields[5]);
        return new Footer(__typename, type, url, link, orientation, campaignInternalTrackingCode);
      }
    }
  }

  /**
   * A structure defining a specific campaign landing page.
   */
  public static class CampaignLanding {
    /**
     * Index order drives Mapper and marshaller: strings, an int (order), two DATETIME custom
     * scalars (4, 5), three booleans (10, 11, 14), lists at 15 (header) and 17 (footer), and
     * objects at 16 (content) and 18 (skin). Only __typename is non-optional.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("channel", "channel", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("order", "order", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("trackingCode", "trackingCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("endDate", "endDate", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("campaignName", "campaignName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("campaignType", "campaignType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("containFaq", "containFaq", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("containTC", "containTC", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("faq", "faq", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("termsAndConditions", "termsAndConditions", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("enableSearching", "enableSearching", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("header", "header", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("footer", "footer", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("skin", "skin", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String channel;

    /**
     * Boxed so that a missing or null order stays distinguishable from 0.
     */
    @Nullable
    public final Integer order;

    @Nullable
    public final String trackingCode;

    /**
     * Typed as Object because DATETIME is a custom scalar. Its runtime type depends on the
     * ScalarTypeAdapters used when parsing.
     */
    @Nullable
    public final Object startDate;

    @Nullable
    public final Object endDate;

    @Nullable
    public final String code;

    @Nullable
    public final String name;

    @Nullable
    public final String campaignName;

    @Nullable
    public final String campaignType;

    /**
     * Boxed Boolean: null means the response gave no value, which is distinct from false.
     */
    @Nullable
    public final Boolean containFaq;

    @Nullable
    public final Boolean containTC;

    @Nullable
    public final String faq;

    @Nullable
    public final String termsAndConditions;

    @Nullable
    public final Boolean enableSearching;

    /**
     * A list, unlike content and skin, so a landing page can carry several headers. The same holds
     * for footer.
     */
    @Nullable
    public final List<Header> header;

    @Nullable
    public final Content content;

    @Nullable
    public final List<Footer> footer;

    @Nullable
    public final Skin skin;

    /**
     * String cache for the whole landing page, including its nested objects.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A structure defining a specific campaign landing page.
     */
    public CampaignLanding(@NonNull String __typename, @Nullable String channel,
        @Nullable Integer order, @Nullable String trackingCode, @Nullable Object startDate,
        @Nullable Object endDate, @Nullable String code, @Nullable String name,
        @Nullable String campaignName, @Nullable String campaignType,
        @Nullable Boolean containFaq, @Nullable Boolean containTC, @Nullable String faq,
        @Nullable String termsAndConditions, @Nullable Boolean enableSearching,
        @Nullable List<Header> header, @Nullable Content content, @Nullable List<Footer> footer,
        @Nullable Skin skin) {
      // Validates only __typename. Every other field, including nested objects and lists, may be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.channel = channel;
      this.order = order;
      this.trackingCode = trackingCode;
      this.startDate = startDate;
      this.endDate = endDate;
      this.code = code;
      this.name = name;
      this.campaignName = campaignName;
      this.campaignType = campaignType;
      this.containFaq = containFaq;
      this.containTC = containTC;
      this.faq = faq;
      this.termsAndConditions = termsAndConditions;
      this.enableSearching = enableSearching;
      this.header = header;
      this.content = content;
      this.footer = footer;
      this.skin = skin;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String channel() {
      return this.channel;
    }

    @Nullable
    public Integer order() {
      return this.order;
    }

    @Nullable
    public String trackingCode() {
      return this.trackingCode;
    }

    @Nullable
    public Object startDate() {
      return this.startDate;
    }

    @Nullable
    public Object endDate() {
      return this.endDate;
    }

    @Nullable
    public String code() {
      return this.code;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String campaignName() {
      return this.campaignName;
    }

    @Nullable
    public String campaignType() {
      return this.campaignType;
    }

    @Nullable
    public Boolean containFaq() {
      return this.containFaq;
    }

    @Nullable
    public Boolean containTC() {
      return this.containTC;
    }

    @Nullable
    public String faq() {
      return this.faq;
    }

    @Nullable
    public String termsAndConditions() {
      return this.termsAndConditions;
    }

    @Nullable
    public Boolean enableSearching() {
      return this.enableSearching;
    }

    @Nullable
    public List<Header> header() {
      return this.header;
    }

    @Nullable
    public Content content() {
      return this.content;
    }

    @Nullable
    public List<Footer> footer() {
      return this.footer;
    }

    @Nullable
    public Skin skin() {
      return this.skin;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], channel);
          // Writes the boxed Integer, so a null order is written as null rather than 0.
          writer.writeInt($responseFields[2], order);
          writer.writeString($responseFields[3], trackingCode);
          // The cast holds because $responseFields[4] and [5] were created with forCustomType.
          // Writing a custom scalar needs the CustomTypeField to look up its adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], startDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], endDate);
          writer.writeString($responseFields[6], code);
          writer.writeString($responseFields[7], name);
          writer.writeString($responseFields[8], campaignName);
          writer.writeString($responseFields[9], campaignType);
          // The three boolean fields are written with their boxed values, so nulls survive a
          // marshal and read round trip.
          writer.writeBoolean($responseFields[10], containFaq);
          writer.writeBoolean($responseFields[11], containTC);
          writer.writeString($responseFields[12], faq);
          writer.writeString($responseFields[13], termsAndConditions);
          writer.writeBoolean($responseFields[14], enableSearching);
          // Header items are written through their own marshallers, so their field order follows
          // Header.$responseFields.
          writer.writeList($responseFields[15], header, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Header) item).marshaller());
              }
            }
          });
          // A null content is written as a null object, because there is no marshaller to call.
          writer.writeObject($responseFields[16], content != null ? content.marshaller() : null);
          // Footer items are written in list order through Footer's own marshaller.
          writer.writeList($responseFields[17], footer, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Footer) item).marshaller());
              }
            }
          });
          // skin gets the same null handling as content.
          writer.writeObject($responseFields[18], skin != null ? skin.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The string can be long, because nested lists and objects print in full through their own
        // toString.
        $toString = "CampaignLanding{"
          + "__typename=" + __typename + ", "
          + "channel=" + channel + ", "
          + "order=" + order + ", "
          + "trackingCode=" + trackingCode + ", "
          + "startDate=" + startDate + ", "
          + "endDate=" + endDate + ", "
          + "code=" + code + ", "
          + "name=" + name + ", "
          + "campaignName=" + campaignName + ", "
          + "campaignType=" + campaignType + ", "
          + "containFaq=" + containFaq + ", "
          + "containTC=" + containTC + ", "
          + "faq=" + faq + ", "
          + "termsAndConditions=" + termsAndConditions + ", "
          + "enableSearching=" + enableSearching + ", "
          + "header=" + header + ", "
          + "content=" + content + ", "
          + "footer=" + footer + ", "
          + "skin=" + skin
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CampaignLanding) {
        CampaignLanding that = (CampaignLanding) o;
        // Compares all nineteen fields. Nested Header, Content, Footer and Skin values are
        // compared with their own equals, and startDate and endDate use the equals of whatever
        // type the scalar adapter produced.
        return this.__typename.equals(that.__typename)
         && ((this.channel == null) ? (that.channel == null) : this.channel.equals(that.channel))
         && ((this.order == null) ? (that.order == null) : this.order.equals(that.order))
         && ((this.trackingCode == null) ? (that.trackingCode == null) : this.trackingCode.equals(that.trackingCode))
         && ((this.startDate == null) ? (that.startDate == null) : this.startDate.equals(that.startDate))
         && ((this.endDate == null) ? (that.endDate == null) : this.endDate.equals(that.endDate))
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.campaignName == null) ? (that.campaignName == null) : this.campaignName.equals(that.campaignName))
         && ((this.campaignType == null) ? (that.campaignType == null) : this.campaignType.equals(that.campaignType))
         && ((this.containFaq == null) ? (that.containFaq == null) : this.containFaq.equals(that.containFaq))
         && ((this.containTC == null) ? (that.containTC == null) : this.containTC.equals(that.containTC))
         && ((this.faq == null) ? (that.faq == null) : this.faq.equals(that.faq))
         && ((this.termsAndConditions == null) ? (that.termsAndConditions == null) : this.termsAndConditions.equals(that.termsAndConditions))
         && ((this.enableSearching == null) ? (that.enableSearching == null) : this.enableSearching.equals(that.enableSearching))
         && ((this.header == null) ? (that.header == null) : this.header.equals(that.header))
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.footer == null) ? (that.footer == null) : this.footer.equals(that.footer))
         && ((this.skin == null) ? (that.skin == null) : this.skin.equals(that.skin));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Nineteen-step fold in field order. The nested hashes come from the cached hashCode of each
      // child object.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (channel == null) ? 0 : channel.hashCode();
        h *= 1000003;
        h ^= (order == null) ? 0 : order.hashCode();
        h *= 1000003;
        h ^= (trackingCode == null) ? 0 : trackingCode.hashCode();
        h *= 1000003;
        h ^= (startDate == null) ? 0 : startDate.hashCode();
        h *= 1000003;
        h ^= (endDate == null) ? 0 : endDate.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (campaignName == null) ? 0 : campaignName.hashCode();
        h *= 1000003;
        h ^= (campaignType == null) ? 0 : campaignType.hashCode();
        h *= 1000003;
        h ^= (containFaq == null) ? 0 : containFaq.hashCode();
        h *= 1000003;
        h ^= (containTC == null) ? 0 : containTC.hashCode();
        h *= 1000003;
        h ^= (faq == null) ? 0 : faq.hashCode();
        h *= 1000003;
        h ^= (termsAndConditions == null) ? 0 : termsAndConditions.hashCode();
        h *= 1000003;
        h ^= (enableSearching == null) ? 0 : enableSearching.hashCode();
        h *= 1000003;
        h ^= (header == null) ? 0 : header.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (footer == null) ? 0 : footer.hashCode();
        h *= 1000003;
        h ^= (skin == null) ? 0 : skin.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CampaignLanding> {
      /**
       * One child mapper per nested type, created with this mapper and reused for every landing
       * page it maps.
       */
      public final Header.Mapper headerFieldMapper = new Header.Mapper();

      public final Content.Mapper contentFieldMapper = new Content.Mapper();

      public final Footer.Mapper footerFieldMapper = new Footer.Mapper();

      public final Skin.Mapper skinFieldMapper = new Skin.Mapper();

      @Override
      public CampaignLanding map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String channel = reader.readString($responseFields[1]);
        final Integer order = reader.readInt($responseFields[2]);
        final String trackingCode = reader.readString($responseFields[3]);
        // The custom read goes through the scalar adapters configured for parsing, which is why
        // the descriptor must be cast to CustomTypeField.
        final Object startDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final Object endDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String code = reader.readString($responseFields[6]);
        final String name = reader.readString($responseFields[7]);
        final String campaignName = reader.readString($responseFields[8]);
        final String campaignType = reader.readString($responseFields[9]);
        final Boolean containFaq = reader.readBoolean($responseFields[10]);
        final Boolean containTC = reader.readBoolean($responseFields[11]);
        final String faq = reader.readString($responseFields[12]);
        final String termsAndConditions = reader.readString($responseFields[13]);
        final Boolean enableSearching = reader.readBoolean($responseFields[14]);
        // Each header element is read as an object through headerFieldMapper. A missing list
        // leaves header null.
        final List<Header> header = reader.readList($responseFields[15], new ResponseReader.ListReader<Header>() {
          @Override
          public Header read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Header>() {
              @Override
              public Header read(ResponseReader reader) {
                return headerFieldMapper.map(reader);
              }
            });
          }
        });
        // content is a single object, so readObject is used instead of readList. A null in the
        // response leaves content null.
        final Content content = reader.readObject($responseFields[16], new ResponseReader.ObjectReader<Content>() {
          @Override
          public Content read(ResponseReader reader) {
            return contentFieldMapper.map(reader);
          }
        });
        // footer is mapped like header, but through Footer's mapper, which also reads
        // campaignInternalTrackingCode.
        final List<Footer> footer = reader.readList($responseFields[17], new ResponseReader.ListReader<Footer>() {
          @Override
          public Footer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Footer>() {
              @Override
              public Footer read(ResponseReader reader) {
                return footerFieldMapper.map(reader);
              }
            });
          }
        });
        // skin is read as a single object, like content.
        final Skin skin = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<Skin>() {
          @Override
          public Skin read(ResponseReader reader) {
            return skinFieldMapper.map(reader);
          }
        });
        // The argument order must match the constructor's parameter order exactly. Many parameters
        // share a type, so a swap would still compile while mixing up fields.
        return new CampaignLanding(__typename, channel, order, trackingCode, startDate, endDate, code, name, campaignName, campaignType, containFaq, containTC, faq, termsAndConditions, enableSearching, header, content, footer, skin);
      }
    }
  }

  /**
   * A structure defining the campaign landing page skin
   */
  public static class Skin {
    /**
     * Index order: 0 __typename, then eight optional strings from bgColor through tcTxtColor. Only
     * __typename is non-optional.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bgColor", "bgColor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("categoryTitleColor", "categoryTitleColor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("categoryLineColor", "categoryLineColor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("searchBorderColor", "searchBorderColor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("searchBgColor", "searchBgColor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("searchTxtColor", "searchTxtColor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("searchIcon", "searchIcon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("tcTxtColor", "tcTxtColor", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String bgColor;

    @Nullable
    public final String categoryTitleColor;

    @Nullable
    public final String categoryLineColor;

    @Nullable
    public final String searchBorderColor;

    @Nullable
    public final String searchBgColor;

    @Nullable
    public final String searchTxtColor;

    @Nullable
    public final String searchIcon;

    @Nullable
    public final String tcTxtColor;

    /**
     * String cache for the skin.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A structure defining the campaign landing page skin
     */
    public Skin(@NonNull String __typename, @Nullable String bgColor,
        @Nullable String categoryTitleColor, @Nullable String categoryLineColor,
        @Nullable String searchBorderColor, @Nullable String searchBgColor,
        @Nullable String searchTxtColor, @Nullable String searchIcon,
        @Nullable String tcTxtColor) {
      // Only __typename is checked. The eight style strings are stored as read, without any format
      // validation.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bgColor = bgColor;
      this.categoryTitleColor = categoryTitleColor;
      this.categoryLineColor = categoryLineColor;
      this.searchBorderColor = searchBorderColor;
      this.searchBgColor = searchBgColor;
      this.searchTxtColor = searchTxtColor;
      this.searchIcon = searchIcon;
      this.tcTxtColor = tcTxtColor;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String bgColor() {
      return this.bgColor;
    }

    @Nullable
    public String categoryTitleColor() {
      return this.categoryTitleColor;
    }

    @Nullable
    public String categoryLineColor() {
      return this.categoryLineColor;
    }

    @Nullable
    public String searchBorderColor() {
      return this.searchBorderColor;
    }

    @Nullable
    public String searchBgColor() {
      return this.searchBgColor;
    }

    @Nullable
    public String searchTxtColor() {
      return this.searchTxtColor;
    }

    @Nullable
    public String searchIcon() {
      return this.searchIcon;
    }

    @Nullable
    public String tcTxtColor() {
      return this.tcTxtColor;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes nine strings in the same index order that Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], bgColor);
          writer.writeString($responseFields[2], categoryTitleColor);
          writer.writeString($responseFields[3], categoryLineColor);
          writer.writeString($responseFields[4], searchBorderColor);
          writer.writeString($responseFields[5], searchBgColor);
          writer.writeString($responseFields[6], searchTxtColor);
          writer.writeString($responseFields[7], searchIcon);
          writer.writeString($responseFields[8], tcTxtColor);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Prints all nine fields, with nulls shown as null.
        $toString = "Skin{"
          + "__typename=" + __typename + ", "
          + "bgColor=" + bgColor + ", "
          + "categoryTitleColor=" + categoryTitleColor + ", "
          + "categoryLineColor=" + categoryLineColor + ", "
          + "searchBorderColor=" + searchBorderColor + ", "
          + "searchBgColor=" + searchBgColor + ", "
          + "searchTxtColor=" + searchTxtColor + ", "
          + "searchIcon=" + searchIcon + ", "
          + "tcTxtColor=" + tcTxtColor
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Skin) {
        Skin that = (Skin) o;
        // Null-safe comparison of all nine fields.
        return this.__typename.equals(that.__typename)
         && ((this.bgColor == null) ? (that.bgColor == null) : this.bgColor.equals(that.bgColor))
         && ((this.categoryTitleColor == null) ? (that.categoryTitleColor == null) : this.categoryTitleColor.equals(that.categoryTitleColor))
         && ((this.categoryLineColor == null) ? (that.categoryLineColor == null) : this.categoryLineColor.equals(that.categoryLineColor))
         && ((this.searchBorderColor == null) ? (that.searchBorderColor == null) : this.searchBorderColor.equals(that.searchBorderColor))
         && ((this.searchBgColor == null) ? (that.searchBgColor == null) : this.searchBgColor.equals(that.searchBgColor))
         && ((this.searchTxtColor == null) ? (that.searchTxtColor == null) : this.searchTxtColor.equals(that.searchTxtColor))
         && ((this.searchIcon == null) ? (that.searchIcon == null) : this.searchIcon.equals(that.searchIcon))
         && ((this.tcTxtColor == null) ? (that.tcTxtColor == null) : this.tcTxtColor.equals(that.tcTxtColor));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Nine-step multiply-xor fold, with nulls counting as 0, cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (bgColor == null) ? 0 : bgColor.hashCode();
        h *= 1000003;
        h ^= (categoryTitleColor == null) ? 0 : categoryTitleColor.hashCode();
        h *= 1000003;
        h ^= (categoryLineColor == null) ? 0 : categoryLineColor.hashCode();
        h *= 1000003;
        h ^= (searchBorderColor == null) ? 0 : searchBorderColor.hashCode();
        h *= 1000003;
        h ^= (searchBgColor == null) ? 0 : searchBgColor.hashCode();
        h *= 1000003;
        h ^= (searchTxtColor == null) ? 0 : searchTxtColor.hashCode();
        h *= 1000003;
        h ^= (searchIcon == null) ? 0 : searchIcon.hashCode();
        h *= 1000003;
        h ^= (tcTxtColor == null) ? 0 : tcTxtColor.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Skin> {
      @Override
      public Skin map(ResponseReader reader) {
        // Reads the nine strings by index.
        final String __typename = reader.readString($responseFields[0]);
        final String bgColor = reader.readString($responseFields[1]);
        final String categoryTitleColor = reader.readString($responseFields[2]);
        final String categoryLineColor = reader.readString($responseFields[3]);
        final String searchBorderColor = reader.readString($responseFields[4]);
        final String searchBgColor = reader.readString($responseFields[5]);
        final String searchTxtColor = reader.readString($responseFields[6]);
        final String searchIcon = reader.readString($responseFields[7]);
        final String tcTxtColor = reader.readString($responseFields[8]);
        // The constructor receives the values in field order. Only a null __typename makes it
        // throw.
        return new Skin(__typename, bgColor, categoryTitleColor, categoryLineColor, searchBorderColor, searchBgColor, searchTxtColor, searchIcon, tcTxtColor);
      }
    }
  }
}
