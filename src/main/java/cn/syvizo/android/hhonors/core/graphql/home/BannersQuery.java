package cn.syvizo.android.hhonors.core.graphql.home;

import cn.syvizo.android.hhonors.core.graphql.type.BannerFilterInput;

import d.b.a.o.m_2;
import d.b.a.o.t;
import d.b.a.o.u;
import d.b.a.o.v;
import d.b.a.o.w;
import d.b.a.o.y;

import d.b.a.o.b0.g_2;
import d.b.a.o.b0.h_2;
import d.b.a.o.b0.j_2;
import d.b.a.o.b0.o;
import d.b.a.o.b0.p;
import d.b.a.o.b0.q;
import d.b.a.o.b0.r;
import d.b.a.o.b0.s;
import d.b.a.o.b0.x;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import m.g.a.d_2;
import m.g.a.e_2;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class BannersQuery implements u<BannersQuery.Data, BannersQuery.Data, BannersQuery.Variables> {
  public static final String OPERATION_ID = "3dcf5dd0464f642fea7774023e29ade8a5e34cd1f472c410ce085983f70c798c";

  /**
   * The selection order here matches Banner.$responseFields index for index, and the variable
   * names $filter and $outdated match the keys used in Variables and Data.$responseFields; keep
   * all three in step when adding or renaming a field.
   */
  public static final String QUERY_DOCUMENT = d.b.a.o.b0.m_2.a("query Banners($filter: bannerFilterInput, $outdated: Boolean) {\n"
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

  public static final t OPERATION_NAME = new t() {
    @Override
    public String name() {
      // Must equal the operation name declared in QUERY_DOCUMENT ("query Banners").
      return "Banners";
    }
  };

  private final Variables variables;

  /**
   * Both wrappers are passed through the same x.b check that the Builder's *Input setters use, so
   * a query built directly and one built via Builder see the same checks.
   */
  public BannersQuery(@d_2 m_2<BannerFilterInput> filter, @d_2 m_2<Boolean> outdated) {
    x.b(filter, "filter == null");
    x.b(outdated, "outdated == null");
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
    // The wrapped type is Data itself, so this is the identity.
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public o<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  @d_2
  public ByteString composeRequestBody(@d_2 final y scalarTypeAdapters) {
    // Same as the three-argument overload with autoPersistQueries off and withQueryDocument on.
    return j_2.a(this, false, true, scalarTypeAdapters);
  }

  @Override
  @d_2
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, @d_2 final y scalarTypeAdapters) {
    return j_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @d_2
  public ByteString composeRequestBody() {
    return j_2.a(this, false, true, y.a_5);
  }

  @Override
  @d_2
  public v<Data> parse(@d_2 final BufferedSource source,
          @d_2 final y scalarTypeAdapters) throws IOException {
    return s.b(source, this, scalarTypeAdapters);
  }

  @Override
  @d_2
  public v<Data> parse(@d_2 final BufferedSource source) throws IOException {
    return parse(source, y.a_5);
  }

  @Override
  @d_2
  public v<Data> parse(@d_2 final ByteString byteString,
          @d_2 final y scalarTypeAdapters) throws IOException {
    // The bytes are copied into a fresh Buffer so that every parse overload ends in the
    // BufferedSource version.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @d_2
  public v<Data> parse(@d_2 final ByteString byteString) throws IOException {
    return parse(byteString, y.a_5);
  }

  @Override
  public t name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Both variables start as m_2.a(), so a Builder with no setters called yields the same
     * Variables as passing m_2.a() to the constructor.
     */
    private m_2<BannerFilterInput> filter = m_2.a();

    private m_2<Boolean> outdated = m_2.a();

    /**
     * Accepts null and still wraps it with m_2.b; use filterInput to pass a prebuilt wrapper
     * instead.
     */
    public Builder filter(@e_2 BannerFilterInput filter) {
      this.filter = m_2.b(filter);
      return this;
    }

    public Builder filterInput(@d_2 m_2<BannerFilterInput> filter) {
      this.filter = x.b(filter, "filter == null");
      return this;
    }

    public Builder outdated(@e_2 Boolean outdated) {
      this.outdated = m_2.b(outdated);
      return this;
    }

    public Builder outdatedInput(@d_2 m_2<Boolean> outdated) {
      this.outdated = x.b(outdated, "outdated == null");
      return this;
    }

    public BannersQuery build() {
      return new BannersQuery(filter, outdated);
    }
  }

  public static final class Variables extends d.b.a.o.r.c_2 {
    private final m_2<BannerFilterInput> filter;

    private final m_2<Boolean> outdated;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() always lists filter before outdated. It
     * is transient and rebuilt only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(m_2<BannerFilterInput> filter, m_2<Boolean> outdated) {
      this.filter = filter;
      this.outdated = outdated;
      // An entry is added only when the wrapper's c flag is set. With c set and b null, the key is
      // still present with a null value.
      if (filter.c) {
        this.valueMap.put("filter", filter.b);
      }
      if (outdated.c) {
        this.valueMap.put("outdated", outdated.b);
      }
    }

    public m_2<BannerFilterInput> filter() {
      return filter;
    }

    public m_2<Boolean> outdated() {
      return outdated;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; the backing map is never changed after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public g_2 marshaller() {
      return new g_2() {
        @Override
        public void marshal(h_2 writer) throws IOException {
          if (filter.c) {
            // A null filter value is written as null instead of calling marshaller() on it, which
            // would throw.
            writer.f("filter", filter.b != null ? filter.b.marshaller() : null);
          }
          if (outdated.c) {
            writer.k("outdated", outdated.b);
          }
        }
      };
    }
  }

  public static class Data implements d.b.a.o.r.b_2 {
    /**
     * The argument map ties the server arguments to the query variables by name ("kind" =
     * "Variable"). The names must match the keys in Variables.valueMap and the $-names in
     * QUERY_DOCUMENT.
     */
    public static final w[] $responseFields = {
      w.j("banners", "banners", new d.b.a.o.b0.w<String, Object>(2)
        .b("filter", new d.b.a.o.b0.w<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "filter")
        .a())
        .b("outdated", new d.b.a.o.b0.w<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "outdated")
        .a())
      .a(), true, Collections.emptyList())
    };

    @e_2
    public final List<Banner> banners;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@e_2 List<Banner> banners) {
      this.banners = banners;
    }

    @e_2
    public List<Banner> banners() {
      return this.banners;
    }

    @Override
    public p marshaller() {
      return new p() {
        @Override
        public void marshal(r writer) {
          writer.j($responseFields[0], banners, new r.c_2() {
            @Override
            public void write(List items, r.b_2 listItemWriter) {
              // The raw List from the writer is cast unchecked; it is the banners list passed
              // above, so every item is a Banner.
              for (Banner $item : (List<Banner>) items) {
                listItemWriter.i($item.marshaller());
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
        return (this.banners == null ? that.banners == null : this.banners.equals(that.banners));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before the volatile flag, so a thread that sees the flag set also
      // sees the hash. A race only recomputes the same value, because banners is final. Example:
      // banners == null gives 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (banners == null) ? 0 : banners.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements o<Data> {
      /**
       * Banner.Mapper has no fields, so one instance serves every list item.
       */
      public final Banner.Mapper bannerFieldMapper = new Banner.Mapper();

      @Override
      public Data map(q reader) {
        final List<Banner> banners = reader.a($responseFields[0], new q.c_2<Banner>() {
          @Override
          public Banner read(q.b_2 listItemReader) {
            return listItemReader.d(new q.d_2<Banner>() {
              @Override
              public Banner read(q reader) {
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
     * Index order is fixed: marshaller() and Mapper.map() address fields by position (0 =
     * __typename through 11 = countDown). countDown is the only Integer and uses w.i, reader.e and
     * writer.a where the String fields use w.m, reader.k and writer.g.
     */
    public static final w[] $responseFields = {
      w.m("__typename", "__typename", null, false, Collections.emptyList()),
      w.m("type", "type", null, true, Collections.emptyList()),
      w.m("title", "title", null, true, Collections.emptyList()),
      w.m("mediaUrl", "mediaUrl", null, true, Collections.emptyList()),
      w.m("mediaType", "mediaType", null, true, Collections.emptyList()),
      w.m("content1", "content1", null, true, Collections.emptyList()),
      w.m("content2", "content2", null, true, Collections.emptyList()),
      w.m("startTime", "startTime", null, true, Collections.emptyList()),
      w.m("endTime", "endTime", null, true, Collections.emptyList()),
      w.m("channel", "channel", null, true, Collections.emptyList()),
      w.m("link", "link", null, true, Collections.emptyList()),
      w.i("countDown", "countDown", null, true, Collections.emptyList())
    };

    @d_2
    public final String __typename;

    @e_2
    public final String type;

    @e_2
    public final String title;

    @e_2
    public final String mediaUrl;

    @e_2
    public final String mediaType;

    @e_2
    public final String content1;

    @e_2
    public final String content2;

    @e_2
    public final String startTime;

    @e_2
    public final String endTime;

    @e_2
    public final String channel;

    @e_2
    public final String link;

    @e_2
    public final Integer countDown;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Banner(@d_2 String __typename, @e_2 String type, @e_2 String title,
        @e_2 String mediaUrl, @e_2 String mediaType, @e_2 String content1,
        @e_2 String content2, @e_2 String startTime, @e_2 String endTime,
        @e_2 String channel, @e_2 String link, @e_2 Integer countDown) {
      // __typename is the only field passed through x.b. equals() and hashCode() dereference it
      // without a null check, so it must never be null.
      this.__typename = x.b(__typename, "__typename == null");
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

    @d_2
    public String __typename() {
      return this.__typename;
    }

    @e_2
    public String type() {
      return this.type;
    }

    @e_2
    public String title() {
      return this.title;
    }

    @e_2
    public String mediaUrl() {
      return this.mediaUrl;
    }

    @e_2
    public String mediaType() {
      return this.mediaType;
    }

    @e_2
    public String content1() {
      return this.content1;
    }

    @e_2
    public String content2() {
      return this.content2;
    }

    @e_2
    public String startTime() {
      return this.startTime;
    }

    @e_2
    public String endTime() {
      return this.endTime;
    }

    @e_2
    public String channel() {
      return this.channel;
    }

    @e_2
    public String link() {
      return this.link;
    }

    @e_2
    public Integer countDown() {
      return this.countDown;
    }

    public p marshaller() {
      return new p() {
        @Override
        public void marshal(r writer) {
          writer.g($responseFields[0], __typename);
          writer.g($responseFields[1], type);
          writer.g($responseFields[2], title);
          writer.g($responseFields[3], mediaUrl);
          writer.g($responseFields[4], mediaType);
          writer.g($responseFields[5], content1);
          writer.g($responseFields[6], content2);
          writer.g($responseFields[7], startTime);
          writer.g($responseFields[8], endTime);
          writer.g($responseFields[9], channel);
          writer.g($responseFields[10], link);
          writer.a($responseFields[11], countDown);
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
        // Nullable fields compare equal only when both are null or both are equal; __typename is
        // compared directly.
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
      // Each step multiplies by 1000003 and then XORs in the next field, with null contributing 0.
      // The separate flag lets a computed hash of 0 still be cached. As in Data, the hash is
      // stored before the flag is set.
      if (!$hashCodeMemoized) {
        int h = 1;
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

    public static final class Mapper implements o<Banner> {
      @Override
      public Banner map(q reader) {
        // Reads follow the same index order as $responseFields and the constructor's parameter
        // order. A swap between two String fields would compile but silently mix up their values.
        final String __typename = reader.k($responseFields[0]);
        final String type = reader.k($responseFields[1]);
        final String title = reader.k($responseFields[2]);
        final String mediaUrl = reader.k($responseFields[3]);
        final String mediaType = reader.k($responseFields[4]);
        final String content1 = reader.k($responseFields[5]);
        final String content2 = reader.k($responseFields[6]);
        final String startTime = reader.k($responseFields[7]);
        final String endTime = reader.k($responseFields[8]);
        final String channel = reader.k($responseFields[9]);
        final String link = reader.k($responseFields[10]);
        final Integer countDown = reader.e($responseFields[11]);
        return new Banner(__typename, type, title, mediaUrl, mediaType, content1, content2, startTime, endTime, channel, link, countDown);
      }
    }
  }
}
