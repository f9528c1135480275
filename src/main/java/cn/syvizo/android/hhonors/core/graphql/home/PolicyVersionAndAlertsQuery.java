/*
 * Defines one GraphQL query for the Apollo runtime. It fetches a privacy policy version string and
 * a list of alerts filtered by the caller's app version and OS version, with the channel fixed to
 * Android. A caller creates the query through the constructor or Builder, which wraps the two
 * required strings in a Variables object, and Apollo composes the request body from QUERY_DOCUMENT
 * and those variables. The response is parsed through Data.Mapper, which reads the top-level
 * fields and hands each alert object to Alert.Mapper, yielding Data and Alert value objects. The
 * marshallers write the same fields back in the same order, and both directions index the same
 * $responseFields arrays, so those arrays fix the field layout.
 */
package cn.syvizo.android.hhonors.core.graphql.home;

import cn.syvizo.android.hhonors.core.graphql.type.AlertType;
import cn.syvizo.android.hhonors.core.graphql.type.CustomType;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The raw and wrapped data types are both Data, so wrapData passes the parsed result through
 * untouched. An instance holds only its Variables, which are set once in the constructor.
 */
public final class PolicyVersionAndAlertsQuery implements Query<PolicyVersionAndAlertsQuery.Data, PolicyVersionAndAlertsQuery.Data, PolicyVersionAndAlertsQuery.Variables> {
    /**
     * Identifier returned by operationId(). The request body carries it only when the
     * three-argument composeRequestBody is called with autoPersistQueries set; the shorter
     * overloads always pass false.
     */
    public static final String OPERATION_ID = "ba60998b0e8b5ea979f2c9c16a6d592596076fc97171cf76b16dbed3fedfee41";
    /**
     * Minified once at class load by collapsing whitespace. The fields selected under alerts match
     * Alert.$responseFields one for one and in the same order, so adding or removing a field means
     * editing both places. $version and $osVersion are declared as non-null strings, matching the
     * constructor's checks.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query PolicyVersionAndAlerts($version: String!, $osVersion: String!) {\n"
        + "  privacyPolicyVersion\n"
        + "  alerts(version: $version, osVersion: $osVersion, channel: Android) {\n"
        + "    __typename\n"
        + "    type\n"
        + "    title\n"
        + "    message\n"
        + "    hasConfirm\n"
        + "    hasCancel\n"
        + "    confirmButtonName\n"
        + "    cancelButtonName\n"
        + "    confirmUrl\n"
        + "    version\n"
        + "    minOsVersion\n"
        + "    minVersion\n"
        + "    maxVersion\n"
        + "    startDate\n"
        + "    endDate\n"
        + "  }\n"
        + "}"
    );

    /**
     * Name returned by name(). It matches the operation name written in QUERY_DOCUMENT, and the
     * composed request body reports it as the operation name.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
      @Override
      public String name() {
        return "PolicyVersionAndAlerts";
      }
    };

    /**
     * Built once in the constructor and returned unchanged by variables(); the query keeps no
     * other per-instance state.
     */
    private final Variables variables;

    /**
     * Both arguments are required. A null fails in Utils.checkNotNull with the given message
     * before any Variables object is built, because Variables itself checks nothing.
     */
    public PolicyVersionAndAlertsQuery(@NotNull String version, @NotNull String osVersion) {
        Utils.checkNotNull(version, "version == null");
        Utils.checkNotNull(osVersion, "osVersion == null");
        variables = new Variables(version, osVersion);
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
     * Raw and wrapped data share the Data type, so no conversion is needed and the same instance
     * comes back.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public Variables variables() {
      return variables;
    }

    /**
     * Each call returns a new Data.Mapper. Its only field is an Alert.Mapper that keeps no state
     * between calls, so a mapper may be reused for several responses.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
      return new Data.Mapper();
    }

    /**
     * Defaults: no persisted-query hash, the full QUERY_DOCUMENT included, and the built-in scalar
     * adapters.
     */
    @Override
    @NotNull
    public ByteString composeRequestBody() {
      return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Same choices as the no-argument form, but with caller-supplied scalar adapters.
     */
    @Override
    @NotNull
    public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * autoPersistQueries adds the OPERATION_ID hash to the body, and withQueryDocument false
     * leaves QUERY_DOCUMENT out. Together they let a caller send an id-only request.
     */
    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Delegates with ScalarTypeAdapters.DEFAULT. Use the two-argument overload to choose the
     * adapter that converts the DATETIME fields startDate and endDate.
     */
    @Override
    @NotNull
    public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
      return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Every parse overload ends here. The library parser reads the response JSON from source, maps
     * its data object through responseFieldMapper() and wrapData, and collects any errors into the
     * returned Response.
     */
    @Override
    @NotNull
    public Response<Data> parse(@NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    @NotNull
    public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
      return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Copies the bytes into a new okio Buffer, which is itself a BufferedSource, so the
     * source-based overload can read them.
     */
    @Override
    @NotNull
    public Response<Data> parse(@NotNull ByteString byteString,
        @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
      return OPERATION_NAME;
    }

    /**
     * Alternative to the constructor for setting the two arguments by name and in any order.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private @NotNull String version;

        private @NotNull String osVersion;

        /**
         * Returns this so calls can be chained; a null passed here is caught only when build()
         * runs.
         */
        public Builder version(@NotNull String version) {
            this.version = version;
            return this;
        }

        public Builder osVersion(@NotNull String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        /**
         * Checks both values here, and the constructor checks them again. A missing version
         * therefore fails with the message "version == null" before any query is built.
         */
        public PolicyVersionAndAlertsQuery build() {
            Utils.checkNotNull(version, "version == null");
            Utils.checkNotNull(osVersion, "osVersion == null");
            return new PolicyVersionAndAlertsQuery(version, osVersion);
        }
    }

    /**
     * Argument set for one query instance. The two fields and valueMap are filled once in the
     * constructor and never changed afterwards, so they always hold the same pair of values.
     */
    public static final class Variables extends Operation.Variables {
        private final @NotNull String version;

        private final @NotNull String osVersion;

        /**
         * Insertion-ordered map keyed by the GraphQL variable names. Its keys must equal the
         * variableName entries in Data.$responseFields for the alerts arguments to resolve.
         * transient keeps it out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * No null checks here; the query constructor makes them before calling this. The map
         * receives version first, then osVersion.
         */
        public Variables(@NotNull String version, @NotNull String osVersion) {
            this.version = version;
            this.osVersion = osVersion;
            this.valueMap.put("version", version);
            this.valueMap.put("osVersion", osVersion);
        }

        public @NotNull String version() {
            return version;
        }

        public @NotNull String osVersion() {
            return osVersion;
        }

        /**
         * Read-only view over the internal map, so callers cannot change the arguments. Iteration
         * order is version, then osVersion.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes both variables into the request JSON as strings. The names written must match the
         * $version and $osVersion declarations in QUERY_DOCUMENT.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("version", version);
                    writer.writeString("osVersion", osVersion);
                }
            };
        }
    }

    /**
     * Top-level result with a nullable policy version and a nullable list of alerts. Both
     * references are final once constructed, and toString and hashCode results are cached in the
     * transient fields below.
     */
    public static class Data implements Operation.Data {
        /**
         * Descriptors read and written by index: 0 is privacyPolicyVersion and 1 is alerts, and
         * both are optional. The alerts argument map mirrors the query text. version and osVersion
         * are variable references whose variableName matches the keys of Variables.valueMap, while
         * channel holds the literal Android value.
         */
        public static final ResponseField[] $responseFields = {
            ResponseField.forString("privacyPolicyVersion", "privacyPolicyVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("alerts", "alerts", new UnmodifiableMapBuilder<String, Object>(3)
                    .put("version", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "version")
                            .build())
                    .put("osVersion", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "osVersion")
                            .build())
                    .put("channel", "Android")
                            .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        public final @Nullable String privacyPolicyVersion;

        public final @Nullable List<Alert> alerts;

        /**
         * Filled on the first toString call. volatile makes a cached string from one thread
         * visible to the others; two threads may each build it, and both produce equal text.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * A separate flag is needed because a computed hash may be 0, so the int alone cannot tell
         * a cached value from one never computed.
         */
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Stores the list reference exactly as given, and no copy is made here. Either argument
         * may be null.
         */
        public Data(@Nullable String privacyPolicyVersion, @Nullable List<Alert> alerts) {
            this.privacyPolicyVersion = privacyPolicyVersion;
            this.alerts = alerts;
        }

        public @Nullable String privacyPolicyVersion() {
            return this.privacyPolicyVersion;
        }

        public @Nullable List<Alert> alerts() {
            return this.alerts;
        }

        /**
         * Writes the fields in the same order and with the same descriptors the mapper reads, so a
         * marshalled Data maps back to an equal one. Each alert goes through its own marshaller.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], privacyPolicyVersion);
                    writer.writeList($responseFields[1], alerts, new ResponseWriter.ListWriter() {
                            @Override
                            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                                // The cast is unchecked, since the writer receives the raw alerts
                                // list passed just above. Every element must be non-null, because
                                // its marshaller() is called directly.
                                for (Alert $item : (List<Alert>) items) {
                                    listItemWriter.writeObject($item.marshaller());
                                }
                            }
                    });
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call from the two fields. Later calls return the cached text
            // without rebuilding it.
            if ($toString == null) {
                $toString = "Data{"
                    + "privacyPolicyVersion=" + privacyPolicyVersion + ", "
                    + "alerts=" + alerts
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
                // Null-safe comparison field by field. Two Data objects with both fields null are
                // equal, and the alerts lists compare by List.equals, element by element.
                return ((this.privacyPolicyVersion == null) ? (that.privacyPolicyVersion == null) : this.privacyPolicyVersion.equals(that.privacyPolicyVersion))
                   && ((this.alerts == null) ? (that.alerts == null) : this.alerts.equals(that.alerts));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: with both fields null, h goes 1, then 1000003, stays 1000003 after xor with
            // 0, then 1000003×1000003 wraps to the int -721379959, which is cached and returned.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (privacyPolicyVersion == null) ? 0 : privacyPolicyVersion.hashCode();
                h *= 1000003;
                h ^= (alerts == null) ? 0 : alerts.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Turns the reader's top-level object into Data, reading the fields in $responseFields
         * order.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One instance serves every list element, because Alert.Mapper keeps no state between
             * map calls.
             */
            public final Alert.Mapper alertFieldMapper = new Alert.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                final String privacyPolicyVersion = reader.readString($responseFields[0]);
                // The ListReader runs once per element of the alerts array. Its inner ObjectReader
                // opens that element's object and hands it to alertFieldMapper.
                final List<Alert> alerts = reader.readList($responseFields[1], new ResponseReader.ListReader<Alert>() {
                @Override
                public Alert read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Alert>() {
                            @Override
                            public Alert read(ResponseReader reader) {
                                return alertFieldMapper.map(reader);
                            }
                        });}
                    });
                return new Data(privacyPolicyVersion, alerts);
            }
        }
    }

    /**
     * One entry of the alerts list, holding every field selected under alerts in QUERY_DOCUMENT.
     * Only __typename is required; every other field may be null.
     */
    public static class Alert {
        /**
         * Index map shared by the marshaller and the Mapper. 0 is __typename, the only
         * non-optional field; 1 is type, read as a string and turned into AlertType; 4 and 5 are
         * booleans; 13 and 14 are DATETIME custom scalars. The other indexes are plain strings.
         * Reordering the array misassigns every later field and breaks the casts at 13 and 14.
         */
        public static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("hasConfirm", "hasConfirm", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("hasCancel", "hasCancel", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("confirmButtonName", "confirmButtonName", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("cancelButtonName", "cancelButtonName", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("confirmUrl", "confirmUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("version", "version", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("minOsVersion", "minOsVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("minVersion", "minVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("maxVersion", "maxVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("startDate", "startDate", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("endDate", "endDate", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
        };

        public final @NotNull String __typename;

        public final @Nullable AlertType type;

        public final @Nullable String title;

        public final @Nullable String message;

        public final @Nullable Boolean hasConfirm;

        public final @Nullable Boolean hasCancel;

        public final @Nullable String confirmButtonName;

        public final @Nullable String cancelButtonName;

        public final @Nullable String confirmUrl;

        public final @Nullable String version;

        public final @Nullable String minOsVersion;

        public final @Nullable String minVersion;

        public final @Nullable String maxVersion;

        /**
         * Typed as Object because the value's class comes from the DATETIME adapter in the
         * ScalarTypeAdapters used at parse time; endDate below is handled the same way.
         */
        public final @Nullable Object startDate;

        public final @Nullable Object endDate;

        /**
         * Same lazy caching as in Data. The flag keeps a computed hash of 0 from being taken for
         * an uncomputed one.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked, and a null there fails with the message "__typename ==
         * null". Every other argument is stored as given, including null.
         */
        public Alert(@NotNull String __typename, @Nullable AlertType type, @Nullable String title, @Nullable String message, @Nullable Boolean hasConfirm, @Nullable Boolean hasCancel, @Nullable String confirmButtonName, @Nullable String cancelButtonName, @Nullable String confirmUrl, @Nullable String version, @Nullable String minOsVersion, @Nullable String minVersion, @Nullable String maxVersion, @Nullable Object startDate, @Nullable Object endDate) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.type = type;
            this.title = title;
            this.message = message;
            this.hasConfirm = hasConfirm;
            this.hasCancel = hasCancel;
            this.confirmButtonName = confirmButtonName;
            this.cancelButtonName = cancelButtonName;
            this.confirmUrl = confirmUrl;
            this.version = version;
            this.minOsVersion = minOsVersion;
            this.minVersion = minVersion;
            this.maxVersion = maxVersion;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        public @NotNull String __typename() {
            return this.__typename;
        }

        public @Nullable AlertType type() {
            return this.type;
        }

        public @Nullable String title() {
            return this.title;
        }

        public @Nullable String message() {
            return this.message;
        }

        public @Nullable Boolean hasConfirm() {
            return this.hasConfirm;
        }

        public @Nullable Boolean hasCancel() {
            return this.hasCancel;
        }

        public @Nullable String confirmButtonName() {
            return this.confirmButtonName;
        }

        public @Nullable String cancelButtonName() {
            return this.cancelButtonName;
        }

        public @Nullable String confirmUrl() {
            return this.confirmUrl;
        }

        public @Nullable String version() {
            return this.version;
        }

        public @Nullable String minOsVersion() {
            return this.minOsVersion;
        }

        public @Nullable String minVersion() {
            return this.minVersion;
        }

        public @Nullable String maxVersion() {
            return this.maxVersion;
        }

        public @Nullable Object startDate() {
            return this.startDate;
        }

        public @Nullable Object endDate() {
            return this.endDate;
        }

        /**
         * Mirrors Mapper with the same indexes and order. type is written back as its raw string,
         * and the dates go through the custom-type writer so the same DATETIME adapter converts
         * them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // A null type is written as null without calling rawValue().
                    writer.writeString($responseFields[1], type != null ? type.rawValue() : null);
                    writer.writeString($responseFields[2], title);
                    writer.writeString($responseFields[3], message);
                    writer.writeBoolean($responseFields[4], hasConfirm);
                    writer.writeBoolean($responseFields[5], hasCancel);
                    writer.writeString($responseFields[6], confirmButtonName);
                    writer.writeString($responseFields[7], cancelButtonName);
                    writer.writeString($responseFields[8], confirmUrl);
                    writer.writeString($responseFields[9], version);
                    writer.writeString($responseFields[10], minOsVersion);
                    writer.writeString($responseFields[11], minVersion);
                    writer.writeString($responseFields[12], maxVersion);
                    // This cast and the one below hold only because indexes 13 and 14 were created
                    // with forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[13], startDate);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[14], endDate);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Alert{"
                    + "__typename=" + __typename + ", "
                    + "type=" + type + ", "
                    + "title=" + title + ", "
                    + "message=" + message + ", "
                    + "hasConfirm=" + hasConfirm + ", "
                    + "hasCancel=" + hasCancel + ", "
                    + "confirmButtonName=" + confirmButtonName + ", "
                    + "cancelButtonName=" + cancelButtonName + ", "
                    + "confirmUrl=" + confirmUrl + ", "
                    + "version=" + version + ", "
                    + "minOsVersion=" + minOsVersion + ", "
                    + "minVersion=" + minVersion + ", "
                    + "maxVersion=" + maxVersion + ", "
                    + "startDate=" + startDate + ", "
                    + "endDate=" + endDate
                    + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Alert) {
                Alert that = (Alert) o;
                // __typename is compared directly because the constructor makes it non-null; every
                // other field uses the null-safe pattern. For startDate and endDate the result
                // rests on the equals of whatever class the adapter produced.
                return this.__typename.equals(that.__typename)
                   && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
                   && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                   && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
                   && ((this.hasConfirm == null) ? (that.hasConfirm == null) : this.hasConfirm.equals(that.hasConfirm))
                   && ((this.hasCancel == null) ? (that.hasCancel == null) : this.hasCancel.equals(that.hasCancel))
                   && ((this.confirmButtonName == null) ? (that.confirmButtonName == null) : this.confirmButtonName.equals(that.confirmButtonName))
                   && ((this.cancelButtonName == null) ? (that.cancelButtonName == null) : this.cancelButtonName.equals(that.cancelButtonName))
                   && ((this.confirmUrl == null) ? (that.confirmUrl == null) : this.confirmUrl.equals(that.confirmUrl))
                   && ((this.version == null) ? (that.version == null) : this.version.equals(that.version))
                   && ((this.minOsVersion == null) ? (that.minOsVersion == null) : this.minOsVersion.equals(that.minOsVersion))
                   && ((this.minVersion == null) ? (that.minVersion == null) : this.minVersion.equals(that.minVersion))
                   && ((this.maxVersion == null) ? (that.maxVersion == null) : this.maxVersion.equals(that.maxVersion))
                   && ((this.startDate == null) ? (that.startDate == null) : this.startDate.equals(that.startDate))
                   && ((this.endDate == null) ? (that.endDate == null) : this.endDate.equals(that.endDate));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as Data: multiply by 1000003, then xor in each of the fifteen fields in
            // declaration order, with a null field adding 0. The result is cached once computed.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (type == null) ? 0 : type.hashCode();
                h *= 1000003;
                h ^= (title == null) ? 0 : title.hashCode();
                h *= 1000003;
                h ^= (message == null) ? 0 : message.hashCode();
                h *= 1000003;
                h ^= (hasConfirm == null) ? 0 : hasConfirm.hashCode();
                h *= 1000003;
                h ^= (hasCancel == null) ? 0 : hasCancel.hashCode();
                h *= 1000003;
                h ^= (confirmButtonName == null) ? 0 : confirmButtonName.hashCode();
                h *= 1000003;
                h ^= (cancelButtonName == null) ? 0 : cancelButtonName.hashCode();
                h *= 1000003;
                h ^= (confirmUrl == null) ? 0 : confirmUrl.hashCode();
                h *= 1000003;
                h ^= (version == null) ? 0 : version.hashCode();
                h *= 1000003;
                h ^= (minOsVersion == null) ? 0 : minOsVersion.hashCode();
                h *= 1000003;
                h ^= (minVersion == null) ? 0 : minVersion.hashCode();
                h *= 1000003;
                h ^= (maxVersion == null) ? 0 : maxVersion.hashCode();
                h *= 1000003;
                h ^= (startDate == null) ? 0 : startDate.hashCode();
                h *= 1000003;
                h ^= (endDate == null) ? 0 : endDate.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads all fifteen fields in index order and builds one Alert. A null __typename from the
         * reader makes the constructor fail.
         */
        public static final class Mapper implements ResponseFieldMapper<Alert> {
            @Override
            public Alert map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String typeStr = reader.readString($responseFields[1]);
                // A null string skips the conversion and leaves type null; a non-null string goes
                // through AlertType.safeValueOf.
                final AlertType type = typeStr != null ? AlertType.safeValueOf(typeStr) : null;
                final String title = reader.readString($responseFields[2]);
                final String message = reader.readString($responseFields[3]);
                final Boolean hasConfirm = reader.readBoolean($responseFields[4]);
                final Boolean hasCancel = reader.readBoolean($responseFields[5]);
                final String confirmButtonName = reader.readString($responseFields[6]);
                final String cancelButtonName = reader.readString($responseFields[7]);
                final String confirmUrl = reader.readString($responseFields[8]);
                final String version = reader.readString($responseFields[9]);
                final String minOsVersion = reader.readString($responseFields[10]);
                final String minVersion = reader.readString($responseFields[11]);
                final String maxVersion = reader.readString($responseFields[12]);
                // readCustomType converts the raw value with the DATETIME adapter from the
                // ScalarTypeAdapters given to parse; endDate on the next line works the same way.
                final Object startDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[13]);
                final Object endDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[14]);
                // Argument order must match the constructor's parameter order. Every neighbouring
                // pair of string fields shares a type, so a swap would still compile and go
                // unnoticed.
                return new Alert(__typename, type, title, message, hasConfirm, hasCancel, confirmButtonName, cancelButtonName, confirmUrl, version, minOsVersion, minVersion, maxVersion, startDate, endDate);
            }
        }
    }
}
