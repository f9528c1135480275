/*
 * Wraps one GraphQL mutation that sends a list of benefit preference inputs and a guest id, then
 * turns the server's reply into immutable value objects. A caller creates it with the constructor
 * or the Builder, and Variables holds both inputs and writes them out through its marshaller when
 * the request body is composed. Every parse overload ends in SimpleOperationResponseParser, which
 * drives Data.Mapper; that mapper passes the nested object to
 * UpdateGuestBenefitPreferences.Mapper, which maps each list item with Data1.Mapper and the
 * optional error with Error.Mapper and its Fragments.Mapper. Each value class caches hashCode and
 * toString in transient volatile fields, and each has a marshaller that writes its fields back to
 * a ResponseWriter.
 */
package cn.syvizo.android.hhonors.core.graphql.account;

import cn.syvizo.android.hhonors.core.graphql.fragment.RESPONSE_ERROR_DETAIL_FRAGMENT;
import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.GuestBenefitPreferencesInput;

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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Uses Data for both the raw and the wrapped result type, so wrapData can return its argument
 * unchanged; Variables carries the two inputs declared by the document.
 */
public final class UpdateGuestBenefitPreferencesMutation implements Mutation<UpdateGuestBenefitPreferencesMutation.Data, UpdateGuestBenefitPreferencesMutation.Data, UpdateGuestBenefitPreferencesMutation.Variables> {
    /**
     * Returned by operationId() and used as the operation's identifier when the request body
     * composer is asked to persist queries; keep it paired with the document text below if that
     * text changes.
     */
    public static final String OPERATION_ID = "3e67fa5026b2515e1f4b9bfbc3435d2420960c743991b7ca903af26f6074ae8b";
    /**
     * Minified once, when the class loads. The fragment definition is part of the same document
     * because the error selection spreads it, and the field names selected here must match the
     * keys in the $responseFields arrays of the nested classes, or the mappers will not find them.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation updateGuestBenefitPreferences($input: [GuestBenefitPreferencesInput]!, $guestId: BigInt!) {\n" +
            "  updateGuestBenefitPreferences(guestId: $guestId, input: $input) {\n" +
            "    data {\n" +
            "      brandCode\n" +
            "      benefitId\n" +
            "      benefitValue\n" +
            "      __typename\n" +
            "    }\n" +
            "    error {\n" +
            "      __typename\n" +
            "      ...RESPONSE_ERROR_DETAIL_FRAGMENT\n" +
            "    }\n" +
            "    __typename\n" +
            "  }\n" +
            "}\n" +
            "fragment RESPONSE_ERROR_DETAIL_FRAGMENT on ResponseErrorDetail {\n" +
            "  code\n" +
            "  context\n" +
            "  notifications {\n" +
            "    code\n" +
            "    fields\n" +
            "    message\n" +
            "    __typename\n" +
            "  }\n" +
            "  message\n" +
            "  __typename\n" +
            "}");
    /**
     * Shared by every instance; the name it returns matches the operation name written in the
     * document.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "updateGuestBenefitPreferences";
        }
    };
    /**
     * Set once in the constructor and never replaced, so every request body and variables() call
     * uses the same inputs.
     */
    private final UpdateGuestBenefitPreferencesMutation.Variables variables;

    /**
     * Both arguments must be non-null and a null throws right away; items inside the list may
     * still be null, because the variables marshaller writes a null item as a null object.
     */
    public UpdateGuestBenefitPreferencesMutation(@NonNull List<GuestBenefitPreferencesInput> input, @NonNull Long guestId) {
        Utils.checkNotNull(input, "input == null");
        Utils.checkNotNull(guestId, "guestId == null");
        variables = new UpdateGuestBenefitPreferencesMutation.Variables(input, guestId);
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
    public ResponseFieldMapper<UpdateGuestBenefitPreferencesMutation.Data> responseFieldMapper() {
        // A fresh mapper is returned on each call; it builds its own nested mappers, so two parses
        // never share mapper state.
        return new UpdateGuestBenefitPreferencesMutation.Data.Mapper();
    }

    @Override
    public UpdateGuestBenefitPreferencesMutation.Data wrapData(UpdateGuestBenefitPreferencesMutation.Data data) {
        // Data is already the result type, so no wrapping is needed.
        return data;
    }

    @Override
    public UpdateGuestBenefitPreferencesMutation.Variables variables() {
        return variables;
    }

    @Override
    @NonNull
    public ByteString composeRequestBody() {
        // Sends the full document (withQueryDocument true) without automatic query persistence,
        // using the default scalar adapters to convert the BIGINT guest id.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NonNull
    public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
        // Same flags as the no-argument overload, but lets the caller supply adapters, for example
        // one registered for CustomType.BIGINT.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    @NonNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NonNull ScalarTypeAdapters scalarTypeAdapters) {
        // The only overload that lets the caller choose both flags; the other two call the
        // composer with false and true.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    @NonNull
    public Response<UpdateGuestBenefitPreferencesMutation.Data> parse(@NonNull BufferedSource source) throws IOException {
        // The two single-argument overloads fill in the default adapters and delegate to the
        // two-argument forms, which both end at the BufferedSource overload.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NonNull
    public Response<UpdateGuestBenefitPreferencesMutation.Data> parse(@NonNull ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NonNull
    public Response<UpdateGuestBenefitPreferencesMutation.Data> parse(@NonNull BufferedSource source, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The parser reads the JSON and hands the data object to the mapper returned by
        // responseFieldMapper(), then wraps the result in a Response.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    @NonNull
    public Response<UpdateGuestBenefitPreferencesMutation.Data> parse(@NonNull ByteString byteString, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer, which is a BufferedSource, so ByteString input
        // takes the same parsing path as a stream.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Gives an alternative to the constructor in which the two inputs can be set in any order
     * before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keeps the typed inputs and a name-keyed map of the same values; both are filled once in the
     * constructor.
     */
    public static final class Variables extends Operation.Variables {
        @NonNull
        private final List<GuestBenefitPreferencesInput> input;

        @NonNull
        private final Long guestId;

        /**
         * A LinkedHashMap keeps insertion order, so valueMap() lists input before guestId; it is
         * transient and so is skipped by Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Stores the references it is given, so the list passed in is the one that is later
         * marshalled.
         */
        public Variables(@NonNull List<GuestBenefitPreferencesInput> input, @NonNull Long guestId) {
            this.input = input;
            this.guestId = guestId;
            this.valueMap.put("input", input);
            this.valueMap.put("guestId", guestId);
        }

        @NonNull
        public List<GuestBenefitPreferencesInput> input() {
            return input;
        }

        @NonNull
        public Long guestId() {
            return guestId;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Hands out a read-only view of the backing map, so callers cannot add or remove
            // variables.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes the variables under the names used in the document ($input and $guestId); a
            // new marshaller is created on each call.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeList("input", new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            // Iterates the stored list at the moment of marshalling, so each
                            // element is written in list order; a null element becomes a JSON null
                            // through the null marshaller.
                            for (GuestBenefitPreferencesInput $item : input) {
                                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                            }
                        }
                    });
                    // guestId is written as the BIGINT custom scalar, so its encoding depends on
                    // the adapter the ScalarTypeAdapters provide for CustomType.BIGINT.
                    writer.writeCustom("guestId", CustomType.BIGINT, guestId);
                }
            };
        }
    }

    /**
     * <p> 更新偏好</p>
     */
    public static class Data implements Operation.Data {
        /**
         * One field whose arguments are mapped by name to the operation variables guestId and
         * input; the true flag marks it nullable, so Data may hold a null result.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forObject("updateGuestBenefitPreferences", "updateGuestBenefitPreferences", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("guestId", new UnmodifiableMapBuilder<>(2)
                                .put("kind", "Variable")
                                .put("variableName", "guestId")
                                .build())
                        .put("input", new UnmodifiableMapBuilder<>(2)
                                .put("kind", "Variable")
                                .put("variableName", "input")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        public final UpdateGuestBenefitPreferences updateGuestBenefitPreferences;

        /**
         * These caches start empty and are filled on the first toString or hashCode call; all
         * fields are final, so a cached value never goes stale.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable UpdateGuestBenefitPreferences updateGuestBenefitPreferences) {
            this.updateGuestBenefitPreferences = updateGuestBenefitPreferences;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdateGuestBenefitPreferencesMutation.Data) {
                UpdateGuestBenefitPreferencesMutation.Data that = (UpdateGuestBenefitPreferencesMutation.Data) o;
                // Two Data objects are equal when both results are null or when the results
                // compare equal.
                return (this.updateGuestBenefitPreferences == null) ? (that.updateGuestBenefitPreferences == null) : this.updateGuestBenefitPreferences.equals(that.updateGuestBenefitPreferences);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // If two threads enter at once, both compute the same number and store it, so the race
            // does not change the result.
            if (!$hashCodeMemoized) {
                int h = 1;
                // Starting from h = 1, multiplying gives 1000003; with a null result XOR adds 0,
                // so the hash is 1000003, otherwise it is 1000003 XOR the result's hash.
                h *= 1000003;
                h ^= (updateGuestBenefitPreferences == null) ? 0 : updateGuestBenefitPreferences.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "updateGuestBenefitPreferences=" + updateGuestBenefitPreferences
                        + "}";
            }
            return $toString;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A missing result is written as null rather than skipped, matching the
                    // nullable field declared above.
                    writer.writeObject($responseFields[0], updateGuestBenefitPreferences != null ? updateGuestBenefitPreferences.marshaller() : null);
                }
            };
        }

        @Nullable
        public UpdateGuestBenefitPreferences updateGuestBenefitPreferences() {
            return this.updateGuestBenefitPreferences;
        }

        public static final class Mapper implements ResponseFieldMapper<UpdateGuestBenefitPreferencesMutation.Data> {
            /**
             * Created once per Data.Mapper and reused for every map call made through it.
             */
            public final UpdateGuestBenefitPreferences.Mapper updateGuestBenefitPreferencesFieldMapper = new UpdateGuestBenefitPreferences.Mapper();

            @Override
            public UpdateGuestBenefitPreferencesMutation.Data map(ResponseReader reader) {
                // Reads the single top-level field and passes its nested reader to the field
                // mapper, which builds the list, error and type name.
                final UpdateGuestBenefitPreferences updateGuestBenefitPreferences = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateGuestBenefitPreferences>() {
                    @Override
                    public UpdateGuestBenefitPreferences read(ResponseReader reader) {
                        return updateGuestBenefitPreferencesFieldMapper.map(reader);
                    }
                });
                // The result may be null when the server returned null for the field.
                return new UpdateGuestBenefitPreferencesMutation.Data(updateGuestBenefitPreferences);
            }
        }
    }

    /**
     * Holds the mutation's payload: a required list of saved preferences, an optional error and
     * the GraphQL type name.
     */
    public static class UpdateGuestBenefitPreferences {
        /**
         * The order here is the order the mapper reads and the marshaller writes: data is a
         * required list, error is optional, and __typename is required.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forList("data", "data", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NonNull
        public final List<UpdateGuestBenefitPreferencesMutation.Data1> data;

        @Nullable
        public final UpdateGuestBenefitPreferencesMutation.Error error;

        @NonNull
        public final String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public UpdateGuestBenefitPreferences(@NonNull List<UpdateGuestBenefitPreferencesMutation.Data1> data, @Nullable UpdateGuestBenefitPreferencesMutation.Error error, @NonNull String __typename) {
            // data and __typename are checked and throw on null; error is left nullable so a reply
            // without an error still builds.
            this.data = Utils.checkNotNull(data, "data == null");
            this.error = error;
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdateGuestBenefitPreferencesMutation.UpdateGuestBenefitPreferences) {
                UpdateGuestBenefitPreferencesMutation.UpdateGuestBenefitPreferences that = (UpdateGuestBenefitPreferencesMutation.UpdateGuestBenefitPreferences) o;
                // The list compare is element by element in order, so the same items in another
                // order are not equal.
                return this.data.equals(that.data)
                        && ((this.error == null) ? (that.error == null) : this.error.equals(that.error))
                        && this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Each field is folded in with a multiply by 1000003 and then an XOR, so field
                // order affects the hash; a null error adds 0 at its step.
                int h = 1;
                h *= 1000003;
                h ^= data.hashCode();
                h *= 1000003;
                h ^= (error == null) ? 0 : error.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "UpdateGuestBenefitPreferences{"
                        + "data=" + data + ", "
                        + "error=" + error + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return $toString;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @NonNull
        public List<UpdateGuestBenefitPreferencesMutation.Data1> data() {
            return this.data;
        }

        @Nullable
        public UpdateGuestBenefitPreferencesMutation.Error error() {
            return this.error;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The ListWriter receives the same list as items and writes every element as a
                    // nested object.
                    writer.writeList($responseFields[0], data, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List is cast back to the element type; each item's own
                            // marshaller is used, with no null check on the item.
                            for (UpdateGuestBenefitPreferencesMutation.Data1 $item : (List<UpdateGuestBenefitPreferencesMutation.Data1>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    // Writes null when no error is present, matching the nullable error field.
                    writer.writeObject($responseFields[1], error != null ? error.marshaller() : null);
                    writer.writeString($responseFields[2], __typename);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<UpdateGuestBenefitPreferencesMutation.UpdateGuestBenefitPreferences> {
            /**
             * Both nested mappers are created once per mapper and reused for every call to map.
             */
            public final UpdateGuestBenefitPreferencesMutation.Data1.Mapper data1FieldMapper = new UpdateGuestBenefitPreferencesMutation.Data1.Mapper();

            public final UpdateGuestBenefitPreferencesMutation.Error.Mapper errorFieldMapper = new UpdateGuestBenefitPreferencesMutation.Error.Mapper();

            @Override
            public UpdateGuestBenefitPreferencesMutation.UpdateGuestBenefitPreferences map(ResponseReader reader) {
                // Each list element is read as an object and mapped by data1FieldMapper; the
                // result list keeps the server's order.
                final List<UpdateGuestBenefitPreferencesMutation.Data1> data = reader.readList($responseFields[0], new ResponseReader.ListReader<UpdateGuestBenefitPreferencesMutation.Data1>() {
                    @Override
                    public UpdateGuestBenefitPreferencesMutation.Data1 read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<UpdateGuestBenefitPreferencesMutation.Data1>() {
                            @Override
                            public UpdateGuestBenefitPreferencesMutation.Data1 read(ResponseReader reader) {
                                return data1FieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Runs errorFieldMapper on the error object; the error may be null, as the
                // constructor allows.
                final UpdateGuestBenefitPreferencesMutation.Error error = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UpdateGuestBenefitPreferencesMutation.Error>() {
                    @Override
                    public UpdateGuestBenefitPreferencesMutation.Error read(ResponseReader reader) {
                        return errorFieldMapper.map(reader);
                    }
                });
                // Read last, after the nested objects, in the same order as the field array.
                final String __typename = reader.readString($responseFields[2]);
                // The constructor throws if data or __typename came back null.
                return new UpdateGuestBenefitPreferencesMutation.UpdateGuestBenefitPreferences(data, error, __typename);
            }
        }
    }

    /**
     * Pairs the error's GraphQL type name with the error detail fields read through the shared
     * fragment.
     */
    public static class Error {
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NonNull
        public final String __typename;

        /**
         * Private but exposed through fragments(); it carries the fragment's fields, which sit at
         * the same JSON level as __typename.
         */
        @NonNull
        private final UpdateGuestBenefitPreferencesMutation.Error.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Error(@NonNull String __typename, @NonNull UpdateGuestBenefitPreferencesMutation.Error.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // Both values are required, so an Error always has a type name and a fragment holder.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdateGuestBenefitPreferencesMutation.Error) {
                UpdateGuestBenefitPreferencesMutation.Error that = (UpdateGuestBenefitPreferencesMutation.Error) o;
                // Equal only when both the type name and the fragment holder compare equal.
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same caching scheme as the other value classes: the type name is folded in first,
            // then the fragment holder.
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

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @NonNull
        public UpdateGuestBenefitPreferencesMutation.Error.Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The type name is written first; the fragment marshaller then writes its own
                    // fields into the same writer, not into a nested object.
                    writer.writeString($responseFields[0], __typename);
                    final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
                    $fieldMarshaller.marshal(writer);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<UpdateGuestBenefitPreferencesMutation.Error> {
            public final UpdateGuestBenefitPreferencesMutation.Error.Fragments.Mapper fragmentsFieldMapper = new UpdateGuestBenefitPreferencesMutation.Error.Fragments.Mapper();

            @Override
            public UpdateGuestBenefitPreferencesMutation.Error map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The fragment mapper reads from the same reader as __typename, because the
                // fragment's fields are spread into the error object itself.
                final UpdateGuestBenefitPreferencesMutation.Error.Fragments fragments = fragmentsFieldMapper.map(reader);
                return new UpdateGuestBenefitPreferencesMutation.Error(__typename, fragments);
            }
        }

        /**
         * Holds the detail fragment that the error selection spreads in, so callers read code,
         * context, notifications and message from it.
         */
        public static class Fragments {
            @NonNull
            public final RESPONSE_ERROR_DETAIL_FRAGMENT rESPONSE_ERROR_DETAIL_FRAGMENT;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NonNull RESPONSE_ERROR_DETAIL_FRAGMENT rESPONSE_ERROR_DETAIL_FRAGMENT) {
                // Throws when the fragment is null, so rESPONSE_ERROR_DETAIL_FRAGMENT() never
                // returns null.
                this.rESPONSE_ERROR_DETAIL_FRAGMENT = Utils.checkNotNull(rESPONSE_ERROR_DETAIL_FRAGMENT, "rESPONSE_ERROR_DETAIL_FRAGMENT == null");
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof UpdateGuestBenefitPreferencesMutation.Error.Fragments) {
                    UpdateGuestBenefitPreferencesMutation.Error.Fragments that = (UpdateGuestBenefitPreferencesMutation.Error.Fragments) o;
                    return this.rESPONSE_ERROR_DETAIL_FRAGMENT.equals(that.rESPONSE_ERROR_DETAIL_FRAGMENT);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Hash is 1000003 XOR the fragment's hash, computed once and then cached.
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= rESPONSE_ERROR_DETAIL_FRAGMENT.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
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

            @NonNull
            public RESPONSE_ERROR_DETAIL_FRAGMENT rESPONSE_ERROR_DETAIL_FRAGMENT() {
                return this.rESPONSE_ERROR_DETAIL_FRAGMENT;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // The fragment's own marshaller produces the fields, and writeFragment
                        // merges them into the enclosing object.
                        final ResponseFieldMarshaller $fieldMarshaller = rESPONSE_ERROR_DETAIL_FRAGMENT.marshaller();
                        writer.writeFragment($fieldMarshaller);
                    }
                };
            }

            public static final class Mapper implements ResponseFieldMapper<UpdateGuestBenefitPreferencesMutation.Error.Fragments> {
                /**
                 * A fragment entry keyed on __typename; the reader uses it to apply the spread to
                 * the current object.
                 */
                public static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                /**
                 * Created once per Fragments.Mapper and reused on every map call.
                 */
                public final RESPONSE_ERROR_DETAIL_FRAGMENT.Mapper rESPONSE_ERROR_DETAIL_FRAGMENTFieldMapper = new RESPONSE_ERROR_DETAIL_FRAGMENT.Mapper();

                @Override
                @NonNull
                public UpdateGuestBenefitPreferencesMutation.Error.Fragments map(ResponseReader reader) {
                    // readFragment runs the fragment mapper on the current object's reader; the
                    // result is passed to a constructor that rejects null.
                    final RESPONSE_ERROR_DETAIL_FRAGMENT rESPONSE_ERROR_DETAIL_FRAGMENT = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<RESPONSE_ERROR_DETAIL_FRAGMENT>() {
                        @Override
                        public RESPONSE_ERROR_DETAIL_FRAGMENT read(ResponseReader reader) {
                            return rESPONSE_ERROR_DETAIL_FRAGMENTFieldMapper.map(reader);
                        }
                    });
                    return new UpdateGuestBenefitPreferencesMutation.Error.Fragments(rESPONSE_ERROR_DETAIL_FRAGMENT);
                }
            }
        }
    }

    /**
     * One saved benefit preference echoed back by the server: brand code, benefit id, value and
     * type name.
     */
    public static class Data1 {
        /**
         * All four fields are required; the mapper reads and the marshaller writes them in this
         * order, and benefitId is read as a number.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("brandCode", "brandCode", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("benefitId", "benefitId", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("benefitValue", "benefitValue", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NonNull
        public final String brandCode;

        /**
         * A primitive int, so it cannot be null and is compared with == in equals.
         */
        public final int benefitId;

        @NonNull
        public final String benefitValue;

        @NonNull
        public final String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * The three strings are checked and throw on null; benefitId needs no check.
         */
        public Data1(@NonNull String brandCode, int benefitId, @NonNull String benefitValue,
                     @NonNull String __typename) {
            this.brandCode = Utils.checkNotNull(brandCode, "brandCode == null");
            this.benefitId = benefitId;
            this.benefitValue = Utils.checkNotNull(benefitValue, "benefitValue == null");
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdateGuestBenefitPreferencesMutation.Data1) {
                UpdateGuestBenefitPreferencesMutation.Data1 that = (UpdateGuestBenefitPreferencesMutation.Data1) o;
                // Equal only when all four fields match; the three strings use equals and
                // benefitId uses ==.
                return this.brandCode.equals(that.brandCode)
                        && this.benefitId == that.benefitId
                        && this.benefitValue.equals(that.benefitValue)
                        && this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= brandCode.hashCode();
                h *= 1000003;
                // The int is XORed in directly instead of through a hash method; for example with
                // benefitId 5 this step flips the two low bits of h.
                h ^= benefitId;
                h *= 1000003;
                h ^= benefitValue.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data1{"
                        + "brandCode=" + brandCode + ", "
                        + "benefitId=" + benefitId + ", "
                        + "benefitValue=" + benefitValue + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return $toString;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        public int benefitId() {
            return this.benefitId;
        }

        @NonNull
        public String benefitValue() {
            return this.benefitValue;
        }

        @NonNull
        public String brandCode() {
            return this.brandCode;
        }

        /**
         * Writes the fields in field-array order, so the output lines up with the entries the
         * mapper reads.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], brandCode);
                    writer.writeInt($responseFields[1], benefitId);
                    writer.writeString($responseFields[2], benefitValue);
                    writer.writeString($responseFields[3], __typename);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<UpdateGuestBenefitPreferencesMutation.Data1> {
            @Override
            public UpdateGuestBenefitPreferencesMutation.Data1 map(ResponseReader reader) {
                final String brandCode = reader.readString($responseFields[0]);
                // readInt fills the primitive field; the field is declared non-null above, which
                // matches the primitive type.
                final int benefitId = reader.readInt($responseFields[1]);
                final String benefitValue = reader.readString($responseFields[2]);
                final String __typename = reader.readString($responseFields[3]);
                // The constructor throws if any string field came back null.
                return new UpdateGuestBenefitPreferencesMutation.Data1(brandCode, benefitId, benefitValue, __typename);
            }
        }
    }

    /**
     * Collects the two inputs through chained setters; each setter returns this, and calling one
     * twice keeps the last value.
     */
    public static final class Builder {
        @NonNull
        private List<GuestBenefitPreferencesInput> input;

        @NonNull
        private Long guestId;

        public Builder() {
        }

        /**
         * Stores the list reference; null is only rejected later, in build().
         */
        public Builder input(@NonNull List<GuestBenefitPreferencesInput> input) {
            this.input = input;
            return this;
        }

        public Builder guestId(@NonNull Long guestId) {
            this.guestId = guestId;
            return this;
        }

        /**
         * Throws when input or guestId was never set, then hands both to the constructor, which
         * checks them again and wraps them in Variables.
         */
        public UpdateGuestBenefitPreferencesMutation build() {
            Utils.checkNotNull(input, "input == null");
            Utils.checkNotNull(guestId, "guestId == null");
            return new UpdateGuestBenefitPreferencesMutation(input, guestId);
        }
    }
}
