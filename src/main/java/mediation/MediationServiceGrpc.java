/*
 * Defines the four unary calls of the mediation.MediationService gRPC service (Init, Waterfall,
 * ExtAdConfig, ServerTime) as lazily built, cached method descriptors with protobuf-lite
 * marshallers, and uses the same descriptors on both the client and the server side. A client
 * picks one of three stub styles (callback, blocking or ListenableFuture), and each stub method
 * sends its request through the stub's channel with the stub's CallOptions. On the server, a
 * subclass of AsyncService overrides the calls it serves. Its bindService pairs each descriptor
 * with a MethodHandlers object that holds an integer id, and that handler's invoke switches on the
 * id to call the matching override. The descriptor fields and the service descriptor are static
 * state shared by all callers and built under the class lock.
 */
package mediation;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.stub.annotations.RpcMethod;

/**
 * Client stubs and server base for the mediation.MediationService gRPC service.
 */
public final class MediationServiceGrpc {

  /**
   * Private so the class cannot be instantiated; it is used only through its static members and
   * nested types.
   */
  private MediationServiceGrpc() {}

  /**
   * Prefix of every full method name, so Init is addressed as "mediation.MediationService/Init".
   * The descriptor builders below repeat the same literal instead of using this constant, so
   * renaming the service means changing both.
   */
  public static final String SERVICE_NAME = "mediation.MediationService";

  /**
   * Cached Init descriptor, null until first requested. It is volatile so that a thread that reads
   * it as non-null also sees the fully built descriptor, which the double-checked locking in
   * getInitMethod depends on.
   */
  private static volatile MethodDescriptor<Blend.InitRequest,
      Blend.InitResponse> initMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Init",
      requestType = Blend.InitRequest.class,
      responseType = Blend.InitResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Blend.InitRequest,
      Blend.InitResponse> getInitMethod() {
    // Local copy, so that the volatile field is read once on the fast path.
    MethodDescriptor<Blend.InitRequest, Blend.InitResponse> getInitMethod;
    // Fast path: after the first build, callers return the cached descriptor without taking the
    // lock.
    if ((getInitMethod = initMethod) == null) {
      // The class monitor is the single lock shared by all four descriptor getters and
      // getServiceDescriptor.
      synchronized (MediationServiceGrpc.class) {
        // Second check: another thread may have built the descriptor while this one waited for the
        // lock. The field is written only while it is still null, so once set it is never replaced
        // and every caller gets the same instance.
        if ((getInitMethod = initMethod) == null) {
          // Builds a UNARY descriptor named "mediation.MediationService/Init" with local tracing
          // sampling on. The marshallers are built from the messages' default instances, which the
          // lite marshaller uses to parse incoming bytes into the right message type.
          initMethod = getInitMethod =
              MethodDescriptor.<Blend.InitRequest, Blend.InitResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "mediation.MediationService", "Init"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Blend.InitRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Blend.InitResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local copy rather than rereading the volatile field.
    return getInitMethod;
  }

  /**
   * Cached Waterfall descriptor, built by getWaterfallMethod with the same double-checked scheme
   * as getInitMethod.
   */
  private static volatile MethodDescriptor<Blend.WaterfallRequest,
      Blend.WaterfallResponse> waterfallMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Waterfall",
      requestType = Blend.WaterfallRequest.class,
      responseType = Blend.WaterfallResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Blend.WaterfallRequest,
      Blend.WaterfallResponse> getWaterfallMethod() {
    MethodDescriptor<Blend.WaterfallRequest, Blend.WaterfallResponse> getWaterfallMethod;
    if ((getWaterfallMethod = waterfallMethod) == null) {
      synchronized (MediationServiceGrpc.class) {
        if ((getWaterfallMethod = waterfallMethod) == null) {
          // Same construction as Init, differing only in the method name and the Waterfall message
          // types.
          waterfallMethod = getWaterfallMethod =
              MethodDescriptor.<Blend.WaterfallRequest, Blend.WaterfallResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "mediation.MediationService", "Waterfall"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Blend.WaterfallRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Blend.WaterfallResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getWaterfallMethod;
  }

  /**
   * Cached ExtAdConfig descriptor. Its request is protobuf Empty, so the call carries no input
   * fields.
   */
  private static volatile MethodDescriptor<com.google.protobuf.Empty,
      Blend.ExtAdConfigResponse> extAdConfigMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ExtAdConfig",
      requestType = com.google.protobuf.Empty.class,
      responseType = Blend.ExtAdConfigResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<com.google.protobuf.Empty,
      Blend.ExtAdConfigResponse> getExtAdConfigMethod() {
    MethodDescriptor<com.google.protobuf.Empty, Blend.ExtAdConfigResponse> getExtAdConfigMethod;
    if ((getExtAdConfigMethod = extAdConfigMethod) == null) {
      synchronized (MediationServiceGrpc.class) {
        if ((getExtAdConfigMethod = extAdConfigMethod) == null) {
          extAdConfigMethod = getExtAdConfigMethod =
              MethodDescriptor.<com.google.protobuf.Empty, Blend.ExtAdConfigResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "mediation.MediationService", "ExtAdConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Blend.ExtAdConfigResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getExtAdConfigMethod;
  }

  /**
   * Cached ServerTime descriptor. It also takes an Empty request, and only the response carries
   * data.
   */
  private static volatile MethodDescriptor<com.google.protobuf.Empty,
      Blend.ServerTimeResponse> serverTimeMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ServerTime",
      requestType = com.google.protobuf.Empty.class,
      responseType = Blend.ServerTimeResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<com.google.protobuf.Empty,
      Blend.ServerTimeResponse> getServerTimeMethod() {
    MethodDescriptor<com.google.protobuf.Empty, Blend.ServerTimeResponse> getServerTimeMethod;
    if ((getServerTimeMethod = serverTimeMethod) == null) {
      synchronized (MediationServiceGrpc.class) {
        if ((getServerTimeMethod = serverTimeMethod) == null) {
          serverTimeMethod = getServerTimeMethod =
              MethodDescriptor.<com.google.protobuf.Empty, Blend.ServerTimeResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "mediation.MediationService", "ServerTime"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Blend.ServerTimeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getServerTimeMethod;
  }

  /**
   * Creates a new async stub for the service
   */
  public static MediationServiceStub newStub(Channel channel) {
    // The factory is needed because the stub constructor is private. AbstractAsyncStub.newStub
    // calls it with the given channel and default CallOptions.
    return AbstractAsyncStub.newStub(new AbstractStub.StubFactory<MediationServiceStub>() {
      @Override
      public MediationServiceStub newStub(Channel channel, CallOptions callOptions) {
        return new MediationServiceStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static MediationServiceBlockingStub newBlockingStub(
      Channel channel) {
    // Same factory pattern as newStub, producing a stub whose calls block the calling thread until
    // the response arrives.
    return AbstractBlockingStub.newStub(new AbstractStub.StubFactory<MediationServiceBlockingStub>() {
      @Override
      public MediationServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
        return new MediationServiceBlockingStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub for the service
   */
  public static MediationServiceFutureStub newFutureStub(
      Channel channel) {
    // Same factory pattern, producing a stub whose calls return a ListenableFuture immediately.
    return AbstractFutureStub.newStub(new AbstractStub.StubFactory<MediationServiceFutureStub>() {
      @Override
      public MediationServiceFutureStub newStub(Channel channel, CallOptions callOptions) {
        return new MediationServiceFutureStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Server-side base of the service; subclasses override the calls they serve.
   */
  public static abstract class AsyncService implements BindableService {

    /**
     * Override to serve Init. The default only passes the Init descriptor and the observer to
     * ServerCalls.asyncUnimplementedUnaryCall and never reads the request.
     */
    public void init(Blend.InitRequest request,
        StreamObserver<Blend.InitResponse> responseObserver) {
      // ServerCalls.asyncUnimplementedUnaryCall answers the client with an UNIMPLEMENTED status.
      ServerCalls.asyncUnimplementedUnaryCall(getInitMethod(), responseObserver);
    }

    /**
     * If not overridden, Waterfall is likewise answered with UNIMPLEMENTED, and the request is
     * ignored.
     */
    public void waterfall(Blend.WaterfallRequest request,
        StreamObserver<Blend.WaterfallResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getWaterfallMethod(), responseObserver);
    }

    /**
     * Default ExtAdConfig handler, which answers UNIMPLEMENTED the same way as the other defaults.
     */
    public void extAdConfig(com.google.protobuf.Empty request,
        StreamObserver<Blend.ExtAdConfigResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getExtAdConfigMethod(), responseObserver);
    }

    /**
     * Default ServerTime handler, which answers UNIMPLEMENTED the same way as the other defaults.
     */
    public void serverTime(com.google.protobuf.Empty request,
        StreamObserver<Blend.ServerTimeResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getServerTimeMethod(), responseObserver);
    }

    /**
     * Final, so subclasses change behaviour only by overriding the four call methods. Each
     * addMethod pairs a descriptor with a handler whose id must select the matching branch in
     * MethodHandlers.invoke; pairing a descriptor with the wrong id would send requests to the
     * wrong override.
     */
    @Override public final ServerServiceDefinition bindService() {
      return ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getInitMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Blend.InitRequest,
                Blend.InitResponse>(
                  this, METHODID_INIT)))
          .addMethod(
            getWaterfallMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Blend.WaterfallRequest,
                Blend.WaterfallResponse>(
                  this, METHODID_WATERFALL)))
          .addMethod(
            getExtAdConfigMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.google.protobuf.Empty,
                Blend.ExtAdConfigResponse>(
                  this, METHODID_EXT_AD_CONFIG)))
          .addMethod(
            getServerTimeMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.google.protobuf.Empty,
                Blend.ServerTimeResponse>(
                  this, METHODID_SERVER_TIME)))
          .build();
    }
  }

  /**
   * Async client stub of the service.
   */
  public static final class MediationServiceStub extends AbstractAsyncStub<MediationServiceStub> {
    /**
     * Private; instances come only from newStub and from build.
     */
    private MediationServiceStub(
        Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when deriving a copy with changed options, such as a deadline, so
     * the copy keeps the channel and this stub type.
     */
    @Override
    protected MediationServiceStub build(
        Channel channel,
        CallOptions callOptions) {
      return new MediationServiceStub(channel, callOptions);
    }

    /**
     * Each invocation opens a fresh ClientCall and returns at once. The response, or the failure
     * status, is delivered later to responseObserver.
     */
    public void init(Blend.InitRequest request,
        StreamObserver<Blend.InitResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInitMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same as init, for the Waterfall descriptor and messages.
     */
    public void waterfall(Blend.WaterfallRequest request,
        StreamObserver<Blend.WaterfallResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getWaterfallMethod(), getCallOptions()), request, responseObserver);
    }

    public void extAdConfig(com.google.protobuf.Empty request,
        StreamObserver<Blend.ExtAdConfigResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getExtAdConfigMethod(), getCallOptions()), request, responseObserver);
    }

    public void serverTime(com.google.protobuf.Empty request,
        StreamObserver<Blend.ServerTimeResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getServerTimeMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub of the service.
   */
  public static final class MediationServiceBlockingStub extends AbstractBlockingStub<MediationServiceBlockingStub> {
    /**
     * Private; instances come only from newBlockingStub and from build.
     */
    private MediationServiceBlockingStub(
        Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub to derive copies with new CallOptions.
     */
    @Override
    protected MediationServiceBlockingStub build(
        Channel channel,
        CallOptions callOptions) {
      return new MediationServiceBlockingStub(channel, callOptions);
    }

    /**
     * Waits for the single response and returns it; a failed call surfaces as a
     * StatusRuntimeException instead of a return value.
     */
    public Blend.InitResponse init(Blend.InitRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getInitMethod(), getCallOptions(), request);
    }

    /**
     * Blocking Waterfall call, which fails the same way as init.
     */
    public Blend.WaterfallResponse waterfall(Blend.WaterfallRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getWaterfallMethod(), getCallOptions(), request);
    }

    public Blend.ExtAdConfigResponse extAdConfig(com.google.protobuf.Empty request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getExtAdConfigMethod(), getCallOptions(), request);
    }

    public Blend.ServerTimeResponse serverTime(com.google.protobuf.Empty request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getServerTimeMethod(), getCallOptions(), request);
    }
  }

  /**
   * ListenableFuture-style client stub of the service.
   */
  public static final class MediationServiceFutureStub extends AbstractFutureStub<MediationServiceFutureStub> {
    /**
     * Private; instances come only from newFutureStub and from build.
     */
    private MediationServiceFutureStub(
        Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub to derive copies with new CallOptions.
     */
    @Override
    protected MediationServiceFutureStub build(
        Channel channel,
        CallOptions callOptions) {
      return new MediationServiceFutureStub(channel, callOptions);
    }

    /**
     * The returned future completes with the response or fails with the call's status. Cancelling
     * the future cancels the underlying call.
     */
    public ListenableFuture<Blend.InitResponse> init(
        Blend.InitRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getInitMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Blend.WaterfallResponse> waterfall(
        Blend.WaterfallRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getWaterfallMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Blend.ExtAdConfigResponse> extAdConfig(
        com.google.protobuf.Empty request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getExtAdConfigMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Blend.ServerTimeResponse> serverTime(
        com.google.protobuf.Empty request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getServerTimeMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dense ids 0 to 3. Each must agree between bindService and the switch in MethodHandlers.invoke,
   * so a new method needs a new id in both places.
   */
  private static final int METHODID_INIT = 0;
  private static final int METHODID_WATERFALL = 1;
  private static final int METHODID_EXT_AD_CONFIG = 2;
  private static final int METHODID_SERVER_TIME = 3;

  // Dispatches incoming calls to the service implementation by method id.
  private static final class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service instance whose bindService created this handler, and which receives the
     * dispatched calls.
     */
    private final AsyncService serviceImpl;
    /**
     * One of the METHODID constants, fixed for the life of the handler.
     */
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts hold because bindService pairs each id with the descriptor whose
     * marshallers produce exactly those request and response types. For example, id 1 always
     * arrives with a Blend.WaterfallRequest.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_INIT:
          serviceImpl.init((Blend.InitRequest) request,
              (StreamObserver<Blend.InitResponse>) responseObserver);
          break;
        case METHODID_WATERFALL:
          serviceImpl.waterfall((Blend.WaterfallRequest) request,
              (StreamObserver<Blend.WaterfallResponse>) responseObserver);
          break;
        case METHODID_EXT_AD_CONFIG:
          serviceImpl.extAdConfig((com.google.protobuf.Empty) request,
              (StreamObserver<Blend.ExtAdConfigResponse>) responseObserver);
          break;
        case METHODID_SERVER_TIME:
          serviceImpl.serverTime((com.google.protobuf.Empty) request,
              (StreamObserver<Blend.ServerTimeResponse>) responseObserver);
          break;
        default:
          // bindService creates handlers only with the four ids above, so this branch is reached
          // only if a handler is built with another id.
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor, lazily built under the same class lock as the method descriptors.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * The nested descriptor getters lock the same class monitor while this method holds it. Java
   * monitors are reentrant, so this nesting does not deadlock.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (MediationServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all four descriptors under SERVICE_NAME. bindService builds its server
          // definition from this descriptor, so it must name the same methods that bindService
          // registers.
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getInitMethod())
              .addMethod(getWaterfallMethod())
              .addMethod(getExtAdConfigMethod())
              .addMethod(getServerTimeMethod())
              .build();
        }
      }
    }
    // Returns the local copy, avoiding a second volatile read.
    return result;
  }
}
