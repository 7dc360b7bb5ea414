package mediation;

public final class Blend {
    private Blend() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    public interface ServerTimeResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getTimestamp();
    }
    public static final class ServerTimeResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    ServerTimeResponse, ServerTimeResponse.ServerTimeResponseBuilder> implements
            ServerTimeResponseOrBuilder {
        private ServerTimeResponse() {
        }
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        private long timestamp_;
        @Override
        public long getTimestamp() {
            return timestamp_;
        }
        private void clearTimestamp() {

            timestamp_ = 0L;
        }
        private void setTimestamp(long value) {

            timestamp_ = value;
        }
        public static ServerTimeResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ServerTimeResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ServerTimeResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ServerTimeResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ServerTimeResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ServerTimeResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ServerTimeResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ServerTimeResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ServerTimeResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ServerTimeResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ServerTimeResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ServerTimeResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ServerTimeResponseBuilder newBuilder() {
            return (ServerTimeResponseBuilder) DEFAULT_INSTANCE.createBuilder();
        }
        public static ServerTimeResponseBuilder newBuilder(ServerTimeResponse prototype) {
            return (ServerTimeResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        public static final class ServerTimeResponseBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ServerTimeResponse, ServerTimeResponseBuilder> implements
                ServerTimeResponseOrBuilder {
            private ServerTimeResponseBuilder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }
            public ServerTimeResponseBuilder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }
            public ServerTimeResponseBuilder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ServerTimeResponse();
                }
                case NEW_BUILDER: {
                    return new ServerTimeResponseBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "timestamp_",
                    };
                    // Encoded field layout read by the lite runtime
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ServerTimeResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ServerTimeResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ServerTimeResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final ServerTimeResponse DEFAULT_INSTANCE;
        static {
            ServerTimeResponse defaultInstance = new ServerTimeResponse();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ServerTimeResponse.class, defaultInstance);
        }

        public static ServerTimeResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ServerTimeResponse> PARSER;

        public static com.google.protobuf.Parser<ServerTimeResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ExtAdConfigResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        String getValue();
        com.google.protobuf.ByteString
        getValueBytes();
    }
    public static final class ExtAdConfigResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    ExtAdConfigResponse, ExtAdConfigResponse.ExtAdConfigResponseBuilder> implements
            ExtAdConfigResponseOrBuilder {
        private ExtAdConfigResponse() {
            value_ = "";
        }
        public static final int VALUE_FIELD_NUMBER = 1;
        private String value_;
        @Override
        public String getValue() {
            return value_;
        }
        @Override
        public com.google.protobuf.ByteString
        getValueBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(value_);
        }
        private void setValue(
                String value) {
            value.getClass();

            value_ = value;
        }
        private void clearValue() {

            value_ = getDefaultInstance().getValue();
        }
        private void setValueBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            value_ = value.toStringUtf8();

        }
        public static ExtAdConfigResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ExtAdConfigResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ExtAdConfigResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ExtAdConfigResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ExtAdConfigResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ExtAdConfigResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ExtAdConfigResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ExtAdConfigResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ExtAdConfigResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ExtAdConfigResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ExtAdConfigResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ExtAdConfigResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ExtAdConfigResponseBuilder newBuilder() {
            return (ExtAdConfigResponseBuilder) DEFAULT_INSTANCE.createBuilder();
        }
        public static ExtAdConfigResponseBuilder newBuilder(ExtAdConfigResponse prototype) {
            return (ExtAdConfigResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        public static final class ExtAdConfigResponseBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ExtAdConfigResponse, ExtAdConfigResponseBuilder> implements
                ExtAdConfigResponseOrBuilder {
            private ExtAdConfigResponseBuilder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public String getValue() {
                return instance.getValue();
            }
            @Override
            public com.google.protobuf.ByteString
            getValueBytes() {
                return instance.getValueBytes();
            }
            public ExtAdConfigResponseBuilder setValue(
                    String value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }
            public ExtAdConfigResponseBuilder clearValue() {
                copyOnWrite();
                instance.clearValue();
                return this;
            }
            public ExtAdConfigResponseBuilder setValueBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setValueBytes(value);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ExtAdConfigResponse();
                }
                case NEW_BUILDER: {
                    return new ExtAdConfigResponseBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "value_",
                    };
                    // Encoded field layout read by the lite runtime
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ExtAdConfigResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ExtAdConfigResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ExtAdConfigResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final ExtAdConfigResponse DEFAULT_INSTANCE;
        static {
            ExtAdConfigResponse defaultInstance = new ExtAdConfigResponse();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ExtAdConfigResponse.class, defaultInstance);
        }

        public static ExtAdConfigResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ExtAdConfigResponse> PARSER;

        public static com.google.protobuf.Parser<ExtAdConfigResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface WaterfallResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        java.util.List<WaterfallResponse.Instance>
        getInstancesList();
        WaterfallResponse.Instance getInstances(int index);
        int getInstancesCount();
    }
    public static final class WaterfallResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    WaterfallResponse, WaterfallResponse.WaterfallResponseBuilder> implements
            WaterfallResponseOrBuilder {
        private WaterfallResponse() {
            instances_ = emptyProtobufList();
        }
        public interface InstanceOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {

            int getAdSourceValue();
            AdSource getAdSource();

            String getPlacementId();
            com.google.protobuf.ByteString
            getPlacementIdBytes();

            java.util.List<String>
            getPlacementIdsList();
            int getPlacementIdsCount();
            String getPlacementIds(int index);
            com.google.protobuf.ByteString
            getPlacementIdsBytes(int index);
        }
        public static final class Instance extends
                com.google.protobuf.GeneratedMessageLite<
                        Instance, Instance.InstanceBuilder> implements
                InstanceOrBuilder {
            private Instance() {
                placementId_ = "";
                placementIds_ = emptyProtobufList();
            }
            public static final int AD_SOURCE_FIELD_NUMBER = 1;
            private int adSource_;
            @Override
            public int getAdSourceValue() {
                return adSource_;
            }
            @Override
            public AdSource getAdSource() {
                AdSource result = AdSource.forNumber(adSource_);
                return result == null ? AdSource.UNRECOGNIZED : result;
            }
            private void setAdSourceValue(int value) {
                adSource_ = value;
            }
            private void setAdSource(AdSource value) {
                adSource_ = value.getNumber();

            }
            private void clearAdSource() {

                adSource_ = 0;
            }

            public static final int PLACEMENT_ID_FIELD_NUMBER = 2;
            private String placementId_;
            @Override
            public String getPlacementId() {
                return placementId_;
            }
            @Override
            public com.google.protobuf.ByteString
            getPlacementIdBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(placementId_);
            }
            private void setPlacementId(
                    String value) {
                value.getClass();

                placementId_ = value;
            }
            private void clearPlacementId() {

                placementId_ = getDefaultInstance().getPlacementId();
            }
            private void setPlacementIdBytes(
                    com.google.protobuf.ByteString value) {
                checkByteStringIsUtf8(value);
                placementId_ = value.toStringUtf8();

            }

            public static final int PLACEMENT_IDS_FIELD_NUMBER = 3;
            private com.google.protobuf.Internal.ProtobufList<String> placementIds_;
            @Override
            public java.util.List<String>
            getPlacementIdsList() {
                return placementIds_;
            }
            @Override
            public int getPlacementIdsCount() {
                return placementIds_.size();
            }
            @Override
            public String getPlacementIds(int index) {
                return placementIds_.get(index);
            }
            @Override
            public com.google.protobuf.ByteString
            getPlacementIdsBytes(int index) {
                return com.google.protobuf.ByteString.copyFromUtf8(
                        placementIds_.get(index));
            }
            private void ensurePlacementIdsIsMutable() {
                com.google.protobuf.Internal.ProtobufList<String> tmp = placementIds_;
                if (!tmp.isModifiable()) {
                    placementIds_ =
                            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
                }
            }
            private void setPlacementIds(
                    int index, String value) {
                value.getClass();
                ensurePlacementIdsIsMutable();
                placementIds_.set(index, value);
            }
            private void addPlacementIds(
                    String value) {
                value.getClass();
                ensurePlacementIdsIsMutable();
                placementIds_.add(value);
            }
            private void addAllPlacementIds(
                    Iterable<String> values) {
                ensurePlacementIdsIsMutable();
                com.google.protobuf.AbstractMessageLite.addAll(
                        values, placementIds_);
            }
            private void clearPlacementIds() {
                placementIds_ = emptyProtobufList();
            }
            private void addPlacementIdsBytes(
                    com.google.protobuf.ByteString value) {
                checkByteStringIsUtf8(value);
                ensurePlacementIdsIsMutable();
                placementIds_.add(value.toStringUtf8());
            }

            public static Instance parseFrom(
                    java.nio.ByteBuffer data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static Instance parseFrom(
                    java.nio.ByteBuffer data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Instance parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static Instance parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Instance parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static Instance parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Instance parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static Instance parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Instance parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static Instance parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Instance parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static Instance parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static InstanceBuilder newBuilder() {
                return (InstanceBuilder) DEFAULT_INSTANCE.createBuilder();
            }
            public static InstanceBuilder newBuilder(Instance prototype) {
                return (InstanceBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
            }
            public static final class InstanceBuilder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            Instance, InstanceBuilder> implements
                    InstanceOrBuilder {
                private InstanceBuilder() {
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public int getAdSourceValue() {
                    return instance.getAdSourceValue();
                }
                public InstanceBuilder setAdSourceValue(int value) {
                    copyOnWrite();
                    instance.setAdSourceValue(value);
                    return this;
                }
                @Override
                public AdSource getAdSource() {
                    return instance.getAdSource();
                }
                public InstanceBuilder setAdSource(AdSource value) {
                    copyOnWrite();
                    instance.setAdSource(value);
                    return this;
                }
                public InstanceBuilder clearAdSource() {
                    copyOnWrite();
                    instance.clearAdSource();
                    return this;
                }

                @Override
                public String getPlacementId() {
                    return instance.getPlacementId();
                }
                @Override
                public com.google.protobuf.ByteString
                getPlacementIdBytes() {
                    return instance.getPlacementIdBytes();
                }
                public InstanceBuilder setPlacementId(
                        String value) {
                    copyOnWrite();
                    instance.setPlacementId(value);
                    return this;
                }
                public InstanceBuilder clearPlacementId() {
                    copyOnWrite();
                    instance.clearPlacementId();
                    return this;
                }
                public InstanceBuilder setPlacementIdBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setPlacementIdBytes(value);
                    return this;
                }

                @Override
                public java.util.List<String>
                getPlacementIdsList() {
                    return java.util.Collections.unmodifiableList(
                            instance.getPlacementIdsList());
                }
                @Override
                public int getPlacementIdsCount() {
                    return instance.getPlacementIdsCount();
                }
                @Override
                public String getPlacementIds(int index) {
                    return instance.getPlacementIds(index);
                }
                @Override
                public com.google.protobuf.ByteString
                getPlacementIdsBytes(int index) {
                    return instance.getPlacementIdsBytes(index);
                }
                public InstanceBuilder setPlacementIds(
                        int index, String value) {
                    copyOnWrite();
                    instance.setPlacementIds(index, value);
                    return this;
                }
                public InstanceBuilder addPlacementIds(
                        String value) {
                    copyOnWrite();
                    instance.addPlacementIds(value);
                    return this;
                }
                public InstanceBuilder addAllPlacementIds(
                        Iterable<String> values) {
                    copyOnWrite();
                    instance.addAllPlacementIds(values);
                    return this;
                }
                public InstanceBuilder clearPlacementIds() {
                    copyOnWrite();
                    instance.clearPlacementIds();
                    return this;
                }
                public InstanceBuilder addPlacementIdsBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.addPlacementIdsBytes(value);
                    return this;
                }

            }
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(
                    com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new Instance();
                    }
                    case NEW_BUILDER: {
                        return new InstanceBuilder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "adSource_",
                                "placementId_",
                                "placementIds_",
                        };
                        // Encoded field layout read by the lite runtime
                        String info =
                                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\f\u0002\u0208\u0003\u021a";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<Instance> parser = PARSER;
                        if (parser == null) {
                            synchronized (Instance.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<Instance>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        return null;
                    }
                }
                throw new UnsupportedOperationException();
            }


            private static final Instance DEFAULT_INSTANCE;
            static {
                Instance defaultInstance = new Instance();
                DEFAULT_INSTANCE = defaultInstance;
                com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                        Instance.class, defaultInstance);
            }

            public static Instance getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile com.google.protobuf.Parser<Instance> PARSER;

            public static com.google.protobuf.Parser<Instance> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public static final int INSTANCES_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<Instance> instances_;
        @Override
        public java.util.List<Instance> getInstancesList() {
            return instances_;
        }
        public java.util.List<? extends InstanceOrBuilder>
        getInstancesOrBuilderList() {
            return instances_;
        }
        @Override
        public int getInstancesCount() {
            return instances_.size();
        }
        @Override
        public Instance getInstances(int index) {
            return instances_.get(index);
        }
        public InstanceOrBuilder getInstancesOrBuilder(
                int index) {
            return instances_.get(index);
        }
        private void ensureInstancesIsMutable() {
            com.google.protobuf.Internal.ProtobufList<Instance> tmp = instances_;
            if (!tmp.isModifiable()) {
                instances_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setInstances(
                int index, Instance value) {
            value.getClass();
            ensureInstancesIsMutable();
            instances_.set(index, value);
        }
        private void addInstances(Instance value) {
            value.getClass();
            ensureInstancesIsMutable();
            instances_.add(value);
        }
        private void addInstances(
                int index, Instance value) {
            value.getClass();
            ensureInstancesIsMutable();
            instances_.add(index, value);
        }
        private void addAllInstances(
                Iterable<? extends Instance> values) {
            ensureInstancesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, instances_);
        }
        private void clearInstances() {
            instances_ = emptyProtobufList();
        }
        private void removeInstances(int index) {
            ensureInstancesIsMutable();
            instances_.remove(index);
        }
        public static WaterfallResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static WaterfallResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static WaterfallResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static WaterfallResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static WaterfallResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static WaterfallResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static WaterfallResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static WaterfallResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static WaterfallResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static WaterfallResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static WaterfallResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static WaterfallResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static WaterfallResponseBuilder newBuilder() {
            return (WaterfallResponseBuilder) DEFAULT_INSTANCE.createBuilder();
        }
        public static WaterfallResponseBuilder newBuilder(WaterfallResponse prototype) {
            return (WaterfallResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        public static final class WaterfallResponseBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        WaterfallResponse, WaterfallResponseBuilder> implements
                WaterfallResponseOrBuilder {
            private WaterfallResponseBuilder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public java.util.List<Instance> getInstancesList() {
                return java.util.Collections.unmodifiableList(
                        instance.getInstancesList());
            }
            @Override
            public int getInstancesCount() {
                return instance.getInstancesCount();
            }
            @Override
            public Instance getInstances(int index) {
                return instance.getInstances(index);
            }
            public WaterfallResponseBuilder setInstances(
                    int index, Instance value) {
                copyOnWrite();
                instance.setInstances(index, value);
                return this;
            }
            public WaterfallResponseBuilder setInstances(
                    int index, Instance.InstanceBuilder builderForValue) {
                copyOnWrite();
                instance.setInstances(index, builderForValue.build());
                return this;
            }
            public WaterfallResponseBuilder addInstances(Instance value) {
                copyOnWrite();
                instance.addInstances(value);
                return this;
            }
            public WaterfallResponseBuilder addInstances(
                    int index, Instance value) {
                copyOnWrite();
                instance.addInstances(index, value);
                return this;
            }
            public WaterfallResponseBuilder addInstances(
                    Instance.InstanceBuilder builderForValue) {
                copyOnWrite();
                instance.addInstances(builderForValue.build());
                return this;
            }
            public WaterfallResponseBuilder addInstances(
                    int index, Instance.InstanceBuilder builderForValue) {
                copyOnWrite();
                instance.addInstances(index, builderForValue.build());
                return this;
            }
            public WaterfallResponseBuilder addAllInstances(
                    Iterable<? extends Instance> values) {
                copyOnWrite();
                instance.addAllInstances(values);
                return this;
            }
            public WaterfallResponseBuilder clearInstances() {
                copyOnWrite();
                instance.clearInstances();
                return this;
            }
            public WaterfallResponseBuilder removeInstances(int index) {
                copyOnWrite();
                instance.removeInstances(index);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new WaterfallResponse();
                }
                case NEW_BUILDER: {
                    return new WaterfallResponseBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "instances_",
                            Instance.class,
                    };
                    // Encoded field layout read by the lite runtime
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<WaterfallResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (WaterfallResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<WaterfallResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final WaterfallResponse DEFAULT_INSTANCE;
        static {
            WaterfallResponse defaultInstance = new WaterfallResponse();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    WaterfallResponse.class, defaultInstance);
        }

        public static WaterfallResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<WaterfallResponse> PARSER;

        public static com.google.protobuf.Parser<WaterfallResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface WaterfallRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        String getId();
        com.google.protobuf.ByteString
        getIdBytes();

        boolean hasExtInfo();
        ExtInfo getExtInfo();
    }
    public static final class WaterfallRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    WaterfallRequest, WaterfallRequest.WaterfallRequestBuilder> implements
            WaterfallRequestOrBuilder {
        private WaterfallRequest() {
            id_ = "";
        }
        public static final int ID_FIELD_NUMBER = 1;
        private String id_;
        @Override
        public String getId() {
            return id_;
        }
        @Override
        public com.google.protobuf.ByteString
        getIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(id_);
        }
        private void setId(
                String value) {
            value.getClass();

            id_ = value;
        }
        private void clearId() {

            id_ = getDefaultInstance().getId();
        }
        private void setIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            id_ = value.toStringUtf8();

        }

        public static final int EXT_INFO_FIELD_NUMBER = 2;
        private ExtInfo extInfo_;
        @Override
        public boolean hasExtInfo() {
            return extInfo_ != null;
        }
        @Override
        public ExtInfo getExtInfo() {
            return extInfo_ == null ? ExtInfo.getDefaultInstance() : extInfo_;
        }
        private void setExtInfo(ExtInfo value) {
            value.getClass();
            extInfo_ = value;

        }
        @SuppressWarnings("ReferenceEquality")
        private void mergeExtInfo(ExtInfo value) {
            value.getClass();
            if (extInfo_ != null &&
                    extInfo_ != ExtInfo.getDefaultInstance()) {
                extInfo_ =
                        ExtInfo.newBuilder(extInfo_).mergeFrom(value).buildPartial();
            } else {
                extInfo_ = value;
            }
        }
        private void clearExtInfo() {  extInfo_ = null;

        }

        public static WaterfallRequest parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static WaterfallRequest parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static WaterfallRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static WaterfallRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static WaterfallRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static WaterfallRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static WaterfallRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static WaterfallRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static WaterfallRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static WaterfallRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static WaterfallRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static WaterfallRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static WaterfallRequestBuilder newBuilder() {
            return (WaterfallRequestBuilder) DEFAULT_INSTANCE.createBuilder();
        }
        public static WaterfallRequestBuilder newBuilder(WaterfallRequest prototype) {
            return (WaterfallRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        public static final class WaterfallRequestBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        WaterfallRequest, WaterfallRequestBuilder> implements
                WaterfallRequestOrBuilder {
            private WaterfallRequestBuilder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public String getId() {
                return instance.getId();
            }
            @Override
            public com.google.protobuf.ByteString
            getIdBytes() {
                return instance.getIdBytes();
            }
            public WaterfallRequestBuilder setId(
                    String value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            public WaterfallRequestBuilder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }
            public WaterfallRequestBuilder setIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            @Override
            public boolean hasExtInfo() {
                return instance.hasExtInfo();
            }
            @Override
            public ExtInfo getExtInfo() {
                return instance.getExtInfo();
            }
            public WaterfallRequestBuilder setExtInfo(ExtInfo value) {
                copyOnWrite();
                instance.setExtInfo(value);
                return this;
            }
            public WaterfallRequestBuilder setExtInfo(
                    ExtInfo.ExtInfoBuilder builderForValue) {
                copyOnWrite();
                instance.setExtInfo(builderForValue.build());
                return this;
            }
            public WaterfallRequestBuilder mergeExtInfo(ExtInfo value) {
                copyOnWrite();
                instance.mergeExtInfo(value);
                return this;
            }
            public WaterfallRequestBuilder clearExtInfo() {  copyOnWrite();
                instance.clearExtInfo();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new WaterfallRequest();
                }
                case NEW_BUILDER: {
                    return new WaterfallRequestBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "id_",
                            "extInfo_",
                    };
                    // Encoded field layout read by the lite runtime
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<WaterfallRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (WaterfallRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<WaterfallRequest>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final WaterfallRequest DEFAULT_INSTANCE;
        static {
            WaterfallRequest defaultInstance = new WaterfallRequest();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    WaterfallRequest.class, defaultInstance);
        }

        public static WaterfallRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<WaterfallRequest> PARSER;

        public static com.google.protobuf.Parser<WaterfallRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public enum ErrCode
            implements com.google.protobuf.Internal.EnumLite {
        OK(0),
        UNRECOGNIZED(-1),

        ;

        public static final int OK_VALUE = 0;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ErrCode valueOf(int value) {
            return forNumber(value);
        }

        public static ErrCode forNumber(int value) {
            switch (value) {
                case 0: return OK;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<ErrCode>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                ErrCode> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ErrCode>() {
                    @Override
                    public ErrCode findValueByNumber(int number) {
                        return ErrCode.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
            return ErrCodeVerifier.INSTANCE;
        }

        private static final class ErrCodeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ErrCodeVerifier();
            @Override
            public boolean isInRange(int number) {
                return ErrCode.forNumber(number) != null;
            }
        };

        private final int value;

        private ErrCode(int value) {
            this.value = value;
        }

    }

    public enum RDIDType
            implements com.google.protobuf.Internal.EnumLite {
        RDID_TYPE_UNKNOWN(0),
        RDID_TYPE_IDFA(1),
        RDID_TYPE_GAID(2),
        RDID_TYPE_FBID(3),
        RDID_TYPE_HUAWEIID(4),
        UNRECOGNIZED(-1),

        ;

        public static final int RDID_TYPE_UNKNOWN_VALUE = 0;
        public static final int RDID_TYPE_IDFA_VALUE = 1;
        public static final int RDID_TYPE_GAID_VALUE = 2;
        public static final int RDID_TYPE_FBID_VALUE = 3;
        public static final int RDID_TYPE_HUAWEIID_VALUE = 4;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RDIDType valueOf(int value) {
            return forNumber(value);
        }

        public static RDIDType forNumber(int value) {
            switch (value) {
                case 0: return RDID_TYPE_UNKNOWN;
                case 1: return RDID_TYPE_IDFA;
                case 2: return RDID_TYPE_GAID;
                case 3: return RDID_TYPE_FBID;
                case 4: return RDID_TYPE_HUAWEIID;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<RDIDType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                RDIDType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<RDIDType>() {
                    @Override
                    public RDIDType findValueByNumber(int number) {
                        return RDIDType.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
            return RDIDTypeVerifier.INSTANCE;
        }

        private static final class RDIDTypeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new RDIDTypeVerifier();
            @Override
            public boolean isInRange(int number) {
                return RDIDType.forNumber(number) != null;
            }
        };

        private final int value;

        private RDIDType(int value) {
            this.value = value;
        }

    }

    public enum ConnectionType
            implements com.google.protobuf.Internal.EnumLite {
        CONNECTION_TYPE_UNKNOWN(0),
        CONNECTION_TYPE_ETHERNET(1),
        CONNECTION_TYPE_WIFI(2),
        CONNECTION_TYPE_CELLULAR_UNKNOWN(3),
        CONNECTION_TYPE_CELLULAR_2G(4),
        CONNECTION_TYPE_CELLULAR_3G(5),
        CONNECTION_TYPE_CELLULAR_4G(6),
        CONNECTION_TYPE_CELLULAR_5G(7),
        CONNECTION_TYPE_CELLULAR_6G(8),
        UNRECOGNIZED(-1),

        ;

        public static final int CONNECTION_TYPE_UNKNOWN_VALUE = 0;
        public static final int CONNECTION_TYPE_ETHERNET_VALUE = 1;
        public static final int CONNECTION_TYPE_WIFI_VALUE = 2;
        public static final int CONNECTION_TYPE_CELLULAR_UNKNOWN_VALUE = 3;
        public static final int CONNECTION_TYPE_CELLULAR_2G_VALUE = 4;
        public static final int CONNECTION_TYPE_CELLULAR_3G_VALUE = 5;
        public static final int CONNECTION_TYPE_CELLULAR_4G_VALUE = 6;
        public static final int CONNECTION_TYPE_CELLULAR_5G_VALUE = 7;
        public static final int CONNECTION_TYPE_CELLULAR_6G_VALUE = 8;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ConnectionType valueOf(int value) {
            return forNumber(value);
        }

        public static ConnectionType forNumber(int value) {
            switch (value) {
                case 0: return CONNECTION_TYPE_UNKNOWN;
                case 1: return CONNECTION_TYPE_ETHERNET;
                case 2: return CONNECTION_TYPE_WIFI;
                case 3: return CONNECTION_TYPE_CELLULAR_UNKNOWN;
                case 4: return CONNECTION_TYPE_CELLULAR_2G;
                case 5: return CONNECTION_TYPE_CELLULAR_3G;
                case 6: return CONNECTION_TYPE_CELLULAR_4G;
                case 7: return CONNECTION_TYPE_CELLULAR_5G;
                case 8: return CONNECTION_TYPE_CELLULAR_6G;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<ConnectionType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                ConnectionType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ConnectionType>() {
                    @Override
                    public ConnectionType findValueByNumber(int number) {
                        return ConnectionType.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
            return ConnectionTypeVerifier.INSTANCE;
        }

        private static final class ConnectionTypeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ConnectionTypeVerifier();
            @Override
            public boolean isInRange(int number) {
                return ConnectionType.forNumber(number) != null;
            }
        };

        private final int value;

        private ConnectionType(int value) {
            this.value = value;
        }

    }

    public enum AdFormat
            implements com.google.protobuf.Internal.EnumLite {
        AD_FORMAT_UNKNOWN(0),
        AD_FORMAT_BANNER(1),
        AD_FORMAT_NATIVE(2),
        AD_FORMAT_REWARDED_VIDEO(3),
        AD_FORMAT_INTERSTITIAL(4),
        AD_FORMAT_MEDIUM_RECTANGLE(5),
        AD_FORMAT_SPLASH(6),
        UNRECOGNIZED(-1),

        ;

        public static final int AD_FORMAT_UNKNOWN_VALUE = 0;
        public static final int AD_FORMAT_BANNER_VALUE = 1;
        public static final int AD_FORMAT_NATIVE_VALUE = 2;
        public static final int AD_FORMAT_REWARDED_VIDEO_VALUE = 3;
        public static final int AD_FORMAT_INTERSTITIAL_VALUE = 4;
        public static final int AD_FORMAT_MEDIUM_RECTANGLE_VALUE = 5;
        public static final int AD_FORMAT_SPLASH_VALUE = 6;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static AdFormat valueOf(int value) {
            return forNumber(value);
        }

        public static AdFormat forNumber(int value) {
            switch (value) {
                case 0: return AD_FORMAT_UNKNOWN;
                case 1: return AD_FORMAT_BANNER;
                case 2: return AD_FORMAT_NATIVE;
                case 3: return AD_FORMAT_REWARDED_VIDEO;
                case 4: return AD_FORMAT_INTERSTITIAL;
                case 5: return AD_FORMAT_MEDIUM_RECTANGLE;
                case 6: return AD_FORMAT_SPLASH;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<AdFormat>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                AdFormat> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<AdFormat>() {
                    @Override
                    public AdFormat findValueByNumber(int number) {
                        return AdFormat.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
            return AdFormatVerifier.INSTANCE;
        }

        private static final class AdFormatVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new AdFormatVerifier();
            @Override
            public boolean isInRange(int number) {
                return AdFormat.forNumber(number) != null;
            }
        };

        private final int value;

        private AdFormat(int value) {
            this.value = value;
        }

    }

    public enum AdSource
            implements com.google.protobuf.Internal.EnumLite {
        AD_SOURCE_UNSPECIFIED(0),
        AD_SOURCE_ADMOB(1),
        AD_SOURCE_FACEBOOK(2),
        AD_SOURCE_MOPUB(3),
        AD_SOURCE_VUNGLE(4),
        AD_SOURCE_IRONSOURCE(5),
        AD_SOURCE_UNITY(6),
        AD_SOURCE_SMAATO(7),
        AD_SOURCE_MINTEGRAL(8),
        AD_SOURCE_APPLOVIN(9),
        AD_SOURCE_PANGLE(10),
        UNRECOGNIZED(-1),

        ;

        public static final int AD_SOURCE_UNSPECIFIED_VALUE = 0;
        public static final int AD_SOURCE_ADMOB_VALUE = 1;
        public static final int AD_SOURCE_FACEBOOK_VALUE = 2;
        public static final int AD_SOURCE_MOPUB_VALUE = 3;
        public static final int AD_SOURCE_VUNGLE_VALUE = 4;
        public static final int AD_SOURCE_IRONSOURCE_VALUE = 5;
        public static final int AD_SOURCE_UNITY_VALUE = 6;
        public static final int AD_SOURCE_SMAATO_VALUE = 7;
        public static final int AD_SOURCE_MINTEGRAL_VALUE = 8;
        public static final int AD_SOURCE_APPLOVIN_VALUE = 9;
        public static final int AD_SOURCE_PANGLE_VALUE = 10;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static AdSource valueOf(int value) {
            return forNumber(value);
        }

        public static AdSource forNumber(int value) {
            switch (value) {
                case 0: return AD_SOURCE_UNSPECIFIED;
                case 1: return AD_SOURCE_ADMOB;
                case 2: return AD_SOURCE_FACEBOOK;
                case 3: return AD_SOURCE_MOPUB;
                case 4: return AD_SOURCE_VUNGLE;
                case 5: return AD_SOURCE_IRONSOURCE;
                case 6: return AD_SOURCE_UNITY;
                case 7: return AD_SOURCE_SMAATO;
                case 8: return AD_SOURCE_MINTEGRAL;
                case 9: return AD_SOURCE_APPLOVIN;
                case 10: return AD_SOURCE_PANGLE;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<AdSource>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                AdSource> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<AdSource>() {
                    @Override
                    public AdSource findValueByNumber(int number) {
                        return AdSource.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
            return AdSourceVerifier.INSTANCE;
        }

        private static final class AdSourceVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new AdSourceVerifier();
            @Override
            public boolean isInRange(int number) {
                return AdSource.forNumber(number) != null;
            }
        };

        private final int value;

        private AdSource(int value) {
            this.value = value;
        }

    }

    public interface InitRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasExtInfo();
        ExtInfo getExtInfo();

        String getBootTime();
        com.google.protobuf.ByteString
        getBootTimeBytes();

        int getTotalRamSize();

        java.util.List<InitRequest.AdSourceInstance>
        getAdSourcesList();
        InitRequest.AdSourceInstance getAdSources(int index);
        int getAdSourcesCount();
    }
    public static final class InitRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    InitRequest, InitRequest.InitRequestBuilder> implements
            InitRequestOrBuilder {
        private InitRequest() {
            bootTime_ = "";
            adSources_ = emptyProtobufList();
        }
        public interface AdSourceInstanceOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {

            int getAdSourceValue();
            AdSource getAdSource();

            String getAdapterVer();
            com.google.protobuf.ByteString
            getAdapterVerBytes();

            String getSdkVer();
            com.google.protobuf.ByteString
            getSdkVerBytes();
        }
        public static final class AdSourceInstance extends
                com.google.protobuf.GeneratedMessageLite<
                        AdSourceInstance, AdSourceInstance.AdSourceInstanceBuilder> implements
                AdSourceInstanceOrBuilder {
            private AdSourceInstance() {
                adapterVer_ = "";
                sdkVer_ = "";
            }
            public static final int AD_SOURCE_FIELD_NUMBER = 1;
            private int adSource_;
            @Override
            public int getAdSourceValue() {
                return adSource_;
            }
            @Override
            public AdSource getAdSource() {
                AdSource result = AdSource.forNumber(adSource_);
                return result == null ? AdSource.UNRECOGNIZED : result;
            }
            private void setAdSourceValue(int value) {
                adSource_ = value;
            }
            private void setAdSource(AdSource value) {
                adSource_ = value.getNumber();

            }
            private void clearAdSource() {

                adSource_ = 0;
            }

            public static final int ADAPTER_VER_FIELD_NUMBER = 2;
            private String adapterVer_;
            @Override
            public String getAdapterVer() {
                return adapterVer_;
            }
            @Override
            public com.google.protobuf.ByteString
            getAdapterVerBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(adapterVer_);
            }
            private void setAdapterVer(
                    String value) {
                value.getClass();

                adapterVer_ = value;
            }
            private void clearAdapterVer() {

                adapterVer_ = getDefaultInstance().getAdapterVer();
            }
            private void setAdapterVerBytes(
                    com.google.protobuf.ByteString value) {
                checkByteStringIsUtf8(value);
                adapterVer_ = value.toStringUtf8();

            }

            public static final int SDK_VER_FIELD_NUMBER = 3;
            private String sdkVer_;
            @Override
            public String getSdkVer() {
                return sdkVer_;
            }
            @Override
            public com.google.protobuf.ByteString
            getSdkVerBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(sdkVer_);
            }
            private void setSdkVer(
                    String value) {
                value.getClass();

                sdkVer_ = value;
            }
            private void clearSdkVer() {

                sdkVer_ = getDefaultInstance().getSdkVer();
            }
            private void setSdkVerBytes(
                    com.google.protobuf.ByteString value) {
                checkByteStringIsUtf8(value);
                sdkVer_ = value.toStringUtf8();

            }

            public static AdSourceInstance parseFrom(
                    java.nio.ByteBuffer data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static AdSourceInstance parseFrom(
                    java.nio.ByteBuffer data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static AdSourceInstance parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static AdSourceInstance parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static AdSourceInstance parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static AdSourceInstance parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static AdSourceInstance parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static AdSourceInstance parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static AdSourceInstance parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static AdSourceInstance parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static AdSourceInstance parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static AdSourceInstance parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static AdSourceInstanceBuilder newBuilder() {
                return (AdSourceInstanceBuilder) DEFAULT_INSTANCE.createBuilder();
            }
            public static AdSourceInstanceBuilder newBuilder(AdSourceInstance prototype) {
                return (AdSourceInstanceBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
            }
            public static final class AdSourceInstanceBuilder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            AdSourceInstance, AdSourceInstanceBuilder> implements
                    AdSourceInstanceOrBuilder {
                private AdSourceInstanceBuilder() {
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public int getAdSourceValue() {
                    return instance.getAdSourceValue();
                }
                public AdSourceInstanceBuilder setAdSourceValue(int value) {
                    copyOnWrite();
                    instance.setAdSourceValue(value);
                    return this;
                }
                @Override
                public AdSource getAdSource() {
                    return instance.getAdSource();
                }
                public AdSourceInstanceBuilder setAdSource(AdSource value) {
                    copyOnWrite();
                    instance.setAdSource(value);
                    return this;
                }
                public AdSourceInstanceBuilder clearAdSource() {
                    copyOnWrite();
                    instance.clearAdSource();
                    return this;
                }

                @Override
                public String getAdapterVer() {
                    return instance.getAdapterVer();
                }
                @Override
                public com.google.protobuf.ByteString
                getAdapterVerBytes() {
                    return instance.getAdapterVerBytes();
                }
                public AdSourceInstanceBuilder setAdapterVer(
                        String value) {
                    copyOnWrite();
                    instance.setAdapterVer(value);
                    return this;
                }
                public AdSourceInstanceBuilder clearAdapterVer() {
                    copyOnWrite();
                    instance.clearAdapterVer();
                    return this;
                }
                public AdSourceInstanceBuilder setAdapterVerBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setAdapterVerBytes(value);
                    return this;
                }

                @Override
                public String getSdkVer() {
                    return instance.getSdkVer();
                }
                @Override
                public com.google.protobuf.ByteString
                getSdkVerBytes() {
                    return instance.getSdkVerBytes();
                }
                public AdSourceInstanceBuilder setSdkVer(
                        String value) {
                    copyOnWrite();
                    instance.setSdkVer(value);
                    return this;
                }
                public AdSourceInstanceBuilder clearSdkVer() {
                    copyOnWrite();
                    instance.clearSdkVer();
                    return this;
                }
                public AdSourceInstanceBuilder setSdkVerBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setSdkVerBytes(value);
                    return this;
                }

            }
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(
                    com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new AdSourceInstance();
                    }
                    case NEW_BUILDER: {
                        return new AdSourceInstanceBuilder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "adSource_",
                                "adapterVer_",
                                "sdkVer_",
                        };
                        // Encoded field layout read by the lite runtime
                        String info =
                                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0208";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<AdSourceInstance> parser = PARSER;
                        if (parser == null) {
                            synchronized (AdSourceInstance.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<AdSourceInstance>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        return null;
                    }
                }
                throw new UnsupportedOperationException();
            }


            private static final AdSourceInstance DEFAULT_INSTANCE;
            static {
                AdSourceInstance defaultInstance = new AdSourceInstance();
                DEFAULT_INSTANCE = defaultInstance;
                com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                        AdSourceInstance.class, defaultInstance);
            }

            public static AdSourceInstance getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile com.google.protobuf.Parser<AdSourceInstance> PARSER;

            public static com.google.protobuf.Parser<AdSourceInstance> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public static final int EXT_INFO_FIELD_NUMBER = 1;
        private ExtInfo extInfo_;
        @Override
        public boolean hasExtInfo() {
            return extInfo_ != null;
        }
        @Override
        public ExtInfo getExtInfo() {
            return extInfo_ == null ? ExtInfo.getDefaultInstance() : extInfo_;
        }
        private void setExtInfo(ExtInfo value) {
            value.getClass();
            extInfo_ = value;

        }
        @SuppressWarnings("ReferenceEquality")
        private void mergeExtInfo(ExtInfo value) {
            value.getClass();
            if (extInfo_ != null &&
                    extInfo_ != ExtInfo.getDefaultInstance()) {
                extInfo_ =
                        ExtInfo.newBuilder(extInfo_).mergeFrom(value).buildPartial();
            } else {
                extInfo_ = value;
            }
        }
        private void clearExtInfo() {  extInfo_ = null;

        }

        public static final int BOOT_TIME_FIELD_NUMBER = 2;
        private String bootTime_;
        @Override
        public String getBootTime() {
            return bootTime_;
        }
        @Override
        public com.google.protobuf.ByteString
        getBootTimeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(bootTime_);
        }
        private void setBootTime(
                String value) {
            value.getClass();

            bootTime_ = value;
        }
        private void clearBootTime() {

            bootTime_ = getDefaultInstance().getBootTime();
        }
        private void setBootTimeBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            bootTime_ = value.toStringUtf8();

        }

        public static final int TOTAL_RAM_SIZE_FIELD_NUMBER = 3;
        private int totalRamSize_;
        @Override
        public int getTotalRamSize() {
            return totalRamSize_;
        }
        private void clearTotalRamSize() {

            totalRamSize_ = 0;
        }
        private void setTotalRamSize(int value) {

            totalRamSize_ = value;
        }

        public static final int AD_SOURCES_FIELD_NUMBER = 4;
        private com.google.protobuf.Internal.ProtobufList<AdSourceInstance> adSources_;
        @Override
        public java.util.List<AdSourceInstance> getAdSourcesList() {
            return adSources_;
        }
        public java.util.List<? extends AdSourceInstanceOrBuilder>
        getAdSourcesOrBuilderList() {
            return adSources_;
        }
        @Override
        public int getAdSourcesCount() {
            return adSources_.size();
        }
        @Override
        public AdSourceInstance getAdSources(int index) {
            return adSources_.get(index);
        }
        public AdSourceInstanceOrBuilder getAdSourcesOrBuilder(
                int index) {
            return adSources_.get(index);
        }
        private void ensureAdSourcesIsMutable() {
            com.google.protobuf.Internal.ProtobufList<AdSourceInstance> tmp = adSources_;
            if (!tmp.isModifiable()) {
                adSources_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setAdSources(
                int index, AdSourceInstance value) {
            value.getClass();
            ensureAdSourcesIsMutable();
            adSources_.set(index, value);
        }
        private void addAdSources(AdSourceInstance value) {
            value.getClass();
            ensureAdSourcesIsMutable();
            adSources_.add(value);
        }
        private void addAdSources(
                int index, AdSourceInstance value) {
            value.getClass();
            ensureAdSourcesIsMutable();
            adSources_.add(index, value);
        }
        private void addAllAdSources(
                Iterable<? extends AdSourceInstance> values) {
            ensureAdSourcesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, adSources_);
        }
        private void clearAdSources() {
            adSources_ = emptyProtobufList();
        }
        private void removeAdSources(int index) {
            ensureAdSourcesIsMutable();
            adSources_.remove(index);
        }

        public static InitRequest parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static InitRequest parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InitRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static InitRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InitRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static InitRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InitRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static InitRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static InitRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static InitRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static InitRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static InitRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static InitRequestBuilder newBuilder() {
            return (InitRequestBuilder) DEFAULT_INSTANCE.createBuilder();
        }
        public static InitRequestBuilder newBuilder(InitRequest prototype) {
            return (InitRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        public static final class InitRequestBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        InitRequest, InitRequestBuilder> implements
                InitRequestOrBuilder {
            private InitRequestBuilder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasExtInfo() {
                return instance.hasExtInfo();
            }
            @Override
            public ExtInfo getExtInfo() {
                return instance.getExtInfo();
            }
            public InitRequestBuilder setExtInfo(ExtInfo value) {
                copyOnWrite();
                instance.setExtInfo(value);
                return this;
            }
            public InitRequestBuilder setExtInfo(
                    ExtInfo.ExtInfoBuilder builderForValue) {
                copyOnWrite();
                instance.setExtInfo(builderForValue.build());
                return this;
            }
            public InitRequestBuilder mergeExtInfo(ExtInfo value) {
                copyOnWrite();
                instance.mergeExtInfo(value);
                return this;
            }
            public InitRequestBuilder clearExtInfo() {  copyOnWrite();
                instance.clearExtInfo();
                return this;
            }

            @Override
            public String getBootTime() {
                return instance.getBootTime();
            }
            @Override
            public com.google.protobuf.ByteString
            getBootTimeBytes() {
                return instance.getBootTimeBytes();
            }
            public InitRequestBuilder setBootTime(
                    String value) {
                copyOnWrite();
                instance.setBootTime(value);
                return this;
            }
            public InitRequestBuilder clearBootTime() {
                copyOnWrite();
                instance.clearBootTime();
                return this;
            }
            public InitRequestBuilder setBootTimeBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setBootTimeBytes(value);
                return this;
            }

            @Override
            public int getTotalRamSize() {
                return instance.getTotalRamSize();
            }
            public InitRequestBuilder setTotalRamSize(int value) {
                copyOnWrite();
                instance.setTotalRamSize(value);
                return this;
            }
            public InitRequestBuilder clearTotalRamSize() {
                copyOnWrite();
                instance.clearTotalRamSize();
                return this;
            }

            @Override
            public java.util.List<AdSourceInstance> getAdSourcesList() {
                return java.util.Collections.unmodifiableList(
                        instance.getAdSourcesList());
            }
            @Override
            public int getAdSourcesCount() {
                return instance.getAdSourcesCount();
            }
            @Override
            public AdSourceInstance getAdSources(int index) {
                return instance.getAdSources(index);
            }
            public InitRequestBuilder setAdSources(
                    int index, AdSourceInstance value) {
                copyOnWrite();
                instance.setAdSources(index, value);
                return this;
            }
            public InitRequestBuilder setAdSources(
                    int index, AdSourceInstance.AdSourceInstanceBuilder builderForValue) {
                copyOnWrite();
                instance.setAdSources(index, builderForValue.build());
                return this;
            }
            public InitRequestBuilder addAdSources(AdSourceInstance value) {
                copyOnWrite();
                instance.addAdSources(value);
                return this;
            }
            public InitRequestBuilder addAdSources(
                    int index, AdSourceInstance value) {
                copyOnWrite();
                instance.addAdSources(index, value);
                return this;
            }
            public InitRequestBuilder addAdSources(
                    AdSourceInstance.AdSourceInstanceBuilder builderForValue) {
                copyOnWrite();
                instance.addAdSources(builderForValue.build());
                return this;
            }
            public InitRequestBuilder addAdSources(
                    int index, AdSourceInstance.AdSourceInstanceBuilder builderForValue) {
                copyOnWrite();
                instance.addAdSources(index, builderForValue.build());
                return this;
            }
            public InitRequestBuilder addAllAdSources(
                    Iterable<? extends AdSourceInstance> values) {
                copyOnWrite();
                instance.addAllAdSources(values);
                return this;
            }
            public InitRequestBuilder clearAdSources() {
                copyOnWrite();
                instance.clearAdSources();
                return this;
            }
            public InitRequestBuilder removeAdSources(int index) {
                copyOnWrite();
                instance.removeAdSources(index);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new InitRequest();
                }
                case NEW_BUILDER: {
                    return new InitRequestBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "extInfo_",
                            "bootTime_",
                            "totalRamSize_",
                            "adSources_",
                            AdSourceInstance.class,
                    };
                    // Encoded field layout read by the lite runtime
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\t\u0002\u0208\u0003\u0004\u0004\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<InitRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (InitRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<InitRequest>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final InitRequest DEFAULT_INSTANCE;
        static {
            InitRequest defaultInstance = new InitRequest();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    InitRequest.class, defaultInstance);
        }

        public static InitRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<InitRequest> PARSER;

        public static com.google.protobuf.Parser<InitRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface InitResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        java.util.List<PlacementData>
        getPlacementsList();
        PlacementData getPlacements(int index);
        int getPlacementsCount();
    }
    public static final class InitResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    InitResponse, InitResponse.InitResponseBuilder> implements
            InitResponseOrBuilder {
        private InitResponse() {
            placements_ = emptyProtobufList();
        }
        public static final int PLACEMENTS_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<PlacementData> placements_;
        @Override
        public java.util.List<PlacementData> getPlacementsList() {
            return placements_;
        }
        public java.util.List<? extends PlacementDataOrBuilder>
        getPlacementsOrBuilderList() {
            return placements_;
        }
        @Override
        public int getPlacementsCount() {
            return placements_.size();
        }
        @Override
        public PlacementData getPlacements(int index) {
            return placements_.get(index);
        }
        public PlacementDataOrBuilder getPlacementsOrBuilder(
                int index) {
            return placements_.get(index);
        }
        private void ensurePlacementsIsMutable() {
            com.google.protobuf.Internal.ProtobufList<PlacementData> tmp = placements_;
            if (!tmp.isModifiable()) {
                placements_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setPlacements(
                int index, PlacementData value) {
            value.getClass();
            ensurePlacementsIsMutable();
            placements_.set(index, value);
        }
        private void addPlacements(PlacementData value) {
            value.getClass();
            ensurePlacementsIsMutable();
            placements_.add(value);
        }
        private void addPlacements(
                int index, PlacementData value) {
            value.getClass();
            ensurePlacementsIsMutable();
            placements_.add(index, value);
        }
        private void addAllPlacements(
                Iterable<? extends PlacementData> values) {
            ensurePlacementsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, placements_);
        }
        private void clearPlacements() {
            placements_ = emptyProtobufList();
        }
        private void removePlacements(int index) {
            ensurePlacementsIsMutable();
            placements_.remove(index);
        }

        public static InitResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static InitResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InitResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static InitResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InitResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static InitResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InitResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static InitResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static InitResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static InitResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static InitResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static InitResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static InitResponseBuilder newBuilder() {
            return (InitResponseBuilder) DEFAULT_INSTANCE.createBuilder();
        }
        public static InitResponseBuilder newBuilder(InitResponse prototype) {
            return (InitResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        public static final class InitResponseBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        InitResponse, InitResponseBuilder> implements
                InitResponseOrBuilder {
            private InitResponseBuilder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public java.util.List<PlacementData> getPlacementsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getPlacementsList());
            }
            @Override
            public int getPlacementsCount() {
                return instance.getPlacementsCount();
            }
            @Override
            public PlacementData getPlacements(int index) {
                return instance.getPlacements(index);
            }
            public InitResponseBuilder setPlacements(
                    int index, PlacementData value) {
                copyOnWrite();
                instance.setPlacements(index, value);
                return this;
            }
            public InitResponseBuilder setPlacements(
                    int index, PlacementData.PlacementDataBuilder builderForValue) {
                copyOnWrite();
                instance.setPlacements(index, builderForValue.build());
                return this;
            }
            public InitResponseBuilder addPlacements(PlacementData value) {
                copyOnWrite();
                instance.addPlacements(value);
                return this;
            }
            public InitResponseBuilder addPlacements(
                    int index, PlacementData value) {
                copyOnWrite();
                instance.addPlacements(index, value);
                return this;
            }
            public InitResponseBuilder addPlacements(
                    PlacementData.PlacementDataBuilder builderForValue) {
                copyOnWrite();
                instance.addPlacements(builderForValue.build());
                return this;
            }
            public InitResponseBuilder addPlacements(
                    int index, PlacementData.PlacementDataBuilder builderForValue) {
                copyOnWrite();
                instance.addPlacements(index, builderForValue.build());
                return this;
            }
            public InitResponseBuilder addAllPlacements(
                    Iterable<? extends PlacementData> values) {
                copyOnWrite();
                instance.addAllPlacements(values);
                return this;
            }
            public InitResponseBuilder clearPlacements() {
                copyOnWrite();
                instance.clearPlacements();
                return this;
            }
            public InitResponseBuilder removePlacements(int index) {
                copyOnWrite();
                instance.removePlacements(index);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new InitResponse();
                }
                case NEW_BUILDER: {
                    return new InitResponseBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "placements_",
                            PlacementData.class,
                    };
                    // Encoded field layout read by the lite runtime
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<InitResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (InitResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<InitResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final InitResponse DEFAULT_INSTANCE;
        static {
            InitResponse defaultInstance = new InitResponse();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    InitResponse.class, defaultInstance);
        }

        public static InitResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<InitResponse> PARSER;

        public static com.google.protobuf.Parser<InitResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PlacementDataOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        String getId();
        com.google.protobuf.ByteString
        getIdBytes();

        int getAdForamtValue();
        AdFormat getAdForamt();

        boolean hasQuota();
        PlacementData.Quota getQuota();
    }
    public static final class PlacementData extends
            com.google.protobuf.GeneratedMessageLite<
                    PlacementData, PlacementData.PlacementDataBuilder> implements
            PlacementDataOrBuilder {
        private PlacementData() {
            id_ = "";
        }
        public interface QuotaOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {

            int getHourlyCap();

            int getDailyCap();

            int getPacingInterval();

            int getActivationDelay();

            int getActivationDelaySeconds();
        }
        public static final class Quota extends
                com.google.protobuf.GeneratedMessageLite<
                        Quota, Quota.QuotaBuilder> implements
                QuotaOrBuilder {
            private Quota() {
            }
            public static final int HOURLY_CAP_FIELD_NUMBER = 1;
            private int hourlyCap_;
            @Override
            public int getHourlyCap() {
                return hourlyCap_;
            }
            private void clearHourlyCap() {

                hourlyCap_ = 0;
            }
            private void setHourlyCap(int value) {

                hourlyCap_ = value;
            }

            public static final int DAILY_CAP_FIELD_NUMBER = 2;
            private int dailyCap_;
            @Override
            public int getDailyCap() {
                return dailyCap_;
            }
            private void clearDailyCap() {

                dailyCap_ = 0;
            }
            private void setDailyCap(int value) {

                dailyCap_ = value;
            }

            public static final int PACING_INTERVAL_FIELD_NUMBER = 3;
            private int pacingInterval_;
            @Override
            public int getPacingInterval() {
                return pacingInterval_;
            }
            private void clearPacingInterval() {

                pacingInterval_ = 0;
            }
            private void setPacingInterval(int value) {

                pacingInterval_ = value;
            }

            public static final int ACTIVATION_DELAY_FIELD_NUMBER = 4;
            private int activationDelay_;
            @Override
            public int getActivationDelay() {
                return activationDelay_;
            }
            private void clearActivationDelay() {

                activationDelay_ = 0;
            }
            private void setActivationDelay(int value) {

                activationDelay_ = value;
            }

            public static final int ACTIVATION_DELAY_SECONDS_FIELD_NUMBER = 5;
            private int activationDelaySeconds_;
            @Override
            public int getActivationDelaySeconds() {
                return activationDelaySeconds_;
            }
            private void clearActivationDelaySeconds() {

                activationDelaySeconds_ = 0;
            }
            private void setActivationDelaySeconds(int value) {

                activationDelaySeconds_ = value;
            }

            public static Quota parseFrom(
                    java.nio.ByteBuffer data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static Quota parseFrom(
                    java.nio.ByteBuffer data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Quota parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static Quota parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Quota parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static Quota parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Quota parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static Quota parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Quota parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static Quota parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Quota parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static Quota parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static QuotaBuilder newBuilder() {
                return (QuotaBuilder) DEFAULT_INSTANCE.createBuilder();
            }
            public static QuotaBuilder newBuilder(Quota prototype) {
                return (QuotaBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
            }
            public static final class QuotaBuilder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            Quota, QuotaBuilder> implements
                    QuotaOrBuilder {
                private QuotaBuilder() {
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public int getHourlyCap() {
                    return instance.getHourlyCap();
                }
                public QuotaBuilder setHourlyCap(int value) {
                    copyOnWrite();
                    instance.setHourlyCap(value);
                    return this;
                }
                public QuotaBuilder clearHourlyCap() {
                    copyOnWrite();
                    instance.clearHourlyCap();
                    return this;
                }

                @Override
                public int getDailyCap() {
                    return instance.getDailyCap();
                }
                public QuotaBuilder setDailyCap(int value) {
                    copyOnWrite();
                    instance.setDailyCap(value);
                    return this;
                }
                public QuotaBuilder clearDailyCap() {
                    copyOnWrite();
                    instance.clearDailyCap();
                    return this;
                }

                @Override
                public int getPacingInterval() {
                    return instance.getPacingInterval();
                }
                public QuotaBuilder setPacingInterval(int value) {
                    copyOnWrite();
                    instance.setPacingInterval(value);
                    return this;
                }
                public QuotaBuilder clearPacingInterval() {
                    copyOnWrite();
                    instance.clearPacingInterval();
                    return this;
                }

                @Override
                public int getActivationDelay() {
                    return instance.getActivationDelay();
                }
                public QuotaBuilder setActivationDelay(int value) {
                    copyOnWrite();
                    instance.setActivationDelay(value);
                    return this;
                }
                public QuotaBuilder clearActivationDelay() {
                    copyOnWrite();
                    instance.clearActivationDelay();
                    return this;
                }

                @Override
                public int getActivationDelaySeconds() {
                    return instance.getActivationDelaySeconds();
                }
                public QuotaBuilder setActivationDelaySeconds(int value) {
                    copyOnWrite();
                    instance.setActivationDelaySeconds(value);
                    return this;
                }
                public QuotaBuilder clearActivationDelaySeconds() {
                    copyOnWrite();
                    instance.clearActivationDelaySeconds();
                    return this;
                }

            }
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(
                    com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new Quota();
                    }
                    case NEW_BUILDER: {
                        return new QuotaBuilder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "hourlyCap_",
                                "dailyCap_",
                                "pacingInterval_",
                                "activationDelay_",
                                "activationDelaySeconds_",
                        };
                        // Encoded field layout read by the lite runtime
                        String info =
                                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<Quota> parser = PARSER;
                        if (parser == null) {
                            synchronized (Quota.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<Quota>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        return null;
                    }
                }
                throw new UnsupportedOperationException();
            }


            private static final Quota DEFAULT_INSTANCE;
            static {
                Quota defaultInstance = new Quota();
                DEFAULT_INSTANCE = defaultInstance;
                com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                        Quota.class, defaultInstance);
            }

            public static Quota getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile com.google.protobuf.Parser<Quota> PARSER;

            public static com.google.protobuf.Parser<Quota> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public static final int ID_FIELD_NUMBER = 1;
        private String id_;
        @Override
        public String getId() {
            return id_;
        }
        @Override
        public com.google.protobuf.ByteString
        getIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(id_);
        }
        private void setId(
                String value) {
            value.getClass();

            id_ = value;
        }
        private void clearId() {

            id_ = getDefaultInstance().getId();
        }
        private void setIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            id_ = value.toStringUtf8();

        }

        public static final int AD_FORAMT_FIELD_NUMBER = 2;
        private int adForamt_;
        @Override
        public int getAdForamtValue() {
            return adForamt_;
        }
        @Override
        public AdFormat getAdForamt() {
            AdFormat result = AdFormat.forNumber(adForamt_);
            return result == null ? AdFormat.UNRECOGNIZED : result;
        }
        private void setAdForamtValue(int value) {
            adForamt_ = value;
        }
        private void setAdForamt(AdFormat value) {
            adForamt_ = value.getNumber();

        }
        private void clearAdForamt() {

            adForamt_ = 0;
        }

        public static final int QUOTA_FIELD_NUMBER = 3;
        private Quota quota_;
        @Override
        public boolean hasQuota() {
            return quota_ != null;
        }
        @Override
        public Quota getQuota() {
            return quota_ == null ? Quota.getDefaultInstance() : quota_;
        }
        private void setQuota(Quota value) {
            value.getClass();
            quota_ = value;

        }
        @SuppressWarnings("ReferenceEquality")
        private void mergeQuota(Quota value) {
            value.getClass();
            if (quota_ != null &&
                    quota_ != Quota.getDefaultInstance()) {
                quota_ =
                        Quota.newBuilder(quota_).mergeFrom(value).buildPartial();
            } else {
                quota_ = value;
            }
        }
        private void clearQuota() {  quota_ = null;

        }

        public static PlacementData parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PlacementData parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PlacementData parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PlacementData parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PlacementData parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PlacementData parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PlacementData parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PlacementData parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PlacementData parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PlacementData parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PlacementData parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PlacementData parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PlacementDataBuilder newBuilder() {
            return (PlacementDataBuilder) DEFAULT_INSTANCE.createBuilder();
        }
        public static PlacementDataBuilder newBuilder(PlacementData prototype) {
            return (PlacementDataBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        public static final class PlacementDataBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        PlacementData, PlacementDataBuilder> implements
                PlacementDataOrBuilder {
            private PlacementDataBuilder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public String getId() {
                return instance.getId();
            }
            @Override
            public com.google.protobuf.ByteString
            getIdBytes() {
                return instance.getIdBytes();
            }
            public PlacementDataBuilder setId(
                    String value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            public PlacementDataBuilder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }
            public PlacementDataBuilder setIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            @Override
            public int getAdForamtValue() {
                return instance.getAdForamtValue();
            }
            public PlacementDataBuilder setAdForamtValue(int value) {
                copyOnWrite();
                instance.setAdForamtValue(value);
                return this;
            }
            @Override
            public AdFormat getAdForamt() {
                return instance.getAdForamt();
            }
            public PlacementDataBuilder setAdForamt(AdFormat value) {
                copyOnWrite();
                instance.setAdForamt(value);
                return this;
            }
            public PlacementDataBuilder clearAdForamt() {
                copyOnWrite();
                instance.clearAdForamt();
                return this;
            }

            @Override
            public boolean hasQuota() {
                return instance.hasQuota();
            }
            @Override
            public Quota getQuota() {
                return instance.getQuota();
            }
            public PlacementDataBuilder setQuota(Quota value) {
                copyOnWrite();
                instance.setQuota(value);
                return this;
            }
            public PlacementDataBuilder setQuota(
                    Quota.QuotaBuilder builderForValue) {
                copyOnWrite();
                instance.setQuota(builderForValue.build());
                return this;
            }
            public PlacementDataBuilder mergeQuota(Quota value) {
                copyOnWrite();
                instance.mergeQuota(value);
                return this;
            }
            public PlacementDataBuilder clearQuota() {  copyOnWrite();
                instance.clearQuota();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PlacementData();
                }
                case NEW_BUILDER: {
                    return new PlacementDataBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "id_",
                            "adForamt_",
                            "quota_",
                    };
                    // Encoded field layout read by the lite runtime
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\f\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<PlacementData> parser = PARSER;
                    if (parser == null) {
                        synchronized (PlacementData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<PlacementData>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final PlacementData DEFAULT_INSTANCE;
        static {
            PlacementData defaultInstance = new PlacementData();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    PlacementData.class, defaultInstance);
        }

        public static PlacementData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<PlacementData> PARSER;

        public static com.google.protobuf.Parser<PlacementData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ExtInfoOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        String getPkgName();
        com.google.protobuf.ByteString
        getPkgNameBytes();

        String getPkgVer();
        com.google.protobuf.ByteString
        getPkgVerBytes();

        int getPkgVerCode();

        String getUserId();
        com.google.protobuf.ByteString
        getUserIdBytes();

        String getRdid();
        com.google.protobuf.ByteString
        getRdidBytes();

        int getRdidTypeValue();
        RDIDType getRdidType();

        String getDeviceModel();
        com.google.protobuf.ByteString
        getDeviceModelBytes();

        String getDeviceBrand();
        com.google.protobuf.ByteString
        getDeviceBrandBytes();

        int getScreenWidth();

        int getScreenHeight();

        double getScreenDensity();

        String getOs();
        com.google.protobuf.ByteString
        getOsBytes();

        String getOsVer();
        com.google.protobuf.ByteString
        getOsVerBytes();

        String getLocale();
        com.google.protobuf.ByteString
        getLocaleBytes();

        String getTimezoneAbv();
        com.google.protobuf.ByteString
        getTimezoneAbvBytes();

        String getTimezone();
        com.google.protobuf.ByteString
        getTimezoneBytes();

        String getCarrier();
        com.google.protobuf.ByteString
        getCarrierBytes();

        int getAvailableStorageSize();

        int getBattery();

        int getConnTypeValue();
        ConnectionType getConnType();

        long getTimestamp();

        long getFirstOpenTimestamp();
    }
    public static final class ExtInfo extends
            com.google.protobuf.GeneratedMessageLite<
                    ExtInfo, ExtInfo.ExtInfoBuilder> implements
            ExtInfoOrBuilder {
        private ExtInfo() {
            pkgName_ = "";
            pkgVer_ = "";
            userId_ = "";
            rdid_ = "";
            deviceModel_ = "";
            deviceBrand_ = "";
            os_ = "";
            osVer_ = "";
            locale_ = "";
            timezoneAbv_ = "";
            timezone_ = "";
            carrier_ = "";
        }
        public static final int PKG_NAME_FIELD_NUMBER = 1;
        private String pkgName_;
        @Override
        public String getPkgName() {
            return pkgName_;
        }
        @Override
        public com.google.protobuf.ByteString
        getPkgNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(pkgName_);
        }
        private void setPkgName(
                String value) {
            value.getClass();

            pkgName_ = value;
        }
        private void clearPkgName() {

            pkgName_ = getDefaultInstance().getPkgName();
        }
        private void setPkgNameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            pkgName_ = value.toStringUtf8();

        }

        public static final int PKG_VER_FIELD_NUMBER = 2;
        private String pkgVer_;
        @Override
        public String getPkgVer() {
            return pkgVer_;
        }
        @Override
        public com.google.protobuf.ByteString
        getPkgVerBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(pkgVer_);
        }
        private void setPkgVer(
                String value) {
            value.getClass();

            pkgVer_ = value;
        }
        private void clearPkgVer() {

            pkgVer_ = getDefaultInstance().getPkgVer();
        }
        private void setPkgVerBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            pkgVer_ = value.toStringUtf8();

        }

        public static final int PKG_VER_CODE_FIELD_NUMBER = 3;
        private int pkgVerCode_;
        @Override
        public int getPkgVerCode() {
            return pkgVerCode_;
        }
        private void clearPkgVerCode() {

            pkgVerCode_ = 0;
        }
        private void setPkgVerCode(int value) {

            pkgVerCode_ = value;
        }

        public static final int USER_ID_FIELD_NUMBER = 4;
        private String userId_;
        @Override
        public String getUserId() {
            return userId_;
        }
        @Override
        public com.google.protobuf.ByteString
        getUserIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(userId_);
        }
        private void setUserId(
                String value) {
            value.getClass();

            userId_ = value;
        }
        private void clearUserId() {

            userId_ = getDefaultInstance().getUserId();
        }
        private void setUserIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            userId_ = value.toStringUtf8();

        }

        public static final int RDID_FIELD_NUMBER = 5;
        private String rdid_;
        @Override
        public String getRdid() {
            return rdid_;
        }
        @Override
        public com.google.protobuf.ByteString
        getRdidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(rdid_);
        }
        private void setRdid(
                String value) {
            value.getClass();

            rdid_ = value;
        }
        private void clearRdid() {

            rdid_ = getDefaultInstance().getRdid();
        }
        private void setRdidBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            rdid_ = value.toStringUtf8();

        }

        public static final int RDID_TYPE_FIELD_NUMBER = 6;
        private int rdidType_;
        @Override
        public int getRdidTypeValue() {
            return rdidType_;
        }
        @Override
        public RDIDType getRdidType() {
            RDIDType result = RDIDType.forNumber(rdidType_);
            return result == null ? RDIDType.UNRECOGNIZED : result;
        }
        private void setRdidTypeValue(int value) {
            rdidType_ = value;
        }
        private void setRdidType(RDIDType value) {
            rdidType_ = value.getNumber();

        }
        private void clearRdidType() {

            rdidType_ = 0;
        }

        public static final int DEVICE_MODEL_FIELD_NUMBER = 7;
        private String deviceModel_;
        @Override
        public String getDeviceModel() {
            return deviceModel_;
        }
        @Override
        public com.google.protobuf.ByteString
        getDeviceModelBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(deviceModel_);
        }
        private void setDeviceModel(
                String value) {
            value.getClass();

            deviceModel_ = value;
        }
        private void clearDeviceModel() {

            deviceModel_ = getDefaultInstance().getDeviceModel();
        }
        private void setDeviceModelBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            deviceModel_ = value.toStringUtf8();

        }

        public static final int DEVICE_BRAND_FIELD_NUMBER = 8;
        private String deviceBrand_;
        @Override
        public String getDeviceBrand() {
            return deviceBrand_;
        }
        @Override
        public com.google.protobuf.ByteString
        getDeviceBrandBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(deviceBrand_);
        }
        private void setDeviceBrand(
                String value) {
            value.getClass();

            deviceBrand_ = value;
        }
        private void clearDeviceBrand() {

            deviceBrand_ = getDefaultInstance().getDeviceBrand();
        }
        private void setDeviceBrandBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            deviceBrand_ = value.toStringUtf8();

        }

        public static final int SCREEN_WIDTH_FIELD_NUMBER = 9;
        private int screenWidth_;
        @Override
        public int getScreenWidth() {
            return screenWidth_;
        }
        private void clearScreenWidth() {

            screenWidth_ = 0;
        }
        private void setScreenWidth(int value) {

            screenWidth_ = value;
        }

        public static final int SCREEN_HEIGHT_FIELD_NUMBER = 10;
        private int screenHeight_;
        @Override
        public int getScreenHeight() {
            return screenHeight_;
        }
        private void clearScreenHeight() {

            screenHeight_ = 0;
        }
        private void setScreenHeight(int value) {

            screenHeight_ = value;
        }

        public static final int SCREEN_DENSITY_FIELD_NUMBER = 11;
        private double screenDensity_;
        @Override
        public double getScreenDensity() {
            return screenDensity_;
        }
        private void clearScreenDensity() {

            screenDensity_ = 0D;
        }
        private void setScreenDensity(double value) {

            screenDensity_ = value;
        }

        public static final int OS_FIELD_NUMBER = 12;
        private String os_;
        @Override
        public String getOs() {
            return os_;
        }
        @Override
        public com.google.protobuf.ByteString
        getOsBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(os_);
        }
        private void setOs(
                String value) {
            value.getClass();

            os_ = value;
        }
        private void clearOs() {

            os_ = getDefaultInstance().getOs();
        }
        private void setOsBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            os_ = value.toStringUtf8();

        }

        public static final int OS_VER_FIELD_NUMBER = 13;
        private String osVer_;
        @Override
        public String getOsVer() {
            return osVer_;
        }
        @Override
        public com.google.protobuf.ByteString
        getOsVerBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(osVer_);
        }
        private void setOsVer(
                String value) {
            value.getClass();

            osVer_ = value;
        }
        private void clearOsVer() {

            osVer_ = getDefaultInstance().getOsVer();
        }
        private void setOsVerBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            osVer_ = value.toStringUtf8();

        }

        public static final int LOCALE_FIELD_NUMBER = 14;
        private String locale_;
        @Override
        public String getLocale() {
            return locale_;
        }
        @Override
        public com.google.protobuf.ByteString
        getLocaleBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(locale_);
        }
        private void setLocale(
                String value) {
            value.getClass();

            locale_ = value;
        }
        private void clearLocale() {

            locale_ = getDefaultInstance().getLocale();
        }
        private void setLocaleBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            locale_ = value.toStringUtf8();

        }

        public static final int TIMEZONE_ABV_FIELD_NUMBER = 15;
        private String timezoneAbv_;
        @Override
        public String getTimezoneAbv() {
            return timezoneAbv_;
        }
        @Override
        public com.google.protobuf.ByteString
        getTimezoneAbvBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(timezoneAbv_);
        }
        private void setTimezoneAbv(
                String value) {
            value.getClass();

            timezoneAbv_ = value;
        }
        private void clearTimezoneAbv() {

            timezoneAbv_ = getDefaultInstance().getTimezoneAbv();
        }
        private void setTimezoneAbvBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            timezoneAbv_ = value.toStringUtf8();

        }

        public static final int TIMEZONE_FIELD_NUMBER = 16;
        private String timezone_;
        @Override
        public String getTimezone() {
            return timezone_;
        }
        @Override
        public com.google.protobuf.ByteString
        getTimezoneBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(timezone_);
        }
        private void setTimezone(
                String value) {
            value.getClass();

            timezone_ = value;
        }
        private void clearTimezone() {

            timezone_ = getDefaultInstance().getTimezone();
        }
        private void setTimezoneBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            timezone_ = value.toStringUtf8();

        }

        public static final int CARRIER_FIELD_NUMBER = 17;
        private String carrier_;
        @Override
        public String getCarrier() {
            return carrier_;
        }
        @Override
        public com.google.protobuf.ByteString
        getCarrierBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(carrier_);
        }
        private void setCarrier(
                String value) {
            value.getClass();

            carrier_ = value;
        }
        private void clearCarrier() {

            carrier_ = getDefaultInstance().getCarrier();
        }
        private void setCarrierBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            carrier_ = value.toStringUtf8();

        }

        public static final int AVAILABLE_STORAGE_SIZE_FIELD_NUMBER = 18;
        private int availableStorageSize_;
        @Override
        public int getAvailableStorageSize() {
            return availableStorageSize_;
        }
        private void clearAvailableStorageSize() {

            availableStorageSize_ = 0;
        }
        private void setAvailableStorageSize(int value) {

            availableStorageSize_ = value;
        }

        public static final int BATTERY_FIELD_NUMBER = 19;
        private int battery_;
        @Override
        public int getBattery() {
            return battery_;
        }
        private void clearBattery() {

            battery_ = 0;
        }
        private void setBattery(int value) {

            battery_ = value;
        }

        public static final int CONN_TYPE_FIELD_NUMBER = 20;
        private int connType_;
        @Override
        public int getConnTypeValue() {
            return connType_;
        }
        @Override
        public ConnectionType getConnType() {
            ConnectionType result = ConnectionType.forNumber(connType_);
            return result == null ? ConnectionType.UNRECOGNIZED : result;
        }
        private void setConnTypeValue(int value) {
            connType_ = value;
        }
        private void setConnType(ConnectionType value) {
            connType_ = value.getNumber();

        }
        private void clearConnType() {

            connType_ = 0;
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 21;
        private long timestamp_;
        @Override
        public long getTimestamp() {
            return timestamp_;
        }
        private void clearTimestamp() {

            timestamp_ = 0L;
        }
        private void setTimestamp(long value) {

            timestamp_ = value;
        }

        public static final int FIRST_OPEN_TIMESTAMP_FIELD_NUMBER = 22;
        private long firstOpenTimestamp_;
        @Override
        public long getFirstOpenTimestamp() {
            return firstOpenTimestamp_;
        }
        private void clearFirstOpenTimestamp() {

            firstOpenTimestamp_ = 0L;
        }
        private void setFirstOpenTimestamp(long value) {

            firstOpenTimestamp_ = value;
        }

        public static ExtInfo parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ExtInfo parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ExtInfo parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ExtInfo parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ExtInfo parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ExtInfo parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ExtInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ExtInfo parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ExtInfo parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ExtInfo parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ExtInfo parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ExtInfo parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ExtInfoBuilder newBuilder() {
            return (ExtInfoBuilder) DEFAULT_INSTANCE.createBuilder();
        }
        public static ExtInfoBuilder newBuilder(ExtInfo prototype) {
            return (ExtInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        public static final class ExtInfoBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ExtInfo, ExtInfoBuilder> implements
                ExtInfoOrBuilder {
            private ExtInfoBuilder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public String getPkgName() {
                return instance.getPkgName();
            }
            @Override
            public com.google.protobuf.ByteString
            getPkgNameBytes() {
                return instance.getPkgNameBytes();
            }
            public ExtInfoBuilder setPkgName(
                    String value) {
                copyOnWrite();
                instance.setPkgName(value);
                return this;
            }
            public ExtInfoBuilder clearPkgName() {
                copyOnWrite();
                instance.clearPkgName();
                return this;
            }
            public ExtInfoBuilder setPkgNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPkgNameBytes(value);
                return this;
            }

            @Override
            public String getPkgVer() {
                return instance.getPkgVer();
            }
            @Override
            public com.google.protobuf.ByteString
            getPkgVerBytes() {
                return instance.getPkgVerBytes();
            }
            public ExtInfoBuilder setPkgVer(
                    String value) {
                copyOnWrite();
                instance.setPkgVer(value);
                return this;
            }
            public ExtInfoBuilder clearPkgVer() {
                copyOnWrite();
                instance.clearPkgVer();
                return this;
            }
            public ExtInfoBuilder setPkgVerBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPkgVerBytes(value);
                return this;
            }

            @Override
            public int getPkgVerCode() {
                return instance.getPkgVerCode();
            }
            public ExtInfoBuilder setPkgVerCode(int value) {
                copyOnWrite();
                instance.setPkgVerCode(value);
                return this;
            }
            public ExtInfoBuilder clearPkgVerCode() {
                copyOnWrite();
                instance.clearPkgVerCode();
                return this;
            }

            @Override
            public String getUserId() {
                return instance.getUserId();
            }
            @Override
            public com.google.protobuf.ByteString
            getUserIdBytes() {
                return instance.getUserIdBytes();
            }
            public ExtInfoBuilder setUserId(
                    String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }
            public ExtInfoBuilder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }
            public ExtInfoBuilder setUserIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }

            @Override
            public String getRdid() {
                return instance.getRdid();
            }
            @Override
            public com.google.protobuf.ByteString
            getRdidBytes() {
                return instance.getRdidBytes();
            }
            public ExtInfoBuilder setRdid(
                    String value) {
                copyOnWrite();
                instance.setRdid(value);
                return this;
            }
            public ExtInfoBuilder clearRdid() {
                copyOnWrite();
                instance.clearRdid();
                return this;
            }
            public ExtInfoBuilder setRdidBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setRdidBytes(value);
                return this;
            }

            @Override
            public int getRdidTypeValue() {
                return instance.getRdidTypeValue();
            }
            public ExtInfoBuilder setRdidTypeValue(int value) {
                copyOnWrite();
                instance.setRdidTypeValue(value);
                return this;
            }
            @Override
            public RDIDType getRdidType() {
                return instance.getRdidType();
            }
            public ExtInfoBuilder setRdidType(RDIDType value) {
                copyOnWrite();
                instance.setRdidType(value);
                return this;
            }
            public ExtInfoBuilder clearRdidType() {
                copyOnWrite();
                instance.clearRdidType();
                return this;
            }

            @Override
            public String getDeviceModel() {
                return instance.getDeviceModel();
            }
            @Override
            public com.google.protobuf.ByteString
            getDeviceModelBytes() {
                return instance.getDeviceModelBytes();
            }
            public ExtInfoBuilder setDeviceModel(
                    String value) {
                copyOnWrite();
                instance.setDeviceModel(value);
                return this;
            }
            public ExtInfoBuilder clearDeviceModel() {
                copyOnWrite();
                instance.clearDeviceModel();
                return this;
            }
            public ExtInfoBuilder setDeviceModelBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDeviceModelBytes(value);
                return this;
            }

            @Override
            public String getDeviceBrand() {
                return instance.getDeviceBrand();
            }
            @Override
            public com.google.protobuf.ByteString
            getDeviceBrandBytes() {
                return instance.getDeviceBrandBytes();
            }
            public ExtInfoBuilder setDeviceBrand(
                    String value) {
                copyOnWrite();
                instance.setDeviceBrand(value);
                return this;
            }
            public ExtInfoBuilder clearDeviceBrand() {
                copyOnWrite();
                instance.clearDeviceBrand();
                return this;
            }
            public ExtInfoBuilder setDeviceBrandBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDeviceBrandBytes(value);
                return this;
            }

            @Override
            public int getScreenWidth() {
                return instance.getScreenWidth();
            }
            public ExtInfoBuilder setScreenWidth(int value) {
                copyOnWrite();
                instance.setScreenWidth(value);
                return this;
            }
            public ExtInfoBuilder clearScreenWidth() {
                copyOnWrite();
                instance.clearScreenWidth();
                return this;
            }

            @Override
            public int getScreenHeight() {
                return instance.getScreenHeight();
            }
            public ExtInfoBuilder setScreenHeight(int value) {
                copyOnWrite();
                instance.setScreenHeight(value);
                return this;
            }
            public ExtInfoBuilder clearScreenHeight() {
                copyOnWrite();
                instance.clearScreenHeight();
                return this;
            }

            @Override
            public double getScreenDensity() {
                return instance.getScreenDensity();
            }
            public ExtInfoBuilder setScreenDensity(double value) {
                copyOnWrite();
                instance.setScreenDensity(value);
                return this;
            }
            public ExtInfoBuilder clearScreenDensity() {
                copyOnWrite();
                instance.clearScreenDensity();
                return this;
            }

            @Override
            public String getOs() {
                return instance.getOs();
            }
            @Override
            public com.google.protobuf.ByteString
            getOsBytes() {
                return instance.getOsBytes();
            }
            public ExtInfoBuilder setOs(
                    String value) {
                copyOnWrite();
                instance.setOs(value);
                return this;
            }
            public ExtInfoBuilder clearOs() {
                copyOnWrite();
                instance.clearOs();
                return this;
            }
            public ExtInfoBuilder setOsBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setOsBytes(value);
                return this;
            }

            @Override
            public String getOsVer() {
                return instance.getOsVer();
            }
            @Override
            public com.google.protobuf.ByteString
            getOsVerBytes() {
                return instance.getOsVerBytes();
            }
            public ExtInfoBuilder setOsVer(
                    String value) {
                copyOnWrite();
                instance.setOsVer(value);
                return this;
            }
            public ExtInfoBuilder clearOsVer() {
                copyOnWrite();
                instance.clearOsVer();
                return this;
            }
            public ExtInfoBuilder setOsVerBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setOsVerBytes(value);
                return this;
            }

            @Override
            public String getLocale() {
                return instance.getLocale();
            }
            @Override
            public com.google.protobuf.ByteString
            getLocaleBytes() {
                return instance.getLocaleBytes();
            }
            public ExtInfoBuilder setLocale(
                    String value) {
                copyOnWrite();
                instance.setLocale(value);
                return this;
            }
            public ExtInfoBuilder clearLocale() {
                copyOnWrite();
                instance.clearLocale();
                return this;
            }
            public ExtInfoBuilder setLocaleBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setLocaleBytes(value);
                return this;
            }

            @Override
            public String getTimezoneAbv() {
                return instance.getTimezoneAbv();
            }
            @Override
            public com.google.protobuf.ByteString
            getTimezoneAbvBytes() {
                return instance.getTimezoneAbvBytes();
            }
            public ExtInfoBuilder setTimezoneAbv(
                    String value) {
                copyOnWrite();
                instance.setTimezoneAbv(value);
                return this;
            }
            public ExtInfoBuilder clearTimezoneAbv() {
                copyOnWrite();
                instance.clearTimezoneAbv();
                return this;
            }
            public ExtInfoBuilder setTimezoneAbvBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setTimezoneAbvBytes(value);
                return this;
            }

            @Override
            public String getTimezone() {
                return instance.getTimezone();
            }
            @Override
            public com.google.protobuf.ByteString
            getTimezoneBytes() {
                return instance.getTimezoneBytes();
            }
            public ExtInfoBuilder setTimezone(
                    String value) {
                copyOnWrite();
                instance.setTimezone(value);
                return this;
            }
            public ExtInfoBuilder clearTimezone() {
                copyOnWrite();
                instance.clearTimezone();
                return this;
            }
            public ExtInfoBuilder setTimezoneBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setTimezoneBytes(value);
                return this;
            }

            @Override
            public String getCarrier() {
                return instance.getCarrier();
            }
            @Override
            public com.google.protobuf.ByteString
            getCarrierBytes() {
                return instance.getCarrierBytes();
            }
            public ExtInfoBuilder setCarrier(
                    String value) {
                copyOnWrite();
                instance.setCarrier(value);
                return this;
            }
            public ExtInfoBuilder clearCarrier() {
                copyOnWrite();
                instance.clearCarrier();
                return this;
            }
            public ExtInfoBuilder setCarrierBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCarrierBytes(value);
                return this;
            }

            @Override
            public int getAvailableStorageSize() {
                return instance.getAvailableStorageSize();
            }
            public ExtInfoBuilder setAvailableStorageSize(int value) {
                copyOnWrite();
                instance.setAvailableStorageSize(value);
                return this;
            }
            public ExtInfoBuilder clearAvailableStorageSize() {
                copyOnWrite();
                instance.clearAvailableStorageSize();
                return this;
            }

            @Override
            public int getBattery() {
                return instance.getBattery();
            }
            public ExtInfoBuilder setBattery(int value) {
                copyOnWrite();
                instance.setBattery(value);
                return this;
            }
            public ExtInfoBuilder clearBattery() {
                copyOnWrite();
                instance.clearBattery();
                return this;
            }

            @Override
            public int getConnTypeValue() {
                return instance.getConnTypeValue();
            }
            public ExtInfoBuilder setConnTypeValue(int value) {
                copyOnWrite();
                instance.setConnTypeValue(value);
                return this;
            }
            @Override
            public ConnectionType getConnType() {
                return instance.getConnType();
            }
            public ExtInfoBuilder setConnType(ConnectionType value) {
                copyOnWrite();
                instance.setConnType(value);
                return this;
            }
            public ExtInfoBuilder clearConnType() {
                copyOnWrite();
                instance.clearConnType();
                return this;
            }

            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }
            public ExtInfoBuilder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }
            public ExtInfoBuilder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            @Override
            public long getFirstOpenTimestamp() {
                return instance.getFirstOpenTimestamp();
            }
            public ExtInfoBuilder setFirstOpenTimestamp(long value) {
                copyOnWrite();
                instance.setFirstOpenTimestamp(value);
                return this;
            }
            public ExtInfoBuilder clearFirstOpenTimestamp() {
                copyOnWrite();
                instance.clearFirstOpenTimestamp();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ExtInfo();
                }
                case NEW_BUILDER: {
                    return new ExtInfoBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "pkgName_",
                            "pkgVer_",
                            "pkgVerCode_",
                            "userId_",
                            "rdid_",
                            "rdidType_",
                            "deviceModel_",
                            "deviceBrand_",
                            "screenWidth_",
                            "screenHeight_",
                            "screenDensity_",
                            "os_",
                            "osVer_",
                            "locale_",
                            "timezoneAbv_",
                            "timezone_",
                            "carrier_",
                            "availableStorageSize_",
                            "battery_",
                            "connType_",
                            "timestamp_",
                            "firstOpenTimestamp_",
                    };
                    // Encoded field layout read by the lite runtime
                    String info =
                            "\u0000\u0016\u0000\u0000\u0001\u0016\u0016\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0208\u0005\u0208\u0006\f\u0007\u0208\b\u0208\t\u0004\n\u0004\u000b\u0000\f\u0208\r\u0208\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0004\u0013\u0004\u0014\f\u0015\u0002\u0016\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ExtInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (ExtInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ExtInfo>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final ExtInfo DEFAULT_INSTANCE;
        static {
            ExtInfo defaultInstance = new ExtInfo();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ExtInfo.class, defaultInstance);
        }

        public static ExtInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ExtInfo> PARSER;

        public static com.google.protobuf.Parser<ExtInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
