/*
 * Declares a GraphQL query that asks the server for a list of banners, with optional filter and
 * outdated arguments, and turns the JSON reply into immutable value objects. Callers create it
 * through the constructor or the Builder, which wrap each argument in an Input so an argument can
 * be left out entirely rather than sent as null. Variables then exposes only the defined
 * arguments, both as a value map and through a marshaller used when the request body is composed.
 * On the way back, parse hands the reply to Apollo's parser, which drives Data.Mapper, and that
 * mapper uses Banner.Mapper for each list element. Data and Banner can also write themselves back
 * out through the same $responseFields arrays, so reading and writing share one field order.
 */
package cn.syvizo.android.hhonors.core.graphql.home;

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
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cn.syvizo.android.hhonors.core.graphql.type.BannerFilterInput;



import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class BannersQuery implements Query<BannersQuery.Data, BannersQuery.Data, BannersQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); the Apollo composer decides from the flags given
   * to composeRequestBody whether to send it, the document, or both.
   */
  public static final String OPERATION_ID = "3dcf5dd0464f642fea7774023e29ade8a5e34cd1f472c410ce085983f70c798c";

  /**
   * Minified once when the class loads, so every request reuses the same string; the fields
   * selected here must stay in step with Banner.$responseFields, or the mapper would look for
   * fields the server was never asked for.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query Banners($filter: bannerFilterInput, $outdated: Boolean) {\n"
      + "  banners(filter: $filter, outdated: $outdated) {\n"
      + "    __typename\n"
      + "    type\n"
      + "    title\n"
      + "    mediaUrl\n"
      + "    mediaType\n"
      + "    content1\n"
      + "    content2\n"
      + "    startTime\n"
      + "    endTime\n"
      + "    channel\n"
      + "    link\n"
      + "    countDown\n"
      + "  }\n"
      + "}");

  /**
   * Returned by name(); it matches the operation name declared inside the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Banners";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() and each composed request
   * body see the same argument values.
   */
  private final Variables variables;

  /**
   * Both wrappers must be non-null: a missing argument is written as Input.absent(), never as a
   * Java null, and checkNotNull throws with the given message otherwise.
   */
  public BannersQuery(@NotNull Input<BannerFilterInput> filter, @NotNull Input<Boolean> outdated) {
    Utils.checkNotNull(filter, "filter == null");
    Utils.checkNotNull(outdated, "outdated == null");
    variables = new Variables(filter, outdated);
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
  public Data wrapData(Data data) {
    // Data is both the raw and the wrapped type of this query, so nothing needs converting.
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper per call; within one parse its single Banner.Mapper is reused for every
    // element of the list.
    return new Data.Mapper();
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Default request shape: no automatic persisted query, full document included, with the
    // caller's scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Same shape as the single-argument overload but with the default adapters; the response
    // fields of this query read only String and Int values.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final BufferedSource source,
          @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final ByteString byteString,
          @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString overloads copy the bytes into an okio Buffer and funnel into the
    // BufferedSource overload, which is the one that calls the parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and without synchronization; build() may be called repeatedly and each call makes a
   * new query from the values set so far.
   */
  public static final class Builder {
    /**
     * Both variables start as Input.absent(), so a Builder with no setters called yields the same
     * Variables as passing Input.absent() to the constructor.
     */
    private Input<BannerFilterInput> filter = Input.absent();

    private Input<Boolean> outdated = Input.absent();

    public Builder filter(@Nullable BannerFilterInput filter) {
      // Input.optional turns a null argument into an absent Input, so the argument is left out of
      // the request rather than sent as null.
      this.filter = Input.optional(filter);
      return this;
    }

    public Builder filterInput(@NotNull Input<BannerFilterInput> filter) {
      // Use this form to send an explicit null, for example Input.fromNullable(null); only the
      // wrapper itself must be non-null.
      this.filter = Utils.checkNotNull(filter, "filter == null");
      return this;
    }

    public Builder outdated(@Nullable Boolean outdated) {
      this.outdated = Input.optional(outdated);
      return this;
    }

    public Builder outdatedInput(@NotNull Input<Boolean> outdated) {
      this.outdated = Utils.checkNotNull(outdated, "outdated == null");
      return this;
    }

    public BannersQuery build() {
      return new BannersQuery(filter, outdated);
    }
  }

  /**
   * Immutable snapshot of the two query arguments, consumed by the request body composer through
   * valueMap() and marshaller().
   */
  public static final class Variables extends Operation.Variables {
    private final Input<BannerFilterInput> filter;

    private final Input<Boolean> outdated;

    /**
     * Holds only the defined arguments, in insertion order filter then outdated; for example a
     * Builder with only outdated(true) set yields the map {outdated=true}.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(Input<BannerFilterInput> filter, Input<Boolean> outdated) {
      this.filter = filter;
      this.outdated = outdated;
      // An absent Input is skipped entirely, while a defined Input whose value is null still adds
      // the key with a null value.
      if (filter.defined) {
        this.valueMap.put("filter", filter.value);
      }
      if (outdated.defined) {
        this.valueMap.put("outdated", outdated.value);
      }
    }

    public Input<BannerFilterInput> filter() {
      return filter;
    }

    public Input<Boolean> outdated() {
      return outdated;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the map filled in the constructor cannot be changed from
      // outside.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same keys under the same conditions as the value map; a non-null filter
          // delegates to its own input marshaller, and a defined but null filter is written as a
          // null object.
          if (filter.defined) {
            writer.writeObject("filter", filter.value != null ? filter.value.marshaller() : null);
          }
          if (outdated.defined) {
            writer.writeBoolean("outdated", outdated.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable list field, banners, whose arguments refer to the query variables by name, so
     * the server substitutes the values Variables supplied.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forList("banners", "banners", new UnmodifiableMapBuilder<String, Object>(2)
        .put("filter", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "filter")
        .build())
        .put("outdated", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "outdated")
        .build())
      .build(), true, Collections.emptyList())
    };

    @Nullable
    public final List<Banner> banners;

    /**
     * Lazily filled caches for toString and hashCode; they assume the banners list is not changed
     * after construction, or the cached results go stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot mark an unfilled cache.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<Banner> banners) {
      this.banners = banners;
    }

    @Nullable
    public List<Banner> banners() {
      return this.banners;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list through the banners entry of $responseFields, letting each element
          // write itself with its own marshaller.
          writer.writeList($responseFields[0], banners, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Banner $item : (List<Banner>) items) {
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
        $toString = new StringBuilder("Data{banners=").append(banners).append("}").toString();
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
        // Two Data objects are equal when both lists are null or the lists are equal element by
        // element, which falls back to Banner.equals.
        return (this.banners == null ? that.banners == null : this.banners.equals(that.banners));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null list the hash is 1 * 1000003 ^ 0 = 1000003; otherwise the list hash is mixed
      // in the same way.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (banners == null) ? 0 : banners.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      public final Banner.Mapper bannerFieldMapper = new Banner.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the banners list and maps each element object with the shared Banner.Mapper; the
        // list is null when the reply holds null for it.
        final List<Banner> banners = reader.readList($responseFields[0], new ResponseReader.ListReader<Banner>() {
          @Override
          public Banner read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Banner>() {
              @Override
              public Banner read(ResponseReader reader) {
                return bannerFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(banners);
      }
    }
  }

  public static class Banner {
    /**
     * Index order here is the contract shared by marshaller() and Mapper.map, from 0 for
     * __typename to 11 for countDown; only __typename is marked non-nullable and only countDown is
     * an Int.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("mediaUrl", "mediaUrl", null, true, Collections.emptyList()),
      ResponseField.forString("mediaType", "mediaType", null, true, Collections.emptyList()),
      ResponseField.forString("content1", "content1", null, true, Collections.emptyList()),
      ResponseField.forString("content2", "content2", null, true, Collections.emptyList()),
      ResponseField.forString("startTime", "startTime", null, true, Collections.emptyList()),
      ResponseField.forString("endTime", "endTime", null, true, Collections.emptyList()),
      ResponseField.forString("channel", "channel", null, true, Collections.emptyList()),
      ResponseField.forString("link", "link", null, true, Collections.emptyList()),
      ResponseField.forInt("countDown", "countDown", null, true, Collections.emptyList())
    };

    @NotNull
    public final String __typename;

    @Nullable
    public final String type;

    @Nullable
    public final String title;

    @Nullable
    public final String mediaUrl;

    @Nullable
    public final String mediaType;

    @Nullable
    public final String content1;

    @Nullable
    public final String content2;

    @Nullable
    public final String startTime;

    @Nullable
    public final String endTime;

    @Nullable
    public final String channel;

    @Nullable
    public final String link;

    @Nullable
    public final Integer countDown;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Banner(@NotNull String __typename, @Nullable String type, @Nullable String title,
        @Nullable String mediaUrl, @Nullable String mediaType, @Nullable String content1,
        @Nullable String content2, @Nullable String startTime, @Nullable String endTime,
        @Nullable String channel, @Nullable String link, @Nullable Integer countDown) {
      // __typename is the only required field, so a reply that lacks it fails here with a
      // NullPointerException while every other field may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.title = title;
      this.mediaUrl = mediaUrl;
      this.mediaType = mediaType;
      this.content1 = content1;
      this.content2 = content2;
      this.startTime = startTime;
      this.endTime = endTime;
      this.channel = channel;
      this.link = link;
      this.countDown = countDown;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String type() {
      return this.type;
    }

    @Nullable
    public String title() {
      return this.title;
    }

    @Nullable
    public String mediaUrl() {
      return this.mediaUrl;
    }

    @Nullable
    public String mediaType() {
      return this.mediaType;
    }

    @Nullable
    public String content1() {
      return this.content1;
    }

    @Nullable
    public String content2() {
      return this.content2;
    }

    @Nullable
    public String startTime() {
      return this.startTime;
    }

    @Nullable
    public String endTime() {
      return this.endTime;
    }

    @Nullable
    public String channel() {
      return this.channel;
    }

    @Nullable
    public String link() {
      return this.link;
    }

    @Nullable
    public Integer countDown() {
      return this.countDown;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each write uses the entry at the same index the Mapper reads from, so reordering
          // $responseFields would misplace values on both paths.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], mediaUrl);
          writer.writeString($responseFields[4], mediaType);
          writer.writeString($responseFields[5], content1);
          writer.writeString($responseFields[6], content2);
          writer.writeString($responseFields[7], startTime);
          writer.writeString($responseFields[8], endTime);
          writer.writeString($responseFields[9], channel);
          writer.writeString($responseFields[10], link);
          writer.writeInt($responseFields[11], countDown);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("Banner{")
          .append("__typename=").append(__typename).append(", ")
          .append("type=").append(type).append(", ")
          .append("title=").append(title).append(", ")
          .append("mediaUrl=").append(mediaUrl).append(", ")
          .append("mediaType=").append(mediaType).append(", ")
          .append("content1=").append(content1).append(", ")
          .append("content2=").append(content2).append(", ")
          .append("startTime=").append(startTime).append(", ")
          .append("endTime=").append(endTime).append(", ")
          .append("channel=").append(channel).append(", ")
          .append("link=").append(link).append(", ")
          .append("countDown=").append(countDown)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Banner) {
        Banner that = (Banner) o;
        // __typename is compared directly because the constructor guarantees it is non-null; every
        // other field uses a null-safe comparison.
        return this.__typename.equals(that.__typename)
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.mediaUrl == null ? that.mediaUrl == null : this.mediaUrl.equals(that.mediaUrl))
         && (this.mediaType == null ? that.mediaType == null : this.mediaType.equals(that.mediaType))
         && (this.content1 == null ? that.content1 == null : this.content1.equals(that.content1))
         && (this.content2 == null ? that.content2 == null : this.content2.equals(that.content2))
         && (this.startTime == null ? that.startTime == null : this.startTime.equals(that.startTime))
         && (this.endTime == null ? that.endTime == null : this.endTime.equals(that.endTime))
         && (this.channel == null ? that.channel == null : this.channel.equals(that.channel))
         && (this.link == null ? that.link == null : this.link.equals(that.link))
         && (this.countDown == null ? that.countDown == null : this.countDown.equals(that.countDown));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with null
        // counting as 0; for __typename "A" (hash 65) the first step gives 1000003 ^ 65 = 999938,
        // and later multiplications overflow and wrap around, which is fine for a hash.
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (mediaUrl == null) ? 0 : mediaUrl.hashCode();
        h *= 1000003;
        h ^= (mediaType == null) ? 0 : mediaType.hashCode();
        h *= 1000003;
        h ^= (content1 == null) ? 0 : content1.hashCode();
        h *= 1000003;
        h ^= (content2 == null) ? 0 : content2.hashCode();
        h *= 1000003;
        h ^= (startTime == null) ? 0 : startTime.hashCode();
        h *= 1000003;
        h ^= (endTime == null) ? 0 : endTime.hashCode();
        h *= 1000003;
        h ^= (channel == null) ? 0 : channel.hashCode();
        h *= 1000003;
        h ^= (link == null) ? 0 : link.hashCode();
        h *= 1000003;
        h ^= (countDown == null) ? 0 : countDown.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Banner> {
      @Override
      public Banner map(ResponseReader reader) {
        // Fields are read in $responseFields order; a nullable field that is null in the reply
        // comes back as null, and countDown is read as a boxed Integer so it can be null too.
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String mediaUrl = reader.readString($responseFields[3]);
        final String mediaType = reader.readString($responseFields[4]);
        final String content1 = reader.readString($responseFields[5]);
        final String content2 = reader.readString($responseFields[6]);
        final String startTime = reader.readString($responseFields[7]);
        final String endTime = reader.readString($responseFields[8]);
        final String channel = reader.readString($responseFields[9]);
        final String link = reader.readString($responseFields[10]);
        final Integer countDown = reader.readInt($responseFields[11]);
        return new Banner(__typename, type, title, mediaUrl, mediaType, content1, content2, startTime, endTime, channel, link, countDown);
      }
    }
  }
}
