package cn.syvizo.android.hhonors.core.graphql.home;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The legacy home screen's content: the promotions shown on the home page and the top cities of
 * the destination picker. The splash screen loads it ahead and preloads its images.
 */
public final class HomeContentQuery implements Query<HomeContentQuery.Data, HomeContentQuery.Data, Operation.Variables> {
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query HomeContent {\n"
        + "  promotions {\n    __typename\n    code\n    title\n    description\n    listImageUrl\n    homePageImageUrl\n    link\n  }\n"
        + "  topCities {\n    __typename\n    code\n    name\n    homePageImageUrl\n  }\n"
        + "}");
    public static final String OPERATION_ID = Utils.checkNotNull(QUERY_DOCUMENT, "QUERY_DOCUMENT == null").hashCode() + "";
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "HomeContent";
        }
    };

    @Override public String operationId() { return OPERATION_ID; }
    @Override public String queryDocument() { return QUERY_DOCUMENT; }
    @Override public Operation.Variables variables() { return Operation.EMPTY_VARIABLES; }
    @Override public OperationName name() { return OPERATION_NAME; }
    @Override public ResponseFieldMapper<Data> responseFieldMapper() { return new Data.Mapper(); }
    @Override public Data wrapData(Data data) { return data; }

    @Override @NonNull
    public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override @NonNull
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override @NonNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NonNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override @NonNull
    public Response<Data> parse(@NonNull BufferedSource source, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override @NonNull
    public Response<Data> parse(@NonNull BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override @NonNull
    public Response<Data> parse(@NonNull ByteString byteString, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override @NonNull
    public Response<Data> parse(@NonNull ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    public static class Data implements Operation.Data {
        static final ResponseField[] $responseFields = {
            ResponseField.forList("promotions", "promotions", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("topCities", "topCities", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable final List<Promotion> promotions;
        @Nullable final List<TopCity> topCities;

        public Data(@Nullable List<Promotion> promotions, @Nullable List<TopCity> topCities) {
            this.promotions = promotions;
            this.topCities = topCities;
        }

        @Nullable public List<Promotion> promotions() { return promotions; }
        @Nullable public List<TopCity> topCities() { return topCities; }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList($responseFields[0], promotions, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) listItemWriter.writeObject(((Promotion) item).marshaller());
                        }
                    });
                    writer.writeList($responseFields[1], topCities, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) listItemWriter.writeObject(((TopCity) item).marshaller());
                        }
                    });
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final Promotion.Mapper promotionMapper = new Promotion.Mapper();
            final TopCity.Mapper topCityMapper = new TopCity.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                List<Promotion> promotions = reader.readList($responseFields[0], new ResponseReader.ListReader<Promotion>() {
                    @Override
                    public Promotion read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Promotion>() {
                            @Override
                            public Promotion read(ResponseReader reader) {
                                return promotionMapper.map(reader);
                            }
                        });
                    }
                });
                List<TopCity> topCities = reader.readList($responseFields[1], new ResponseReader.ListReader<TopCity>() {
                    @Override
                    public TopCity read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<TopCity>() {
                            @Override
                            public TopCity read(ResponseReader reader) {
                                return topCityMapper.map(reader);
                            }
                        });
                    }
                });
                return new Data(promotions, topCities);
            }
        }
    }

    public static class Promotion {
        static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("listImageUrl", "listImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("homePageImageUrl", "homePageImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("link", "link", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @NonNull final String __typename;
        @Nullable final String code, title, description, listImageUrl, homePageImageUrl, link;

        public Promotion(@NonNull String __typename, @Nullable String code, @Nullable String title, @Nullable String description,
                         @Nullable String listImageUrl, @Nullable String homePageImageUrl, @Nullable String link) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.code = code;
            this.title = title;
            this.description = description;
            this.listImageUrl = listImageUrl;
            this.homePageImageUrl = homePageImageUrl;
            this.link = link;
        }

        @NonNull public String __typename() { return __typename; }
        @Nullable public String code() { return code; }
        @Nullable public String title() { return title; }
        @Nullable public String description() { return description; }
        @Nullable public String listImageUrl() { return listImageUrl; }
        @Nullable public String homePageImageUrl() { return homePageImageUrl; }
        @Nullable public String link() { return link; }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], code);
                    writer.writeString($responseFields[2], title);
                    writer.writeString($responseFields[3], description);
                    writer.writeString($responseFields[4], listImageUrl);
                    writer.writeString($responseFields[5], homePageImageUrl);
                    writer.writeString($responseFields[6], link);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<Promotion> {
            @Override
            public Promotion map(ResponseReader reader) {
                return new Promotion(reader.readString($responseFields[0]), reader.readString($responseFields[1]),
                    reader.readString($responseFields[2]), reader.readString($responseFields[3]),
                    reader.readString($responseFields[4]), reader.readString($responseFields[5]),
                    reader.readString($responseFields[6]));
            }
        }
    }

    public static class TopCity {
        static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("homePageImageUrl", "homePageImageUrl", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @NonNull final String __typename;
        @Nullable final String code, name, homePageImageUrl;

        public TopCity(@NonNull String __typename, @Nullable String code, @Nullable String name, @Nullable String homePageImageUrl) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.code = code;
            this.name = name;
            this.homePageImageUrl = homePageImageUrl;
        }

        @NonNull public String __typename() { return __typename; }
        @Nullable public String code() { return code; }
        @Nullable public String name() { return name; }
        @Nullable public String homePageImageUrl() { return homePageImageUrl; }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], code);
                    writer.writeString($responseFields[2], name);
                    writer.writeString($responseFields[3], homePageImageUrl);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<TopCity> {
            @Override
            public TopCity map(ResponseReader reader) {
                return new TopCity(reader.readString($responseFields[0]), reader.readString($responseFields[1]),
                    reader.readString($responseFields[2]), reader.readString($responseFields[3]));
            }
        }
    }
}
